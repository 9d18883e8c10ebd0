/*
 * Builds the continuous-mode parameter area of one channel menu in Compose. The frequency or
 * period, amplitude or high level, offset or low level and phase rows are emitted for every wave
 * type, and further rows follow from the observed basic wave type and, for harmonic waves, the
 * harmonic type. Each widget reads its values from LiveData on the parameter wrappers through
 * observeAsState, so a change in a wrapper recomposes only the rows that read it. Each widget tags
 * itself with a layoutId string that createContOtherConstraintSet, or its four-channel
 * counterpart, positions, so the strings on both sides must match. Many widgets work out selection
 * from the channel's selected widget type plus the menu focus, write their availability into the
 * channel wrapper's widgetsAvailableMap while composing, and route taps through
 * clickableWithSelectChannel to a click handler.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.constraintlayout.compose.ConstraintLayout

import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galbero.afg.R as RALFRes
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.harmUserEditWidth
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.HarmTableEditDialog
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.cont.HarmGridList
import com.galbero.fgen.main.menu.content.cont.onContUserClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.fgen.main.menu.content.cont.onContHarmAmpClick
import com.galbero.fgen.main.menu.content.cont.onContHarmPhaseClick
import com.galbero.fgen.util.pairToString
import com.galbero.afg.theme.channelMenuSecondEditWidth
import com.galbero.afg.theme.switchTextSize
import com.galbero.fgen.cil.TApiPulseUnitEnum
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.main.menu.content.cont.onContDutyOrWidthClick
import com.galbero.fgen.view.SwitchButton
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.main.menu.content.cont.onContDutyCycleClick
import com.galbero.fgen.main.menu.content.cont.onContSymmetryClick
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.cont.toggleTranState
import com.galbero.fgen.main.menu.content.cont.onContTranTimeClick
import com.galbero.util.isDG5000And6000
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.theme.isUnitSmall
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.utility.isDiff
import com.galbero.fgen.main.menu.content.cont.onContOffsetOrLowLevelClick
import com.galbero.fgen.main.menu.content.cont.onContPhaseClick
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.galberoTextMediumStyle
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.view.DigitSelectionAndOperationText
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.galbero.afg.theme.normalLargeFontSize
import com.galbero.afg.theme.normalSmallFontSize
import com.galbero.afg.theme.orientation
import com.galbero.afg.theme.secondarySize
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.view.SwitchImage2
import com.galbero.fgen.main.menu.content.cont.onContAmplOrHighLevelClick
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.afg.theme.secondLargeFontSize
import com.galbero.afg.theme.secondSmallFontSize
import com.galbero.fgen.data.cont.isFreqType
import com.galbero.fgen.data.cont.toggleFreqAndPeriodType
import com.galbero.fgen.main.menu.content.cont.onContFrequencyOrPeriodClick
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.platform.LocalContext
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import androidx.compose.runtime.State
import com.galbero.data.Fourth
import kotlin.Pair
import kotlin.Triple

/**
 * Top-level composable for one channel's continuous parameters. It measures the time from the
 * start of composition to the first finished draw, picks a constraint set from the display mode,
 * then emits the common rows, the rows for the current wave type, the waveform diagram and the
 * debug overlay. A wave type matched by none of the branches below, including a null type before
 * the first emission, produces only the common rows plus the diagram.
 */
@Composable
fun ChannelMenuContOtherContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    // Wall-clock time taken at the start of this composition. The draw callback subtracts it, so a
    // composition that starts at 1000 ms and finishes drawing at 1040 ms stores 40 ms.
    val currentTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("ContOther$channelID, startTimeMillis: $currentTimeMillis")
    // Starts false, which keeps the overlay hidden until the first completed draw sets it. Because
    // it is Compose state, that first write schedules one more recomposition. Later writes of the
    // same true value do not.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // Both values are nullable triples, and their third element is the code that is compared with
    // the value1 of the enum entries. Before the LiveData first emits they are null and match no
    // branch, here or in the constraint set.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val harmType by contParamWrapper.harmType.value.observeAsState()
    // The third element of the display mode, together with the automatic display type, decides in
    // isFourChannelMode whether the compact four-channel layout is used.
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()
    // Nothing is remembered here, so the constraint set is rebuilt on every composition and always
    // follows the current wave and harmonic types. The four-channel variant comes from
    // createContOtherConstraintSet2. The other branch uses the builder at the end of this file.
    val constraintSet = if (isFourChannelMode(channelDisplayMode?.third, autoDisplayType)) {
        createContOtherConstraintSet2(waveType, harmType)
    } else {
        createContOtherConstraintSet(waveType, harmType)
    }
    // Each child below is placed only through its layoutId. A child whose id is not referenced by
    // the chosen constraint set gets no constraints from it.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(horizontal = menuItemSpace, vertical = menuItemSpace2)
            .drawWithContent {
                // The content is drawn before the timestamp is taken, so the stored time includes
                // drawing every child.
                drawContent()
                // The first finished draw marks the end of the rendering time shown in the debug overlay.
                showRenderingTime = true
                // This stores the elapsed time for the current draw. Because the array is not
                // state, the value is picked up only by a later composition.
                spendTimeMillis[0] = System.currentTimeMillis() - currentTimeMillis
                LogUtil.TimberWrapper.w("ContOther$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
            }
    ) {
        // These common rows are emitted for every wave type, and their order of declaration does
        // not matter, because positions come only from the constraint set.
        ContFreqOrPeriodSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContFreqOrPeriodEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // The amplitude and offset editors get the same secondary width and item height, computed
        // from the wrappers, so they line up. The frequency editor applies no size of its own.
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth(utilityParamWrapper),
            height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper)
        )
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth(utilityParamWrapper),
            height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper)
        )
        // Phase is the only common row that needs the modulation wrapper, because it is disabled
        // while PWM modulation is active.
        ContPhaseTitleAndEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            modParamWrapper = modParamWrapper
        )
        // This compares the third element of the wave type with each enum's value1 to add rows.
        // The when in createContOtherConstraintSet uses the same comparison, so the widgets
        // emitted here are the ones that get constraints.
        when (waveType?.third) {
            // For a square wave there are three rows: duty cycle, transition state and transition
            // time. The transition state decides which of the two editors is available, and the
            // transition rows can emit nothing depending on the model and output type.
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                ContSquDutyCycleTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContSquTranStateTitleAndSwitch(
                    wrapper = contParamWrapper,
                    wrapper1 = channelParamWrapper,
                    wrapper2 = utilityParamWrapper
                )
                ContSquTranTimeTitleAndEdit(
                    wrapper = contParamWrapper,
                    wrapper1 = channelParamWrapper,
                    wrapper2 = utilityParamWrapper
                )
            }

            // A ramp wave adds only the symmetry title and editor.
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                ContRampSymmetryTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            // A pulse wave adds leading and trailing edge rows plus a switch and an editor. The
            // switch chooses whether the editor shows the duty cycle or the pulse width.
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                ContPulseLeadingTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseTrailingTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseDutyCycleOrWidthSwitch(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseDutyCycleOrWidthEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            // An arbitrary wave adds a title and its wave name text. Their ids are arbWaveTitle
            // and arbWaveName in the constraint set.
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
                ContArbWaveNameTitleAndText(contParamWrapper, utilityParamWrapper)
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
                // The combination harmonic type shows a user field and a one-entry preview of the
                // harmonic table. Any other harmonic type, or a null one, shows separate order,
                // amplitude and phase editors.
                if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) {
                    ContHarmUserTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmListPreview(contParamWrapper, channelParamWrapper, utilityParamWrapper)
                } else {
                    ContHarmOrderTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmAmpTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmPhaseTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                }
            }

            else -> {}
        }
        // The waveform diagram and the rendering-time overlay are emitted after the branch, so
        // they are present for every wave type.
        ContWaveformDiagram(contParamWrapper, channelParamWrapper, utilityParamWrapper)
        // This reads the stored time while composing, so the value passed is the one written by an
        // earlier draw, not the draw of this frame. The first display happens on the recomposition
        // caused by showRenderingTime turning true.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }
}

