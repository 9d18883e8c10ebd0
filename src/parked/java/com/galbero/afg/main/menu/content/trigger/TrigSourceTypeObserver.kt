/*
 * Observes a trigger Int triple and, on each change, calls
 * setUISourceTypeByTriggerSourceTypeAndSlopeType on the trigger wrapper. It then reads the
 * currently selected channel from the utility source and applies LED states built by LEDHelper
 * from the injected sources. The UI step runs before the LED step.
 */
package com.galbero.afg.main.menu.content.trigger

import androidx.lifecycle.Observer

import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.trigger.setUISourceTypeByTriggerSourceTypeAndSlopeType
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.util.LEDHelper

import kotlin.Triple

class TrigSourceTypeObserver(
     val triggerParamWrapper: TriggerParamWrapper,
     val utilityDataSource: UtilityDataSource,
     val counterDataSource: CounterDataSource,
     val triggerDataSource: TriggerDataSource,
     val contDataSource: ContDataSource,
     val channelDataSource: ChannelDataSource
) :
     Observer<Triple<Int, Int, Int>> {

     override fun onChanged(value: Triple<Int, Int, Int>) {
          setUISourceTypeByTriggerSourceTypeAndSlopeType(
               triggerParamWrapper
          )

          // The channel is read fresh on every change rather than cached, so LED states follow the
          // current selection.
          val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
          // The counter source is held by the observer but not passed here; apply() is called on
          // the returned builder.
          LEDHelper.setChannelOrCounterLedStates(currentSelectChannel, utilityDataSource, contDataSource,channelDataSource,triggerDataSource)
               .apply()
     }
}
