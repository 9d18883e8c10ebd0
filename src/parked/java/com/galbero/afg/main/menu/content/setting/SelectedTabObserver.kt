/*
 * Observes the selected menu tab and keeps the channel's selected widget valid for it. On each tab
 * change, onChanged rebuilds the list of widgets the channel currently offers from all the data
 * sources. Only when the selected widget is missing from that list does it pick a replacement
 * through selectDefaultWidget. The replacement depends on both the channel's mode type and the
 * tab. In each listed mode, tab item 3 falls back to the channel wrapper's own default, while
 * other tabs fall back to the continuous or mode-specific data source's default for the same
 * channel.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.main.menu.getAllWidgets

class SelectedTabObserver(
    val channelParamWrapper: ChannelParamWrapper,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val triggerDataSource: TriggerDataSource
) : Observer<TUIWidgetTypeEnum> {
    /**
     * value is the newly selected tab type, passed on so the default can be chosen per tab.
     */
    override fun onChanged(value: TUIWidgetTypeEnum) {
        // if the selected widget is not among the current widgets, select the default one
        val channelID = channelParamWrapper.param.channelID
        // Membership is checked against the widgets built from every data source for this channel,
        // not against the tab alone.
        val widgets = getAllWidgets(
            channelID,
            contDataSource,
            modDataSource,
            sweepDataSource,
            burstDataSource,
            sequenceDataSource,
            channelDataSource,
            outputDataSource,
            triggerDataSource
        )
        // A still-valid selection is left untouched: switching tabs while the selected widget is
        // still listed changes nothing.
        if (channelParamWrapper.selectedWidget.value !in widgets) {
            selectDefaultWidget(value, channelID)
        }
    }

    private fun selectDefaultWidget(widgetType: TUIWidgetTypeEnum, channelID: Int) {
        // Stays null when the mode type matches none of the five branches, or when a data source
        // returns no wrapper for the channel; selectWidget is then called with null.
        var defaultWidget: TUIWidgetTypeEnum? = null
        val modeType = channelParamWrapper.param.modeType.value
        // Modes are told apart by comparing the channel's modeType value with each enum entry's
        // value1.
        if (modeType == TApiSysModeEnum.API_MODE_CONT.value1) {
            when (widgetType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> defaultWidget = channelParamWrapper.defaultSelectWidget
                else ->
                    defaultWidget = contDataSource.getParamWrapper(channelID)?.defaultSelectWidget
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) {
            when (widgetType) {
                // In modulation, sweep and burst modes, tab item 1 reuses the continuous data
                // source's default for this channel rather than the mode's own defaultTab.
                TUIWidgetTypeEnum.MENU_TAB_ITEM1 ->
                    defaultWidget = contDataSource.getParamWrapper(channelID)?.defaultSelectWidget

                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> defaultWidget = channelParamWrapper.defaultSelectWidget
                else -> defaultWidget = modDataSource.getParamWrapper(channelID)?.defaultTab
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            when (widgetType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM1 ->
                    defaultWidget = contDataSource.getParamWrapper(channelID)?.defaultSelectWidget

                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> defaultWidget = channelParamWrapper.defaultSelectWidget
                else -> defaultWidget = sweepDataSource.getParamWrapper(channelID)?.defaultTab
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            when (widgetType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM1 ->
                    defaultWidget = contDataSource.getParamWrapper(channelID)?.defaultSelectWidget

                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> defaultWidget = channelParamWrapper.defaultSelectWidget
                else -> defaultWidget = burstDataSource.getParamWrapper(channelID)?.defaultTab
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // Sequence mode has no tab item 1 case, so every tab except item 3 takes the sequence
            // default.
            when (widgetType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> defaultWidget = channelParamWrapper.defaultSelectWidget
                else ->
                    defaultWidget = sequenceDataSource.getParamWrapper(channelID)?.defaultTab
            }
        }
        // Reached on every path, so it runs even when no default was found.
        channelParamWrapper.selectWidget(defaultWidget)
    }

}