/**
 * Shows the picture for the current wave type in the channel colour. When the channel is
 * available, a tap opens the wave selection dialog for this channel.
 */
@Composable
fun ContWaveformDiagram(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    // A null availability holder, before the first emission, counts as unavailable. Otherwise the
    // holder's own isAvailable result decides.
    val isAvailable = isAvailableState != null && isAvailableState.isAvailable()

    val basicWaveType = contParamWrapper.waveType.value.observeAsState().value
    val arbPicResState = contParamWrapper.arbTypePicRes.observeAsState().value
    // Chooses the picture resource. An arbitrary wave uses the separately observed arbitrary-wave
    // picture, DC uses the fixed ic_dc drawable, and any other type uses the second element of the
    // wave-type triple. The result can be null while the observed values have not arrived.
    val rid = when {
        basicWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            arbPicResState
        }
        basicWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> {
            RALFRes.drawable.ic_dc
        }
        else -> {
            basicWaveType?.second
        }
    }

    // waveformDiagramSize returns three values by destructuring. The first sizes the diagram, and
    // the other two are passed on as the text width and height.
    val (size, textWidth, textHeight) = waveformDiagramSize(utilityParamWrapper)

    // At half opacity, the diagram is also not clickable, because the same availability flag is
    // passed as enabled to clickableWithSelectChannel.
    WaveformDiagram(
        Modifier
            .layoutId("waveformDiagram")
            .size(size)
            .alpha(
                if (isAvailable) 1.0f else 0.5f
            )
            .clickableWithSelectChannel(
                enabled = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = remember(channelId) {
                    {
                        // The enclosing remember is keyed on the channel ID, so the click lambda
                        // keeps one identity across recompositions and is rebuilt only when the
                        // channel changes. It opens SelectWaveTipDialog with a listener bound to
                        // this channel.
                        PopupWindowManager.show(
                            SelectWaveTipDialog::class.java,
                            SelectWaveClickListener(channelId)
                        )
                    }
                }
            ),
        rid,
        channelColor,
        true,
        textHeight,
        size,
        textWidth,
    )
}

/**
 * A compact preview of the harmonic table for the combination harmonic type. A tap while available
 * opens the full table editor for this channel.
 */
@Composable
private fun ContHarmListPreview(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isAvailable = isAvailableState != null && isAvailableState.isAvailable()

    // Four-channel mode uses a shorter preview with a smaller arrow: 280×65 dp with a 25 dp arrow.
    // Otherwise the preview is 280×95 dp with a 40 dp arrow.
    val (size, arrowSize) = if (utilityParamWrapper.isFourChannelMode()) {
        DpSize(280.dp, 65.dp) to 25.dp
    } else {
        DpSize(280.dp, 95.dp) to 40.dp
    }
    // The index filter below turns the table into a list of at most one entry. An empty
    // harmListData therefore gives an empty list and an empty preview.
    val harmTable = contParamWrapper.harmListData

    HarmGridList(
        Modifier
            .layoutId("harmTable")
            .size(size)
            .alpha(if (isAvailable) 1f else 0.5f),
        // The preview only shows the first harmonic entry
        harmTable
            .filterIndexed{ index, _ -> (index == 0)},
        true,
        channelColor,
        {
            // Availability is checked again inside the lambda, because this click goes straight to
            // HarmGridList instead of through clickableWithSelectChannel with an enabled flag. The
            // dialog is shown first, and the channel is then selected in the utility parameters.
            if (isAvailable) {
                PopupWindowManager.show(
                    HarmTableEditDialog::class.java,
                    channelId,
                )
                utilityParamWrapper.param.selectChannel(channelId)
            }
        },
        arrowSize,
    )
}

/**
 * Title and digit editor for the user value of the combination harmonic type, laid out as
 * userTitle and userEdit.
 */
@Composable
private fun ContHarmUserTitleAndEdit(
    uiWidgetTypeEnum: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // Focused only when this widget type is the channel's selected widget and the menu focus is
    // this channel. The right widget type while another channel has focus is not focused.
    val ifFocused = channelParamWrapper.selectedWidget.observeAsState().value == uiWidgetTypeEnum &&
            menuFocus.value == channelId

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isAvailable = isAvailableState != null && isAvailableState.isAvailable()

    val digitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    // Digit editing needs both focus and the channel-wide digit edit flag. A null flag counts as
    // off.
    val isInDigitEditMode = (ifFocused && (digitEditMode == true))

    // A null text is shown as an empty string. A null selected digit falls back to 1 here, whereas
    // the other editors in this file fall back to 0.
    val text = contParamWrapper.harmUser.value.observeAsState().value
    val digit = contParamWrapper.harmUser.selectDigit.observeAsState().value

    Text(
        modifier = Modifier
            .layoutId("userTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        text = stringResource(RALFRes.string.msg_afg_wave_burst_param_idle_user),
        style = normalTitleTextStyle(utilityParamWrapper),
    )

    // Sized with harmUserEditWidth instead of the normal edit width of the other harmonic editors.
    // Title opacity and the editor's enabled look both follow the same channel availability.
    DigitSelectionAndOperationText(
        text = text ?: "",
        modifier = Modifier
                .layoutId("userEdit")
                .size(
                    harmUserEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                ).secondaryMenuWidgetBackground(isSelected = ifFocused,
            enable = isAvailable,
            borderColor = channelColor,).clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetTypeEnum,
            onClick = { onContUserClick(contParamWrapper) }
        ),
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        highlightColor = channelColor,
        isDigitEditMode = isInDigitEditMode,
        currentSelectedDigit = digit ?: 1
    )
}

