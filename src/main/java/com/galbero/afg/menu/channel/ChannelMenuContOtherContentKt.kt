/*
 * Draws the continuous-wave channel menu's extra title and edit pairs (harmonic order, arbitrary
 * wave name, pulse leading and trailing edges) and builds the ConstraintSet that positions them.
 * Each composable reads LiveData from the cont, channel and utility wrappers through
 * observeAsState, so it recomposes when those values change. An edit is selected only when the
 * channel wrapper's selectedWidget equals its widget type and the utility wrapper's menuFocus
 * equals this channel's ID. Digit edit mode also needs isInDigitEditMode to be true. The
 * composables only tag their children with layoutId strings, and createContOtherConstraintSet2
 * places those ids, choosing rows by wave type and harmonic type.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.cont.onContOrderClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.afg.theme.channelMenuSecondEditWidth
import com.galbero.fgen.main.menu.content.cont.onContLeadingClick
import com.galbero.fgen.main.menu.content.cont.onContTrailingClick
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.channelMenuSecondaryItemHeight2
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/**
 * Shows the harmonic order title and its digit-editable value. Clicks go through
 * clickableWithSelectChannel with uiWidgetType, so tapping selects this widget for the channel and
 * then calls onContOrderClick. The "harmOrderTitle" and "harmOrderEdit" ids must match the refs in
 * createContOtherConstraintSet2, or the pair is not positioned by that layout.
 */
