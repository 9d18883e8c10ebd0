/*
 * Gives each on-screen control a string layout id and builds Jetpack Compose ConstraintSets that
 * place a continuous-noise panel and three variants of a settings pane. Each builder turns ids
 * into references with createRefFor, then pins every reference to the parent or to a neighbour, so
 * controls stack downward by chaining each top to the bottom of the one above. Labels are placed
 * beside their controls and never the reverse, apart from one debounce button. Load and idle-level
 * Triples, of which only the third value is read, pick between layouts with and without extra edit
 * fields; the choice is fixed when the set is built, so changed values need a freshly built set.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum

/**
 * Each constant is a layout id: a builder passes it to createRefFor, and a composable receives
 * those constraints when its Modifier.layoutId holds the same string. Some constants in different
 * groups hold one string; the four waveform diagram ids all share a value, so a composable tagged
 * with it answers to any of them.
 */
const val CONT_WAVEFORM_DIAGRAM_REF = "waveformDiagram"
const val CONT_DUTY_WIDTH_SWITCH_REF = "dutyOrWidthTitle"
const val CONT_DUTY_WIDTH_EDIT_REF = "dutyOrWidthEdit"
const val CONT_DUTY_CYCLE_TITLE_REF = "dutyCycleTitle"
const val CONT_DUTY_CYCLE_EDIT_REF = "dutyCycleEdit"
const val CONT_SYMMETRY_TITLE_REF = "symmetryTitle"
const val CONT_SYMMETRY_EDIT_REF = "symmetryEdit"
const val CONT_ARB_WAVE_TITLE_REF = "arbWaveTitle"
const val CONT_ARB_WAVE_NAME_REF = "arbWaveName"
const val CONT_LEADING_TITLE_REF = "leadingTitle"
const val CONT_LEADING_EDIT_REF = "leadingEdit"
const val CONT_TRAILING_TITLE_REF = "trailingTitle"
const val CONT_TRAILING_EDIT_REF = "trailingEdit"
const val CONT_PHASE_TITLE_REF = "phaseTitle"
const val CONT_PHASE_EDIT_REF = "phaseEdit"
const val CONT_HARM_USER_TITLE_REF = "userTitle"
const val CONT_HARM_USER_EDIT_REF = "userEdit"
const val CONT_HARM_TABLE_REF = "harmTable"
const val CONT_TRAN_STATE_TITLE_REF = "tranStateTitle"
const val CONT_TRAN_STATE_SWITCH_REF = "tranStateSwitch"
const val CONT_TRAN_TIME_TITLE_REF = "tranTimeTitle"
const val CONT_TRAN_TIME_EDIT_REF = "tranTimeEdit"
const val CONT_OFFSET_TEXTLAYOUT_REF = "offsetText"
const val CONT_FREQ_SWITCH_LAYOUT_REF = "freqSwitch"
const val CONT_FREQ_EDIT_LAYOUT_REF = "freqEdit"
/**
 * Besides the waveform diagram, the amplitude and offset switch/edit pairs are the only CONT_
 * entries that createContNoiseConstraintSet places; their strings equal those of the SEQ_
 * amplitude and offset ids.
 */
const val CONT_AMPL_SWITCH_LAYOUT_REF = "amplSwitch"
const val CONT_AMPL_EDIT_LAYOUT_REF = "amplEdit"
const val CONT_OFFSET_SWITCH_LAYOUT_REF = "offsetSwitch"
const val CONT_OFFSET_EDIT_LAYOUT_REF = "offsetEdit"
const val CONT_HARMORDER_TITLE_REF = "harmOrderTitle"
const val CONT_HARMORDER_EDIT_REF = "harmOrderEdit"
const val CONT_HARMAMP_TITLE_REF = "harmAmpTitle"
const val CONT_HARMAMP_EDIT_REF = "harmAmpEdit"
const val CONT_HARMPHASE_TITLE_REF = "harmPhaseTitle"
const val CONT_HARMPHASE_EDIT_REF = "harmPhaseEdit"
/**
 * Every builder in this file constrains this id the same way, with start and end on the parent and
 * bottom on the parent's bottom, so it sits centred along the bottom edge.
 */
const val RENDERING_TIME_REF = "renderingTime"
/**
 * From here up to the SETTING_ group, none of the ids are read by the builders in this file.
 */
const val SWEEP_WAVEFORM_DIAGRAM = "waveformDiagram"
const val SWEEP_START_OR_CENTER_FREQ_SWITCH_REF = "startOrCenterFreqSwitch"
const val SWEEP_START_OR_CENTER_FREQ_EDIT_REF = "startOrCenterFreqEdit"
const val SWEEP_END_OR_SPAN_FREQ_SWITCH_REF = "endOrSpanFreqSwitch"
const val SWEEP_END_OR_SPAN_FREQ_EDIT_REF = "endOrSpanFreqEdit"
const val SWEEP_RETURN_TIME_TITLE_REF = "returnTimeTitle"
const val SWEEP_RETURN_TIME_EDIT_REF = "returnTimeEdit"
const val SWEEP_TIME_TITLE_REF = "timeTitle"
const val SWEEP_TIME_EDIT_REF = "timeEdit"
const val SWEEP_MARK_FREQ_TITLE_REF = "markFreqTitle"
const val SWEEP_MARK_FREQ_EDIT_REF = "markFreqEdit"
const val SWEEP_START_TITLE_REF = "startTitle"
const val SWEEP_START_EDIT_REF = "startEdit"
const val SWEEP_STOP_TITLE_REF = "stopTitle"
const val SWEEP_STOP_EDIT_REF = "stopEdit"
const val SWEEP_STEP_TITLE_REF = "stepTitle"
const val SWEEP_STEP_EDIT_REF = "stepEdit"
const val SWEEP_SOURCE_TYPE_TITLE_REF = "sourceTypeTitle"
const val SWEEP_SOURCE_TYPE_SPINNER_REF = "sourceTypeSpinner"
/**
 * Several burst ids reuse strings of other groups: the phase pair matches CONT_PHASE_*, the source
 * type pair matches SWEEP_SOURCE_TYPE_*, and the idle-level, polarity and trigger-out ids match
 * their SETTING_ counterparts.
 */