// Title and edit widget for the harmonic amplitude of the continuous waveform menu.
@Composable
private fun ContHarmAmpTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_AMP_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions must hold, and only one widget type can be selected per channel. So at most
    // one editor in the focused channel shows the selected look and digit editing at a time.
    val isFocus = selectedWidget == uiWidgetType &&
            menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // With let followed by the == true test, a null availability holder becomes false, which
    // disables the editor and dims the title.
    val isEnable = isChannelAvailable?.let { it.isAvailable() } == true
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit selection is drawn only while this editor is focused and the channel is in digit edit
    // mode. Without focus the flag is ignored.
    val isDigitMode = isFocus && isInDigitEditMode == true
    val selectDigit by contParamWrapper.harmAmpl.selectDigit.observeAsState()
    Text(
        text = stringResource(id = R.string.api_fgen_source_harmonic_harmampl),
        modifier = Modifier
            .layoutId("harmAmpTitle")
            .alpha(if (isEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The observed amplitude is a pair that may be null before the first emission. The nullable
    // pair goes straight to pairToString for display.
    val harmAmplPair by contParamWrapper.harmAmpl.value.observeAsState()
    DigitSelectionAndOperationText(
        text = harmAmplPair.pairToString(),
        modifier = Modifier
            .layoutId("harmAmpEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isFocus,
                isEnable,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // A tap first goes through clickableWithSelectChannel with this widget type and
                // the enabled flag. The amplitude-specific handling is left to onContHarmAmpClick.
                onContHarmAmpClick(contParamWrapper)
            },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isDigitMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
    )
}

// Title and edit widget for the harmonic phase of the continuous waveform menu.
@Composable
private fun ContHarmPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isFocus = selectedWidget == uiWidgetType &&
            menuFocus == channelID
    // This editor's availability, like the harmonic amplitude's, depends only on the channel
    // holder. The phase and frequency editors also combine a per-property flag.
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isEnable = isChannelAvailable?.let { it.isAvailable() } == true
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isDigitMode = isFocus && isInDigitEditMode == true
    // The selected digit comes from the harmonic phase property, and a null value falls back to 0
    // further down.
    val selectDigit by contParamWrapper.harmPhase.selectDigit.observeAsState()
    Text(
        text = stringResource(id = R.string.api_fgen_source_harmonic_harmphase),
        modifier = Modifier
            .layoutId("harmPhaseTitle")
            .alpha(if (isEnable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The text is taken from the harmonic phase pair, whatever the local is named. A null pair
    // goes to pairToString unchanged.
    val harmAmplPair by contParamWrapper.harmPhase.value.observeAsState()
    DigitSelectionAndOperationText(
        text = harmAmplPair.pairToString(),
        modifier = Modifier
            .layoutId("harmPhaseEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isFocus,
                isEnable,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                onContHarmPhaseClick(contParamWrapper)
            },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isDigitMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
    )
}

/**
 * Editor for the pulse value chosen by the duty/width switch. It shows the duty cycle when the
 * third element of showDutyOrWidth equals API_DUTY's value1, and the pulse width otherwise,
 * including before any value arrives.
 */
@Composable
private fun ContPulseDutyCycleOrWidthEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val ch = contParamWrapper.param.channelID
    val chColor = getChannelColor(ch)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == ch)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // The elvis fallback makes a null availability holder disable the editor.
    val enable: Boolean = channelAvailable?.isAvailable() ?: false
    val pulseSpanData by contParamWrapper.showDutyOrWidth.value.observeAsState()
    val digitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    val showKeyboard = isSelected && (digitEdit == true)
    // The selected-digit states are observed only while digit editing is shown, and the one
    // matching the displayed value is used. Otherwise the position is 0. For example, with width
    // shown and editing active, the digit comes from pulseWidth.
    val keyboardPosition = if (showKeyboard) {
        val selectPulseDuty by contParamWrapper.pulseDutyCycle.selectDigit.observeAsState()
        val selectPulseWidth by contParamWrapper.pulseWidth.selectDigit.observeAsState()
        if (pulseSpanData?.third == TApiPulseUnitEnum.API_DUTY.value1) selectPulseDuty else selectPulseWidth
    } else 0
    val pulseDuty by contParamWrapper.pulseDutyCycle.value.observeAsState()
    val pulseWidth by contParamWrapper.pulseWidth.value.observeAsState()
    // Both pulse values are observed above regardless of the mode, and the text picks the same one
    // the digit position used. The width is channelMenuSecondEditWidth, unlike the normal edit
    // width of the other secondary editors.
    DigitSelectionAndOperationText(
        text = (if (pulseSpanData?.third == TApiPulseUnitEnum.API_DUTY.value1) pulseDuty else pulseWidth).pairToString(),
        modifier = Modifier
            .layoutId("dutyOrWidthEdit")
            .size(
                channelMenuSecondEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected,
                enable,
                chColor
            )
            .clickableWithSelectChannel(
                enable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The tap runs through clickableWithSelectChannel with this widget's type. The
                // duty-or-width handler then receives the cont parameters.
                onContDutyOrWidthClick(contParamWrapper)
            },
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = showKeyboard,
        currentSelectedDigit = keyboardPosition ?: 0,
        highlightColor = chColor
    )
}

//脉宽占空比与PW切换
@Composable
private fun ContPulseDutyCycleOrWidthSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val ch = contParamWrapper.param.channelID
    val chColor = getChannelColor(ch)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isSelected = (selectedWidget == uiWidgetType) && (menuFocus == ch)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val enable: Boolean = channelAvailable?.isAvailable() ?: false
    // The switch reads the same showDutyOrWidth type as the editor beside it, so the two always
    // refer to the same value.
    val pulseSpanData by contParamWrapper.showDutyOrWidth.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .layoutId("dutyOrWidthTitle")
            .size(100.dp, channelMenuNormalItemHeight(utilityParamWrapper))
            .secondaryMenuWidgetBackground(
                isSelected,
                enable,
                chColor
            )
            .clickableWithSelectChannel(
                enable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The toggle is applied to the cont parameters, with the utility parameters passed
                // along. The switch and the editor change only when showDutyOrWidth emits the new
                // type they both observe.
                contParamWrapper.param.toggleDutyAndWidthType(utilityParamWrapper.param)
            },
        state = pulseSpanData?.let { it.third.isDutyType() } == true,
        width = 100.dp,
        textSize = switchTextSize(utilityParamWrapper),
        leftText = R.string.api_fgen_source_function_pulse_duty,
        rightText = R.string.api_fgen_source_function_pulse_width,
        thumbcolor = chColor,
        available = true
    )
}

/**
 * 斜波对称性标题及编辑
 */
@Composable
private fun ContRampSymmetryTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_SYMMETRY_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Title and digit editor for the ramp symmetry, placed as symmetryTitle and symmetryEdit.
    val channelID = contParamWrapper.param.channelID
    val needChangeColor = getChannelColor(channelID)
    val currentFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currentWidgetType = channelParamWrapper.selectedWidget.observeAsState()
    // Selected when the channel's selected widget is the symmetry editor and the menu focus equals
    // this channel's ID.
    val widgetIsSelected = currentWidgetType.value == uiWidgetType
            && currentFocus.value == contParamWrapper.param.channelID
    val isChannelAvailableFourth = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability holder counts as disabled through the elvis fallback, so the title is
    // dimmed to 0.5 and the editor is inert.
    val isEnabled = isChannelAvailableFourth.value?.isAvailable() ?: false
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = widgetIsSelected
            && isInDigitEditMode.value == true
    val selectDigit = contParamWrapper.rampSymmetry.selectDigit.observeAsState()

    Text(
        text = stringResource(id = R.string.api_fgen_source_function_ramp_symm),
        modifier = Modifier
            .layoutId("symmetryTitle")
            .alpha(if (isEnabled) { 1f } else { 0.5f }),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )

    // The symmetry pair is observed inline within the text argument. This still subscribes this
    // composable to rampSymmetry, so a new value recomposes the editor.
    DigitSelectionAndOperationText(
        text = contParamWrapper
            .rampSymmetry
            .value
            .observeAsState()
            .value
            .pairToString(),
        modifier = Modifier
            .layoutId("symmetryEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = widgetIsSelected,
                enable = isEnabled,
                borderColor = needChangeColor
            )
            .clickableWithSelectChannel(
                enabled = isEnabled,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
                onClick = {
                    onContSymmetryClick(contParamWrapper)
                }
            ),
        style = editTextStyle(utilityParamWrapper = utilityParamWrapper),
        currentSelectedDigit = selectDigit.value ?: 0,
        isDigitEditMode = isEdit,
        isSeparateUnit = false,
        highlightColor = needChangeColor
    )
}

/**
 * 方波占空比标题及编辑
 */
@Composable
private fun ContSquDutyCycleTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_DUTY_CYCLE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Title and digit editor for the square-wave duty cycle, whose availability depends on the
    // transition state.
    val channelID = contParamWrapper.param.channelID
    val needChangeColor = getChannelColor(channelID)
    val currentFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currentWidgetType = channelParamWrapper.selectedWidget.observeAsState()
    val widgetIsSelected = currentWidgetType.value == uiWidgetType
            && currentFocus.value == contParamWrapper.param.channelID
    val isChannelAvailableFourth = channelParamWrapper.isChannelAvailable.observeAsState()
    // This is the square transition state, not a widget flag. The duty cycle is available only
    // when that state is exactly false, so null (no value yet) and true both disable it.
    // ContSquTranTimeTitleAndEdit passes the same state without negation, so the two editors take
    // turns.
    val isWidgetAvailableFourth = contParamWrapper.squTranState.value.observeAsState()
    /**
     * 是否可用
     */
    val isEnabled = isWidgetAvailable(
        channelAvailable = isChannelAvailableFourth.value,
        propertyAvailable = isWidgetAvailableFourth.value == false
    )

    // Availability is written into the shared map while composing. The map therefore holds the
    // result of this widget's latest composition, keyed by its widget type.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled

    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val isEdit = widgetIsSelected
            && isInDigitEditMode.value == true
    // A null selected digit falls back to 0 when passed to the editor.
    val selectDigit = contParamWrapper
        .squDutyCycle
        .selectDigit
        .observeAsState()

    Text(
        text = stringResource(id = R.string.api_fgen_source_function_square_duty),
        modifier = Modifier
            .layoutId("dutyCycleTitle")
            .alpha(if (isEnabled) { 1f } else { 0.5f }),
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    // The duty-cycle pair is observed inline, as in the symmetry editor, and formatted by
    // pairToString.
    DigitSelectionAndOperationText(
        text = contParamWrapper
            .squDutyCycle
            .value
            .observeAsState()
            .value
            .pairToString(),
        modifier = Modifier
            .layoutId("dutyCycleEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = widgetIsSelected,
                enable = isEnabled,
                borderColor = needChangeColor
            )
            .clickableWithSelectChannel(
                enabled = isEnabled,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
                onClick = {
                    onContDutyCycleClick(contParamWrapper)
                }
            ),
        style = editTextStyle(utilityParamWrapper = utilityParamWrapper),
        currentSelectedDigit = selectDigit.value ?: 0,
        isDigitEditMode = isEdit,
        isSeparateUnit = false,
        highlightColor = needChangeColor
    )
}

