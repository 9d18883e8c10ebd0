/*
 * Reacts to preset-load progress sent as text. A value of 0 opens the loading popup and returns
 * every channel's menu and the counter's menu to a default widget and tab. A value of 100 closes a
 * dialog and, once per enabled default flag, runs a full status reset on a background thread. Text
 * that is not an integer, and any number other than 0 or 100, is ignored. Of the data sources held
 * here, onChanged uses the channel, counter, utility, couple and display ones.
 */
package com.galbero.fgen.dialog.memory

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.ToastUtil
import kotlin.concurrent.thread

class PresetProgressObserver(
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val triggerDataSource: TriggerDataSource,
    val coupleDataSource: CoupleDataSource,
    val counterDataSource: CounterDataSource,
    val memoryDataSource: MemoryDataSource,
    val mMemoryDataSource: MMemoryDataSource,
    val utilityDataSource: UtilityDataSource,
    val displayDataSource: DisplayDataSource

) : Observer<String> {

    override fun onChanged(value: String) {
        // toIntOrNull turns non-numeric progress text such as "" or "abc" into null, so the let
        // block is skipped and nothing happens.
        value.toIntOrNull()?.let { progress ->
            when (progress) {
                // Start of a preset load: every other popup is dismissed first, so the loading
                // popup is the only one showing, and toasts are turned off while the load runs.
                0 -> {
                    PopupWindowManager.dismissAll()
                    PopupWindowManager.show(PresetLoading::class.java, true)

                    // Each channel gets the continuous-frequency edit widget and the first menu
                    // tab selected, and then leaves edit mode, so no half-edited field outlasts
                    // the preset.
                    channelDataSource.channelList.value?.forEach {
                        it.selectWidget(TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT)
                        it.selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                        it.exitEditMode()
                    }
                    counterDataSource.param.value?.selectWidget(TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER)
                    counterDataSource.param.value?.selectTab(TUIWidgetTypeEnum.MENU_TAB_ITEM1)
                    counterDataSource.param.value?.exitEditMode()
                    utilityDataSource.resetToDefaultInterface()
                    ToastUtil.setOpenToast(false)
                }

                100 -> {
                    PopupWindowManager.dismiss(DefaultDialog::class.java)
                    // The flag works as a one-shot latch. It is cleared before the thread starts,
                    // so a repeated 100 that arrives later returns here and the reset does not run
                    // twice.
                    if (utilityDataSource.param.value?.isDefaultEnable?.value == false) {
                        return
                    }
                    utilityDataSource.param.value?.isDefaultEnable?.value = false
                    // resetAllStatus runs on a new thread, so onChanged returns without waiting
                    // for it.
                    thread {
                        resetAllStatus(
                            channelDataSource,
                            utilityDataSource,
                            coupleDataSource,
                            displayDataSource
                        )
                    }
                }
            }
        }
    }
}
