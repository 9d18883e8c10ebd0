/*
 * Builds the counter settings panel as a ConstraintLayout whose children are placed by layoutId
 * strings that must match createCounterSettingConstraintSet. The root composable times its own
 * drawing and passes the elapsed time to a debug readout. It then composes five read-only
 * measurement readouts, three spinner rows, two on/off switch rows and a divider. Each row
 * observes LiveData from the counter and utility wrappers, dims or disables itself when its
 * availability is not true, and writes that availability into widgetsAvailableMap during
 * composition. A row is highlighted only when it is counterParamWrapper.selectedWidget and the
 * utility menu focus is E_SERVICE_ID_COUNTER; spinner rows also store their root bounds so their
 * click handlers can pass them to the matching show...Spinner call.
 */
package com.galbero.afg.main.menu.counter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.counter.getCurrMeasValue
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.display.getCounterCurrMeasTitleResId
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.main.menu.counter.createCounterSettingConstraintSet
import com.galbero.fgen.main.menu.counter.showCounterCouplingTypeSpinner
import com.galbero.fgen.main.menu.counter.showCounterFreqRangeTypeSpinner
import com.galbero.fgen.main.menu.counter.showCounterImpedanceTypeSpinner
import com.galbero.fgen.main.theme.ALPHA_COUNTER_06
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.counterMenuSecondaryEditHeight
import com.galbero.afg.theme.counterMenuSecondaryEditWidth
import com.galbero.afg.theme.counterMenuSwitchWidth
import com.galbero.fgen.main.theme.counterNoClick
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.editTextStyle
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.primaryBorder
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.textColor
import com.galbero.fgen.util.clickableWithSelectCounter
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeDisplayParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.view.AutoSizeText
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.LogUtil

/**
 * Number of measurement slots. The loop in CounterCurrMeasTitleAndEdit runs over indices 0 to 4,
 * and its when has one branch for each of these, so raising this value also needs new branches and
 * matching layoutIds in the constraint set.
 */
private const val COUNTER_CURR_MEAS_MAX_COUNT = 5

/**
 * Root of the panel. The call order of the rows below does not set their positions; the constraint
 * set does that through each child's layoutId, so a new child needs a matching id there.
 */