// This file holds part of the channel menu's top-level functions: the square-wave
// transition state switch and the transition time title with its editor.
@Composable
private fun ContSquTranStateTitleAndSwitch(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAN_STATE_SWITCH,
    wrapper: ContParamWrapper,
    wrapper1: ChannelParamWrapper,
    wrapper2: UtilityParamWrapper
) {
    // Shared preconditions are derived first, so availability can be recorded even when nothing is
    // drawn.
    val channelID = wrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by wrapper2.menuFocus.observeAsState()
    val selectedWidget: TUIWidgetTypeEnum? by wrapper1.selectedWidget.observeAsState()
    val selected = selectedWidget == tuiwte && menuFocus == channelID
    val enable by wrapper1.isChannelAvailable.observeAsState()
    val modeType by wrapper1.modeType.value.observeAsState()
    // The switch is valid only in continuous system mode. In any other mode it is disabled but
    // still shown, provided the model and output checks pass.
    val modeTypeValid = modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1
    val carrierName by wrapper2.model.value.observeAsState()
    // The model check runs on the observed model name, and a null name counts as a failed check.
    val isDG6000 = carrierName?.let { isDG5000And6000(it) } ?: false
    val outputType by wrapper2.outputType.value.observeAsState()
    // Compares the third element of the output-type triple with API_OUTPUT_AMP_DIFF's value1. A
    // null output type counts as not differential.
    val isOutputDifferential = outputType?.third == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
    // Enabled needs channel availability with the continuous-mode flag, a passing model check and
    // non-differential output. For example, continuous mode on a differential output gives false.
    val isWidgetAvailable =  isWidgetAvailable(enable, modeTypeValid)&& isDG6000 && !isOutputDifferential
    // Written before the check below, so the map reports false for a switch that is not emitted at
    // all.
    wrapper1.widgetsAvailableMap[tuiwte] = isWidgetAvailable
    // When the model check fails or the output is differential, nothing is emitted. The
    // tranStateTitle and tranStateSwitch references in the constraint set then have no content.
    if(isDG6000 && !isOutputDifferential){
        Text(text = stringResource(id = R.string.api_fgen_source_function_square_tran_state),
            modifier = Modifier
                .layoutId("tranStateTitle")
                .alpha(if (isWidgetAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(wrapper2)
        )
        val tranStateSwitch by wrapper.squTranState.value.observeAsState()
        val switchModifier = Modifier
            .layoutId("tranStateSwitch")
            .size(
                width = 100.dp,
                height = channelMenuNormalItemHeight(wrapper2)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selected,
                enable = isWidgetAvailable,
                borderColor = color
            )
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = wrapper1,
                utilityParamWrapper = wrapper2,
                widgetType = tuiwte
            ) {
                // Flips the transition state in the cont parameters. The duty cycle and transition
                // time editors observe that same state to decide their availability.
                wrapper.param.toggleTranState()
            }
        // A null transition state is shown as false. The visible state changes only when
        // squTranState emits after the toggle on the modifier's click.
        SwitchButton(
            state = tranStateSwitch ?: false,
            width = 100.dp,
            textSize = switchTextSize(wrapper2),
            leftText = R.string.msg_afg_switch_on,
            rightText =  R.string.msg_afg_switch_off,
            thumbcolor = color,
            available = true,
            modifier = switchModifier
        )
    }
}

/**
 * Title and digit editor for the square transition time, shown under the same model and output
 * conditions as the transition state switch.
 */
@Composable
private fun ContSquTranTimeTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAN_TIME_EDIT,
    wrapper: ContParamWrapper,
    wrapper1: ChannelParamWrapper,
    wrapper2: UtilityParamWrapper
) {
    val channelID = wrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by wrapper2.menuFocus.observeAsState()
    val selectedWidget by wrapper1.selectedWidget.observeAsState()
    val selected = selectedWidget == tuiwte && menuFocus == channelID
    val enable by wrapper1.isChannelAvailable.observeAsState()
    val squTranState by wrapper.squTranState.value.observeAsState()
    val carrierName by wrapper2.model.value.observeAsState()
    val isDG6000 = carrierName?.let { isDG5000And6000(it) } ?: false
    val outputType by wrapper2.outputType.value.observeAsState()
    val isOutputDifferential = outputType?.third == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
    // Availability follows the transition state directly, so true enables this editor. The duty
    // cycle editor is available only when the same state is false.
    val isWidgetAvailable =  isWidgetAvailable(enable,squTranState) && isDG6000 && ! isOutputDifferential
    // As with the state switch, a hidden editor still records false, because the model or output
    // test is part of the stored value.
    wrapper1.widgetsAvailableMap[tuiwte] = isWidgetAvailable
    if(isDG6000 && ! isOutputDifferential){
        // The digit-edit flag and selected digit are observed only inside the branch, so they are
        // subscribed only while the editor is shown.
        val isEditMode by wrapper1.isInDigitEditMode.observeAsState()
        val isDigitEditMode = selected && isEditMode ==true
        val digit by wrapper.squTranTime.selectDigit.observeAsState()
        Text(text = stringResource(id = R.string.api_fgen_source_function_square_tran_time),
            modifier = Modifier
                .layoutId("tranTimeTitle")
                .alpha(if (isWidgetAvailable) 1f else 0.5f)
            ,
            style = normalTitleTextStyle(wrapper2)
        )
        // The transition time pair is formatted with pairToString before it reaches the editor.
        val dataStr by wrapper.squTranTime.value.observeAsState()
        val dataShowStr = dataStr.pairToString()
        val widthEdit = channelMenuNormalEditWidth(wrapper2)
        val boxModifier = Modifier
            .layoutId("tranTimeEdit")
            .size(
                width = widthEdit,
                height = channelMenuNormalItemHeight(wrapper2)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selected,
                enable = isWidgetAvailable,
                borderColor = color
            )
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParamWrapper = wrapper1,
                utilityParamWrapper = wrapper2,
                widgetType = tuiwte,
                onClick = {
                    onContTranTimeClick(wrapper)
                }
            )
        val textStyle = editTextStyle(wrapper2)
        DigitSelectionAndOperationText(
            text = dataShowStr,
            modifier = boxModifier,
            isDigitEditMode = isDigitEditMode,
            currentSelectedDigit = digit ?: 0,
            highlightColor = color,
            isSeparateUnit = false,
            style = textStyle
        )
    }
}

/**
 * Phase title and digit editor. It is disabled while the channel is modulated with PWM, which is
 * why the modulation wrapper is passed in.
 */
