/*
 * Reacts to a change in a channel's mode and copies that mode to tracked channels. onChanged reads
 * the mode from the third element of the triple. In multi-channel mode it selects the default tab
 * that matches the mode; otherwise it goes to a fixed widget. It then refreshes, in order, the
 * LEDs, the sweep-only sync and marker availability, coupling, the channel copy state and IQ
 * availability. setTrackChannelValue copies modeType from the base channel to the others.
 */
package com.galbero.fgen.main.menu.content.setting

import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.BaseObserver
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.getIsCouplingAvailable
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.isSingleChannelMode
import com.galbero.fgen.data.utility.setChannelAvailableByIQ
import com.galbero.fgen.util.LEDHelper

class ModeTypeObserver(
    val channelParamWrapper: ChannelParamWrapper,
    val utilityDataSource: UtilityDataSource,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val triggerDataSource: TriggerDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource
) : BaseObserver<Triple<Int, Int, Int>>(utilityDataSource,channelDataSource) {


    /**
     * The third element of the triple is the mode value checked against TApiSysModeEnum below;
     * this method never reads the first two elements.
     */
    override fun onChanged(value: Triple<Int, Int, Int>) {
        super.onChanged(value)
        var channel = channelParamWrapper.param.channelID
        // The LED update uses the currently selected channel, which can differ from the channel
        // this observer is bound to.
        var currentSelectChannel = utilityDataSource.getCurrentSelectChannel()
        //多通道模式才做TuiWidgetType的处理
        var isMultiChannel =
            utilityDataSource.param.value?.let {
                // If the utility parameters are null, the elvis operator gives false, so the
                // single-channel branch runs.
                !it.isSingleChannelMode()
            } ?: false
        if (isMultiChannel) {
            var mode = value.third
            var newMode = mode
            var tab: TUIWidgetTypeEnum? = null
            // Each of the five modes takes its default tab from its own data source. Any other
            // mode value, or a missing wrapper, leaves tab null, and selectTab still receives that
            // null.
            when (newMode) {
                TApiSysModeEnum.API_MODE_CONT.value1 -> {
                    tab = contDataSource.getParamWrapper(channel)?.getDefaultTab()
                }
                TApiSysModeEnum.API_MODE_MOD.value1 -> {
                    tab = modDataSource.getParamWrapper(channel)?.getDefaultTab()
                }
                TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
                    tab = sweepDataSource.getParamWrapper(channel)?.getDefaultTab()
                }
                TApiSysModeEnum.API_MODE_BURST.value1 -> {
                    tab = burstDataSource.getParamWrapper(channel)?.getDefaultTab()
                }
                TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
                    tab = sequenceDataSource.getParamWrapper(channel)?.getDefaultTab()
                }
            }
            channelDataSource.getParamWrapper(channel)?.selectTab(tab)
        } else {
            // Single-channel mode ignores the mode value and always goes to MENU_NAV_ITEM2.
            channelDataSource.getParamWrapper(channel)
                ?.selectedWidget?.value = TUIWidgetTypeEnum.MENU_NAV_ITEM2

        }
        //更新LED状态
        LEDHelper.setChannelOrCounterLedStates(
            currentSelectChannel,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource,
            sequenceDataSource
        ).apply()
        //扫频模式下, 才能修改同步源(对齐)
        val isSweepMode: Boolean =
            value.third == TApiSysModeEnum.API_MODE_SWEEP.value1
        //Mark相关节点仅在扫频模式下可用
        outputDataSource.getParamWrapper(channel)?.syncMode?.updateAvailable(isSweepMode)
        // Sync mode and marker frequency become available only when the new mode is sweep, and are
        // made unavailable for every other mode.
        channelDataSource.getParamWrapper(channel)?.markerFreq?.updateAvailable(isSweepMode)
        //更新耦合按钮的可用性
        getIsCouplingAvailable(
            utilityDataSource,
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource,
        )
        // The copy-state refresh runs only when utility parameters exist, with those parameters as
        // the receiver.
        utilityDataSource.param.value?.apply {
            updateChannelCopyState(counterDataSource,channelDataSource,utilityDataSource)
        }
        //更新多通道IQ状态
        sequenceDataSource.getParamWrapper(channel)?.apply {
            // IQ availability is recalculated only when the channel has a sequence wrapper, which
            // is passed as the last argument.
            setChannelAvailableByIQ(
                channel,
                utilityDataSource,
                channelDataSource,
                this
            )
        }
    }

    override fun setTrackChannelValue(baseChannel: Int, trackOnOrRevertCHs: List<Int>) {
        // If this observer's own channel is in sequence mode, it returns before copying anything,
        // so its mode is never pushed to tracked channels.
        if (channelParamWrapper.param.modeType.value == TApiSysModeEnum.API_MODE_SEQUENCE.value1){
            return
        }
        channelDataSource.getParamWrapper(baseChannel)?.apply {
            // Only the observer bound to the base channel copies, and it skips its own channel.
            // For example, with base 2 and list [1,2], channel 1 takes channel 2's mode.
            if (channelParamWrapper.param.channelID == this.param?.channelID){
                trackOnOrRevertCHs.forEach {
                    val value = this.param?.modeType?.value
                    val property = channelDataSource.getParamWrapper(it)?.run {
                        this.param?.modeType
                    }
                    if (null != value && null != property){
                        if (channelParamWrapper.param.channelID != it){
                            property.setValue(value)
                        }
                    }
                }
            }
        }
    }

}
