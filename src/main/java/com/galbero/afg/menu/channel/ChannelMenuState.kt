/*
 * Shows a channel's short title above an optional ON/OFF label in a centered column, with both
 * labels colored by the channel ID and its on/off state. The state comes from LiveData observed as
 * Compose state, so a change causes recomposition and both labels recolor together. A preview
 * renders the composable with a fake output wrapper.
 */
package com.galbero.afg.menu.channel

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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.main.theme.getChannelColorByOnOffState
import com.galbero.fgen.util.fakeOutputParamWrapper
import kotlin.Pair

/**
 * fontSize pairs the title size (first) with the ON/OFF label size (second).
 */
@Composable
fun ChannelMenuState(
    modifier: Modifier = Modifier,
    showOnOff: Boolean = true,
    fontSize: Pair<TextUnit, TextUnit> = Pair(52.sp, 18.sp),
    outputParamWrapper: OutputParamWrapper,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val chID = outputParamWrapper.param.channelID
        // This can be null before the LiveData holds a value. The label check below treats null
        // the same as false.
        val chOnOff by outputParamWrapper.channelState.value.observeAsState()
        // Color is resolved once and shared by both labels
        val color = getChannelColorByOnOffState(chID, chOnOff)

        Text(
            text = outputParamWrapper.channelTitleShort,
            color = color,
            fontSize = fontSize.first,
            fontWeight = FontWeight.Bold
        )
        // When showOnOff is false, only the title is drawn and fontSize.second goes unused.
        if (showOnOff) {
            Text(
                text = """${if (chOnOff == true) "ON" else "OFF"}""",
                color = color,
                fontSize = fontSize.second,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Preview
@Composable
fun ChannelMenuStatePreview() {
    ChannelMenuState(
        outputParamWrapper = fakeOutputParamWrapper(
            2,
            2,
            LocalContext.current
        )
    )
}