@Composable
private fun ContPhaseTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // Selection needs this widget type selected and the menu focus on this channel.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelId

    val modTypes by modParamWrapper.modType.value.observeAsState()

    val modeType by channelParamWrapper.modeType.value.observeAsState()

    // PWM counts only when the system mode is modulation and the modulation type is PWM. Either
    // triple being null counts as not PWM. For example, modulation mode with another modulation
    // type leaves the decision to isWidgetAvailable.
    val isPWM = modeType != null
            && modeType!!.third == TApiSysModeEnum.API_MODE_MOD.value1
            && modTypes != null
            && modTypes!!.third == TApiModTypeEnum.API_MOD_PWM.value1


    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    val phaseAvailable by contParamWrapper.phase.available.observeAsState()

    // Declared as var so the PWM override below can force false after the channel and phase flags
    // are combined.
    var available = isWidgetAvailable(channelAvailable, phaseAvailable)

    // Phase cannot be edited while PWM modulation is active
    if (isPWM) {
        available = false
    }

    // The map receives the value after the PWM override, so other readers see phase as unavailable
    // during PWM.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()

    // Digit editing stays false unless this widget is selected. When selected, it follows the
    // channel's digit edit flag, with null meaning off.
    var editDigitMode = false

    if (selected) {
        editDigitMode = digitEditMode ?: false
    }

    val selectDigit by contParamWrapper.phase.selectDigit.observeAsState()

    Text(
        text = stringResource(R.string.api_fgen_source_phase_phase),
        modifier = Modifier.layoutId("phaseTitle")
            .alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // The phase value is an observed pair that may be null, formatted by pairToString below.
    val phaseValue by contParamWrapper.phase.value.observeAsState()

    val rePhaseValue = phaseValue.pairToString()

    // The modifier is built apart from the editor call, but in the same order as the other
    // editors: size, then background, then click handling last.
    val phaseModifier = Modifier.layoutId("phaseEdit")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        ).secondaryMenuWidgetBackground(
            isSelected = selected,
            enable = available,
            borderColor = channelColor
        ).clickableWithSelectChannel(
            enabled = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType
        ) {
            onContPhaseClick(contParamWrapper)
        }

    DigitSelectionAndOperationText(
        text = rePhaseValue,
        modifier = phaseModifier,
        isDigitEditMode = editDigitMode,
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        currentSelectedDigit = selectDigit?:0,
        highlightColor = channelColor
    )
}

/**
 * Primary editor for either the offset or the low level. The amplitude/offset type of
 * showAmplOffsetOrHighLowLevel shows the offset, and any other type, or no value yet, shows the
 * low level.
 */
@Composable
fun ContOffsetOrLowLevelEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp
) {
    val channelID = contParamWrapper.param.channelID

    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // Selected when this widget type is the channel's selected widget and the menu focus is this
    // channel.
    val selected = (selectedWidget == uiWidgetType) && menuFocus == channelID

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    val outputType by utilityParamWrapper.outputType.value.observeAsState()


    val isPosSymmetric = (outputType?.run { third.isDiff() } ?: false)

    // The property flag is a constant true, so only channel availability decides this editor's
    // state. The output type does not disable it, unlike the amplitude editor.
    val available = isWidgetAvailable(channelAvailable, true)

    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    val currOutputAmplOffset by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()

    // Stays 0 unless the editor is selected and in digit edit mode. Then the offset or low-level
    // digit is taken by the same type test used for the text, with null mapped to 0 further down.
    var selectDigit: Int? = 0

    if (selected && digitEditMode == true) {
        val selDigitOffset by contParamWrapper.offset.selectDigit.observeAsState()
        val selDigitLow by contParamWrapper.lowLevel.selectDigit.observeAsState()
        selectDigit = if (currOutputAmplOffset?.run { third.isAmplOffsetType() }?: false) {
                selDigitOffset
            } else {
                selDigitLow
            }
    }

    val contParamOffset by contParamWrapper.offset.value.observeAsState()

    val contParamLowLevel by contParamWrapper.lowLevel.value.observeAsState()

    // The run block plus the elvis fallback makes a null type choose the low level. Only an
    // amplitude/offset type shows the offset.
    val displayText = if (currOutputAmplOffset?.run {  third.isAmplOffsetType() }?: false) {
            contParamOffset
        } else {
            contParamLowLevel
        }

    // Uses the primary background, like the amplitude editor beside it, instead of the secondary
    // background of the smaller editors.
    val offsetOrLowLevelModifier = Modifier
        .layoutId("offsetEdit")
        .size(width = width, height = height)
        .primaryMenuWidgetBackground(
            isSelected = selected,
            enable = available,
            borderColor = channelColor
        )
        .clickableWithSelectChannel(
            enabled = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType
        ) {
            onContOffsetOrLowLevelClick(contParamWrapper)
        }
    // A stepSize of 0.5 sp is passed to the text widget. The width and height come from the
    // caller, which gives the same values as for the amplitude editor.
    DigitSelectionAndOperationText(
        text = displayText.pairToString(),
        modifier = offsetOrLowLevelModifier,
        stepSize = 0.5.sp,
        style = if (contParamWrapper.param.isDC()) {
            if (utilityParamWrapper.isFourChannelMode()) galberoTextMediumStyle else galberoTextLargeStyle
        } else {
            galberoTextMediumStyle
        },
        isDigitEditMode = selected && digitEditMode == true,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

// Offset / low-level switch: a toggle for single output, otherwise a plain label.
@Composable
fun ContOffsetOrLowLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val channelTextColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val currMenuFocus = menuFocus.value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // Also requires a non-null menu focus before comparing it with the channel ID.
    val isChannelWidgetFocused =
        selectedWidget.value == uiWidgetType && currMenuFocus != null && currMenuFocus == channelID
    val multiOutputTypeMap = utilityParamWrapper.outputType.value.observeAsState()
    val channelIdToOutputType = multiOutputTypeMap.value
    // Null until the output type is emitted. Null and false both lead to the label branch below.
    val isSingleOutput =
        channelIdToOutputType?.third?.let {
            it.isSingleOutput()
        }
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // The single-output flag serves as the property flag, so a non-single output records this
    // widget as unavailable even though the label still fills offsetSwitch.
    val channelAvailable = isWidgetAvailable(isChannelAvailable.value, isSingleOutput)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = channelAvailable

    // A single output gets a clickable switch between offset and low level. Any other output shows
    // a static CM offset label without a click handler.
    if (isSingleOutput == true) {
        val ampOffsetOrHighLowLevel = contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
        // The switch state is true when the low level is shown (a type other than
        // amplitude/offset). It is false for offset or before the first emission.
        val ret = ampOffsetOrHighLowLevel.value?.let {
            it.third.isAmplOffsetType().not()
        } ?: false
        SwitchImage2(
            modifier = Modifier
                .layoutId("offsetSwitch")
                .size(
                    secondarySize(
                        utilityParamWrapper,
                        contParamWrapper,
                        channelParamWrapper
                    )
                ).primaryMenuWidgetBackground(
                isSelected = isChannelWidgetFocused,
                enable = channelAvailable,
                borderColor = channelTextColor,
            ).clickableWithSelectChannel(
                enabled = channelAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // Toggles the same type that ContAmpOrHighLevelSwitch toggles. Both editors read
                // that type, so the amplitude and offset rows switch together.
                contParamWrapper.param.run {
                    toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper.param)
                }

                // Makes the click lambda end in Unit, whatever the run block produces.
                Unit
            },
            state = ret,
            stateOnColor = channelTextColor,
            stateOffStr = stringResource(id = R.string.api_fgen_source_voltage_offset),
            stateOnStr = stringResource(id = R.string.msg_afg_wave_basic_param_low_dou),
            smallFontSize = normalSmallFontSize(utilityParamWrapper),
            largeFontSize = normalLargeFontSize(utilityParamWrapper),
            orientation = orientation(utilityParamWrapper)
        )
    } else {
        // The label box keeps the offsetSwitch id and the same secondary size, so the layout does
        // not shift between output types.
        Box(
            modifier = Modifier
                .layoutId("offsetSwitch")
                .size(
                    secondarySize(
                        utilityParamWrapper,
                        contParamWrapper,
                        channelParamWrapper
                    )
                ).primaryMenuWidgetBackground(
                enable = isChannelAvailable.value?.isAvailable()
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "CM ${stringResource(id = R.string.api_fgen_source_voltage_offset)}",
                style = primaryTitleTextStyle.copy(color = channelTextColor)
            )
        }
    }
}

