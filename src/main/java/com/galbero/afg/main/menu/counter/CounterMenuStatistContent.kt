/*
 * Builds a Compose statistics page for a counter: a line chart of measured points, boxes for min,
 * max, standard deviation, average, current measurement and count, and a clear button. Each child
 * composable reads its own LiveData from the parameter wrappers through observeAsState, so new
 * values reach the screen without the parent passing them down. Every element is tagged with a
 * layoutId string, and those strings must match the ids in the constraint set from
 * createCounterStatistConstraintSet, which places them all inside one ConstraintLayout. The
 * top-level composable also measures the time from composition to draw and hands it to
 * DebugRenderingTime.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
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
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.main.menu.counter.CounterChart
import com.galbero.fgen.main.menu.counter.createCounterStatistConstraintSet
import com.galbero.fgen.main.theme.ALPHA_COUNTER_06
import com.galbero.afg.theme.counterMenuSecondaryEditHeight
import com.galbero.afg.theme.counterMenuSecondaryEditWidth
import com.galbero.fgen.main.theme.counterNoClick
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.editTextStyle
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.fgen.util.clickableWithSelectCounter
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeDisplayParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.view.AutoSizeText
import com.galbero.util.LogUtil.TimberWrapper

/**
 * Hosts every statistics element in one ConstraintLayout. Where an element sits comes only from
 * the constraint set matched by layoutId, so a new child needs a matching id on both sides or it
 * will not be positioned.
 */
@Composable
fun CounterMenuStatistContent(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Taken again on each composition; the draw lambda below captures this value, so each
    // measurement runs from the latest composition to the draw that follows it.
    val startTimeMillis = System.currentTimeMillis()
    TimberWrapper.w("CounterStatist, startTimeMillis: $startTimeMillis")
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // The first draw sets this to true, which causes one recomposition that shows
    // DebugRenderingTime. Later draws write the same value, so they do not cause further
    // recompositions. The time shown is whatever the last draw before that recomposition stored.
    var showRenderingTime by remember { mutableStateOf(false) }

    // Built on each composition; its ids are the contract for every layoutId used in this file.
    val constraintSet = createCounterStatistConstraintSet()

    val modifierScale = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            // The content is drawn before the time is taken, so the measured interval includes
            // drawing the children.
            drawContent() //绘图完成
            showRenderingTime = true
            // Example: composition starts at 1000 ms and drawing ends at 1040 ms, so 40 is stored
            // and then logged.
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            TimberWrapper.w("CounterStatist, spendTimeMillis: ${spendTimeMillis[0]}")
        }

    // 在 ConstraintLayout 中使用 constraintSet，并传递参数
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifierScale,
    ) {
        // Placement comes from the constraint set, not from call order; call order only decides
        // which children draw on top of others.
        YviewAndText(counterParamWrapper)
        CounterMinTitleAndText(counterParamWrapper)
        CounterMaxTitleAndText(counterParamWrapper)
        CounterSdevTitleAndText(counterParamWrapper)
        CounterAverTitleAndText(counterParamWrapper)
        CounterCurrMeasTitleAndText(counterParamWrapper, displayParamWrapper)
        CounterCountTitleAndText(counterParamWrapper)
        CounterClearButton(
            counterParamWrapper = counterParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        // 显示渲染时延
        DebugRenderingTime(
            utilityParamWrapper, showRenderingTime, spendTimeMillis[0]
        )
    }
}

/**
 * Clear button of the statistics page. It shows as focused only when the selected counter widget
 * equals uiWidgetType and menu focus is E_SERVICE_ID_COUNTER.
 */
@Composable
fun CounterClearButton(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Both menu focus and the selected widget are observed, so the border updates when either one
    // changes.
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    val menuFocus = menuFocusState.value
    val uiWidget by counterParamWrapper.selectedWidget.observeAsState()
    // E_SERVICE_ID_COUNTER: counter menu focus
    val isFocus = (uiWidget == uiWidgetType) && (menuFocus == E_SERVICE_ID_COUNTER)

    // A fixed 100 by 40 dp box with a translucent fill. The border is 1 dp in counterOn when
    // focused, and 0.5 dp in secondaryBorder otherwise.
    Box(
        modifier = Modifier
            .layoutId("counterClearButton")
            .size(width = 100.dp, height = 40.dp)
            .background(
                color = Color(0x803E4D51),
                shape = RoundedCornerShape(4.0.dp)
            )
            .border(
                width = if (isFocus) 1.0.dp else 0.5.dp,
                color = if (isFocus) counterOn else secondaryBorder,
                shape = RoundedCornerShape(4.0.dp)
            )

    ) {
        // The click modifier is attached to the Text, not the Box, so its hit area is the text's
        // bounds centred in the button. It is given an empty lambda and the fixed clear-button
        // widget type.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .clickableWithSelectCounter(
                    false,
                    counterParamWrapper,
                    utilityParamWrapper,
                    TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON,
                    {}
                ),
            text = stringResource(id = R.string.msg_fgen_counter_clear),
            style = normalTitleTextStyle
        )
    }
}

