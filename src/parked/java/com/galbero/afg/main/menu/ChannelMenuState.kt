/*
 * Draws one output channel's status as a centred column: the short channel title in large bold
 * text above an ON/OFF label, both tinted by a colour picked from the channel ID and its on/off
 * state. The state is observed from LiveData, so the column recomposes when it changes. The
 * preview renders channel 2 from a fake wrapper.
 */
package com.galbero.afg.main.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.main.theme.getChannelColorByOnOffState
import com.galbero.afg.util.fakeOutputParamWrapper

@Composable
fun ChannelMenuState(
    modifier: Modifier = Modifier,
    outputParamWrapper: OutputParamWrapper
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val channelID = outputParamWrapper.param.channelID
        // observeAsState yields null until the LiveData held in channelState.value has a value,
        // and the colour helper receives that null unchanged.
        val channelState by outputParamWrapper.channelState.value.observeAsState()
        val channelColor = getChannelColorByOnOffState(channelID, channelState)

        Text(
            text = outputParamWrapper.channelTitleShort,
            color = channelColor,
            fontSize = 52.sp,
            fontWeight = FontWeight.Bold,
        )
        // Only a true state reads ON. False and a not-yet-observed null both read OFF.
        Text(
            text = if (channelState == true) "ON" else "OFF",
            color = channelColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Preview
@Composable
fun ChannelMenuStatePreview() {
    val context = LocalContext.current
    ChannelMenuState(
        outputParamWrapper = fakeOutputParamWrapper(2, context)
    )
}