@Composable
internal fun ContHarmOrderTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_ORDER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID sets the border and highlight colour, and it must also match menuFocus for
    // the edit to count as selected.
    val channelID = contParamWrapper.param.channelID
    val themeColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val uiWidget by channelParamWrapper.selectedWidget.observeAsState()
    // observeAsState starts at null before the LiveData has a value. uiWidget is then null and
    // cannot equal the non-null uiWidgetType, so nothing is selected until both values arrive.
    val selected = uiWidget == uiWidgetType && menuFocus == channelID
    val channelAvailability by channelParamWrapper.isChannelAvailable.observeAsState()
    // Unknown availability (null) is treated as unavailable. The title is then dimmed to half
    // alpha and clicks are disabled.
    val isEnable = channelAvailability?.isAvailable() ?: false
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // isInDigitEditMode is nullable, so == true counts null as false. A widget that is not
    // selected never shows digit editing, even when the channel is in digit edit mode.
    val isDigitEditMode = selected && isInDigitEditMode == true
    // Index of the digit to highlight. A null value falls back to 0 where it is passed below.
    val selectDigit by contParamWrapper.harmOrder.selectDigit.observeAsState()
    //harmonic order ---- title
    Text(
        text = stringResource(id = R.string.api_fgen_source_order),
        modifier = Modifier
            .layoutId("harmOrderTitle")
            .alpha(if (isEnable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    //harmonic order ---- edit
    val harmOrderPair by contParamWrapper.harmOrder.value.observeAsState()
    // pairToString is called on the possibly null pair as it stands, so the text before the first
    // value depends on that helper.
    val harmOrderText = harmOrderPair.pairToString()
    // isSeparateUnit is false, so the value and its unit are passed as the single string from
    // pairToString. The background shows the selected border in the channel colour only when
    // selected and enabled.
    DigitSelectionAndOperationText(
        text = harmOrderText,
        isSeparateUnit = false,
        modifier = Modifier
            .layoutId("harmOrderEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selected,
                enable = isEnable,
                borderColor = themeColor
            )
            .clickableWithSelectChannel(
                enabled = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
                onClick = { onContOrderClick(contParamWrapper) }
            ),
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = isDigitEditMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = themeColor
    )
}

/**
 * Read-only display of the arbitrary wave name. It is always drawn at half alpha and has no click
 * handler or selection state, so it never reacts to focus or digit edit mode.
 */
@Composable
fun ContArbWaveNameTitleAndText(
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // waveType is read as a Triple. Only its third element, the wave type code, is compared below.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val arbType by contParamWrapper.arbTypeStr.value.observeAsState()
    //arb waveform ---- title
    Text(
        text = stringResource(id = R.string.api_fgen_source_function_shape),
        modifier = Modifier
            .layoutId("arbWaveTitle")
            .alpha(0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    //arb waveform ---- content
    val arbName = waveType?.let {
        // Both the arbitrary DC code and the basic DC code show "DC". Any other code gives null,
        // and the elvis falls back to the arbTypeStr value. For example, if third equals
        // API_BASIC_WAVE_DC.value1, the box shows "DC" whatever arbType holds. A null waveType
        // also falls back to arbType.
        when (it.third) {
            TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> {
                "DC"
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> {
                "DC"
            }

            else -> null
        }
    } ?: arbType
    // The box uses the secondary edit width and the normal item height. Padding is applied inside
    // the background, so the text is inset 5.dp on each side. The content is left-aligned and
    // vertically centred.
    Box(
        modifier = Modifier
            .layoutId("arbWaveName")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground()
            .padding(horizontal = 5.dp)
            .alpha(0.5f),
        contentAlignment = Alignment.CenterStart
    ){
        // A long name is cut with an ellipsis at the box width. An empty string is shown when
        // neither a DC label nor an arbType is available.
        Text(
            text = arbName ?: "",
            overflow = TextOverflow.Ellipsis,
            style = editTextStyle(utilityParamWrapper)
        )
    }
}

/**
 * Pulse trailing edge title and edit. It follows the same selection, availability and digit edit
 * rules as the harmonic order pair, but reads pulseTrailing, uses the narrower second edit width
 * and calls onContTrailingClick.
 */
@Composable
internal fun ContPulseTrailingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_TRAILING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // The let block gives the same result as a plain equality check: a null menuFocus is never
    // selected.
    val selected =
        selectedWidget == uiWidgetType && menuFocus.let { it != null && it == channelId }
    // 通道是否可选，即该参数是否可用
    val channelAvailability by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability means disabled, as in the other edit composables.
    val available = channelAvailability?.let { it.isAvailable() } ?: false
    // 是否处于数字编辑模式
    val isDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing shows only on the selected widget, and a null mode flag counts as off.
    val digitEditMode =
        selected && isDigitEditMode == true
    // 当前需要编辑的数字位
    val digitEditPosition by contParamWrapper.pulseTrailing.selectDigit.observeAsState()
    // The title is dimmed to half alpha when the parameter is unavailable. Its "trailingTitle" id
    // is centred on "trailingEdit" by the constraint set.
    Text(
        text = stringResource(
            id = R.string.api_fgen_source_function_pulse_trailing
        ),
        modifier = Modifier.layoutId("trailingTitle").alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // The trailing value pair is turned into display text in the same way as the harmonic order.
    val pulseValue by contParamWrapper.pulseTrailing.value.observeAsState()
    val text = pulseValue.pairToString()
    // The parentheses close after the background, so clickableWithSelectChannel is applied outside
    // it. The trailing lambda is its onClick and runs only when available is true.
    DigitSelectionAndOperationText(
        text = text,
        modifier = (Modifier
                    .layoutId("trailingEdit")
                    .size(
                        channelMenuSecondEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper)
                    ).secondaryMenuWidgetBackground(isSelected = selected,
                enable = available,
                borderColor = channelColor,)).clickableWithSelectChannel(enabled = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType) {
            // Runs after clickableWithSelectChannel has handled selection for this widget type.
            onContTrailingClick(contParamWrapper)
        },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = digitEditMode,
        currentSelectedDigit = digitEditPosition ?: 0,
        highlightColor = channelColor,
    )
}

/**
 * Mirror of the trailing edge composable for the pulse leading edge. It reads pulseLeading, uses
 * the "leadingTitle" and "leadingEdit" ids and calls onContLeadingClick. A change to one usually
 * needs the same change in the other.
 */
@Composable
internal fun ContPulseLeadingTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_LEADING_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = contParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when this widget type is the selected widget and menu focus is on this
    // channel. A null focus is never selected.
    val selected =
        selectedWidget == uiWidgetType && menuFocus.let { it != null && it == channelId }
    // 通道是否可选，即该参数是否可用
    val channelAvailability by channelParamWrapper.isChannelAvailable.observeAsState()
    // Unknown availability disables the title and edit in the same way as the trailing pair.
    val available = channelAvailability?.let { it.isAvailable() } ?: false
    // 是否处于数字编辑模式
    val isDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Both conditions must hold, so only the focused leading edit can show digit editing.
    val digitEditMode =
        selected && isDigitEditMode == true
    // 当前需要编辑的数字位
    val digitEditPosition by contParamWrapper.pulseLeading.selectDigit.observeAsState()
    Text(
        text = stringResource(
            id = R.string.api_fgen_source_function_pulse_leading
        ),
        modifier = Modifier.layoutId("leadingTitle").alpha(if (available) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper),
    )
    // The leading value pair, rendered through pairToString like the other edits.
    val pulseValue by contParamWrapper.pulseLeading.value.observeAsState()
    val text = pulseValue.pairToString()
    // Built the same way as the trailing edit: the size and background come first, then the click
    // handler that selects this widget and forwards to onContLeadingClick.
    DigitSelectionAndOperationText(
        text = text,
        modifier = (Modifier
                    .layoutId("leadingEdit")
                    .size(
                        channelMenuSecondEditWidth(utilityParamWrapper),
                        channelMenuNormalItemHeight(utilityParamWrapper)
                    ).secondaryMenuWidgetBackground(isSelected = selected,
                enable = available,
                borderColor = channelColor,)).clickableWithSelectChannel(enabled = available,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType) {
            onContLeadingClick(contParamWrapper)
        },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = digitEditMode,
        currentSelectedDigit = digitEditPosition ?: 0,
        highlightColor = channelColor,
    )
}

// Which widgets get constrained depends on the wave type (waveType.third) and,
// for harmonic waves, on the harmonic type (harmType.third).
fun createContOtherConstraintSet2(
    waveType: Triple<Int, Int, Int>?,
    harmType: Triple<Int, Int, Int>?,
    itemSpace: Dp = menuItemSpace2
): ConstraintSet = ConstraintSet {
    // Each reference names a layoutId used by a child. Creating a reference positions nothing;
    // only the constrain blocks below place a widget, and most refs are constrained only for some
    // wave types.
    val freqSwitch = createRefFor("freqSwitch")
    val freqEdit = createRefFor("freqEdit")
    val amplSwitch = createRefFor("amplSwitch")
    val amplEdit = createRefFor("amplEdit")
    val offsetSwitch = createRefFor("offsetSwitch")
    val offsetEdit = createRefFor("offsetEdit")
    val phaseTitle = createRefFor("phaseTitle")
    val phaseEdit = createRefFor("phaseEdit")
    val harmOrderTitle = createRefFor("harmOrderTitle")
    val harmOrderEdit = createRefFor("harmOrderEdit")
    val harmAmpTitle = createRefFor("harmAmpTitle")
    val harmAmpEdit = createRefFor("harmAmpEdit")
    val harmPhaseTitle = createRefFor("harmPhaseTitle")
    val harmPhaseEdit = createRefFor("harmPhaseEdit")
    val dutyCycleTitle = createRefFor("dutyCycleTitle")
    val dutyCycleEdit = createRefFor("dutyCycleEdit")
    val tranStateTitle = createRefFor("tranStateTitle")
    val tranStateSwitch = createRefFor("tranStateSwitch")
    val tranTimeTitle = createRefFor("tranTimeTitle")
    val tranTimeEdit = createRefFor("tranTimeEdit")
    val symmetryTitle = createRefFor("symmetryTitle")
    val symmetryEdit = createRefFor("symmetryEdit")
    val leadingTitle = createRefFor("leadingTitle")
    val leadingEdit = createRefFor("leadingEdit")
    val dutyOrWidthTitle = createRefFor("dutyOrWidthTitle")
    val dutyOrWidthEdit = createRefFor("dutyOrWidthEdit")
    val trailingTitle = createRefFor("trailingTitle")
    val trailingEdit = createRefFor("trailingEdit")
    val arbWaveTitle = createRefFor("arbWaveTitle")
    val arbWaveName = createRefFor("arbWaveName")
    val userTitle = createRefFor("userTitle")
    val userEdit = createRefFor("userEdit")
    val harmTable = createRefFor("harmTable")
    val waveformDiagram = createRefFor("waveformDiagram")
    val renderingTime = createRefFor("renderingTime")

    // The frequency, amplitude and offset switches share the top row, each with its edit box one
    // itemSpace below it. amplSwitch starts one itemSpace to the right of freqSwitch, offsetSwitch
    // one itemSpace to the right of amplEdit. freqEdit has no size of its own: it takes
    // freqSwitch's width and the four-channel secondary height.
    constrain(freqSwitch) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    // freqEdit is stretched between freqSwitch's start and end, so its width follows the switch.
    constrain(freqEdit) {
        top.linkTo(freqSwitch.bottom, margin = itemSpace)
        start.linkTo(freqSwitch.start)
        end.linkTo(freqSwitch.end)
        width = Dimension.fillToConstraints
        height = Dimension.value(channelMenuSecondaryItemHeight2)
    }
    constrain(amplSwitch) {
        top.linkTo(freqSwitch.top)
        start.linkTo(freqSwitch.end, margin = itemSpace)
    }
    constrain(amplEdit) {
        top.linkTo(amplSwitch.bottom, margin = itemSpace)
        start.linkTo(amplSwitch.start)
    }
    // offsetEdit is constrained before offsetSwitch. Links refer to references, so the order of
    // the constrain blocks does not change the result.
    constrain(offsetEdit) {
        top.linkTo(offsetSwitch.bottom, margin = itemSpace)
        start.linkTo(offsetSwitch.start)
    }
    constrain(offsetSwitch) {
        top.linkTo(amplSwitch.top)
        start.linkTo(amplEdit.end, margin = itemSpace)
    }

    // Every branch places phaseEdit one itemSpace to the right of phaseTitle. Only the vertical
    // gap below amplEdit differs. A null or unlisted wave type uses the else branch.
    when (waveType?.third) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> constrain(phaseEdit) {
            top.linkTo(amplEdit.bottom, margin = itemSpace)
            start.linkTo(phaseTitle.end, margin = itemSpace)
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> constrain(phaseEdit) {
            top.linkTo(amplEdit.bottom, margin = itemSpace)
            start.linkTo(phaseTitle.end, margin = itemSpace)
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> constrain(phaseEdit) {
            // Comb harmonics keep the full gap, and other harmonic types use half of it. For
            // example, with itemSpace at 8.dp, the phase row sits 4.dp below amplEdit for a
            // non-comb harmonic.
            val margin = if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) itemSpace else itemSpace / 2
            top.linkTo(amplEdit.bottom, margin = margin)
            start.linkTo(phaseTitle.end, margin = itemSpace)
        }
        else -> constrain(phaseEdit) {
            top.linkTo(amplEdit.bottom, margin = itemSpace)
            start.linkTo(phaseTitle.end, margin = itemSpace)
        }
    }
    // Title widgets in this layout sit to the left of their edit box, centred on it vertically; the
    // edit starts one itemSpace after its title. The rows under the top row start in the amplitude
    // column, right of freqEdit and of the waveform diagram; a second column of rows starts one
    // itemSpace after the phase row's edit.
    constrain(phaseTitle) {
        // phaseTitle is placed horizontally by amplEdit and vertically by phaseEdit, while
        // phaseEdit is placed horizontally by the title. The links run on different axes, so they
        // do not form a loop.
        top.linkTo(phaseEdit.top)
        bottom.linkTo(phaseEdit.bottom)
        start.linkTo(amplEdit.start)
    }

    // This when has no else branch. For any wave type not listed here, including null, only the
    // top row, the phase row, the diagram and the rendering time are constrained.
    when (waveType?.third) {
        // Square wave: the duty cycle row goes under the phase row in the first column. Transition
        // state and transition time form a second column that starts one itemSpace after
        // phaseEdit.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
            constrain(dutyCycleEdit) {
                top.linkTo(phaseEdit.bottom, margin = itemSpace)
                start.linkTo(dutyCycleTitle.end, margin = itemSpace)
            }
            constrain(dutyCycleTitle) {
                top.linkTo(dutyCycleEdit.top)
                bottom.linkTo(dutyCycleEdit.bottom)
                start.linkTo(phaseTitle.start)
            }
            // The transition state switch shares the phase row's top edge, so the second column
            // lines up with the phase row.
            constrain(tranStateSwitch) {
                top.linkTo(phaseEdit.top)
                start.linkTo(tranStateTitle.end, margin = itemSpace)
            }
            constrain(tranStateTitle) {
                top.linkTo(tranStateSwitch.top)
                bottom.linkTo(tranStateSwitch.bottom)
                start.linkTo(phaseEdit.end, margin = itemSpace)
            }
            // Transition time sits one itemSpace under the switch. Its title shares
            // tranStateTitle's start, so the second column stays left-aligned.
            constrain(tranTimeEdit) {
                top.linkTo(tranStateSwitch.bottom, margin = itemSpace)
                start.linkTo(tranTimeTitle.end, margin = itemSpace)
            }
            constrain(tranTimeTitle) {
                top.linkTo(tranTimeEdit.top)
                bottom.linkTo(tranTimeEdit.bottom)
                start.linkTo(tranStateTitle.start)
            }
        }
        // Ramp wave: one extra row, symmetry, under the phase row in the first column.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
            constrain(symmetryEdit) {
                top.linkTo(phaseEdit.bottom, margin = itemSpace)
                start.linkTo(symmetryTitle.end, margin = itemSpace)
            }
            constrain(symmetryTitle) {
                top.linkTo(symmetryEdit.top)
                bottom.linkTo(symmetryEdit.bottom)
                start.linkTo(phaseTitle.start)
            }
        }
        // Pulse wave: the duty-or-width row sits under the phase row, and the leading row sits
        // under that. Trailing takes the second column on the phase row. This is why leadingEdit
        // links to dutyOrWidthEdit, which is constrained later in this branch.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
            constrain(leadingEdit) {
                top.linkTo(dutyOrWidthEdit.bottom, margin = itemSpace)
                start.linkTo(leadingTitle.end, margin = itemSpace)
            }
            constrain(leadingTitle) {
                top.linkTo(leadingEdit.top)
                bottom.linkTo(leadingEdit.bottom)
                start.linkTo(phaseTitle.start)
            }
            // The trailing edit's top matches the phase edit's top. Its title is then centred on
            // the trailing edit.
            constrain(trailingEdit) {
                top.linkTo(phaseEdit.top)
                start.linkTo(trailingTitle.end, margin = itemSpace)
            }
            constrain(trailingTitle) {
                top.linkTo(trailingEdit.top)
                bottom.linkTo(trailingEdit.bottom)
                start.linkTo(phaseEdit.end, margin = itemSpace)
            }
            constrain(dutyOrWidthEdit) {
                top.linkTo(phaseEdit.bottom, margin = itemSpace)
                start.linkTo(dutyOrWidthTitle.end, margin = itemSpace)
            }
            constrain(dutyOrWidthTitle) {
                top.linkTo(dutyOrWidthEdit.top)
                bottom.linkTo(dutyOrWidthEdit.bottom)
                start.linkTo(phaseTitle.start)
            }
        }
        // Arbitrary wave: the read-only wave name box takes the row under phase, with its title in
        // the first column.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            constrain(arbWaveName) {
                top.linkTo(phaseEdit.bottom, margin = itemSpace)
                start.linkTo(arbWaveTitle.end, margin = itemSpace)
            }
            constrain(arbWaveTitle) {
                top.linkTo(arbWaveName.top)
                bottom.linkTo(arbWaveName.bottom)
                start.linkTo(phaseTitle.start)
            }
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
            // Comb harmonics show the user title and edit plus the harmonic table. Every other
            // harmonic type shows the order, harmonic amplitude and harmonic phase widgets
            // instead.
            if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) {
                // userTitle is linked by its top edge only, so it is top-aligned with phaseEdit
                // rather than centred on it like the other titles.
                constrain(userTitle) {
                    top.linkTo(phaseEdit.top)
                    start.linkTo(phaseEdit.end, margin = itemSpace)
                }
                constrain(userEdit) {
                    top.linkTo(phaseEdit.top)
                    start.linkTo(userTitle.end, margin = itemSpace)
                }
                // The table is anchored from the bottom, beside waveformDiagram, not below the
                // phase row. Its position therefore follows the diagram.
                constrain(harmTable) {
                    bottom.linkTo(waveformDiagram.bottom)
                    start.linkTo(waveformDiagram.end, margin = itemSpace)
                }
            } else {
                // The order edit box sits to the right of its title, like the other title/edit pairs
                // here. Both are placed on the phase row.
                constrain(harmOrderEdit) {
                    top.linkTo(phaseEdit.top)
                    start.linkTo(harmOrderTitle.end, margin = itemSpace)
                }
                // The order title is linked only by its top edge to phaseEdit. Its start, one
                // itemSpace after phaseEdit, begins the second column for this row.
                constrain(harmOrderTitle) {
                    top.linkTo(phaseEdit.top)
                    start.linkTo(phaseEdit.end, margin = itemSpace)
                }
                constrain(harmAmpTitle) {
                    top.linkTo(harmAmpEdit.top)
                    bottom.linkTo(harmAmpEdit.bottom)
                    start.linkTo(phaseTitle.start)
                }
                // Harmonic amplitude and harmonic phase stack under the phase row, each one
                // itemSpace below the row above.
                constrain(harmAmpEdit) {
                    top.linkTo(phaseEdit.bottom, margin = itemSpace)
                    start.linkTo(harmAmpTitle.end, margin = itemSpace)
                }
                constrain(harmPhaseTitle) {
                    top.linkTo(harmPhaseEdit.top)
                    bottom.linkTo(harmPhaseEdit.bottom)
                    start.linkTo(phaseTitle.start)
                }
                constrain(harmPhaseEdit) {
                    top.linkTo(harmAmpEdit.bottom, margin = itemSpace)
                    start.linkTo(harmPhaseTitle.end, margin = itemSpace)
                }
            }
        }
    }

    // The waveform diagram is pinned to the bottom-left of the parent. The comb harmonic table is
    // anchored to it, so moving the diagram moves the table.
    constrain(waveformDiagram) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
    // Rendering time is pinned to the top-right corner, apart from every other row.
    constrain(renderingTime) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}