/**
 * Draws the chart and its two axis labels.
 */
@Composable
fun YviewAndText(counterParamWrapper: CounterParamWrapper) {
    // countValue is observed even though it is only logged, so a change in the count recomposes
    // this function.
    val measureValue by counterParamWrapper.countValue.observeAsState()
    // statMeasValueList is read through .value and is not observed. The chart gets new points only
    // when something else, such as a count change, recomposes this function. The cast to a Triple
    // is unchecked.
    val measureVector =
        counterParamWrapper.statMeasValueList.value as Triple<Double, Double, List<Double>>?
    TimberWrapper.d("measureValue , $measureValue")
    // With no data, both bounds fall back to 0.0 and the point list is empty, so the chart
    // receives a zero range and no points.
    val yMIN = measureVector?.first ?: 0.0
    val yMAX = measureVector?.second ?: 0.0
    val x = measureVector?.third ?: listOf()

    // The chart has a fixed size of 375 by 120 dp. Its vertical range comes from the Triple's
    // first and second values, and its points come from the third.
    CounterChart(
        width = 375.dp,
        height = 120.dp,
        borderBg = Color.White,
        lineColor = counterOn,
        lineSize = 0.75.dp,
        minValue = yMIN,
        maxValue = yMAX,
        points = x,
        modifier = Modifier.layoutId("counterYView")
    )

    // The axis labels are literal text, unlike the other titles, which come from string resources.
    Text(
        modifier = Modifier
            .layoutId("counterYMin"),
        text = "Y Min",
        style = normalTitleTextStyle,
    )

    Text(
        modifier = Modifier
            .layoutId("counterYMax"),
        text = "Y Max",
        style = normalTitleTextStyle,
    )
}

/**
 * Shows a title and a value box. The box displays the third element of the minimum Triple, or
 * stays empty while the LiveData holds null. The max, sdev and average functions below follow the
 * same pattern.
 */
