/*
 * Keeps a channel's selected widget valid when the observed widget type changes. On each change,
 * it collects every widget available for the channel from all the data sources. If the current
 * selection is not among them, it asks the channel wrapper to select a default, based on the new
 * value.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.selectDefaultWidget
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.main.menu.getAllWidgets

class SelectedTabObserver(
    val channelParamWrapper: ChannelParamWrapper,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource
) : Observer<TUIWidgetTypeEnum> {
    override fun onChanged(value: TUIWidgetTypeEnum) {
        val channelID = channelParamWrapper.param.channelID
        // May be null when nothing is selected. A null selection is replaced unless the widget
        // list contains null.
        val selectedWidget: TUIWidgetTypeEnum? = channelParamWrapper.selectedWidget.value
        // Needs all nine data sources, because the available widgets depend on the channel's
        // settings across every mode.
        val allWidgets = getAllWidgets(
            channelID,
            contDataSource,
            modDataSource,
            sweepDataSource,
            burstDataSource,
            sequenceDataSource,
            channelDataSource,
            outputDataSource,
            triggerDataSource,
            utilityDataSource
        )
        // Fall back to a default widget when the selected one is no longer available
        if (!allWidgets.contains(selectedWidget)) {
            // Passes the newly observed widget type, together with only the data sources this
            // function takes. It is not given the channel, output or trigger sources.
            channelParamWrapper.selectDefaultWidget(value,
                channelID,
                contDataSource,
                modDataSource,
                sweepDataSource,
                burstDataSource,
                sequenceDataSource,
                utilityDataSource)
        }
    }

}
