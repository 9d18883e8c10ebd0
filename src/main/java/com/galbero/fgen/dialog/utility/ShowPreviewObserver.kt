/*
 * After a preview toggle, checks that the focused channel's selected widget is still among the
 * widgets the current layout offers. It looks up the focused channel from the utility parameters
 * and leaves edit mode. It then builds the full widget list for that channel with getAllWidgets,
 * using the data sources. If the current selection is missing from that list, it selects the tab's
 * default widget when the channel is available, or clears the selection otherwise. The boolean
 * value is never inspected, so every change runs the same check.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.selectDefaultWidget
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.main.menu.getAllWidgets

class ShowPreviewObserver(
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val triggerDataSource: TriggerDataSource,
    val utilityDataSource: UtilityDataSource
) : Observer<Any> {
    override fun onChanged(t: Any) {
        // The untyped value is cast to Boolean, so any other type throws ClassCastException.
        this.onChanged(t as Boolean)
    }

    fun onChanged(value: Boolean) {
        val utilityParam = utilityDataSource.param.value
        // If the utility parameters or the menu focus are unset, channel 1 is used.
        val channelId = utilityParam?.menuFocus?.value ?: 1
        val param = channelDataSource.getParamWrapper(channelId)
        // If the channel id has no parameter wrapper, nothing happens.
        param?.let { channelParam ->
            channelParam.exitEditMode()
            val selectWidget = channelParam.selectedWidget.value
            val widgets = getAllWidgets(
                channelId,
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
            if (!widgets.contains(selectWidget)) {
                // If no tab is recorded, the first menu tab is assumed.
                val currentTab =
                    channelParam.currentTab.value ?: TUIWidgetTypeEnum.MENU_TAB_ITEM1
                val availableStatus = channelParam.isChannelAvailable.value
                // A null availability status counts as unavailable.
                val isAvailable = availableStatus?.isAvailable() == true;
                if (isAvailable) {
                    channelParam.selectDefaultWidget(
                        currentTab,
                        channelId,
                        contDataSource,
                        modDataSource,
                        sweepDataSource,
                        burstDataSource,
                        sequenceDataSource,
                        utilityDataSource
                    )
                } else {
                    // Setting the selection to Widget_NONE keeps a widget that is no longer
                    // offered from staying selected.
                    channelParam.selectWidget(TUIWidgetTypeEnum.Widget_NONE)
                }
            }
        }
    }
}
