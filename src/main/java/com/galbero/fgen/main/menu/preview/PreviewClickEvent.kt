/*
 * Routes input events from the preview screen's two parameter titles to the channel's parameter
 * wrappers. The onPreview* entry points accept an event only when the selected widget is a preview
 * widget, and return false otherwise so another handler can take it. For the title widgets they
 * need all seven wrappers, work out from channelParamWrapper.currentTab whether Tab2 is showing,
 * and hand off to one of four routers. Each router walks the same tree: tab first, then working
 * mode or wave type, then which title is selected, ending in one call on one parameter. The
 * selected title lives in channelParamWrapper.param.selectTitle. onPreviewKnobClick writes it and
 * every router reads it, so a title must be chosen before a knob turn, arrow press or dialog
 * result reaches the intended field.
 */
package com.galbero.fgen.main.menu.preview

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSelectTitleEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.cont.isShowDuty
import com.galbero.fgen.data.cont.isShowFreq
import com.galbero.fgen.data.cont.onHighLevelOrAmpKnobRotation
import com.galbero.fgen.data.cont.onHighLevelOrAmpSelectDigitModify
import com.galbero.fgen.data.cont.onLowLevelOrOffsetKnobRotation
import com.galbero.fgen.data.cont.onLowLevelOrOffsetSelectDigitModify
import com.galbero.fgen.data.cont.onPeriodOrFreqKnobRotation
import com.galbero.fgen.data.cont.onPeriodOrFreqSelectDigitModify
import com.galbero.fgen.data.cont.onPulseDutyCycleOrWidthKnobRotation
import com.galbero.fgen.data.cont.onPulseDutyCycleOrWidthSelectDigitModify
import com.galbero.fgen.data.cont.setHighLevelOrAmpEditMode
import com.galbero.fgen.data.cont.setLowLevelOrOffsetEditMode
import com.galbero.fgen.data.cont.setPeriodOrFreqEditMode
import com.galbero.fgen.data.cont.setPulseDutyCycleOrWidthEditMode
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.mod.onText1KnobRotation
import com.galbero.fgen.data.mod.onText1SelectDigitModify
import com.galbero.fgen.data.mod.setText1EditMode
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isSelectTitle1Type
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.sweep.isShowStartEnd
import com.galbero.fgen.data.sweep.onCenterFreqOrStartFreqKnobRotation
import com.galbero.fgen.data.sweep.onCenterFreqOrStartFreqSelectDigitModify
import com.galbero.fgen.data.sweep.onSpanFreqOrEndFreqKnobRotation
import com.galbero.fgen.data.sweep.onSpanFreqOrEndFreqSelectDigitModify
import com.galbero.fgen.data.sweep.setCenterFreqOrStartFreqEditMode
import com.galbero.fgen.data.sweep.setSpanFreqOrEndFreqEditMode
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.main.menu.offsetUnitList
import com.galbero.fgen.main.menu.content.burst.onBurstPeriodClick
import com.galbero.fgen.main.menu.content.burst.onBurstPeriodResult
import com.galbero.fgen.main.menu.content.burst.onBurstPhaseClick
import com.galbero.fgen.main.menu.content.burst.onBurstPhaseResult
import com.galbero.fgen.main.menu.content.burst.onTriggerDelayClick
import com.galbero.fgen.main.menu.content.burst.onTriggerDelayResult
import com.galbero.fgen.main.menu.content.cont.onContAmplOrHighLevelClick
import com.galbero.fgen.main.menu.content.cont.onContAmplOrHighLevelResult
import com.galbero.fgen.main.menu.content.cont.onContDutyOrWidthClick
import com.galbero.fgen.main.menu.content.cont.onContDutyOrWidthResult
import com.galbero.fgen.main.menu.content.cont.onContFrequencyOrPeriodClick
import com.galbero.fgen.main.menu.content.cont.onContFrequencyOrPeriodResult
import com.galbero.fgen.main.menu.content.cont.onContOffsetOrLowLevelClick
import com.galbero.fgen.main.menu.content.cont.onContOffsetOrLowLevelResult
import com.galbero.fgen.main.menu.content.mod.onModText1Click
import com.galbero.fgen.main.menu.content.mod.onModText2Click
import com.galbero.fgen.main.menu.content.mod.onText2KnobRotation
import com.galbero.fgen.main.menu.content.mod.onText2SelectDigitModify
import com.galbero.fgen.main.menu.content.mod.saveText1Value
import com.galbero.fgen.main.menu.content.mod.saveText2Value
import com.galbero.fgen.main.menu.content.mod.setText2EditMode
import com.galbero.fgen.main.menu.content.seq.onArbSampleClick
import com.galbero.fgen.main.menu.content.seq.onArbSampleResult
import com.galbero.fgen.main.menu.content.seq.onBitRateClick
import com.galbero.fgen.main.menu.content.seq.onCenterFreqClick
import com.galbero.fgen.main.menu.content.seq.onCenterFreqResult
import com.galbero.fgen.main.menu.content.seq.onIqPowerClick
import com.galbero.fgen.main.menu.content.seq.onIqPowerResult
import com.galbero.fgen.main.menu.content.seq.onPrbsSampleRateResult
import com.galbero.fgen.main.menu.content.seq.onSeqSampleClick
import com.galbero.fgen.main.menu.content.seq.onSeqSampleResult
import com.galbero.fgen.main.menu.content.sweep.onSweepEndFreqClick
import com.galbero.fgen.main.menu.content.sweep.onSweepEndFreqResult
import com.galbero.fgen.main.menu.content.sweep.onSweepStartFreqClick
import com.galbero.fgen.main.menu.content.sweep.onSweepStartFreqResult
import com.galbero.fgen.util.ViewUtil
import com.galbero.view.format.UnitFormat

import kotlin.Pair