const val BURST_WAVEFORM_DIAGRAM = "waveformDiagram"
const val BURST_CYCLES_TITLE_REF = "cyclesTitle"
const val BURST_CYCLES_SPINNER_REF = "cyclesSpinner"
const val BURST_CYCLES_EDIT_REF = "cyclesEdit"
const val BURST_PERIOD_TITLE_REF = "periodTitle"
const val BURST_PERIOD_EDIT_REF = "periodEdit"
const val BURST_PHASE_TITLE_REF = "phaseTitle"
const val BURST_PHASE_EDIT_REF = "phaseEdit"
const val BURST_DELAY_TITLE_REF = "delayTitle"
const val BURST_DELAY_EDIT_REF = "delayEdit"
const val BURST_IDLELEVEL_TITLE_REF = "idleLevelTitle"
const val BURST_IDLELEVEL_SPINNER_REF = "idleLevelSpinner"
const val BURST_IDLELEVEL_EDIT_REF = "idleLevelEdit"
const val BURST_POLARITY_TITLE_REF = "polarityTitle"
const val BURST_POLARITY_SPINNER_REF = "polaritySpinner"
const val BURST_TRIG_OUT_TITLE_REF = "trigOutTitle"
const val BURST_TRIG_OUT_SPINNER_REF = "trigOutSpinner"
const val BURST_SOURCE_TYPE_TITLE_REF = "sourceTypeTitle"
const val BURST_SOURCE_TYPE_SPINNER_REF = "sourceTypeSpinner"
const val MOD_WAVEFORM_DIAGRAM = "waveformDiagram"
const val MOD_TITLE1_REF = "modTitle1"
const val MOD_TITLE2_REF = "modTitle2"
const val MOD_EDIT1_REF = "modEdit1"
const val MOD_EDIT2_REF = "modEdit2"
const val MOD_SWITCH2_REF = "modSwitch2"
const val MOD_AM_DSSC_TITLE_REF = "modAmDsscTitle"
const val MOD_AM_DSSC_SWITCH_REF = "modAmDsscSwitch"
const val MOD_SHAPE_TITLE_REF = "modShapeTitle"
const val MOD_SHAPE_SPINNER_REF = "modShapeSpinner"
const val MOD_SHAPE_EDIT_REF = "modShapeEdit"
const val SUM_SHAPE_TITLE_REF = "sumShapeTitle"
const val SUM_SHAPE_SPINNER_REF = "sumShapeSpinner"
const val SUM_SHAPE_EDIT_REF = "sumShapeEdit"
const val MOD_SOURCE_TITLE_REF = "modSourceTitle"
const val MOD_SOURCE_SPINNER_REF = "modSourceSpinner"
const val MOD_POLARITY_TITLE_REF = "modPolarityTitle"
const val MOD_POLARITY_SPINNER_REF = "modPolaritySpinner"
const val MOD_PORT_TITLE_REF = "modPortTitle"
const val MOD_PORT_SPINNER_REF = "modPortSpinner"
const val ARB_WAVE_FORM_DIAGRAM_REF = "arbWaveformDiagram"
const val ARB_FILTER_TEXT_LAYOUT_REF = "arbFilterText"
const val ARB_FILTER_SPINNER_LAYOUT_REF = "arbFilterSpinner"
const val ARB_SAMPLE_RATE_TITLE_REF = "arbSampleRateTitle"
const val ARB_SAMPLE_RATE_EDIT_REF = "arbSampleRateEdit"
const val ARB_EDGE_TIME_EDIT_LAYOUT_REF = "arbEdgeTimeEdit"
const val ARB_WAVE_FORM_NAME_TITLE_REF = "arbWaveformNameTitle"
const val ARB_WAVE_FORM_NAME_EDIT_REF = "arbWaveformNameEdit"
const val SEQ_TABLE_LAYOUT_REF = "seqTable"
const val SEQ_TRIGGER_TEXT_LAYOUT_REF = "triggerText"
const val SEQ_TRIGGER_SPINNER_LAYOUT_REF = "triggerSpinner"
const val SEQ_FILTER_TEXT_LAYOUT_REF = "filterText"
const val SEQ_FILTER_SPINNER_LAYOUT_REF = "filterSpinner"
const val SEQ_TRIGGER_DELAY_TITLE_REF = "triggerDelayTitle"
const val SEQ_RIGGER_DELAY_EDIT_REF = "triggerDelayEdit"
const val SEQ_SAMPLE_RATE_TITLE_REF = "sampleRateTitle"
const val SEQ_SAMPLE_RATE_EDIT_REF = "sampleRateEdit"
const val SEQ_BIT_RATE_TITLE_REF = "bitRateTitle"
const val SEQ_BIT_RATE_EDIT_REF = "bitRateEdit"
const val SEQ_EDGE_TIME_EDIT_LAYOUT_REF = "seqEdgeTimeEdit"
const val SEQ_SOURCE_TEXT_LAYOUT_REF = "seqSourceText"
const val SEQ_SOURCE_SPINNER_LAYOUT_REF = "seqSourceSpinner"
const val SEQ_MANUAL_TEXT_LAYOUT_REF = "manualText"
const val SEQ_MANUAL_SPINNER_LAYOUT_REF = "manualSpinner"
const val SEQ_OFFSET_SWITCH_LAYOUT_REF = "offsetSwitch"
const val SEQ_OFFSET_EDIT_LAYOUT_REF = "offsetEdit"
const val SEQ_AMPL_EDIT_LAYOUT_REF = "amplEdit"
const val SEQ_AMPL_FORMAT_TEXT_LAYOUT_REF = "amplFormatText"
const val SEQ_AMPL_FORMAT_SPINNER_LAYOUT_REF = "amplFormatSpinner"
const val SEQ_AMPL_SWITCH_LAYOUT_REF = "amplSwitch"
const val SEQ_SETTING_BUTTON_LAYOUT_REF = "seqSettingButton"
const val SEQ_CENTER_FREQ_TITLE_REF = "centerFreqTitle"
const val SEQ_CENTER_FREQ_EDIT_REF = "centerFreqEdit"
const val SEQ_START_FREQ_TITLE_REF = "startFreqTitle"
const val SEQ_START_FREQ_EDIT_REF = "startFreqEdit"
const val SEQ_BAUD_RATE_TITLE_REF = "baudRateTitle"
const val SEQ_BAUD_RATE_EDIT_REF = "baudRateEdit"
const val SEQ_M_PULSE_SETTING_BUTTON_LAYOUT_REF = "seqMPulseSettingButton"
const val SEQ_PRBS_TYPE_TEXT_LAYOUT_REF = "prbsTypeText"
const val SEQ_PRBS_TYPE_SPINNER_LAYOUT_REF = "prbsTypeSpinner"
const val PRBS_EDGE_TIME_TEXT_LAYOUT_REF = "prbsEdgeTimeText"
const val PRBS_EDGE_TIME_EDIT_LAYOUT_REF = "prbsEdgeTimeEdit"
const val PATTERN_SETTING_BUTTON_LAYOUT_REF = "patternSettingButton"
const val SEQ_M_TONE_SETTING_BUTTON_LAYOUT_REF = "seqMToneSettingButton"
const val IQ_SAMPLE_RATE_TITLE_REF = "iqSampleRateTitle"
const val IQ_SAMPLE_RATE_EDIT_REF = "iqSampleRateEdit"
const val IQ_POWER_TITLE_REF = "iqPowerTitle"
const val IQ_POWER_EDIT_REF = "iqPowerEdit"
const val SEQ_IQ_SETTING_BUTTON_LAYOUT_REF = "seqIQSettingButton"
const val MPLUS_IDLELEVEL_TITLE_REF = "mplusIdleLevelTitle"
const val MPLUS_IDLELEVEL_SPINNER_REF = "mplusIdleLevelSpinner"
const val MPLUS_SOURCE_TIME_EDIT_LAYOUT_REF = "mplusSourceTimeEdit"
const val MPLUS_SOURCE_TRIGGER_SPINNER_LAYOUT_REF = "mplusTriggerSpinner"
/**
 * Every SETTING_ id is read by at least one of the three settings builders; the two line ids and
 * the centre-line id are given stretched width or height rather than wrap content.
 */
