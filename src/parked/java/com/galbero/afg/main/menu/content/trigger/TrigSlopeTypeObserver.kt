/*
 * Observes a trigger Int triple and, on each change, calls
 * setUISourceTypeByTriggerSourceTypeAndSlopeType on the held trigger wrapper.
 */
package com.galbero.afg.main.menu.content.trigger

import androidx.lifecycle.Observer

import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.trigger.setUISourceTypeByTriggerSourceTypeAndSlopeType

import kotlin.Triple

class TrigSlopeTypeObserver(val triggerParamWrapper: TriggerParamWrapper) :
     Observer<Triple<Int, Int, Int>> {

     /**
      * The triple value is ignored, and only the wrapper is passed on, so the result depends on
      * the wrapper's state when the event fires.
      */
     override fun onChanged(value: Triple<Int, Int, Int>) {
          setUISourceTypeByTriggerSourceTypeAndSlopeType(
               triggerParamWrapper
          )
     }
}