/**
 * Turns digit edit mode on or off for whichever parameter the selected preview title maps to. Both
 * title widgets share one path, so the parameter affected depends on selectTitle, not on which of
 * the two widgets is selected. A true result means the event was consumed, even when a missing
 * wrapper means nothing changed. False means the widget is not a preview title and the caller must
 * route the event elsewhere.
 */
fun onPreviewSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    contParamWrapper: ContParamWrapper?,
    modParamWrapper: ModParamWrapper?,
    sweepParamWrapper: SweepParamWrapper?,
    burstParamWrapper: BurstParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,
): Boolean {
    // Only the two title widgets are handled here. WIDGET_MENU_PREVIEW_SETTING and MENU_PAGE_BACK
    // fall into the else branch, because they are meaningful only to onPreviewKnobClick.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1,
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2 -> {
            // All seven wrappers are required because, depending on tab, mode and title,
            // setDataEditMode may touch any of them. If even one is null, the event is swallowed
            // and no edit mode changes.
            if (contParamWrapper == null ||
                modParamWrapper == null ||
                sweepParamWrapper == null ||
                burstParamWrapper == null ||
                sequenceParamWrapper == null ||
                channelParamWrapper == null ||
                triggerParamWrapper == null
            ) {
                return true
            } else {
                // Only MENU_TAB_ITEM2 selects Tab2 routing, and every other tab value is treated
                // as Tab1. The cast is unchecked, so currentTab must hold a TUIWidgetTypeEnum at
                // this point or the call throws instead of falling back to Tab1.
                val isShowTab2Content =
                    channelParamWrapper.currentTab.value as TUIWidgetTypeEnum == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                // isInDigitEditMode == true maps a null flag to false, so an unknown state
                // switches edit mode off rather than on.
                setDataEditMode(
                    isShowTab2Content,
                    contParamWrapper,
                    modParamWrapper,
                    sweepParamWrapper,
                    burstParamWrapper,
                    sequenceParamWrapper,
                    channelParamWrapper,
                    triggerParamWrapper,
                    isInDigitEditMode == true
                )
            }
            return true
        }
        else -> {
            // Returning false lets the caller offer the event to other widget handlers.
            return false
        }
    }
}

/**
 * Applies a numeric dialog result, a text value paired with a UnitFormat.SI, to the parameter that
 * the selected title maps to, by way of onDataEditResult. It follows the same contract as
 * onPreviewSetEditMode: true whenever a title widget is selected, even if a null wrapper means
 * nothing was saved, and false for any other widget.
 */
fun onPreviewNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    modParamWrapper: ModParamWrapper?,
    sweepParamWrapper: SweepParamWrapper?,
    burstParamWrapper: BurstParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,
    result: Pair<String, UnitFormat.SI>,
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1,
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2 -> {
            if (contParamWrapper == null ||
                modParamWrapper == null ||
                sweepParamWrapper == null ||
                burstParamWrapper == null ||
                sequenceParamWrapper == null ||
                channelParamWrapper == null ||
                triggerParamWrapper == null
            ) {
                return true
            } else {
                // Uses the same tab test as the other entry points. Because all of them read
                // currentTab the same way, a result lands on the field whose edit mode was set, as
                // long as the tab has not changed in between.
                val isShowTab2Content =
                    channelParamWrapper.currentTab.value as TUIWidgetTypeEnum == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                onDataEditResult(
                    isShowTab2Content,
                    contParamWrapper,
                    modParamWrapper,
                    sweepParamWrapper,
                    burstParamWrapper,
                    sequenceParamWrapper,
                    channelParamWrapper,
                    triggerParamWrapper,
                    result
                )
            }
            return true
        }
        else -> {
            return false
        }
    }
}

/**
 * Sends a left or right arrow press to the digit-selection handler of the mapped parameter through
 * onDataEditArrowKeyClick. It returns true for either title widget, including when a null wrapper
 * blocks the edit, and false for anything else.
 */
fun onPreviewArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    modParamWrapper: ModParamWrapper?,
    sweepParamWrapper: SweepParamWrapper?,
    burstParamWrapper: BurstParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,
    isLeft: Boolean,
): Boolean {
    // Same widget filter as the other title entry points; the arrow direction is passed on
    // unchanged as isLeft.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1,
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2 -> {
            if (contParamWrapper == null ||
                modParamWrapper == null ||
                sweepParamWrapper == null ||
                burstParamWrapper == null ||
                sequenceParamWrapper == null ||
                channelParamWrapper == null ||
                triggerParamWrapper == null
            ) {
                return true
            } else {
                val isShowTab2Content =
                    channelParamWrapper.currentTab.value as TUIWidgetTypeEnum == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                onDataEditArrowKeyClick(
                    isShowTab2Content,
                    contParamWrapper,
                    modParamWrapper,
                    sweepParamWrapper,
                    burstParamWrapper,
                    sequenceParamWrapper,
                    channelParamWrapper,
                    triggerParamWrapper,
                    isLeft
                )
            }
            return true
        }
        else -> {
            return false
        }
    }
}

/**
 * Sends one knob rotation, clockwise or not, to the mapped parameter through
 * onDataEditKnobRotated. It uses the same true/false contract and null-wrapper behaviour as the
 * other title entry points.
 */
fun onPreviewKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    modParamWrapper: ModParamWrapper?,
    sweepParamWrapper: SweepParamWrapper?,
    burstParamWrapper: BurstParamWrapper?,
    sequenceParamWrapper: SequenceParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    triggerParamWrapper: TriggerParamWrapper?,
    isClockwise: Boolean,
): Boolean {
    // Only the direction is forwarded; each parameter object decides how far one rotation moves
    // its value.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1,
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2 -> {
            if (contParamWrapper == null ||
                modParamWrapper == null ||
                sweepParamWrapper == null ||
                burstParamWrapper == null ||
                sequenceParamWrapper == null ||
                channelParamWrapper == null ||
                triggerParamWrapper == null
            ) {
                return true
            } else {
                val isShowTab2Content =
                    channelParamWrapper.currentTab.value as TUIWidgetTypeEnum == TUIWidgetTypeEnum.MENU_TAB_ITEM2
                onDataEditKnobRotated(
                    isShowTab2Content,
                    contParamWrapper,
                    modParamWrapper,
                    sweepParamWrapper,
                    burstParamWrapper,
                    sequenceParamWrapper,
                    channelParamWrapper,
                    triggerParamWrapper,
                    isClockwise
                )
            }

            return true
        }
        else -> {
            return false
        }
    }
}