const val SETTING_LINE_ONE_REF = "settingLine1"
const val SETTING_LINE_TWO_REF = "settingLine2"
const val SETTING_CENTER_LINE_REF = "settingCenterLine"
const val SETTING_WAVEFORM_TITLE_REF = "waveFormTitle"
const val SETTING_WAVEFORM_SPINNER_REF = "waveFormSpinner"
const val SETTING_SYNCPORT_TITLE_REF = "syncPortTitle"
const val SETTING_SYNCPORT_SPINNER_REF = "syncPortSpinner"
const val SETTING_FREQ_TITLE_REF = "freqTitle"
const val SETTING_FREQ_EDIT_REF = "freqEdit"
const val SETTING_MARK_FREQ_TITLE_REF = "markFreqTitle"
const val SETTING_MARK_FREQ_EDIT_REF = "markFreqEdit"
const val SETTING_SCALE_TITLE_REF = "scaleTitle"
const val SETTING_SCALE_EDIT_REF = "scaleEdit"
const val SETTING_MARK_TITLE_REF = "markTitle"
const val SETTING_MARK_SWITCH_REF = "markSwitch"
const val SETTING_SYNC_TITLE_REF = "syncTitle"
const val SETTING_SYNC_BUTTON_REF = "syncButton"
const val SETTING_INVERT_TITLE_REF = "invertTitle"
const val SETTING_INVERT_BUTTON_REF = "invertButton"
const val SETTING_TRACK_TITLE_REF = "trackTitle"
const val SETTING_TRACK_SPINNER_REF = "trackSpinner"
const val SETTING_SYNCMODE_TITLE_REF = "syncModeTitle"
const val SETTING_SYNCMODE_SPINNER_REF = "syncPortSpinner"
const val SETTING_POLARITY_TITLE_REF = "polarityTitle"
const val SETTING_POLARITY_SPINNER_REF = "polaritySpinner"
const val SETTING_TRIG_OUT_TITLE_REF = "trigOutTitle"
const val SETTING_TRIG_OUT_BUTTON_REF = "trigOutButton"
const val SETTING_TRIG_OUT_SPINNER_REF = "trigOutSpinner"
const val SETTING_DEBOUNCE_TITLE_REF = "debounceTitle"
const val SETTING_DEBOUNCE_BUTTON_REF = "debounceButton"
const val SETTING_IMPLED_TITLE_REF = "impledTitle"
const val SETTING_IMPLED_SPINNER_REF = "impledSpinner"
const val SETTING_IMPLED_EDIT_REF = "impledEdit"
const val SETTING_DIFF_TITLE_REF = "diffTitle"
const val SETTING_DIFF_BUTTON_REF = "diffButton"
const val SETTING_SKEW_TIME_TITLE_REF = "skewTimeTitle"
const val SETTING_SKEW_TIME_EDIT_REF = "skewTimeEdit"
const val SETTING_IDLELEVEL_TITLE_REF = "idleLevelTitle"
const val SETTING_IDLELEVEL_SPINNER_REF = "idleLevelSpinner"
const val SETTING_IDLELEVEL_EDIT_REF = "idleLevelEdit"
const val SETTING_SUM_TITLE_REF = "sumTitle"
const val SETTING_SUM_BUTTON_REF = "sumButton"

/**
 * Builds the continuous-noise layout: two switch-and-field rows in the top-left, each field
 * stretched from its switch to the parent's right edge, and the waveform diagram plus
 * rendering-time label both centred on the bottom edge. itemSpace is both the gap between switch
 * and field and the gap between rows; at the default 0.dp they touch. Example: with itemSpace =
 * 8.dp and a 40dp tall amplSwitch, offsetSwitch's top lies 48dp below the parent's top.
 */
