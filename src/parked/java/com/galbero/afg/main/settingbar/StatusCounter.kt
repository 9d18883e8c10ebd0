/*
 * Renders a compact counter status card from values observed in two parameter wrappers. The
 * utility wrapper's menu focus decides the tint of the card background. The counter wrapper's
 * on/off switch decides the text colours, and its frequency and period measurements fill two
 * labelled lines. Each observed value recomposes the card when it changes. A preview builds the
 * card from fake wrappers so it can be shown without live data.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.counterOn
import com.galbero.afg.main.theme.getCounterColorBySelectedState
import com.galbero.afg.main.theme.primaryBorder
import com.galbero.afg.main.theme.textColor
import com.galbero.afg.util.fakeCounterParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToStringEleven

@Composable
fun StatusCounter(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // observeAsState yields null until the LiveData emits, so the card starts unfocused.
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    // Menu focus value 38 marks the counter as selected
    val isMenuFocused = menuFocus == 38

    // stateSwitch holds a LiveData inside .value, so the inner LiveData is observed. The
    // comparisons below use "== true", so a null state is styled the same as off.
    val state by counterParamWrapper.stateSwitch.value.observeAsState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Box stacks its children in order. This tinted background is drawn first, and the
        // untinted second image and the text column are drawn over it.
        Image(
            painter = painterResource(R.drawable.bg_item_counter_vertical1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(getCounterColorBySelectedState(isMenuFocused))
        )

        Image(
            painter = painterResource(R.drawable.bg_item_counter_vertical2),
            contentDescription = ""
        )

        Column {
            // The title uses counterOn when the switch is on and textColor otherwise. Its font
            // padding is turned off so the 2.dp top padding sets the gap.
            Text(
                text = "Counter",
                modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                color = if (state == true) counterOn else textColor,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            val freqMeasure by counterParamWrapper.freqMeasureValue.observeAsState()
            // The safe call runs pairToStringEleven only once a measurement has been emitted.
            val freqMeasureStr = freqMeasure?.pairToStringEleven()
            Text(
                text = stringResource(R.string.msg_fgen_counter_freq) + ":" + freqMeasureStr,
                modifier = Modifier.padding(start = 10.dp),
                color = if (state == true) Color.White else primaryBorder,
                fontSize = 14.sp
            )

            // Period follows the same observe-and-format pattern as frequency, with the same
            // on/off colour rule.
            val periodMeasureValue by counterParamWrapper.periodMeasureValue.observeAsState()
            val periodMeasureStr = periodMeasureValue?.pairToStringEleven()
            Text(
                text = stringResource(R.string.msg_fgen_counter_period) + ":" + periodMeasureStr,
                modifier = Modifier.padding(start = 10.dp),
                color = if (state == true) Color.White else primaryBorder,
                fontSize = 14.sp
            )
        }
    }
}

@Preview
@Composable
fun StatusCounterPreview() {
    // The local context is passed to the fake wrapper builders so the preview has data to observe.
    val context = LocalContext.current
    val counterParamWrapper = fakeCounterParamWrapper(context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    StatusCounter(
        modifier = Modifier.wrapContentSize(),
        counterParamWrapper = counterParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