/**
 * Handles a knob press on the preview screen. A press on a title widget records which title is
 * selected, and that choice decides where later knob turns, arrow keys and dialog results go. The
 * setting widget sets showPreview to false and MENU_PAGE_BACK sets it to true. Null wrappers are
 * skipped through the safe calls, but the press still counts as handled.
 */
fun onPreviewKnobClick(
    selectedWidget: TUIWidgetTypeEnum,
    channelParamWrapper: ChannelParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?,
): Boolean {
    // Unlike the other entry points, this one needs no tab check and no full set of wrappers,
    // because it only writes a single value.
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1 -> {
            // Stores the raw value1 code of the enum. The routers read this code back from
            // selectTitle and test it with isSelectTitle1Type.
            channelParamWrapper?.param?.selectTitle?.setValue(TApiSelectTitleEnum.API_SELECT_TITLE1.value1)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2 -> {
            channelParamWrapper?.param?.selectTitle?.setValue(TApiSelectTitleEnum.API_SELECT_TITLE2.value1)
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_SETTING -> {
            utilityParamWrapper?.param?.showPreview?.setValue(false)
            return true
        }
        // MENU_PAGE_BACK only re-shows the preview here. selectTitle is not reset, so the last
        // chosen title stays in force when the preview returns.
        TUIWidgetTypeEnum.MENU_PAGE_BACK -> {
            utilityParamWrapper?.param?.showPreview?.setValue(true)
            return true
        }
        else -> {
            return false
        }
    }
}

/**
 * Routes a dialog result by tab, then by wave type or mode, then by title. Title 1 is any value
 * isSelectTitle1Type accepts, and every other value is title 2.
 */
fun onDataEditResult(
    isShowTab2Content: Boolean,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    numDialogPairResult: Pair<String, UnitFormat.SI>,
) {
    // 标题1否则就是标题2
    val selectTitle =
        channelParamWrapper.param.selectTitle.value
    // In Tab1 the result is routed by wave type alone, and the channel's working mode is not read
    // on this path.
    if (!isShowTab2Content) {
        // Tab1
        val waveType =
            contParamWrapper.param.waveType.value
        // arbType matters only for the ARB test below. An ARB wave whose arbType is API_ARB_DC
        // skips that branch and falls through to the later tests.
        val arbType =
            contParamWrapper.param.arbType.value
        // The order of the tests decides the field. Noise, pulse and non-DC ARB are caught first,
        // then DC, and only what remains uses the generic frequency-or-period /
        // amplitude-or-high-level pair. For example, a wave type matched by none of the first four
        // tests, with title 1 selected, ends in onContFrequencyOrPeriodResult.
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
            // 噪声
            if (selectTitle.isSelectTitle1Type()) {
                // For noise, title 1 maps to amplitude or high level and title 2 maps to offset or
                // low level, so no frequency field is reachable for noise.
                onContAmplOrHighLevelResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(numDialogPairResult)
                )
            } else {
                onContOffsetOrLowLevelResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(numDialogPairResult)
                )
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            // 脉冲
            if (selectTitle.isSelectTitle1Type()) {
                // The second argument of getNumDialogPairResultStr passes a flag about the paired
                // field: isShowFreq for frequency or period, and isShowDuty for duty or width.
                // Single-argument calls leave that choice to the function itself.
                onContFrequencyOrPeriodResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(
                        numDialogPairResult, contParamWrapper.param.isShowFreq()
                    )
                )
            } else {
                onContDutyOrWidthResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(
                        numDialogPairResult, contParamWrapper.param.isShowDuty()
                    )
                )
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType != TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {
            // 任意波但不是DC波形
            if (selectTitle.isSelectTitle1Type()) {
                // For a non-DC ARB wave, title 1 edits frequency or period like the generic case.
                // Title 2, however, goes to amplitude, not offset.
                onContFrequencyOrPeriodResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(
                        numDialogPairResult, contParamWrapper.param.isShowFreq()
                    )
                )
            } else {
                onContAmplOrHighLevelResult(
                    contParamWrapper,
                    getNumDialogPairResultStr(numDialogPairResult)
                )
            }
            return
        } else if (contParamWrapper.param.isDC()) {
            // 直流
            onPreviewContOffsetResult(
                contParamWrapper, getNumDialogPairResultStr(numDialogPairResult)
            )
            // In the DC case the result is saved through onPreviewContOffsetResult in this file
            // and the function returns. selectTitle is never consulted for DC, so both titles
            // write the offset.
            return
        } else if (selectTitle.isSelectTitle1Type()) { // 其他波形，这时候查看当前选中了哪个标题
            // Every remaining wave type lands here: title 1 edits frequency or period and title 2
            // edits amplitude or high level. Neither branch returns; the Tab2 block that follows
            // is skipped because isShowTab2Content is false.
            onContFrequencyOrPeriodResult(
                contParamWrapper,
                getNumDialogPairResultStr(
                    numDialogPairResult, contParamWrapper.param.isShowFreq()
                )
            )
        } else {
            onContAmplOrHighLevelResult(
                contParamWrapper,
                getNumDialogPairResultStr(numDialogPairResult)
            )
        }
    }

    // Tab2 routing depends on the channel's working mode. A mode other than MOD, SWEEP, BURST or
    // SEQUENCE matches no branch, and the result is dropped.
    if (isShowTab2Content) {
        // Tab2（参数前面有可修改小标题）
        val modeType =
            channelParamWrapper.param.modeType.value // 获取当前工作模式
        // burstType is read for every mode, not just burst.
        val burstType = burstParamWrapper.param.burstType.value
        if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) { // 调制模式
            // Title 1 goes to text 1 only when isModText1Available confirms the current modulation
            // type has that field; otherwise even a title-1 result is saved as text 2. For
            // example, AM with amFreq unavailable sends a title-1 result to saveText2Value. Text 1
            // always gets the frequency flag set to true.
            if (selectTitle.isSelectTitle1Type() && isModText1Available(modParamWrapper)) {
                // 当当前调制模式有多个小标题且处于小标题1时(调制模式的小标题1都和调制频率有关)
                saveText1Value(modParamWrapper.param, getNumDialogPairResultStr(numDialogPairResult, true))
            } else {
                // The type is read from the third element of the modType triple here, not from
                // param.modType as isModText1Available does. A null triple leaves modType null,
                // which matches none of the types below and gives isShowFreq false.
                val modType =
                    modParamWrapper.modType.value.value?.third
                // isShowFreq is true for AM, FM, PM, SUM, FSK and PSK. PWM counts only while the
                // cont parameters show duty. ASK, and PWM while width is shown, give false; for
                // example, PWM with isShowDuty() false yields false.
                val isShowFreq = (
                        modType == TApiModTypeEnum.API_MOD_AM.value1 ||
                                modType == TApiModTypeEnum.API_MOD_FM.value1 ||
                                modType == TApiModTypeEnum.API_MOD_PM.value1 ||
                                modType == TApiModTypeEnum.API_MOD_SUM.value1 ||
                                modType == TApiModTypeEnum.API_MOD_FSK.value1 ||
                                modType == TApiModTypeEnum.API_MOD_PSK.value1
                        ) || (
                        modType == TApiModTypeEnum.API_MOD_PWM.value1 && // PWM比较特殊，当占空比显示时与占空比
                                contParamWrapper.param.isShowDuty() // 有关，波形宽度显示时与频率无关
                        )

                // isShowDuty() is passed alongside the formatted string. Both the flag and the PWM
                // case above come from the cont parameters, not the mod ones.
                saveText2Value(
                    modParamWrapper.param, contParamWrapper.param.isShowDuty(), getNumDialogPairResultStr(
                        numDialogPairResult, isShowFreq
                    )
                )
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            // 扫描模式时
            if (selectTitle.isSelectTitle1Type()) {
                // Both sweep titles format with the frequency flag set to true. isShowStartEnd is
                // handed on so that the handler, not this router, chooses between the start/center
                // and end/span meanings.
                onSweepStartFreqResult(
                    sweepParamWrapper, getNumDialogPairResultStr(
                        numDialogPairResult, true
                    ),
                    sweepParamWrapper.param.isShowStartEnd
                )
            } else {
                onSweepEndFreqResult(
                    sweepParamWrapper, getNumDialogPairResultStr(
                        numDialogPairResult, true
                    ),
                    sweepParamWrapper.param.isShowStartEnd
                )
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            // 猝发模式时
            val waveType =
                contParamWrapper.param.waveType.value
            // The period availability flag is nullable. Only an explicit true lets title 2 reach
            // the burst period, and null counts as unavailable.
            val isPeriodAvailable =
                burstParamWrapper.period.available.value

            // For title 1 in burst mode, a triggered burst edits the trigger delay, otherwise
            // noise edits amplitude or high level, and otherwise the burst phase is edited. The
            // trigger test comes first, so a triggered noise burst still edits the delay.
            if (selectTitle.isSelectTitle1Type()) {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    onTriggerDelayResult(
                        triggerParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    onContAmplOrHighLevelResult(
                        contParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                } else {
                    onBurstPhaseResult(
                        burstParamWrapper,
                        getNumDialogPairResultStr(numDialogPairResult, true)
                    )
                }
            } else {
                // Title 2 has no final else. The result is discarded for a non-triggered burst of
                // a non-noise wave, and for a triggered burst whose period is unavailable.
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    if (isPeriodAvailable == true) {
                        onBurstPeriodResult(
                            burstParamWrapper, getNumDialogPairResultStr(
                                numDialogPairResult
                            )
                        )
                    }
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    onContOffsetOrLowLevelResult(
                        contParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                }
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // 序列模式时
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value

            // Title 1 by sequence type: SEQ, ARB and PRBS each write their own sample or rate
            // field; M_PULSE, M_TONE and PATTERN share the cont amplitude; and IQ writes the
            // center frequency. Any other sequence type drops the result.
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    onSeqSampleResult(
                        sequenceParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult, true
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    onArbSampleResult(
                        sequenceParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult, true
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    // PRBS uses its own sample-rate handler, separate from the SEQ and ARB sample
                    // fields, and formats with the frequency flag set.
                    onPrbsSampleRateResult(
                        sequenceParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult, true
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    onContAmplOrHighLevelResult(
                        contParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    onCenterFreqResult(
                        sequenceParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult, true
                        )
                    )
                }
            } else {
                // Title 2 moves each group one field on: SEQ, ARB and PRBS to amplitude, the
                // M_PULSE, M_TONE and PATTERN group to offset or low level, and IQ to IQ power.
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    onContAmplOrHighLevelResult(
                        contParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    onContOffsetOrLowLevelResult(
                        contParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult
                        )
                    )
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    // IQ power is formatted with the frequency flag set to true, the same as the
                    // other sequence-specific fields in this block.
                    onIqPowerResult(
                        sequenceParamWrapper, getNumDialogPairResultStr(
                            numDialogPairResult, true
                        )
                    )
                }
            }
        }
        return
    }
}

/**
 * Opens the editor for the parameter that the selected title maps to, following the same tab, wave
 * type or mode, and title tree as onDataEditResult. It also takes outputParamWrapper and
 * utilityParamWrapper, because the amplitude click handler receives output and channel state and
 * the frequency handler receives utility state. Like onDataEditResult, its Tab1 path goes by wave
 * type without reading the working mode.
 */
fun onDataEditClick(
    isShowTab2Content: Boolean,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // 标题1否则就是标题2
    val selectTitle =
        channelParamWrapper.param.selectTitle.value
    if (!isShowTab2Content) {
        // Tab1
        val waveType =
            contParamWrapper.param.waveType.value
        val arbType =
            contParamWrapper.param.arbType.value
        // For noise, amplitude or high level opens on title 1 and offset or low level on title 2.
        // Only the amplitude handler receives the output and channel wrappers.
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
            // 噪声
            if (selectTitle.isSelectTitle1Type()) {
                onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
            } else {
                onContOffsetOrLowLevelClick(contParamWrapper)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            // 脉冲
            if (selectTitle.isSelectTitle1Type()) {
                // Pulse: title 1 opens frequency or period with the utility wrapper, and title 2
                // opens duty cycle or width.
                onContFrequencyOrPeriodClick(contParamWrapper, utilityParamWrapper)
            } else {
                onContDutyOrWidthClick(contParamWrapper)
            }

            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType != TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {
            // 任意波，非直流波形
            if (selectTitle.isSelectTitle1Type()) {
                onContFrequencyOrPeriodClick(contParamWrapper, utilityParamWrapper)
            } else {
                onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
            }
            return
        } else if (contParamWrapper.param.isDC()) {
            // 直流
            onPreviewContOffsetClick(contParamWrapper)
            // For DC, the offset keyboard defined at the end of this file opens whatever title is
            // selected.
            return
        } else if (selectTitle.isSelectTitle1Type()) { // 其他波形，这时候查看当前选中了哪个标题
            // For any remaining wave type, title 1 opens frequency or period and title 2 opens
            // amplitude or high level. Neither branch returns, and the Tab2 block is skipped.
            onContFrequencyOrPeriodClick(contParamWrapper, utilityParamWrapper)

        } else {
            onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
        }
    }

    if (isShowTab2Content) {
        // Tab2
        val modeType =
            channelParamWrapper.param.modeType.value
        val burstType = burstParamWrapper.param.burstType.value
        if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) {
            // The text 1 editor opens only when title 1 is selected and isModText1Available
            // agrees. Otherwise text 2 opens, and its click handler also receives the cont
            // wrapper.
            if (selectTitle.isSelectTitle1Type() && isModText1Available(modParamWrapper)) {
                // 当当前调制模式有多个小标题且处于小标题1时(调制模式的小标题1都和调制频率有关)
                onModText1Click(modParamWrapper)
            } else {
                onModText2Click(modParamWrapper, contParamWrapper)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            // 扫描模式
            if (selectTitle.isSelectTitle1Type()) {
                // The sweep click handlers get only the sweep wrapper, so the start/center versus
                // end/span choice is made inside them.
                onSweepStartFreqClick(sweepParamWrapper)
            } else {
                onSweepEndFreqClick(sweepParamWrapper)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            // 猝发模式
            val waveType =
                contParamWrapper.param.waveType.value
            val isPeriodAvailable =
                burstParamWrapper.period.available.value

            // Burst clicks use the same precedence as the result router: trigger delay first for
            // triggered bursts, then noise levels, then phase. With title 2, a non-triggered burst
            // of a non-noise wave opens nothing.
            if (selectTitle.isSelectTitle1Type()) {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    onTriggerDelayClick(triggerParamWrapper)
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
                } else {
                    onBurstPhaseClick(burstParamWrapper)
                }
            } else {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    // The burst period editor opens only when the period's availability flag is
                    // exactly true.
                    if (isPeriodAvailable == true) {
                        onBurstPeriodClick(burstParamWrapper)
                    }
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    onContOffsetOrLowLevelClick(contParamWrapper)
                }
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // 序列模式
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value

            // For title 1, PRBS opens onBitRateClick, IQ opens the center frequency, and the
            // M_PULSE, M_TONE and PATTERN group opens the cont amplitude.
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    onSeqSampleClick(sequenceParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    onArbSampleClick(sequenceParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    onBitRateClick(sequenceParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    onCenterFreqClick(sequenceParamWrapper)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    onContOffsetOrLowLevelClick(contParamWrapper)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    // Title 2 with IQ opens the IQ power editor; sequence types outside the listed
                    // ones open nothing.
                    onIqPowerClick(sequenceParamWrapper)
                }
            }
        }
        return
    }
}

/**
 * Passes an arrow press to the digit-selection handler of the mapped parameter. In Tab1 this
 * router first checks for sequence mode; if it is set, it routes by sequence type the same way
 * Tab2 does and returns before the wave type is read.
 */
fun onDataEditArrowKeyClick(
    isShowTab2Content: Boolean,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    isLeft: Boolean,
) {
    // 标题1否则就是标题2
    val selectTitle =
        channelParamWrapper.param.selectTitle.value
    if (!isShowTab2Content) {
        // Tab1
        val modeType =
            channelParamWrapper.param.modeType.value
        // In sequence mode, Tab1 edits the sequence fields, not the basic wave fields. This block
        // repeats the Tab2 sequence mapping and returns, so the wave-type tests below never run.
        if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    // The sequence rate fields are reached directly on param and given isLeft,
                    // with no wrapper extension in between.
                    sequenceParamWrapper.param.sampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    // The cont extension functions take the same isLeft flag. Which of the two
                    // fields in their names they act on is decided inside them.
                    contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.onSelectDigitModify(isLeft)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.onSelectDigitModify(isLeft)
                }
            }
            return
        }
        // Reached only outside sequence mode. From here the tree matches the Tab1 part of
        // onDataEditResult, with digit-selection calls in place of result handlers.
        val waveType =
            contParamWrapper.param.waveType.value
        val arbType =
            contParamWrapper.param.arbType.value
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
            // 噪声
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
            } else {
                contParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            // 脉冲
            if (selectTitle.isSelectTitle1Type()) {
                // Pulse: title 1 steps the period-or-frequency digit and title 2 the
                // duty-cycle-or-width digit.
                contParamWrapper.onPeriodOrFreqSelectDigitModify(isLeft)
            } else {
                contParamWrapper.onPulseDutyCycleOrWidthSelectDigitModify(isLeft)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType != TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {
            //任意波但不是DC波形
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.onPeriodOrFreqSelectDigitModify(isLeft)
            } else {
                contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
            }
            return
        } else if (contParamWrapper.param.isDC()) {
            // 直流，不用切换标题, 默认偏移可编辑
            contParamWrapper.param.offset.onSelectDigitModify(isLeft)
            return
        } else if (selectTitle.isSelectTitle1Type()) { // 其他波形，这时候查看当前选中了哪个标题
            // For any remaining wave type, title 1 moves the period-or-frequency digit and title 2
            // the high-level-or-amplitude digit.
            contParamWrapper.onPeriodOrFreqSelectDigitModify(isLeft)
        } else {
            contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
        }
    }

    // Tab2 handles MOD, SWEEP, BURST and SEQUENCE, and an arrow press in any other mode changes
    // nothing.
    if (isShowTab2Content) {
        // Tab2（参数前面有可修改小标题）
        val modeType =
            channelParamWrapper.param.modeType.value // 获取当前工作模式
        val burstType = burstParamWrapper.param.burstType.value
        if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) { // 调制模式
            if (selectTitle.isSelectTitle1Type() && isModText1Available(modParamWrapper)) {
                // 只有当当前调制模式有多个小标题且处于小标题1时(调制模式的小标题1都和调制频率有关)
                modParamWrapper.onText1SelectDigitModify(isLeft)
            } else {
                // Text 2 uses the helper from the mod content package, which also receives
                // contParamWrapper. Text 1 uses the ModParamWrapper extension directly.
                onText2SelectDigitModify(modParamWrapper, contParamWrapper, isLeft)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            // 扫描模式时
            if (selectTitle.isSelectTitle1Type()) {
                // Sweep titles use wrapper extensions whose names pair center with start and span
                // with end; the choice between them is made inside the extension.
                sweepParamWrapper.onCenterFreqOrStartFreqSelectDigitModify(isLeft)
            } else {
                sweepParamWrapper.onSpanFreqOrEndFreqSelectDigitModify(isLeft)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            // 猝发模式时
            val waveType =
                contParamWrapper.param.waveType.value
            val isPeriodAvailable =
                burstParamWrapper.period.available.value
            // A triggered burst moves the digit of param.trigDelay on the trigger wrapper. Other
            // bursts move the phase digit, except for noise, which moves the cont amplitude digit.
            if (selectTitle.isSelectTitle1Type()) {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    triggerParamWrapper.param.trigDelay.onSelectDigitModify(isLeft)
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
                } else {
                    burstParamWrapper.param.phase.onSelectDigitModify(isLeft)
                }
            } else {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    if (isPeriodAvailable == true) {
                        // Reached only for a triggered burst whose period availability is exactly
                        // true; otherwise the arrow press is ignored.
                        burstParamWrapper.param.period.onSelectDigitModify(isLeft)
                    }
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft)
                }
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // 序列模式时
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value

            // The SEQUENCE mapping here is identical to the Tab1 sequence block above, so the same
            // field is edited whichever tab shows it.
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    sequenceParamWrapper.param.sampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.onSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.onSelectDigitModify(isLeft)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.onSelectDigitModify(isLeft)
                }
            }
        }
        return
    }
}