// Amplitude or high/low level edit widget of a channel menu.
@Composable
fun ContAmpOrHighLevelEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    width: Dp,
    height: Dp
) {
    // Selection, digit edit and the amplitude-versus-high-level choice are worked out first, then
    // availability, which also depends on the output type.
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    val menuID = channelParamWrapper.selectedWidget.observeAsState()
    // Here enabled is the selection test: this widget type is selected while the menu focus is
    // this channel. It drives the selected look of the background and the digit edit mode.
    val enabled = menuID.value == uiWidgetType && menuFocus.value == channelID
    val selectedAmplOffsetOrHighLowLevel = contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val showEditWidget = enabled && isInDigitEditMode.value == true
    // True only when the type has been emitted and is the amplitude/offset type. It picks
    // amplitude over high level, and on a differential output it keeps the editor available.
    val showAmplOffsetCase =
        selectedAmplOffsetOrHighLowLevel.value != null && selectedAmplOffsetOrHighLowLevel.value!!.third.isAmplOffsetType()
    // The local named dp holds the selected digit. It is 0 outside digit editing, and otherwise
    // the amplitude or high-level digit, with null mapped to 0.
    val dp = if (showEditWidget) {
        val selectedAmplReactive = contParamWrapper.amp.selectDigit.observeAsState()
        val selectedHighLevelReactive = contParamWrapper.highLevel.selectDigit.observeAsState()
        if (showAmplOffsetCase) {
            selectedAmplReactive.value ?: 0
        } else {
            selectedHighLevelReactive.value ?: 0
        }
    } else {
        0
    }

    val amplReactive = contParamWrapper.amp.value.observeAsState()
    val highLevelReactive = contParamWrapper.highLevel.value.observeAsState()
    // Same type test as showAmplOffsetCase: null or any other type shows the high level.
    val text = if (selectedAmplOffsetOrHighLowLevel.value?.let { it.third.isAmplOffsetType() } == true) {
        amplReactive.value
    } else {
        highLevelReactive.value
    }

    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()

    val outputTypeTriple = utilityParamWrapper.outputType.value.observeAsState()
    val isDiffOutputType = outputTypeTriple.value?.let { it.third.isDiff() } ?: false

    // On a differential output only the amplitude/offset type stays available. For example, a
    // differential output with high/low level shown gives a false property flag.
    val available = isWidgetAvailable(isChannelAvailable.value, showAmplOffsetCase || !isDiffOutputType)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    // After recording availability, the widget type and its availability are also passed to
    // checkAndSelectWidget on every composition.
    channelParamWrapper.checkAndSelectWidget(
        uiWidgetType,
        available
    )
    // Uses galberoTextMediumStyle whatever the wave type. The unit is coloured with the channel
    // colour instead of a highlight colour.
    DigitSelectionAndOperationText(
        text = text.pairToString(),
        modifier = Modifier
            .layoutId("amplEdit")
            .size(width, height)
            .primaryMenuWidgetBackground(enabled, available, channelColor)
            .clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                onContAmplOrHighLevelClick(contParamWrapper, outputParamWrapper, channelParamWrapper)
            },
        style = galberoTextMediumStyle,
        isDigitEditMode = showEditWidget,
        currentSelectedDigit = dp,
        unitTextColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/*
 * Switch between amplitude/offset and high/low level entry. On single output it
 * shows a toggle; otherwise it shows a static "DM" amplitude title.
 */
@Composable
fun ContAmpOrHighLevelSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
){
    val channelID = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // As in the offset switch, a null menu focus never counts as selected.
    val isSelected = selectedWidget == uiWidgetType && menuFocus != null && channelID == menuFocus
    val outputTypeInfo by utilityParamWrapper.outputType.value.observeAsState()
    // Nullable as in the offset switch. Only true shows the toggle; null and false show the DM
    // amplitude label.
    val isSingleOutput = outputTypeInfo?.let { it.third.isSingleOutput() }
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // The single-output flag is the property flag, so a differential or otherwise non-single
    // output records the switch as unavailable.
    val isAvailable = isWidgetAvailable(isChannelAvailable, isSingleOutput)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isAvailable

    if (isSingleOutput == true) {
        val showAmplOffsetOrHighLowLevelInfo by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
        // The state is true when the high level is shown, and false for amplitude or before any
        // value arrives.
        SwitchImage2(
            modifier = Modifier
                .layoutId("amplSwitch")
                .size(secondarySize(utilityParamWrapper, contParamWrapper, channelParamWrapper))
                .primaryMenuWidgetBackground(
                    isSelected = isSelected,
                    enable = isAvailable,
                    borderColor=channelColor
                )
                .clickableWithSelectChannel(isAvailable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                    // Flips between amplitude/offset and high/low level in the cont parameters.
                    // The offset row reads the same type and follows.
                    contParamWrapper.param.toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper.param)
                },
            state = showAmplOffsetOrHighLowLevelInfo?.let { !it.third.isAmplOffsetType() } ?: false,
            stateOnColor = channelColor,
            stateOffStr = stringResource(id = R.string.api_fgen_source_voltage_amplitude),
            stateOnStr = stringResource(id = R.string.msg_afg_wave_basic_param_high_dou),
            smallFontSize = normalSmallFontSize(utilityParamWrapper),
            largeFontSize = normalLargeFontSize(utilityParamWrapper),
            orientation = orientation(utilityParamWrapper),
        )
    } else {
        // The label has no click handler, and its background reflects only channel availability.
        Box(
            modifier = Modifier
                .layoutId("amplSwitch")
                .size(secondarySize(utilityParamWrapper, contParamWrapper, channelParamWrapper))
                .primaryMenuWidgetBackground(isChannelAvailable?.isAvailable()),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "DM " + stringResource(id = R.string.api_fgen_source_voltage_amplitude),
                style = primaryTitleTextStyle.copy(color = channelColor)
            )
        }
    }


}

/**
 * Primary editor for frequency or period, chosen by showFreqOrPeriod.
 */
@Composable
private fun ContFreqOrPeriodEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channel = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channel)
    val focusedChannel = utilityParamWrapper.menuFocus.observeAsState().value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value
    // Selected only when this widget is chosen and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && focusedChannel == channel
    val availability = channelParamWrapper.isChannelAvailable.observeAsState().value
    val freqAvailability = contParamWrapper.freq.available.observeAsState().value
    // Both the channel holder and the frequency property's own available flag feed availability.
    // The period reuses the frequency flag here.
    val isEnabled = isWidgetAvailable(availability, freqAvailability)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled
    val showFreqOrPeriod = contParamWrapper.showFreqOrPeriod.value.observeAsState().value
    val inDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    // While selected and in digit editing, the position is the frequency or period digit;
    // otherwise it is 0. A null type picks the period digit.
    val showSelectedDigit = if (isSelected && inDigitEditMode == true) {
        val freqSelectedDigit = contParamWrapper.freq.selectDigit.observeAsState().value
        val periodSelectedDigit = contParamWrapper.period.selectDigit.observeAsState().value
        if (showFreqOrPeriod?.third?.isFreqType() == true) {
            freqSelectedDigit
        } else {
            periodSelectedDigit
        }
    } else 0
    val freqValStr = contParamWrapper.freq.value.observeAsState().value
    val periodValStr = contParamWrapper.period.value.observeAsState().value
    // A null or non-frequency type shows the period text. Only a frequency type shows the
    // frequency.
    val valStr = if (showFreqOrPeriod?.third?.isFreqType() == true) {
        freqValStr.pairToString()
    } else {
        periodValStr.pairToString()
    }
    // No size modifier is applied here, unlike the other editors, so its size comes from its
    // content and the constraints on freqEdit.
    DigitSelectionAndOperationText(
        valStr,
        Modifier
            .layoutId("freqEdit")
            .primaryMenuWidgetBackground(
                isSelected,
                isEnabled,
                channelColor
            )
            .clickableWithSelectChannel(
                isEnabled,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The handler also receives the utility wrapper, so the tap can use the utility
                // parameters as well as the cont parameters.
                onContFrequencyOrPeriodClick(contParamWrapper, utilityParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isSelected && inDigitEditMode == true,
        currentSelectedDigit = showSelectedDigit ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper),
    )
}