/**
 * Builds fake wrappers for channel 1 and renders the content for a harmonic wave with the
 * API_HARM_ORD harmonic type. That harmonic type is not the comb type, so it matches the branches
 * here that show the order, harmonic amplitude and harmonic phase rows.
 */
@Composable
fun ChannelMenuContOtherContentPreview() {
    val context = LocalContext.current
    val fakeContParamWrapper = fakeContParamWrapper(1, context)
    val fakeUtilityParamWrapper = fakeUtilityParamWrapper(context)
    val fakeOutputParamWrapper = fakeOutputParamWrapper(1, 1, context)
    val fakeChannelParamWrapper = fakeChannelParamWrapper(1, context)
    val fakeModParamWrapper = fakeModParamWrapper(1, context)
    // The wave type and harmonic type are set before ChannelMenuContOtherContent is called, so the
    // first composition already sees the harmonic case.
    fakeContParamWrapper.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1)
    val value1 = TApiHarmonicTypeEnum.API_HARM_ORD.value1
    fakeContParamWrapper.param.harmType.setValue(value1)
    // The phase edit is the selected widget, so none of the edit composables in this file draw as
    // selected in this preview.
    fakeChannelParamWrapper.selectedWidget.setValue(TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT)
    ChannelMenuContOtherContent(Modifier, fakeContParamWrapper,  fakeOutputParamWrapper, fakeChannelParamWrapper, fakeUtilityParamWrapper, fakeModParamWrapper)
}