/**
 * Knob counterpart of onDataEditArrowKeyClick. It uses the same tree, including the Tab1
 * sequence-mode check, ending in onKnobRotation(isClockwise) instead of onSelectDigitModify. Only
 * the direction is passed, and each parameter object decides the size of its step.
 */
fun onDataEditKnobRotated(
    isShowTab2Content: Boolean,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    isClockwise: Boolean,
) {
    // 标题1否则就是标题2
    val selectTitle =
        channelParamWrapper.param.selectTitle.value
    if (!isShowTab2Content) {
        // Tab1
        val modeType =
            channelParamWrapper.param.modeType.value
        // As in the arrow router, sequence mode takes over Tab1 and returns before the wave fields
        // are read.
        if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    sequenceParamWrapper.param.sampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    // The M_PULSE, M_TONE and PATTERN group rotates the cont amplitude on title 1,
                    // not a sequence field.
                    contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.onKnobRotation(isClockwise)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.onKnobRotation(isClockwise)
                }
            }
            return
        }
        val waveType =
            contParamWrapper.param.waveType.value
        val arbType =
            contParamWrapper.param.arbType.value
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
            // 噪声
            if (selectTitle.isSelectTitle1Type()) {
                // For noise, title 1 rotates amplitude or high level and title 2 rotates offset or
                // low level.
                contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
            } else {
                contParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            // 脉冲
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.onPeriodOrFreqKnobRotation(isClockwise)
            } else {
                contParamWrapper.onPulseDutyCycleOrWidthKnobRotation(isClockwise)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType != TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {
            // 任意波但不是DC波形
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.onPeriodOrFreqKnobRotation(isClockwise)
            } else {
                contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
            }
            return
        } else if (contParamWrapper.param.isDC()) {
            // 直流，默认偏移可编辑
            contParamWrapper.param.offset.onKnobRotation(isClockwise)
            // DC rotates param.offset directly and ignores the selected title.
            return
        } else if (selectTitle.isSelectTitle1Type()) { // 其他波形，这时候查看当前选中了哪个标题
            // For any remaining wave type, title 1 rotates period or frequency and title 2 rotates
            // high level or amplitude.
            contParamWrapper.onPeriodOrFreqKnobRotation(isClockwise)
        } else {
            contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)

        }
    }

    // Tab2 handles MOD, SWEEP, BURST and SEQUENCE, and any other mode ignores the rotation.
    if (isShowTab2Content) {
        // Tab2（参数前面有可修改小标题）
        val modeType =
            channelParamWrapper.param.modeType.value // 获取当前工作模式
        val burstType = burstParamWrapper.param.burstType.value
        if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) { // 调制模式
            // Same text 1 gate as the other routers: when isModText1Available fails, title 1
            // rotates text 2 instead.
            if (selectTitle.isSelectTitle1Type() && isModText1Available(modParamWrapper)) {
                // 只有当当前调制模式有多个小标题且处于小标题1时(调制模式的小标题1都和调制频率有关)
                modParamWrapper.onText1KnobRotation(isClockwise)
            } else {
                onText2KnobRotation(modParamWrapper, contParamWrapper, isClockwise)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            // 扫描模式时
            if (selectTitle.isSelectTitle1Type()) {
                sweepParamWrapper.onCenterFreqOrStartFreqKnobRotation(isClockwise)
            } else {
                sweepParamWrapper.onSpanFreqOrEndFreqKnobRotation(isClockwise)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            // 猝发模式时
            val waveType =
                contParamWrapper.param.waveType.value
            val isPeriodAvailable =
                burstParamWrapper.period.available.value
            if (selectTitle.isSelectTitle1Type()) {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    // A triggered burst rotates the trigger delay whatever the wave type, because
                    // the burst type is tested before noise.
                    triggerParamWrapper.param.trigDelay.onKnobRotation(isClockwise)
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
                } else {
                    burstParamWrapper.param.phase.onKnobRotation(isClockwise)
                }
            } else {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    if (isPeriodAvailable == true) {
                        // The period rotates only when burstParamWrapper.period.available is
                        // exactly true.
                        burstParamWrapper.param.period.onKnobRotation(isClockwise)
                    }
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise)
                }
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // 序列模式时
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value
            // The sequence mapping here matches the Tab1 sequence block of this function and the
            // Tab2 blocks of the other routers.
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    sequenceParamWrapper.param.sampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.onKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.onKnobRotation(isClockwise)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.onKnobRotation(isClockwise)
                }
            }
        }
        return
    }
}