@Composable
private fun ContFreqOrPeriodSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channel = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channel)
    val focusedChannel = utilityParamWrapper.menuFocus.observeAsState().value
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState().value
    // Selected only when this widget is chosen and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && focusedChannel == channel
    // Availability uses the same channel and frequency flags as the editor, so the switch and
    // editor are enabled together.
    val availability = channelParamWrapper.isChannelAvailable.observeAsState().value
    val freqAvailability = contParamWrapper.freq.available.observeAsState().value
    val isEnabled = isWidgetAvailable(availability, freqAvailability)
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = isEnabled
    val showFreqOrPeriod = contParamWrapper.showFreqOrPeriod.value.observeAsState().value
    // Sized by primarySize with the second font sizes. The amplitude and offset switches use
    // secondarySize with the normal font sizes.
    SwitchImage2(
        modifier = Modifier
            .layoutId("freqSwitch")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground(isSelected, isEnabled, channelColor)
            .clickableWithSelectChannel(isEnabled, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                // Flips between frequency and period in the cont parameters. The editor beside it
                // follows through showFreqOrPeriod.
                contParamWrapper.param.toggleFreqAndPeriodType(utilityParamWrapper.param)
            },
        state = when (showFreqOrPeriod?.third?.isFreqType()) {
            // Frequency shown gives state false and period gives true. No value yet also gives
            // false, the same as frequency.
            true -> false
            false -> true
            else -> false
        },
        stateOnColor = channelColor,
        smallFontSize = secondSmallFontSize(utilityParamWrapper),
        largeFontSize = secondLargeFontSize(utilityParamWrapper),
        stateOffStr = stringResource(R.string.msg_afg_wave_basic_param_freq_dou),
        stateOnStr = stringResource(R.string.msg_afg_wave_basic_param_period),
        orientation = orientation(utilityParamWrapper),
    )
}

/**
 * Static offset label in the primary size with no click handler. It is dimmed to half opacity
 * unless the channel holder reports available.
 */
@Composable
fun ContOffsetTitle(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelColor = getChannelColor(contParamWrapper.param.channelID)
    val channelAvailableFlag by channelParamWrapper.isChannelAvailable.observeAsState()

    // Dimmed while the channel is unavailable
    val alpha = if (channelAvailableFlag?.isAvailable() == true) 1.0f else 0.5f

    // Here primaryMenuWidgetBackground is called with no arguments, so the label's look does not
    // depend on selection.
    Box(
        modifier = Modifier
            .layoutId(layoutId = "offsetText")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(alpha = alpha),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_voltage_offset),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
}

/**
 * Builds the constraints for the continuous-mode parameter widgets. The extra rows depend on the
 * basic wave type and, for harmonics, on the harmonic type.
 */
