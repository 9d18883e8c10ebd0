/*
 * A newly focused menu item ID is applied across the data sources. The channel queue and displayed
 * channel may be updated first. Then every channel is walked: channels that don't match the ID
 * leave edit mode, and the matching one has its selected widget corrected. The counter leaves edit
 * mode unless the ID is E_SERVICE_ID_COUNTER. Finally the channel or counter LED states are
 * recomputed from the current selection. The ID is compared directly with each channelID, so menu
 * IDs and channel IDs share one number space.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.selectDefaultWidget
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.data.utility.updateChannelQueue
import com.galbero.fgen.data.utility.updateDisplayChannelID
import com.galbero.fgen.main.menu.preViewWidgets
import com.galbero.fgen.util.LEDHelper

class MenuFocusObserver(
    val utilityDataSource: UtilityDataSource,
    val channelDataSource: ChannelDataSource,
    val counterDataSource: CounterDataSource,
    val contDataSource: ContDataSource,
    val triggerDataSource: TriggerDataSource,
    val sequenceDataSource: SequenceDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val outputDataSource: OutputDataSource
) : Observer<Int> {
    override fun onChanged(value: Int) {
        onValueChange(value)
    }

    private fun onValueChange(value: Int) {
        // isMultiOutput is true only when a param exists and isSingleOutput returns false; a
        // missing param counts as not multi-output, so the early return below cannot fire.
        val isMultiOutput = utilityDataSource.param.value?.param?.let {
            it.isSingleOutput()
        } == false
        // 当前为DG6000 且非单路输出时, 选中的菜单项大于通道数则不处理
        if (isMultiOutput && value > utilityDataSource.getChanNum() && utilityDataSource.isDG6000()) {
            return
        }
        // The channel queue and displayed channel ID are updated only on devices that are not
        // two-channel, and only while isUpdateChannelUI is true.
        if (!utilityDataSource.isTwoChannel()) {
            if (utilityDataSource.param.value?.isUpdateChannelUI?.value == true) {
                utilityDataSource.param.value!!.updateChannelQueue(value)
                utilityDataSource.param.value?.let {
                    it.updateDisplayChannelID()
                }
            }
        }
        val channelList = channelDataSource.channelList.value
        channelList?.forEach {
            val chanID = it.param.channelID
            // Each channel whose channelID differs from the focused ID leaves edit mode; only the
            // matching channel gets the selection handling below.
            if (value != chanID) {
                it.exitEditMode()
            } else {
                //当选中通道不可用时 就不把选中焦点放在它上面
                if (!(it.isChannelAvailable.value?.isAvailable() == true)) {
                    it.selectedWidget.value = TUIWidgetTypeEnum.Widget_NONE
                } else {
                    // A null current tab falls back to MENU_TAB_ITEM1 for selectDefaultWidget.
                    val tab = it.currentTab.value ?: TUIWidgetTypeEnum.MENU_TAB_ITEM1
                    // 当选中菜单项为Widget_NONE,重新选中默认选项
                    if (it.selectedWidget.value == TUIWidgetTypeEnum.Widget_NONE) {
                        it.selectDefaultWidget(
                            tab,
                            chanID,
                            contDataSource,
                            modDataSource,
                            sweepDataSource,
                            burstDataSource,
                            sequenceDataSource,
                            utilityDataSource = utilityDataSource
                        )
                    } else {
                        // All three selectDefaultWidget calls pass the same arguments; only the
                        // condition that leads to them differs.
                        if (utilityDataSource.isEightPreview()) {
                            //8通道预览下 选中项不在预览控件里时重新选中默认选项
                            if (!preViewWidgets.contains(it.selectedWidget.value)) {
                                it.selectDefaultWidget(
                                    tab,
                                    chanID,
                                    contDataSource,
                                    modDataSource,
                                    sweepDataSource,
                                    burstDataSource,
                                    sequenceDataSource,
                                    utilityDataSource = utilityDataSource
                                )
                            }
                        } else {
                            //非8通道预览下 选中项为预览控件时重新选中默认选项
                            if (preViewWidgets.contains(it.selectedWidget.value)) {
                                it.selectDefaultWidget(
                                    tab,
                                    chanID,
                                    contDataSource,
                                    modDataSource,
                                    sweepDataSource,
                                    burstDataSource,
                                    sequenceDataSource,
                                    utilityDataSource = utilityDataSource
                                )
                            }
                        }
                    }
                }
            }
        }
        val counterParam = counterDataSource.param.value
        // The counter leaves edit mode whenever any other menu item gains focus; a null counter
        // param is skipped.
        if (value != E_SERVICE_ID_COUNTER) {
            counterParam?.exitEditMode()
        }
        // LED states use getCurrentSelectChannel rather than value and are set after the edit-mode
        // changes above; apply() is then called on the object that setChannelOrCounterLedStates
        // returns.
        val currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
        LEDHelper.setChannelOrCounterLedStates(
            currentSelectChannel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource,
            sequenceDataSource
        ).apply()
    }
}