@Composable
fun CounterMenuSettingContent(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Read again on every recomposition and captured by the drawWithContent lambda created in that
    // pass. A redraw without recomposition therefore measures from the last composition, not from
    // this draw's start.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("CounterSetting, startTimeMillis: $startTimeMillis")

    // Starts false so the first composition leaves the debug readout hidden. The draw pass sets it
    // to true, which causes one recomposition; later writes of true do not change the value, so
    // they do not trigger further recompositions.
    var showRenderingTime by remember {
        mutableStateOf(false)
    }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // Gives the id-keyed constraints for every child below; the layoutId strings in this file must
    // match the ids it defines.
    val constraintSet = createCounterSettingConstraintSet()

    // Passed to the three spinner rows, whose click handlers forward it to the show...Spinner
    // functions.
    val context = LocalContext.current
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(5.dp, 5.dp)
            .drawWithContent {
                // Children are drawn first, so the timestamp taken afterwards covers their drawing
                // as well.
                drawContent()
                // Writing state from inside the draw phase is what shows DebugRenderingTime after
                // the first frame has been drawn.
                showRenderingTime = true

                // draw end
                val endTimeMillis = System.currentTimeMillis();
                // Example: composition at 1000 ms and draw ending at 1040 ms store 40. The value
                // goes into the remembered array, not into state, so storing it causes no
                // recomposition.
                spendTimeMillis[0] = endTimeMillis - startTimeMillis;
                LogUtil.TimberWrapper.w("CounterSetting, spendTimeMillis: ${spendTimeMillis[0]}")
            }
    ) {
        // Read-only readouts for the current measurements; unlike the rows below, they take no
        // utility wrapper and have no click handling.
        CounterCurrMeasTitleAndEdit(
            counterParamWrapper = counterParamWrapper, displayParamWrapper = displayParamWrapper
        )

        // The three spinner rows share one pattern: observe value and availability, record
        // availability and bounds, and open a spinner on click.
        CounterInputImpeTitleAndSpinner(
            context = context,
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        CounterCouplingTypeTitleAndSpinner(
            context = context,
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        CounterFreqRangeTitleAndSpinner(
            context = context,
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // The two switch rows toggle a saved boolean instead of opening a spinner, so they record
        // no bounds.
        CounterStatistTitleAndSwitch(
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        CounterHFsuppreTitleAndSwitch(
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // Divider
        DividerGray()

        // spendTimeMillis[0] is read at composition time, so this shows the time from the previous
        // draw. Example: the first pass passes 0 with showRenderingTime false; the draw stores 40
        // and flips the flag; the recomposition then passes 40.
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis[0]
        )
    }
}

/**
 * Observes the display's measurement-type wrapper and the five measurement LiveData values. For
 * each slot, it asks getCurrMeasValue for a triple and shows its third element. Slot 0 is a large
 * primary readout with no title; slots 1 to 4 each have a title from getCounterCurrMeasTitleResId
 * and a fixed-size box that shrinks its text.
 */
@Composable
fun CounterCurrMeasTitleAndEdit(
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper
) {
    // Only the third element of this value is used, both for choosing each slot's value and for
    // its title. It is null until the LiveData has a value, and null is then passed to both
    // helpers.
    val currMeasTypePairWrapper by
        displayParamWrapper.counterMeasType.value.observeAsState()
    val freqMeasureValueWrapper by
        counterParamWrapper.freqMeasureValue.observeAsState()
    val periodMeasureValueWrapper by
        counterParamWrapper.periodMeasureValue.observeAsState()
    val dutyMeasureValueWrapper by
        counterParamWrapper.dutyMeasureValue.observeAsState()
    val pWidthMeasureValueWrapper by
        counterParamWrapper.pWidthMeasureValue.observeAsState()
    val nWidthMeasureValueWrapper by
        counterParamWrapper.nWidthMeasureValue.observeAsState()
    // The index selects both the slot passed to getCurrMeasValue and the when branch. The
    // layoutIds are numbered one higher than the index; for example, index 1 uses
    // counterCurrMeas2Text and counterCurrMeas2Edit.
    for (index in 0 until COUNTER_CURR_MEAS_MAX_COUNT) {
        // A null result from getCurrMeasValue, or a null triple, leaves currMeasValue null, and
        // every branch then shows an empty string.
        val currMeasValue = getCurrMeasValue(
            freqMeasureValueWrapper,
            periodMeasureValueWrapper,
            dutyMeasureValueWrapper,
            pWidthMeasureValueWrapper,
            nWidthMeasureValueWrapper,
            currMeasTypePairWrapper?.third,
            index
        )?.third

        when (index) {
            0 -> {
                // The primary slot fills the available width at channelMenuPrimaryItemHeight and
                // has no title. It uses the same dim background and ALPHA_COUNTER_06 as the other
                // slots, with no click modifier.
                DigitSelectionAndOperationText(
                    currMeasValue ?: "",
                    modifier = Modifier
                        .layoutId("counterCurrMeas1Edit")
                        .fillMaxWidth()
                        .height(channelMenuPrimaryItemHeight)
                        .background(
                            color = counterNoClick,
                            shape = RoundedCornerShape(4.0f.dp)
                        )
                        .alpha(ALPHA_COUNTER_06),
                    style = galberoTextLargeStyle,
                    unitTextColor = textColor
                )
            }

            1 -> {
                // The title comes from the selected measurement types and the slot index. Slot 1
                // keeps the font size from normalTitleTextStyle, while slots 2 to 4 override it
                // with 18.sp.
                Text(
                    text = stringResource(
                        id = getCounterCurrMeasTitleResId(
                            currMeasTypePairWrapper?.third,
                            1
                        )
                    ),
                    modifier = Modifier.layoutId("counterCurrMeas2Text"),
                    style = normalTitleTextStyle
                )

                // The box has a fixed size, so a stepSize of 1.sp shrinks long readings to
                // fit rather than overflow.
                AutoSizeText(
                    text = buildAnnotatedString {
                        append(currMeasValue ?: "")
                    },
                    modifier = Modifier
                        .layoutId("counterCurrMeas2Edit")
                        .size(counterMenuSecondaryEditWidth, counterMenuSecondaryEditHeight)
                        .background(
                            counterNoClick,
                            shape = RoundedCornerShape(4.0f.dp)
                        )
                        .padding(5.0f.dp, 0.dp)
                        .alpha(ALPHA_COUNTER_06),
                    stepSize = 1.sp,
                    style = editTextStyle
                )
            }

            // Same box as slot 1. Only the layoutIds, the index passed for the title, and the
            // 18.sp title size differ.
            2 -> {
                Text(
                    text = stringResource(
                        id = getCounterCurrMeasTitleResId(
                            currMeasTypePairWrapper?.third,
                            2
                        )
                    ),
                    modifier = Modifier.layoutId("counterCurrMeas3Text"),
                    fontSize = 18.sp,
                    style = normalTitleTextStyle
                )

                AutoSizeText(
                    text = buildAnnotatedString {
                        append(currMeasValue ?: "")
                    },
                    modifier = Modifier
                        .layoutId("counterCurrMeas3Edit")
                        .size(counterMenuSecondaryEditWidth, counterMenuSecondaryEditHeight)
                        .background(
                            counterNoClick,
                            shape = RoundedCornerShape(4.0f.dp)
                        )
                        .padding(5.0f.dp, 0.dp)
                        .alpha(ALPHA_COUNTER_06),
                    stepSize = 1.sp,
                    style = editTextStyle
                )
            }

            // Same as slot 2, using the counterCurrMeas4 ids and title index 3.
            3 -> {
                Text(
                    text = stringResource(
                        id = getCounterCurrMeasTitleResId(
                            currMeasTypePairWrapper?.third,
                            3
                        )
                    ),
                    modifier = Modifier.layoutId("counterCurrMeas4Text"),
                    fontSize = 18.sp,
                    style = normalTitleTextStyle
                )

                AutoSizeText(
                    text = buildAnnotatedString {
                        append(currMeasValue ?: "")
                    },
                    modifier = Modifier
                        .layoutId("counterCurrMeas4Edit")
                        .size(counterMenuSecondaryEditWidth, counterMenuSecondaryEditHeight)
                        .background(
                            counterNoClick,
                            shape = RoundedCornerShape(4.0f.dp)
                        )
                        .padding(5.0f.dp, 0.dp)
                        .alpha(ALPHA_COUNTER_06),
                    stepSize = 1.sp,
                    style = editTextStyle
                )
            }

            // Last slot, index 4, which is COUNTER_CURR_MEAS_MAX_COUNT minus 1. It uses the
            // counterCurrMeas5 ids.
            4 -> {
                Text(
                    text = stringResource(
                        id = getCounterCurrMeasTitleResId(
                            currMeasTypePairWrapper?.third,
                            4
                        )
                    ),
                    modifier = Modifier.layoutId("counterCurrMeas5Text"),
                    fontSize = 18.sp,
                    style = normalTitleTextStyle
                )

                AutoSizeText(
                    text = buildAnnotatedString {
                        append(currMeasValue ?: "")
                    },
                    modifier = Modifier
                        .layoutId("counterCurrMeas5Edit")
                        .size(counterMenuSecondaryEditWidth, counterMenuSecondaryEditHeight)
                        .background(
                            counterNoClick,
                            shape = RoundedCornerShape(4.0f.dp)
                        )
                        .padding(5.0f.dp, 0.dp)
                        .alpha(ALPHA_COUNTER_06),
                    stepSize = 1.sp,
                    style = editTextStyle
                )
            }
        }
    }
}

/**
 * Impedance row: a title and a spinner-style box that shows the current impedance choice.
 * uiWidgetType is the key for the selection check and for both wrapper maps, so rows must use
 * distinct types.
 */
@Composable
fun CounterInputImpeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Focus of the current menu
    val utilityMenuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // Compared with this row's uiWidgetType. The highlight also requires menu focus
    // E_SERVICE_ID_COUNTER, so a widget left selected in another menu's focus shows no highlight.
    val selectedWidget by counterParamWrapper.selectedWidget.observeAsState()
    // Whether this widget is selected while the counter menu (focus E_SERVICE_ID_COUNTER) has focus
    val isSelectedWidget = selectedWidget == uiWidgetType && utilityMenuFocus == E_SERVICE_ID_COUNTER
    val counterInputImpedanceTypeValueWrapper by
        counterParamWrapper.impedanceType.value.observeAsState()
    val counterInputImpedanceTypeAvailableWrapper by
        counterParamWrapper.impedanceType.available.observeAsState()
    // Comparing with true maps both false and null (no value yet) to unavailable. An unavailable
    // row is drawn at 0.5 alpha, and the flag is also passed to clickableWithSelectCounter.
    val counterInputImpedanceAvailable = counterInputImpedanceTypeAvailableWrapper == true
    // Written on every composition as a plain map write, not as Compose state, so the map holds
    // the availability from the most recent composition of this row.
    counterParamWrapper.widgetsAvailableMap[uiWidgetType] = counterInputImpedanceAvailable

    Text(
        text = stringResource(id = R.string.api_fgen_counter_impedance),
        modifier = Modifier
            .layoutId("counterInputImpeText")
            .alpha(if (counterInputImpedanceAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    // Gets its own alpha, size and background from availability and selection; the text itself
    // comes from the getTextStrResId lambda below.
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("counterInputImpeEdit")
            .alpha(if (counterInputImpedanceAvailable) 1f else 0.5f)
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelectedWidget, counterOn
            )
            .onGloballyPositioned {
                // Stored after each layout pass, keyed by widget type, so the click handler below
                // can read the latest position in the root back from the map.
                counterParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectCounter(
                counterInputImpedanceAvailable,
                counterParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Passes the bounds stored by onGloballyPositioned for this widget type to the
                // spinner function.
                showCounterImpedanceTypeSpinner(
                    context, counterParamWrapper, counterParamWrapper
                        .widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = {
            counterInputImpedanceTypeValueWrapper?.first
        },
        color = counterOn,
    )
}

/**
 * Coupling row: works like the impedance row but reads couplingType and uses the counterCoupling
 * ids and WIDGET_COUNTER_COUPLE_TYPE_SPINNER.
 */
@Composable
fun CounterCouplingTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_COUPLE_TYPE_SPINNER,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Focus of the current menu
    val utilityMenuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by counterParamWrapper.selectedWidget.observeAsState()
    // Whether this widget is selected while the counter menu (focus E_SERVICE_ID_COUNTER) has focus
    val isSelectedWidget = selectedWidget == uiWidgetType && utilityMenuFocus == E_SERVICE_ID_COUNTER
    val counterCouplingTypeValueWrapper by
        counterParamWrapper.couplingType.value.observeAsState()
    val counterCouplingTypeAvailableWrapper by
        counterParamWrapper.couplingType.available.observeAsState()
    val counterCouplingAvailable = counterCouplingTypeAvailableWrapper == true
    counterParamWrapper.widgetsAvailableMap[uiWidgetType] = counterCouplingAvailable

    Text(
        text = stringResource(id = R.string.api_fgen_counter_coup),
        modifier = Modifier
            .layoutId("counterCouplingText")
            .alpha(if (counterCouplingAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("counterCouplingEdit")
            .alpha(if (counterCouplingAvailable) 1f else 0.5f)
            .size(channelMenuNormalEditWidth, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelectedWidget, counterOn
            )
            .onGloballyPositioned {
                counterParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectCounter(
                counterCouplingAvailable,
                counterParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                showCounterCouplingTypeSpinner(
                    context, counterParamWrapper, counterParamWrapper
                        .widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = {
            counterCouplingTypeValueWrapper?.first
        },
        color = counterOn,
    )
}

/**
 * Frequency-range row: works like the impedance row over freqType. It differs in its fixed box
 * width and in passing the utility wrapper to its spinner function.
 */
@Composable
fun CounterFreqRangeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Focus of the current menu
    val utilityMenuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by counterParamWrapper.selectedWidget.observeAsState()
    // Whether this widget is selected while the counter menu (focus E_SERVICE_ID_COUNTER) has focus
    val isSelectedWidget = selectedWidget == uiWidgetType && utilityMenuFocus == E_SERVICE_ID_COUNTER
    val counterFreqRangeTypeValueWrapper by
        counterParamWrapper.freqType.value.observeAsState()
    val counterFreqRangeTypeAvailableWrapper by
        counterParamWrapper.freqType.available.observeAsState()
    val counterFreqRangeAvailable = counterFreqRangeTypeAvailableWrapper == true
    counterParamWrapper.widgetsAvailableMap[uiWidgetType] = counterFreqRangeAvailable

    Text(
        text = stringResource(id = R.string.api_fgen_counter_freq_range),
        modifier = Modifier
            .layoutId("counterFreqRangeText")
            .alpha(if (counterFreqRangeAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("counterFreqRangeEdit")
            .alpha(if (counterFreqRangeAvailable) 1f else 0.5f)
            .size(150.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelectedWidget, counterOn
            )
            .onGloballyPositioned {
                counterParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectCounter(
                counterFreqRangeAvailable,
                counterParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Unlike the impedance and coupling spinners, this call also receives
                // utilityParamWrapper.
                showCounterFreqRangeTypeSpinner(
                    context, counterParamWrapper, utilityParamWrapper, counterParamWrapper
                        .widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = {
            counterFreqRangeTypeValueWrapper?.first
        },
        color = counterOn,
    )
}

/**
 * Statistics on/off row: a title plus a SwitchButton backed by staticStateSwitch. There is no
 * popup, so no bounds are stored.
 */
@Composable
fun CounterStatistTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_STATIC_SWITCH,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Focus of the current menu
    val utilityMenuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by counterParamWrapper.selectedWidget.observeAsState()
    // Whether this widget is selected while the counter menu (focus E_SERVICE_ID_COUNTER) has focus
    val isSelectedWidget = selectedWidget == uiWidgetType && utilityMenuFocus == E_SERVICE_ID_COUNTER
    // Reads availability inline. A null value, before the LiveData emits, counts as false.
    val counterStatistAvailable = counterParamWrapper.staticStateSwitch.available
        .observeAsState()
        .value == true
    counterParamWrapper.widgetsAvailableMap[uiWidgetType] = counterStatistAvailable

    Text(
        text = stringResource(id = R.string.msg_afg_switch_state),
        modifier = Modifier
            .layoutId("counterStatistText")
            .alpha(if (counterStatistAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    // Null until the LiveData has a value. Both the shown state and the toggle below treat null as
    // off.
    val counterStatistEnable by
        counterParamWrapper.staticStateSwitch.value.observeAsState()

    // Switches are not dimmed with alpha like the spinners. Availability is passed to the
    // background modifier and to available instead.
    SwitchButton(
        modifier = Modifier
            .layoutId("counterStatistEdit")
            .size(counterMenuSwitchWidth, counterMenuSecondaryEditHeight)
            .secondaryMenuWidgetBackground(
                isSelectedWidget, counterStatistAvailable, counterOn
            )
            .clickableWithSelectCounter(
                counterStatistAvailable,
                counterParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Saves the negation of the observed value through param. Example: null or false
                // saves true, and true saves false. The switch shows the change only once
                // staticStateSwitch.value reflects it, because its state comes from that LiveData.
                counterParamWrapper.param.staticStateSwitch.save(!(counterStatistEnable ?: false))
            },
        state = counterStatistEnable ?: false,
        width = 100.dp,
        textSize = 16.sp,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn,
        available = counterStatistAvailable
    )
}

/**
 * HF suppression on/off row: same availability and toggle rules as the statistics row, backed by
 * hFStateSwitch.
 */
@Composable
fun CounterHFsuppreTitleAndSwitch(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_HF_SWITCH,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Focus of the current menu
    val utilityMenuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by counterParamWrapper.selectedWidget.observeAsState()
    // Whether this widget is selected while the counter menu (focus E_SERVICE_ID_COUNTER) has focus
    val isSelectedWidget = selectedWidget == uiWidgetType && utilityMenuFocus == E_SERVICE_ID_COUNTER
    // Same inline availability rule as the statistics row, with null counting as false.
    val counterHsuppreAvailable = counterParamWrapper.hFStateSwitch.available
        .observeAsState()
        .value == true
    counterParamWrapper.widgetsAvailableMap[uiWidgetType] = counterHsuppreAvailable

    Text(
        text = stringResource(id = R.string.msg_fgen_counter_hfsuppre),
        modifier = Modifier
            .layoutId("counterHFsupperText")
            .alpha(if (counterHsuppreAvailable) 1f else 0.5f),
        style = normalTitleTextStyle
    )

    // Observed after the title, like the statistics row. Null shows the switch as off.
    val counterHsuppreEnable by counterParamWrapper.hFStateSwitch.value.observeAsState()

    SwitchButton(
        modifier = Modifier
            .layoutId("counterHFsupperEdit")
            .size(100.dp, channelMenuNormalItemHeight)
            .secondaryMenuWidgetBackground(
                isSelectedWidget, counterHsuppreAvailable, counterOn
            )
            .clickableWithSelectCounter(
                counterHsuppreAvailable,
                counterParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Same toggle as the statistics row: null or false saves true, and the shown state
                // follows hFStateSwitch.value.
                counterParamWrapper.param.hFStateSwitch.save(!(counterHsuppreEnable ?: false))
            },
        state = counterHsuppreEnable ?: false,
        width = 100.dp,
        textSize = 16.sp,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn,
        available = counterHsuppreAvailable
    )
}

/**
 * A fixed 460.dp by 0.5.dp line in primaryBorder, placed through the counterDivider id. That id
 * must exist in the constraint set, because the layout uses this composable only as a child.
 */
@Composable
fun DividerGray() {
    Divider(
        modifier = Modifier
            .layoutId("counterDivider")
            .size(460.dp, 0.5f.dp),
        color = primaryBorder
    )
}

/**
 * Renders the panel in the IDE preview using fake wrappers built from the preview context. The
 * timing log, the draw-time state write and the map writes also run here.
 */
@Preview
@Composable
fun CounterMenuSettingContentPreview() {
    val context = LocalContext.current
    val counterParamWrapper = fakeCounterParamWrapper(context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    CounterMenuSettingContent(
        counterParamWrapper = counterParamWrapper,
        displayParamWrapper = fakeDisplayParamWrapper(context),
        utilityParamWrapper = utilityParamWrapper
    )
}