fun createContOtherConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    harmType: Triple<Int, Int, Int>?,
    itemSpace: Dp = menuItemSpace
): ConstraintSet {
    // Every reference is created by its string id whether or not the current wave type emits that
    // widget. Only the ones constrained below get positions, and each id must equal a layoutId
    // used in the content.
    return ConstraintSet {
        val freqSwitch = createRefFor(id = "freqSwitch")
        val freqEdit = createRefFor(id = "freqEdit")
        val amplSwitch = createRefFor(id = "amplSwitch")
        val amplEdit = createRefFor(id = "amplEdit")
        val offsetSwitch = createRefFor(id = "offsetSwitch")
        val offsetEdit = createRefFor(id = "offsetEdit")
        val phaseTitle = createRefFor(id = "phaseTitle")
        val phaseEdit = createRefFor(id = "phaseEdit")
        val harmOrderTitle = createRefFor(id = "harmOrderTitle")
        val harmOrderEdit = createRefFor(id = "harmOrderEdit")
        val harmAmpTitle = createRefFor(id = "harmAmpTitle")
        val harmAmpEdit = createRefFor(id = "harmAmpEdit")
        val harmPhaseTitle = createRefFor(id = "harmPhaseTitle")
        val harmPhaseEdit = createRefFor(id = "harmPhaseEdit")
        val dutyCycleTitle = createRefFor(id = "dutyCycleTitle")
        val dutyCycleEdit = createRefFor(id = "dutyCycleEdit")
        val tranStateTitle = createRefFor(id = "tranStateTitle")
        val tranStateSwitch = createRefFor(id = "tranStateSwitch")
        val tranTimeTitle = createRefFor(id = "tranTimeTitle")
        val tranTimeEdit = createRefFor(id = "tranTimeEdit")
        val symmetryTitle = createRefFor(id = "symmetryTitle")
        val symmetryEdit = createRefFor(id = "symmetryEdit")
        val leadingTitle = createRefFor(id = "leadingTitle")
        val leadingEdit = createRefFor(id = "leadingEdit")
        val dutyOrWidthTitle = createRefFor(id = "dutyOrWidthTitle")
        val dutyOrWidthEdit = createRefFor(id = "dutyOrWidthEdit")
        val trailingTitle = createRefFor(id = "trailingTitle")
        val trailingEdit = createRefFor(id = "trailingEdit")
        val arbName = createRefFor(id = "arbWaveTitle")
        val arbNameVal = createRefFor(id = "arbWaveName")
        val userTitle = createRefFor(id = "userTitle")
        val userEdit = createRefFor(id = "userEdit")
        val harmTable = createRefFor(id = "harmTable")
        val waveDiagram = createRefFor(id = "waveformDiagram")
        val renderingTime = createRefFor(id = "renderingTime")

        // Among the rows, the frequency switch is placed from the scope alone, with no sibling
        // reference, as are the waveform diagram and the rendering time at the end. The other rows
        // are placed from sibling references.
        constrain(ref = freqSwitch) {
            ContOther2ParentLink(this)
        }

        constrain(ref = freqEdit) {
            // Each helper takes the references it depends on plus the spacing and returns a block
            // that is then invoked with this scope. For example, freqEdit depends only on
            // freqSwitch.
            FreqSwitchEndSpaced(freqSwitch, itemSpace)(this)
        }

        constrain(ref = amplSwitch) {
            ChannelMenuContOtherConstraint3(freqSwitch, itemSpace)(this)
        }

        constrain(ref = amplEdit) {
            ChannelMenuContOtherConstraint4(amplSwitch, itemSpace)(this)
        }

        // offsetEdit is placed from freqEdit and offsetSwitch, while offsetSwitch is placed from
        // offsetEdit and amplEdit, so these two references depend on each other.
        constrain(ref = offsetEdit) {
            ChannelMenuContOtherConstraint5(freqEdit, offsetSwitch)(this)
        }

        constrain(ref = offsetSwitch) {
            ChannelMenuContOtherConstraint6(offsetEdit, itemSpace, amplEdit)(this)
        }

        // phaseEdit is placed from amplEdit and phaseTitle from phaseEdit. Every wave-specific row
        // below starts from phaseEdit, except the harmonic order editor, which also uses
        // offsetEdit.
        constrain(ref = phaseEdit) {
            ContOther1AmplStartLink(amplEdit)(this)
        }

        constrain(ref = phaseTitle) {
            ContOther1PhaseEndLink(phaseEdit, itemSpace)(this)
        }

        // Must take the same branch as the when in ChannelMenuContOtherContent, since both compare
        // the third element of the wave type with the same enum values. Null and other types add
        // no rows.
        when (waveType?.third) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                constrain(ref = dutyCycleEdit) {
                    ContOther1PhaseBelowLink(phaseEdit, itemSpace)(this)
                }

                constrain(ref = dutyCycleTitle) {
                    ContOther2DutyCycleLink(dutyCycleEdit, itemSpace)(this)
                }

                // The transition rows stack under the duty cycle editor: the state switch under
                // dutyCycleEdit, then the transition time editor from the state switch.
                constrain(ref = tranStateSwitch) {
                    contOtherConstraint1_11(dutyCycleEdit = dutyCycleEdit, itemSpace = itemSpace)
                }

                constrain(ref = tranStateTitle) {
                    ContOther2DutyTranStateEndLink(tranStateSwitch, itemSpace)(this)
                }

                constrain(ref = tranTimeEdit) {
                    ContOther2DutyTranStateBelowLink(tranStateSwitch, itemSpace)(this)
                }

                constrain(ref = tranTimeTitle) {
                    ContOther2DutyTranTimeEndLink(tranTimeEdit, itemSpace)(this)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                // A ramp wave places the symmetry editor from phaseEdit and its title from the
                // editor.
                constrain(ref = symmetryEdit) {
                    ContOther2PhaseBelowLink(phaseEdit, itemSpace)(this)
                }

                constrain(ref = symmetryTitle) {
                    SymmetryEditEndSpaced(symmetryEdit, itemSpace)(this)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                // The pulse rows chain from dutyOrWidthEdit, which is placed from phaseEdit:
                // leading from duty/width, then trailing from leading, each title from its editor.
                constrain(ref = leadingEdit) {
                    DutyOrWidthEditBelowSpaced(dutyOrWidthEdit, itemSpace)(this)
                }

                constrain(ref = leadingTitle) {
                    LeadingEditEndSpaced(leadingEdit, itemSpace)(this)
                }

                constrain(ref = trailingEdit) {
                    contOtherConstraint1_19(leadingEdit = leadingEdit, itemSpace = itemSpace)
                }

                constrain(ref = trailingTitle) {
                    TrailingEditEndSpaced(trailingEdit, itemSpace)(this)
                }

                constrain(ref = dutyOrWidthEdit) {
                    ContOther2PhaseBelowLink(phaseEdit, itemSpace)(this)
                }

                constrain(ref = dutyOrWidthTitle) {
                    DutyOrWidthEditEndSpaced(dutyOrWidthEdit, itemSpace)(this)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
                // For an arbitrary wave, the name value is placed from phaseEdit and its title
                // from the value.
                constrain(ref = arbNameVal) {
                    ContOther2PhaseBelowLink(phaseEdit, itemSpace)(this)
                }

                constrain(ref = arbName) {
                    ArbWaveNameEndSpaced(arbNameVal, itemSpace)(this)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
                // Mirrors the harmonic check in the content. The combination type places the user
                // row from phaseEdit and the table from the waveform diagram; other types place
                // order, amplitude and phase editors.
                if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) {
                    constrain(ref = userTitle) {
                        contOtherConstraint1_25(userEdit = userEdit, itemSpace = itemSpace)
                    }

                    constrain(ref = userEdit) {
                        ChannelMenuContOtherConstraint26(phaseEdit, itemSpace)(this)
                    }

                    constrain(ref = harmTable) {
                        ChannelMenuContOtherConstraint27(waveDiagram, itemSpace)(this)
                    }
                } else {
                    // harmOrderEdit depends on offsetEdit and phaseEdit, harmAmpEdit on phaseEdit,
                    // and harmPhaseEdit on harmAmpEdit. Each title is placed from its own editor.
                    constrain(ref = harmOrderEdit) {
                        ChannelMenuContOtherConstraint28(offsetEdit, phaseEdit)(this)
                    }

                    constrain(ref = harmOrderTitle) {
                        ChannelMenuContOtherConstraint29(harmOrderEdit, itemSpace)(this)
                    }

                    constrain(ref = harmAmpTitle) {
                        ChannelMenuContOtherConstraint30(harmAmpEdit, itemSpace)(this)
                    }

                    constrain(ref = harmAmpEdit) {
                        ChannelMenuContOtherConstraint31(phaseEdit, itemSpace)(this)
                    }

                    constrain(ref = harmPhaseTitle) {
                        ChannelMenuContOtherConstraint32(harmPhaseEdit, itemSpace)(this)
                    }

                    constrain(ref = harmPhaseEdit) {
                        ChannelMenuContOtherConstraint33(harmAmpEdit, itemSpace)(this)
                    }
                }
            }
        }

        // Placed for every wave type, after the wave-specific rows that may refer to it.
        constrain(ref = waveDiagram) {
            ChannelMenuContOtherConstraint34(this)
        }

        constrain(ref = renderingTime) {
            ChannelMenuContOtherConstraint35(this)
        }
    }
}

// The three links of the continuous builder that no stand-alone class holds, written like their
// neighbours: the transition-state switch stacks under the duty-cycle edit, the trailing edit
// under the leading edit (end edges aligned), and the user title sits before its edit.
private fun ConstrainScope.contOtherConstraint1_11(dutyCycleEdit: ConstrainedLayoutReference, itemSpace: Dp) {
    // Start edge aligned with the duty cycle editor's start, top one itemSpace below its bottom.
    // With an itemSpace of 8 dp, the switch starts 8 dp under the editor.
    start.linkTo(dutyCycleEdit.start)
    top.linkTo(dutyCycleEdit.bottom, margin = itemSpace)
}

/**
 * End edges are aligned, so the trailing editor lines up with the leading editor's end even if
 * their widths differ. Its top is one itemSpace below the leading editor.
 */
private fun ConstrainScope.contOtherConstraint1_19(leadingEdit: ConstrainedLayoutReference, itemSpace: Dp) {
    end.linkTo(leadingEdit.end)
    top.linkTo(leadingEdit.bottom, margin = itemSpace)
}

/**
 * The end sits one itemSpace before the user editor's start. Linking both top and bottom to the
 * editor centres the title vertically on it.
 */
private fun ConstrainScope.contOtherConstraint1_25(userEdit: ConstrainedLayoutReference, itemSpace: Dp) {
    end.linkTo(userEdit.start, margin = itemSpace)
    top.linkTo(userEdit.top)
    bottom.linkTo(userEdit.bottom)
}

// Preview of the harmonic wave content with the phase edit selected on a four-channel unit.
@Composable
fun ChannelMenuContOtherContentPreview2() {
    // Builds fake wrappers for channel 1 from the current context. It then sets a harmonic wave
    // with the API_HARM_ORD type, which is not the combination type, so the order, amplitude and
    // phase branch is drawn.
    val ctx = LocalContext.current
    val contParam = fakeContParamWrapper(1, ctx)
    val utilityParam = fakeUtilityParamWrapper(ctx)
    val outputParam = fakeOutputParamWrapper(1, 1, ctx)
    val channelParam = fakeChannelParamWrapper(1, ctx)
    val modParam = fakeModParamWrapper(1, ctx)
    contParam.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1)
    contParam.param.harmType.setValue(TApiHarmonicTypeEnum.API_HARM_ORD.value1)
    // Selecting the phase editor gives it the selected look when the menu focus equals channel 1.
    // These writes run each time the preview composes.
    channelParam.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT
    utilityParam.param.channelNum.setValue(4)
    ChannelMenuContOtherContent(
        contParamWrapper = contParam,
        outputParamWrapper = outputParam,
        channelParamWrapper = channelParam,
        utilityParamWrapper = utilityParam,
        modParamWrapper = modParam,
    )
}

// Small private helpers that read the current value of Compose state
// for the channel menu's content entries.

private fun contOffsetOrLowLevelSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

/**
 * The Triple<Int, Int, Int> shape matches the wave-type and output-type triples observed above,
 * whose third element is the code compared with enum values.
 */
private fun contOffsetOrLowLevelSwitchTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelEditInt1(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contAmpOrHighLevelEditTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelEditBoolean(state: State<Boolean>): Boolean = state.value

private fun contAmpOrHighLevelEditInt2(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelEditInt3(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelEditPair1(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contAmpOrHighLevelEditPair2(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contAmpOrHighLevelEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contAmpOrHighLevelEditTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelSwitchInt(state: State<Int>): Int = state.value

private fun contAmpOrHighLevelSwitchWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contAmpOrHighLevelSwitchTriple1(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contAmpOrHighLevelSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contAmpOrHighLevelSwitchTriple2(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contFreqOrPeriodEditInt1(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contFreqOrPeriodEditFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contFreqOrPeriodEditBoolean1(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodEditTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contFreqOrPeriodEditBoolean2(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodEditInt2(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditInt3(state: State<Int>): Int = state.value

private fun contFreqOrPeriodEditPair1(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contFreqOrPeriodEditPair2(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun contFreqOrPeriodSwitchInt(state: State<Int>): Int = state.value

private fun contFreqOrPeriodSwitchWidgetType(state: State<TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun contFreqOrPeriodSwitchFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value

private fun contFreqOrPeriodSwitchBoolean(state: State<Boolean>): Boolean = state.value

private fun contFreqOrPeriodSwitchTriple(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun contOffsetTitleFourth(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>): Fourth<Boolean, Boolean, Boolean, Boolean> = state.value