@Composable
fun CounterMinTitleAndText(counterParamWrapper: CounterParamWrapper) {
    // Min
    Text(
        modifier = Modifier
            .layoutId("counterMinText"),
        text = stringResource(id = R.string.msg_fgen_counter_min),
        style = normalTitleTextStyle,
    )

    val minMeasureValue by counterParamWrapper.minMeasureValue.observeAsState()
    val annotatedString = buildAnnotatedString {
        val value = minMeasureValue?.third ?: ""
        append(value)
    }
    // 1.sp is passed positionally as the third argument to AutoSizeText. The box is dimmed with
    // ALPHA_COUNTER_06 and filled with counterNoClick, and it takes its size from the shared
    // secondary edit dimensions.
    AutoSizeText(
        text = annotatedString,
        modifier = Modifier
            .layoutId("counterMinEdit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * Same layout as the minimum pair, but bound to maxMeasureValue and the counterMaxText and
 * counterMaxEdit ids.
 */
@Composable
fun CounterMaxTitleAndText(counterParamWrapper: CounterParamWrapper) {
    Text(
        modifier = Modifier
            .layoutId("counterMaxText"),
        text = stringResource(id = R.string.msg_fgen_counter_max),
        style = normalTitleTextStyle,
    )

    val maxMeasureValue by counterParamWrapper.maxMeasureValue.observeAsState()
    val maxAnnotatedString = buildAnnotatedString {
        val value = maxMeasureValue?.third ?: ""
        append(value)
    }
    AutoSizeText(
        text = maxAnnotatedString,
        modifier = Modifier
            .layoutId("counterMaxEdit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * Same layout as the minimum pair. The sdev box reads stdMeasureValue.
 */
@Composable
fun CounterSdevTitleAndText(counterParamWrapper: CounterParamWrapper) {
    Text(
        modifier = Modifier
            .layoutId("counterSdevText"),
        text = stringResource(id = R.string.msg_fgen_counter_sdev),
        style = normalTitleTextStyle,
    )

    val sdevMeasureValue by counterParamWrapper.stdMeasureValue.observeAsState()
    val sdevAnnotatedString = buildAnnotatedString {
        val value = sdevMeasureValue?.third ?: ""
        append(value)
    }
    AutoSizeText(
        text = sdevAnnotatedString,
        modifier = Modifier
            .layoutId("counterSdevEdit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * Same layout as the minimum pair. The average box reads avgMeasureValue.
 */
@Composable
fun CounterAverTitleAndText(counterParamWrapper: CounterParamWrapper) {
    Text(
        modifier = Modifier
            .layoutId("counterAverText"),
        text = stringResource(id = R.string.msg_fgen_counter_aver),
        style = normalTitleTextStyle,
    )

    val avgMeasureValue by counterParamWrapper.avgMeasureValue.observeAsState()
    val averAnnotatedString = buildAnnotatedString {
        val value = avgMeasureValue?.third ?: ""
        append(value)
    }
    AutoSizeText(
        text = averAnnotatedString,
        modifier = Modifier
            .layoutId("counterAverEdit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * Shows whichever of the five counter measurements getCurrMeasValue selects from the current
 * measurement type.
 */
@Composable
fun CounterCurrMeasTitleAndText(
    counterParamWrapper: CounterParamWrapper,
    displayParamWrapper: DisplayParamWrapper
) {
    Text(
        modifier = Modifier
            .layoutId("counterCurrMeas1Text"),
        text = stringResource(id = R.string.msg_fgen_counter_curr),
        style = normalTitleTextStyle,
    )

    // counterMeasType is itself a holder whose value is a LiveData, and that inner LiveData is
    // what gets observed here.
    val counterMeasType by displayParamWrapper.counterMeasType.value.observeAsState()
    // All five measurements are observed, so a change in any of them recomposes this function,
    // even one that is not currently selected.
    val freqMeasureValue by counterParamWrapper.freqMeasureValue.observeAsState()
    val periodMeasureValue by counterParamWrapper.periodMeasureValue.observeAsState()
    val dutyMeasureValue by counterParamWrapper.dutyMeasureValue.observeAsState()
    val pWidthMeasureValue by counterParamWrapper.pWidthMeasureValue.observeAsState()
    val nWidthMeasureValue by counterParamWrapper.nWidthMeasureValue.observeAsState()
    // The selector passed in is the third element of the measurement type, or null when that type
    // is unset. The constant 0 is the last argument.
    val currMeasValue = getCurrMeasValue(
        freqMeasureValue,
        periodMeasureValue,
        dutyMeasureValue,
        pWidthMeasureValue,
        nWidthMeasureValue,
        (counterMeasType?.third),
        0
    )
    val currMeasureAnnotatedString = buildAnnotatedString {
        // An empty string is shown whenever getCurrMeasValue returns null.
        val value = currMeasValue?.third ?: ""
        append(value)
    }
    AutoSizeText(
        text = currMeasureAnnotatedString,
        modifier = Modifier
            .layoutId("counterCurrMeas1Edit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * Shows the count title and the count value box.
 */
@Composable
fun CounterCountTitleAndText(counterParamWrapper: CounterParamWrapper) {
    Text(
        modifier = Modifier
            .layoutId("counterCountText"),
        text = stringResource(id = R.string.msg_fgen_counter_count),
        style = normalTitleTextStyle,
    )

    val countValue by counterParamWrapper.countValue.observeAsState()
    val countAnnotatedString = buildAnnotatedString {
        // The count is appended as it is, not through a Triple's third element, and it falls back
        // to an empty string when null.
        val value = countValue ?: ""
        append(value)
    }
    AutoSizeText(
        text = countAnnotatedString,
        modifier = Modifier
            .layoutId("counterCountEdit")
            .size(
                counterMenuSecondaryEditWidth,
                counterMenuSecondaryEditHeight
            )
            .background(
                color = counterNoClick,
                shape = RoundedCornerShape(4.0.dp)
            )
            .padding(horizontal = 5.dp)
            .alpha(ALPHA_COUNTER_06),
        1.sp,
        style = editTextStyle
    )
}

/**
 * 预览界面
 */
@Preview
@Composable
fun CounterMenuStatistContentPreview() {
    // The preview builds fake wrappers from the preview context, so the page renders without live
    // counter data.
    val context = LocalContext.current
    val counterParamWrapper: CounterParamWrapper =
        fakeCounterParamWrapper(context)
    val displayParamWrapper: DisplayParamWrapper =
        fakeDisplayParamWrapper(context)
    val utilityParamWrapper: UtilityParamWrapper =
        fakeUtilityParamWrapper(context)
    CounterMenuStatistContent(
        counterParamWrapper = counterParamWrapper,
        displayParamWrapper = displayParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
