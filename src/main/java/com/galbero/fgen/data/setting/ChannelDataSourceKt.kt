/*
 * Picks the widget a channel should select by default and then selects it. The choice depends on
 * whether the eight-channel preview is on, on the channel's current mode, and on which menu tab
 * was chosen. Depending on the case, the widget comes from this channel wrapper itself or from the
 * continuous, modulation, sweep, burst or sequence data source for the same channel ID. The
 * JvmName annotation fixes the Java-visible class name for these top-level declarations.
 */
@file:JvmName("ChannelDataSourceKt")

package com.galbero.fgen.data.setting

import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.LogUtil

var inDigitEditModeWidgetKey = ""

fun ChannelParamWrapper.selectDefaultWidget(
    value: TUIWidgetTypeEnum,
    channelID: Int,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    utilityDataSource: UtilityDataSource
) {
    // The eight-channel preview overrides both mode and tab and always picks the first preview
    // title widget.
    val widgetName = if (utilityDataSource.isEightPreview()) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1
    } else {
        when (param.modeType.value) {
            // In continuous mode only the third tab uses this wrapper's own default; every other
            // tab, including the first, takes the continuous wrapper's default widget.
            TApiSysModeEnum.API_MODE_CONT.value1 -> {
                when (value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                        getDefaultSelectWidget()
                    }
                    else -> {
                        contDataSource.getParamWrapper(channelID)?.getDefaultSelectWidget()
                    }
                }
            }
            // Modulation, sweep and burst share one pattern: the third tab uses this wrapper's
            // default, the first tab uses the continuous wrapper's default widget, and any other
            // tab uses the mode's own default tab.
            TApiSysModeEnum.API_MODE_MOD.value1 -> {
                when (value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                        getDefaultSelectWidget()
                    }
                    TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                        contDataSource.getParamWrapper(channelID)?.getDefaultSelectWidget()
                    }
                    else -> {
                        modDataSource.getParamWrapper(channelID)?.getDefaultTab()
                    }
                }
            }
            TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
                when (value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                        getDefaultSelectWidget()
                    }
                    TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                        contDataSource.getParamWrapper(channelID)?.getDefaultSelectWidget()
                    }
                    else -> {
                        sweepDataSource.getParamWrapper(channelID)?.getDefaultTab()
                    }
                }
            }
            TApiSysModeEnum.API_MODE_BURST.value1 -> {
                when (value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                        getDefaultSelectWidget()
                    }
                    TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                        contDataSource.getParamWrapper(channelID)?.getDefaultSelectWidget()
                    }
                    else -> {
                        burstDataSource.getParamWrapper(channelID)?.getDefaultTab()
                    }
                }
            }
            // Sequence mode has no first-tab case, so every tab except the third goes to the
            // sequence wrapper's default tab.
            TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
                when (value) {
                    TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                        getDefaultSelectWidget()
                    }
                    else -> {
                        sequenceDataSource.getParamWrapper(channelID)?.getDefaultTab()
                    }
                }
            }
            else -> {
                // An unknown mode, or a missing per-mode wrapper for this channel ID, leaves
                // widgetName null. That null is still logged and passed to selectWidget.
                null
            }
        }
    }
    LogUtil.TimberWrapper.w("selectDefaultWidget: $widgetName")
    selectWidget(widgetName)
}
