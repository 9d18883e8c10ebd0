/*
 * Shows the counter's on/off state as a tinted icon above an ON/OFF label, both coloured from the
 * observed state switch, plus a preview fed with fake parameters.
 */
package com.galbero.afg.main.menu.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.main.theme.getCounterColorBySelectedState
import com.galbero.fgen.util.fakeCounterParamWrapper

//计数参数菜单状态区，显示计数On/Off状态
@Composable
fun CounterMenuState(
    modifier: Modifier = Modifier,
    counterParamWrapper: CounterParamWrapper,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Observing makes the column recompose whenever the state switch changes, so the tint and
        // label follow it; the value may be null before the first emission.
        val stateSwitchParam = counterParamWrapper.stateSwitch.value.observeAsState()
        // One colour is computed per recomposition and shared by the icon tint and the label,
        // keeping them matched.
        val counterColor = getCounterColorBySelectedState(stateSwitchParam.value)
        Image(
            painter = painterResource(id = R.drawable.ic_counter),
            contentDescription = stringResource(id = R.string.msg_fgen_counter),
            colorFilter = ColorFilter.tint(counterColor)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Only an explicit true shows ON; false and null both show OFF.
        Text(
            text = if (stateSwitchParam.value == true) "ON" else "OFF",
            color = counterColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun CounterMenuStatePreview() {
    // The preview takes the current context to build its fake wrapper instead of live data.
    val context = LocalContext.current
    CounterMenuState(
        counterParamWrapper = fakeCounterParamWrapper(context)
    )
}