/**
 * Switches digit edit mode on or off for the mapped parameter. It uses the same tree as the knob
 * and arrow routers, including the Tab1 sequence-mode check, apart from the DC test noted below.
 * This keeps the field marked as being edited the same as the field those events later change.
 */
fun setDataEditMode(
    isShowTab2Content: Boolean,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    isInDigitEditMode: Boolean,
) {
    val selectTitle = channelParamWrapper.param.selectTitle.value // 标题1否则就是标题2
    if (!isShowTab2Content) {
        // Tab1
        val modeType =
            channelParamWrapper.param.modeType.value
        // In sequence mode, Tab1 sets edit mode on sequence fields and returns before the wave
        // type is read.
        if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    sequenceParamWrapper.param.sampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    // Cont fields switch through wrapper extensions, which choose between the
                    // paired fields in their names.
                    contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.setEditMode(isInDigitEditMode)
                }
            } else {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.setEditMode(isInDigitEditMode)
                }
            }
            return
        }
        val waveType =
            contParamWrapper.param.waveType.value
        val arbType =
            contParamWrapper.param.arbType.value
        if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
            // 噪声
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
            } else {
                contParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {
            // 脉冲
            if (selectTitle.isSelectTitle1Type()) {
                // Pulse: title 1 sets edit mode on period or frequency, and title 2 on duty cycle
                // or width.
                contParamWrapper.setPeriodOrFreqEditMode(isInDigitEditMode)
            } else {
                contParamWrapper.setPulseDutyCycleOrWidthEditMode(isInDigitEditMode)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType != TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {
            // 任意波但不是DC波形
            if (selectTitle.isSelectTitle1Type()) {
                contParamWrapper.setPeriodOrFreqEditMode(isInDigitEditMode)
            } else {
                contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
            }
            return
        } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 &&
            arbType == TApiBasicWaveTypeEnum.API_ARB_DC.value1
        ) {// 直流，默认偏移可编辑
            contParamWrapper.param.offset.setEditMode(isInDigitEditMode)
            return
        } else if (selectTitle.isSelectTitle1Type()) { // 其他波形，这时候查看当前选中了哪个标题
            // For any remaining wave type, title 1 sets edit mode on period or frequency, and
            // title 2 on high level or amplitude.
            contParamWrapper.setPeriodOrFreqEditMode(isInDigitEditMode)
        } else {
            contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)

        }
    }

    if (isShowTab2Content) {
        // Tab2（参数前面有可修改小标题）
        val modeType =
            channelParamWrapper.param.modeType.value // 获取当前工作模式
        val burstType = burstParamWrapper.param.burstType.value
        if (modeType == TApiSysModeEnum.API_MODE_MOD.value1) { // 调制模式
            // Text 1 edit mode needs both title 1 and isModText1Available. Otherwise
            // setText2EditMode is used, which also receives the cont wrapper.
            if (selectTitle.isSelectTitle1Type() && isModText1Available(modParamWrapper)) {
                // 只有当当前调制模式有多个小标题且处于小标题1时(调制模式的小标题1都和调制频率有关)
                modParamWrapper.setText1EditMode(isInDigitEditMode)
            } else {
                setText2EditMode(modParamWrapper, contParamWrapper, isInDigitEditMode)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            // 扫描模式时
            if (selectTitle.isSelectTitle1Type()) {
                // Both sweep titles pass isInDigitEditMode to wrapper extensions, which pick
                // between the paired fields themselves.
                sweepParamWrapper.setCenterFreqOrStartFreqEditMode(isInDigitEditMode)
            } else {
                sweepParamWrapper.setSpanFreqOrEndFreqEditMode(isInDigitEditMode)
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_BURST.value1) {
            // 猝发模式时
            val waveType =
                contParamWrapper.param.waveType.value
            val isPeriodAvailable =
                burstParamWrapper.period.available.value
            if (selectTitle.isSelectTitle1Type()) {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    // For title 1, a triggered burst sets edit mode on the trigger delay, noise on
                    // the cont amplitude, and any other burst on the phase.
                    triggerParamWrapper.param.trigDelay.setEditMode(isInDigitEditMode)
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
                } else {
                    burstParamWrapper.param.phase.setEditMode(isInDigitEditMode)
                }
            } else {
                if (burstType == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                    // Edit mode reaches the burst period only when its availability flag is
                    // exactly true; otherwise nothing is marked.
                    if (isPeriodAvailable == true) {
                        burstParamWrapper.param.period.setEditMode(isInDigitEditMode)
                    }
                } else if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
                    contParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode)
                }
            }
        } else if (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // 序列模式时
            val sequenceType =
                sequenceParamWrapper.param.sequenceType.value
            // SEQ, ARB and PRBS mark their own rate field, IQ marks the center frequency, and the
            // remaining group marks the cont amplitude.
            if (selectTitle.isSelectTitle1Type()) {
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
                    sequenceParamWrapper.param.sampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1) {
                    sequenceParamWrapper.param.arbSampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1) {
                    sequenceParamWrapper.param.prbsSampleRate.setEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.centerFreq.setEditMode(isInDigitEditMode)
                }
            } else {
                // For title 2, SEQ, ARB and PRBS mark amplitude, the M_PULSE, M_TONE and PATTERN
                // group marks offset or low level, and IQ marks IQ power.
                if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1
                ) {
                    contParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 ||
                    sequenceType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1
                ) {
                    contParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode)
                } else if (sequenceType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1) {
                    sequenceParamWrapper.param.iqPower.setEditMode(isInDigitEditMode)
                }
            }
        }
        return
    }
}