fun createContNoiseConstraintSet(
    itemSpace: Dp = 0.dp
) =
    ConstraintSet {
        val amplSwitch = createRefFor(CONT_AMPL_SWITCH_LAYOUT_REF)
        val amplEdit = createRefFor(CONT_AMPL_EDIT_LAYOUT_REF)

        val offsetSwitch = createRefFor(CONT_OFFSET_SWITCH_LAYOUT_REF)
        val offsetEdit = createRefFor(CONT_OFFSET_EDIT_LAYOUT_REF)

        val waveformDiagram = createRefFor(CONT_WAVEFORM_DIAGRAM_REF)

        val renderingTime = createRefFor(RENDERING_TIME_REF)

        // Among the upper rows only amplSwitch is tied to the parent's top; the offset row and
        // both fields take their vertical position from it.
        constrain(amplSwitch) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

        constrain(amplEdit) {
            centerVerticallyTo(amplSwitch)
            start.linkTo(amplSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // fillToConstraints gives the field whatever width lies between amplSwitch.end plus
            // itemSpace and the parent's end, so a wider switch narrows the field. Example: a
            // 400dp parent, 100dp switch and 8.dp itemSpace leave the field 292dp wide.
            width = Dimension.fillToConstraints
        }

        constrain(offsetSwitch) {
            // Rows are spaced by the switches alone: offsetSwitch hangs from amplSwitch.bottom,
            // while amplEdit is only centred on its switch and adds no height to the row.
            top.linkTo(amplSwitch.bottom, itemSpace)
            start.linkTo(parent.start)
        }

        constrain(offsetEdit) {
            centerVerticallyTo(offsetSwitch)
            start.linkTo(offsetSwitch.end, itemSpace)
            end.linkTo(parent.end)
            // Same stretch rule as amplEdit, measured from offsetSwitch, so both fields share a
            // right edge but start at different x when the switches differ in width.
            width = Dimension.fillToConstraints
        }

        // waveformDiagram and renderingTime carry identical constraints, so at wrap-content size
        // both are centred horizontally and rest on the parent's bottom edge in the same spot.
        constrain(waveformDiagram) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }

        constrain(renderingTime) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

/**
 * Builds the settings pane as one column hanging down from syncButton in the top-right corner:
 * polarity and sync port share the first slot, then the mark switch beside a start-aligned
 * trigger-out spinner, mark frequency, line1, invert, track and load sharing a slot, sum, scale,
 * waveform and frequency. Only the third element of each Triple is read; a null impledType yields
 * the layout with the load edit field, a null idleLevelType the one without the idle-level field.
 */
fun createXNQSettingContentConstraintSet(
    impledType: Triple<Int,Int,Int>?,
    idleLevelType: Triple<Int,Int,Int>?
) =
    ConstraintSet {
        val waveFormTitle = createRefFor(SETTING_WAVEFORM_TITLE_REF)
        val waveFormSpinner = createRefFor(SETTING_WAVEFORM_SPINNER_REF)
        //同步按钮
        val syncTitle = createRefFor(SETTING_SYNC_TITLE_REF)
        val syncButton = createRefFor(SETTING_SYNC_BUTTON_REF)
        //反向按钮
        val invertTitle = createRefFor(SETTING_INVERT_TITLE_REF)
        val invertButton = createRefFor(SETTING_INVERT_BUTTON_REF)
        //标记频率选择按钮
        val markTitle = createRefFor(SETTING_MARK_TITLE_REF)
        val markSwitch = createRefFor(SETTING_MARK_SWITCH_REF)
        //标记频率
        val markFreqTitle = createRefFor(SETTING_MARK_FREQ_TITLE_REF)
        val markFreqEdit = createRefFor(SETTING_MARK_FREQ_EDIT_REF)
        //TRACK模式
        val trackTitle = createRefFor(SETTING_TRACK_TITLE_REF)
        val trackSpinner = createRefFor(SETTING_TRACK_SPINNER_REF)
        //同步端口
        val syncPortTitle = createRefFor(SETTING_SYNCPORT_TITLE_REF)
        val syncPortSpinner = createRefFor(SETTING_SYNCPORT_SPINNER_REF)
        //同步极性
        val polarityTitle = createRefFor(SETTING_POLARITY_TITLE_REF)
        val polaritySpinner = createRefFor(SETTING_POLARITY_SPINNER_REF)
        //同步输出
        val trigOutTitle = createRefFor(SETTING_TRIG_OUT_TITLE_REF)
        val trigOutSpinner = createRefFor(SETTING_TRIG_OUT_SPINNER_REF)
        //输出等效阻抗
        val impledTitle = createRefFor(SETTING_IMPLED_TITLE_REF)
        val impledSpinner = createRefFor(SETTING_IMPLED_SPINNER_REF)
        // Created on every call, but only the non-high-impedance branch below gives it
        // constraints; idleLevelEdit is likewise constrained only for a user-set idle level.
        val impledEdit = createRefFor(SETTING_IMPLED_EDIT_REF)
        //空闲电平
        val idleLevelTitle = createRefFor(SETTING_IDLELEVEL_TITLE_REF)
        val idleLevelSpinner = createRefFor(SETTING_IDLELEVEL_SPINNER_REF)
        val idleLevelEdit = createRefFor(SETTING_IDLELEVEL_EDIT_REF)
        //分界线1
        val line1 = createRefFor(SETTING_LINE_ONE_REF)
        //叠加按钮
        val sumTitle = createRefFor(SETTING_SUM_TITLE_REF)
        val sumButton = createRefFor(SETTING_SUM_BUTTON_REF)

        val scaleTitle = createRefFor(SETTING_SCALE_TITLE_REF)
        val scaleEdit = createRefFor(SETTING_SCALE_EDIT_REF)

        val freqTitle = createRefFor(SETTING_FREQ_TITLE_REF)
        val freqEdit = createRefFor(SETTING_FREQ_EDIT_REF)

        val renderingTime = createRefFor(RENDERING_TIME_REF)

        // Every title in this set is vertically centred on its control and ends at the control's
        // start; no control links back to a title, so title widths never shift the column.
        constrain(syncTitle) {
            centerVerticallyTo(syncButton)
            end.linkTo(syncButton.start)
        }

        // syncButton anchors the column: the controls below reach its end directly or through a
        // neighbour's end, so all end on the parent's right edge except trigOutSpinner and a
        // high-impedance impledSpinner.
        constrain(syncButton){
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }

        constrain(invertTitle){
            centerVerticallyTo(invertButton)
            end.linkTo(invertButton.start)
        }

        constrain(invertButton){
            // invertButton hangs from line1 rather than from the control above, so the lower
            // block's position depends only on where markFreqEdit ends, whichever idle-level
            // layout was chosen.
            top.linkTo(line1.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(markSwitch){
            top.linkTo(polaritySpinner.bottom)
            end.linkTo(polaritySpinner.end)
        }

        constrain(markTitle){
            centerVerticallyTo(markSwitch)
            end.linkTo(markSwitch.start)
        }

        constrain(markFreqEdit){
            top.linkTo(markSwitch.bottom)
            end.linkTo(markSwitch.end)
        }

        constrain(markFreqTitle){
            centerVerticallyTo(markFreqEdit)
            end.linkTo(markFreqEdit.start)
        }

        constrain(trackTitle){
            centerVerticallyTo(trackSpinner)
            end.linkTo(trackSpinner.start)
        }

        constrain(trackSpinner){
            // trackSpinner and the non-high-impedance load spinner both hang under invertButton
            // and end on the same x (invertButton.end equals syncButton.end), so they share one
            // slot; sumButton stacks under trackSpinner only.
            top.linkTo(invertButton.bottom)
            end.linkTo(invertButton.end)
        }

        constrain(syncPortTitle){
            centerVerticallyTo(syncPortSpinner)
            end.linkTo(syncPortSpinner.start)
        }

        // Shares its top with polaritySpinner, which also hangs from syncButton.bottom. This one
        // and polaritySpinner both align by end, so both sit in the row under syncButton.
        constrain(syncPortSpinner){
            top.linkTo(syncButton.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(polarityTitle){
            centerVerticallyTo(polaritySpinner)
            end.linkTo(polaritySpinner.start)
        }

        constrain(polaritySpinner){
            top.linkTo(syncButton.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(trigOutSpinner){
            // markSwitch and trigOutSpinner both take polaritySpinner.bottom as top; markSwitch
            // ends at polaritySpinner.end and grows left, while trigOutSpinner starts at
            // polaritySpinner.start and grows right.
            top.linkTo(polaritySpinner.bottom)
            start.linkTo(polaritySpinner.start)
        }

        constrain(trigOutTitle){
            centerVerticallyTo(trigOutSpinner)
            end.linkTo(trigOutSpinner.start)
        }

        constrain(impledTitle){
            centerVerticallyTo(impledSpinner)
            end.linkTo(impledSpinner.start)
        }

        //非高阻负载时显示阻抗输入框
        if (impledType?.third != TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
            // Also taken when impledType is null, because null never equals the enum value: the
            // spinner ends on the column edge and impledEdit sits one row below it, end-aligned.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                end.linkTo(syncButton.end)
            }

            constrain(impledEdit){
                top.linkTo(impledSpinner.bottom)
                end.linkTo(impledSpinner.end)
            }

        }else{
            // High-impedance branch: impledEdit gets no constraints, and the spinner is linked at
            // both sides, from invertButton.start to syncButton.end, so at wrap-content width it
            // is centred in that span instead of right-aligned.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                start.linkTo(invertButton.start)
                end.linkTo(syncButton.end)
            }
        }

        constrain(idleLevelTitle) {
            centerVerticallyTo(idleLevelSpinner)
            end.linkTo(idleLevelSpinner.start)
        }

        //用户自定义空闲电平时显示输入框
        if (idleLevelType?.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            // User-set idle level: the spinner's bottom is tied to the edit's top, so
            // idleLevelEdit takes the slot under markSwitch, the one markFreqEdit also uses, and
            // the spinner's bottom lands on markSwitch's bottom. A null idleLevelType never
            // reaches this branch.
            constrain(idleLevelSpinner){
                bottom.linkTo(idleLevelEdit.top)
                end.linkTo(idleLevelEdit.end)
            }

            constrain(idleLevelEdit){
                top.linkTo(markSwitch.bottom)
                end.linkTo(markSwitch.end)
            }

        }else{
            // Otherwise the spinner alone takes the slot under markSwitch, with the same top and
            // end as markFreqEdit.
            constrain(idleLevelSpinner){
                top.linkTo(markSwitch.bottom)
                end.linkTo(markSwitch.end)
            }
        }

        constrain(line1){
            top.linkTo(markFreqEdit.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Both sides linked to the parent plus fillToConstraints make line1 span the full
            // width; its end therefore equals the parent's end, which sumButton uses as its right
            // edge.
            width = Dimension.fillToConstraints
        }

        constrain(sumTitle){
            centerVerticallyTo(sumButton)
            end.linkTo(sumButton.start)
        }

        constrain(sumButton){
            top.linkTo(trackSpinner.bottom)
            end.linkTo(line1.end)
        }

        constrain(scaleTitle){
            centerVerticallyTo(scaleEdit)
            end.linkTo(scaleEdit.start)
        }

        constrain(scaleEdit){
            top.linkTo(sumButton.bottom)
            // scaleEdit ends on syncPortSpinner.end instead of sumButton's end; both resolve to
            // syncButton.end, so the column stays aligned even though the link skips the row
            // above.
            end.linkTo(syncPortSpinner.end)
        }

        constrain(waveFormTitle){
            centerVerticallyTo(waveFormSpinner)
            end.linkTo(waveFormSpinner.start)
        }

        constrain(waveFormSpinner){
            // waveFormSpinner and freqEdit continue the chain, each taking top and end from the
            // row above, so inserting a row means relinking the next row's top to the new control.
            top.linkTo(scaleEdit.bottom)
            end.linkTo(scaleEdit.end)
        }

        constrain(freqTitle){
            centerVerticallyTo(freqEdit)
            end.linkTo(freqEdit.start)
        }

        constrain(freqEdit){
            top.linkTo(waveFormSpinner.bottom)
            end.linkTo(waveFormSpinner.end)
        }

        constrain(renderingTime){
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }


/**
 * Builds a three-column settings pane. The right column hangs from syncButton: polarity, mark
 * frequency, line1, trigger-out button and spinner, line2, invert, load, differential and skew
 * time. The middle column starts at syncModeSpinner, centred at the top, and below line1 holds
 * sum, scale, waveform and frequency. Debounce controls sit left of the trigger-out spinner, and
 * idle-level controls hang from markFreqEdit. Only the third element of each Triple is read, and
 * isDG6000 only moves skewTimeEdit.
 */
fun createQQSettingContentConstraintSet(
    impledType: Triple<Int,Int,Int>?,
    idleLevelType: Triple<Int,Int,Int>?,
    isDG6000: Boolean? = true
) =
    ConstraintSet {
        val waveFormTitle = createRefFor(SETTING_WAVEFORM_TITLE_REF)
        val waveFormSpinner = createRefFor(SETTING_WAVEFORM_SPINNER_REF)
        //同步按钮
        val syncTitle = createRefFor(SETTING_SYNC_TITLE_REF)
        val syncButton = createRefFor(SETTING_SYNC_BUTTON_REF)
        //反向按钮
        val invertTitle = createRefFor(SETTING_INVERT_TITLE_REF)
        val invertButton = createRefFor(SETTING_INVERT_BUTTON_REF)
        //标记频率
        val markFreqTitle = createRefFor(SETTING_MARK_FREQ_TITLE_REF)
        val markFreqEdit = createRefFor(SETTING_MARK_FREQ_EDIT_REF)
        //同步模式
        val syncModeTitle = createRefFor(SETTING_SYNCMODE_TITLE_REF)
        val syncModeSpinner = createRefFor(SETTING_SYNCMODE_SPINNER_REF)
        //极性
        val polarityTitle = createRefFor(SETTING_POLARITY_TITLE_REF)
        val polaritySpinner = createRefFor(SETTING_POLARITY_SPINNER_REF)
        //同步输出
        val trigOutTitle = createRefFor(SETTING_TRIG_OUT_TITLE_REF)
        val trigOutButton = createRefFor(SETTING_TRIG_OUT_BUTTON_REF)
        val trigOutSpinner = createRefFor(SETTING_TRIG_OUT_SPINNER_REF)
        //防抖时间
        val debounceTitle = createRefFor(SETTING_DEBOUNCE_TITLE_REF)
        val debounceButton = createRefFor(SETTING_DEBOUNCE_BUTTON_REF)
        //输出等效阻抗
        val impledTitle = createRefFor(SETTING_IMPLED_TITLE_REF)
        val impledSpinner = createRefFor(SETTING_IMPLED_SPINNER_REF)
        val impledEdit = createRefFor(SETTING_IMPLED_EDIT_REF)
        //差分
        val diffTitle = createRefFor(SETTING_DIFF_TITLE_REF)
        val diffButton = createRefFor(SETTING_DIFF_BUTTON_REF)
        //差分偏差时间
        val skewTimeTitle = createRefFor(SETTING_SKEW_TIME_TITLE_REF)
        val skewTimeEdit = createRefFor(SETTING_SKEW_TIME_EDIT_REF)
        //空闲电平
        val idleLevelTitle = createRefFor(SETTING_IDLELEVEL_TITLE_REF)
        val idleLevelSpinner = createRefFor(SETTING_IDLELEVEL_SPINNER_REF)
        val idleLevelEdit = createRefFor(SETTING_IDLELEVEL_EDIT_REF)
        //分界线
        val line1 = createRefFor(SETTING_LINE_ONE_REF)
        val line2 = createRefFor(SETTING_LINE_TWO_REF)
        //叠加按钮
        val sumTitle = createRefFor(SETTING_SUM_TITLE_REF)
        val sumButton = createRefFor(SETTING_SUM_BUTTON_REF)

        val scaleTitle = createRefFor(SETTING_SCALE_TITLE_REF)
        val scaleEdit = createRefFor(SETTING_SCALE_EDIT_REF)

        val freqTitle = createRefFor(SETTING_FREQ_TITLE_REF)
        val freqEdit = createRefFor(SETTING_FREQ_EDIT_REF)

        val renderingTime = createRefFor(RENDERING_TIME_REF)

        constrain(syncTitle) {
            centerVerticallyTo(syncButton)
            end.linkTo(syncButton.start)
        }

        // syncButton at the top-right corner anchors the right column: polaritySpinner,
        // markFreqEdit, trigOutButton, invertButton and the non-high-impedance load spinner all
        // end on its end.
        constrain(syncButton){
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }

        constrain(syncModeTitle){
            centerVerticallyTo(syncModeSpinner)
            end.linkTo(syncModeSpinner.start)
        }

        constrain(syncModeSpinner){
            top.linkTo(parent.top)
            // Centring on the parent puts this spinner in the middle of the top row; its start is
            // the left edge that sumButton, scaleEdit, waveFormSpinner and freqEdit align to, and
            // syncModeTitle's start is the x debounceTitle reuses.
            centerHorizontallyTo(parent)
        }

        constrain(polarityTitle){
            centerVerticallyTo(polaritySpinner)
            end.linkTo(polaritySpinner.start)
        }

        constrain(polaritySpinner){
            top.linkTo(syncButton.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(markFreqEdit){
            top.linkTo(polaritySpinner.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(markFreqTitle){
            centerVerticallyTo(markFreqEdit)
            end.linkTo(markFreqEdit.start)
        }

        constrain(line1){
            // line1 starts at markFreqEdit's bottom, the same top the idle-level edit, or the lone
            // idle-level spinner, takes below, so those controls begin level with the divider.
            top.linkTo(markFreqEdit.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(trigOutButton) {
            // trigOutButton and sumButton both hang from line1.bottom, so the trigger-out row in
            // the right column and the sum row in the middle start level.
            top.linkTo(line1.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(trigOutTitle){
            centerVerticallyTo(trigOutButton)
            end.linkTo(trigOutButton.start)
        }

        constrain(trigOutSpinner){
            top.linkTo(trigOutButton.bottom)
            end.linkTo(trigOutButton.end)
        }

        // debounceTitle and trigOutSpinner both take trigOutButton.bottom as their top, so they
        // start on one row; line2 runs under trigOutSpinner.
        constrain(debounceTitle){
            top.linkTo(trigOutButton.bottom)
            start.linkTo(syncModeTitle.start)
        }

        // Its end sits on trigOutSpinner's start, so it stays left of that spinner.
        constrain(debounceButton) {
            // This button's vertical position follows debounceTitle, the only control in this set
            // positioned from its title, so moving the title's top moves the button too.
            centerVerticallyTo(debounceTitle)
            end.linkTo(trigOutSpinner.start)
        }

        constrain(line2){
            // line2, and through invertButton the invert, load, differential and skew rows, depend
            // on trigOutSpinner's bottom only, so the debounce row never pushes them down.
            top.linkTo(trigOutSpinner.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(invertTitle){
            centerVerticallyTo(invertButton)
            end.linkTo(invertButton.start)
        }

        constrain(invertButton){
            top.linkTo(line2.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(impledTitle){
            centerVerticallyTo(impledSpinner)
            end.linkTo(impledSpinner.start)
        }

        //非高阻负载时显示阻抗输入框
        if (impledType?.third != TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
            // Also taken for a null impledType. diffButton later takes impledSpinner.bottom as top
            // and the spinner's start as its start, so in this branch it shares impledEdit's row:
            // diffButton at the spinner's left edge, impledEdit at its right.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                end.linkTo(syncButton.end)
            }

            constrain(impledEdit){
                top.linkTo(impledSpinner.bottom)
                end.linkTo(impledSpinner.end)
            }

        }else{
            // High impedance: impledEdit gets no constraints, and the spinner is centred between
            // trigOutSpinner.start and syncButton.end at wrap-content width; diffButton's start
            // then follows the centred spinner.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                start.linkTo(trigOutSpinner.start)
                end.linkTo(syncButton.end)
            }
        }

        constrain(diffTitle) {
            centerVerticallyTo(diffButton)
            end.linkTo(diffButton.start)
        }

        constrain(diffButton) {
            top.linkTo(impledSpinner.bottom)
            start.linkTo(impledSpinner.start)
        }

        constrain(skewTimeTitle) {
            centerVerticallyTo(skewTimeEdit)
            end.linkTo(skewTimeEdit.start)
        }

        // Only true selects this branch. False and null both take the else branch, which hangs
        // skewTimeEdit directly from impledSpinner, the same top diffButton uses, ending on the
        // spinner's start (left of impledEdit), instead of placing it below diffButton. The
        // parameter defaults to true.
        if (isDG6000 == true) {
            constrain(skewTimeEdit){
                top.linkTo(diffButton.bottom)
                end.linkTo(diffButton.end)
            }
        }else{
            constrain(skewTimeEdit){
                top.linkTo(impledSpinner.bottom)
                // Ending on impledSpinner.start, where diffButton starts, leaves the skew field
                // directly against diffButton's left side, with skewTimeTitle further left.
                end.linkTo(impledSpinner.start)
            }
        }

        constrain(idleLevelTitle) {
            centerVerticallyTo(idleLevelSpinner)
            end.linkTo(idleLevelSpinner.start)
        }

        //用户自定义空闲电平时显示输入框
        if (idleLevelType?.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            // Same idle-level scheme as the previous set, keyed on markFreqEdit: with a user-set
            // level idleLevelEdit takes the slot under markFreqEdit and the spinner's bottom lands
            // on markFreqEdit's bottom; a null idleLevelType never selects it.
            constrain(idleLevelSpinner){
                bottom.linkTo(idleLevelEdit.top)
                end.linkTo(idleLevelEdit.end)
            }

            constrain(idleLevelEdit){
                top.linkTo(markFreqEdit.bottom)
                end.linkTo(markFreqEdit.end)
            }

        }else{
            constrain(idleLevelSpinner){
                top.linkTo(markFreqEdit.bottom)
                end.linkTo(markFreqEdit.end)
            }
        }

        constrain(sumTitle){
            centerVerticallyTo(sumButton)
            end.linkTo(sumButton.start)
        }

        constrain(sumButton){
            top.linkTo(line1.bottom)
            start.linkTo(syncModeSpinner.start)
        }

        constrain(scaleTitle){
            centerVerticallyTo(scaleEdit)
            end.linkTo(scaleEdit.start)
        }

        constrain(scaleEdit){
            top.linkTo(sumButton.bottom)
            // scaleEdit, waveFormSpinner and freqEdit each start-align on the control above, all
            // tracing back to syncModeSpinner.start, so the middle column keeps one left edge.
            start.linkTo(syncModeSpinner.start)
        }

        constrain(waveFormTitle){
            centerVerticallyTo(waveFormSpinner)
            end.linkTo(waveFormSpinner.start)
        }

        constrain(waveFormSpinner){
            top.linkTo(scaleEdit.bottom)
            start.linkTo(scaleEdit.start)
        }

        constrain(freqTitle){
            centerVerticallyTo(freqEdit)
            end.linkTo(freqEdit.start)
        }

        constrain(freqEdit){
            top.linkTo(waveFormSpinner.bottom)
            start.linkTo(waveFormSpinner.start)
        }

        constrain(renderingTime) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }


/**
 * Variant without waveform, scale, sum and idle-level controls, and without the isDG6000 switch.
 * The upper right column and the middle syncModeSpinner follow the same anchors as the set above;
 * invert and load go to the left half under line1.
 */
fun createQQSettingContentConstraintSet2(
    impledType: Triple<Int,Int,Int>?
) =
    ConstraintSet {
        // centerLine is the strip the left-half block (invert, load, differential) ends against,
        // so those controls stay left of the pane's centre.
        val centerLine = createRefFor(SETTING_CENTER_LINE_REF)

        val syncTitle = createRefFor(SETTING_SYNC_TITLE_REF)
        val syncButton = createRefFor(SETTING_SYNC_BUTTON_REF)

        val invertTitle = createRefFor(SETTING_INVERT_TITLE_REF)
        val invertButton = createRefFor(SETTING_INVERT_BUTTON_REF)

        val markFreqTitle = createRefFor(SETTING_MARK_FREQ_TITLE_REF)
        val markFreqEdit = createRefFor(SETTING_MARK_FREQ_EDIT_REF)

        val polarityTitle = createRefFor(SETTING_POLARITY_TITLE_REF)
        val polaritySpinner = createRefFor(SETTING_POLARITY_SPINNER_REF)

        val trigOutTitle = createRefFor(SETTING_TRIG_OUT_TITLE_REF)
        val trigOutButton = createRefFor(SETTING_TRIG_OUT_BUTTON_REF)
        val trigOutSpinner = createRefFor(SETTING_TRIG_OUT_SPINNER_REF)

        val impledTitle = createRefFor(SETTING_IMPLED_TITLE_REF)
        val impledSpinner = createRefFor(SETTING_IMPLED_SPINNER_REF)
        val impledEdit = createRefFor(SETTING_IMPLED_EDIT_REF)

        val line1 = createRefFor(SETTING_LINE_ONE_REF)
        val line2 = createRefFor(SETTING_LINE_TWO_REF)

        val syncMode = createRefFor(SETTING_SYNCMODE_TITLE_REF)
        val syncModeSpinner = createRefFor(SETTING_SYNCMODE_SPINNER_REF)

        val trigOutDebounceTitle = createRefFor(SETTING_DEBOUNCE_TITLE_REF)
        val trigOutDebounceButton = createRefFor(SETTING_DEBOUNCE_BUTTON_REF)

        val differentialTitle = createRefFor(SETTING_DIFF_TITLE_REF)
        val differentialButton = createRefFor(SETTING_DIFF_BUTTON_REF)

        val skewTimeTitle = createRefFor(SETTING_SKEW_TIME_TITLE_REF)
        val skewTimeEdit = createRefFor(SETTING_SKEW_TIME_EDIT_REF)

        val renderingTime = createRefFor(RENDERING_TIME_REF)

        constrain(centerLine){
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)

            width = Dimension.value(16.dp)
            // Height fillToConstraints between parent top and bottom makes the strip as tall as
            // the pane; with the fixed 16.dp width, centring leaves its start 8dp left of the
            // pane's horizontal centre, which is where invertButton ends.
            height = Dimension.fillToConstraints
        }

        constrain(syncTitle) {
            centerVerticallyTo(syncButton)
            end.linkTo(syncButton.start)
        }

        constrain(syncButton){
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }

        constrain(syncMode){
            centerVerticallyTo(syncModeSpinner)
            end.linkTo(syncModeSpinner.start)
        }

        constrain(syncModeSpinner){
            top.linkTo(parent.top)
            // Both syncModeSpinner and centerLine are centred on the parent, so a spinner wider
            // than 16dp straddles the strip at the top.
            centerHorizontallyTo(parent)
        }

        constrain(polarityTitle){
            centerVerticallyTo(polaritySpinner)
            end.linkTo(polaritySpinner.start)
        }

        constrain(polaritySpinner){
            top.linkTo(syncButton.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(markFreqEdit){
            top.linkTo(polaritySpinner.bottom)
            // markFreqEdit ends on polaritySpinner.end, itself syncButton.end, keeping the right
            // column edge.
            end.linkTo(polaritySpinner.end)
        }

        constrain(markFreqTitle){
            centerVerticallyTo(markFreqEdit)
            end.linkTo(markFreqEdit.start)
        }

        constrain(line1){
            top.linkTo(markFreqEdit.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(trigOutButton) {
            // trigOutButton and invertButton both take line1.bottom as top, so the right-column
            // trigger-out block and the left-half invert block start level.
            top.linkTo(line1.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(trigOutTitle){
            centerVerticallyTo(trigOutButton)
            end.linkTo(trigOutButton.start)
        }

        constrain(trigOutSpinner){
            top.linkTo(trigOutButton.bottom)
            end.linkTo(trigOutButton.end)
        }

        // debounce title and button share trigOutButton.bottom with trigOutSpinner and line2. The
        // title ends on the button's start; the button ends on trigOutButton's start.
        constrain(trigOutDebounceTitle){
            top.linkTo(trigOutButton.bottom)
            end.linkTo(trigOutDebounceButton.start)
        }

        constrain(trigOutDebounceButton){
            centerVerticallyTo(trigOutDebounceTitle)
            end.linkTo(trigOutButton.start)
        }

        constrain(line2){
            // No reference in this set links to line2, so moving it shifts no other control.
            top.linkTo(trigOutButton.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }

        constrain(invertTitle){
            centerVerticallyTo(invertButton)
            end.linkTo(invertButton.start)
        }

        // The pane has no height for a third block under line2: invert, load and its value start
        // under line1 in the left half, ending on centerLine's start.
        constrain(invertButton){
            top.linkTo(line1.bottom)
            end.linkTo(centerLine.start)
        }

        constrain(impledTitle){
            centerVerticallyTo(impledSpinner)
            end.linkTo(impledSpinner.start)
        }

        //非高阻负载时显示阻抗输入框
        if (impledType?.third != TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
            // Also taken for a null impledType: the spinner ends on invertButton.end, that is on
            // centerLine's start, and impledEdit sits one row below it, end-aligned.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                end.linkTo(invertButton.end)
            }

            constrain(impledEdit){
                top.linkTo(impledSpinner.bottom)
                end.linkTo(impledSpinner.end)
            }

        }else{
            // High impedance: impledEdit gets no constraints, and the spinner, linked to both
            // sides of invertButton, is centred under that button at wrap-content width.
            constrain(impledSpinner){
                top.linkTo(invertButton.bottom)
                start.linkTo(invertButton.start)
                end.linkTo(invertButton.end)
            }
        }

        constrain(differentialTitle){
            centerVerticallyTo(differentialButton)
            end.linkTo(differentialButton.start)
        }

        // Directly below invertButton and start-aligned to it, the same top impledSpinner uses.
        // skewTimeEdit always hangs from impledSpinner in this set, in the right column under
        // trigOutSpinner, so it never meets impledEdit.
        constrain(differentialButton){
            top.linkTo(invertButton.bottom)
            start.linkTo(invertButton.start)
        }

        constrain(skewTimeTitle){
            centerVerticallyTo(skewTimeEdit)
            end.linkTo(skewTimeEdit.start)
        }

        constrain(skewTimeEdit){
            top.linkTo(impledSpinner.bottom)
            end.linkTo(syncButton.end)
        }

        constrain(renderingTime) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