/**
 * Opens the numeric keyboard for the DC offset, prefilled from the first and second parts of the
 * offset's current value. When there is no value yet, empty strings are passed instead. The number
 * entered comes back through the listener and is saved by onPreviewContOffsetResult, the same
 * function onDataEditResult uses for a DC result.
 */
fun onPreviewContOffsetClick(contParamWrapper: ContParamWrapper) {
    val value = contParamWrapper.offset.value.value
    // This local shadows the imported offsetUnitList and is passed as both unit-list arguments.
    val offsetUnitList = offsetUnitList
    ViewUtil.showKeyboardInCompose(
        R.string.api_fgen_source_voltage_offset, value?.first ?: "",
        offsetUnitList,
        offsetUnitList,
        value?.second ?: "", true,
        object : KeyboardListenerAdapter() {
            // This is the only override on the listener. unit and changeUnit are not used, so the
            // value saved is machineValue as given, with no unit conversion in this file.
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean,
            ) {
                // toString() on the generic value feeds the same string parser used for dialog
                // results, so text that does not parse as a Double is dropped there.
                val result = machineValue.toString()
                onPreviewContOffsetResult(contParamWrapper, result)
            }
        },
    )
}

fun onPreviewContOffsetResult(contParamWrapper: ContParamWrapper, result: String) {
    // 去掉千分号
    result.replace(",", "").toDoubleOrNull()?.also {
        // save receives only the number; any range checks happen inside the offset parameter, not
        // here.
        contParamWrapper.param.offset.save(it)
    }
}

/**
 * 调制模式对应的第一个小标题是否可用
 */
fun isModText1Available(modParamWrapper: ModParamWrapper): Boolean {
    // All eight availability flags are read before the type is known, so every rate wrapper must
    // exist whatever the mod type.
    val modType = modParamWrapper.param.modType.value
    // Each availability flag is nullable, and the when below compares with == true, so null reads
    // as unavailable.
    val isAMFreqAvailable = modParamWrapper.amFreq.available.value
    val isFMFreqAvailable = modParamWrapper.fmFreq.available.value
    val isPMFreqAvailable = modParamWrapper.pmFreq.available.value
    val isSumFreqAvailable = modParamWrapper.sumFreq.available.value

    // ASK, FSK and PSK use their rate wrappers' flags rather than a frequency flag.
    val isAskRateTitle1Available = modParamWrapper.askRate.available.value
    val isFskRateTitle1Available = modParamWrapper.fskRate.available.value
    val isPskRateTitle1Available = modParamWrapper.pskRate.available.value
    val isPwmFreqAvailable = modParamWrapper.pwmFreq.available.value

    // Selects the flag for the current type: AM, FM, PM, SUM and PWM use their frequency flag, and
    // ASK, FSK and PSK their rate flag. Any other type falls back to the AM frequency flag. For
    // example, an unlisted modType with amFreq available returns true.
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1 -> isAMFreqAvailable == true
        TApiModTypeEnum.API_MOD_FM.value1 -> isFMFreqAvailable == true
        TApiModTypeEnum.API_MOD_PM.value1 -> isPMFreqAvailable == true
        TApiModTypeEnum.API_MOD_SUM.value1 -> isSumFreqAvailable == true

        TApiModTypeEnum.API_MOD_ASK.value1 -> isAskRateTitle1Available == true
        TApiModTypeEnum.API_MOD_FSK.value1 -> isFskRateTitle1Available == true
        TApiModTypeEnum.API_MOD_PSK.value1 -> isPskRateTitle1Available == true
        TApiModTypeEnum.API_MOD_PWM.value1 -> isPwmFreqAvailable == true

        else -> isAMFreqAvailable == true
    }
}
