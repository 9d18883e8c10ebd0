/*
 * Draws one channel's status card as two stacked drawable backgrounds under a column of three text
 * lines. It reads the channel ID from the settings wrapper and observes LiveData from the output
 * and utility wrappers, so the card recomposes when menu focus, channel state, impedance type or
 * invert switch change. The channel state picks the text colours of all three lines. A preview
 * builds fake wrappers for channel 1 and renders the card with its default sizes.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.fgen.R
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.getChannelColorBySelectedState
import com.galbero.fgen.main.theme.primaryBorder
import com.galbero.fgen.main.theme.textColor
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/**
 * The three text sizes default to 16, 14 and 14 sp for the title, impedance and invert lines.
 */
@Composable
fun ChannelStatusItem(
    modifier: Modifier = Modifier,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    text1Size: TextUnit = 16.sp,
    text2Size: TextUnit = 14.sp,
    text3Size: TextUnit = 14.sp
) {
    val channelID = channelParamWrapper.param.channelID
    // Box stacks its children in declaration order at the top start, so the second image covers
    // the tinted first one and the text column is drawn over both.
    Box (modifier, contentAlignment = Alignment.TopStart)  {
            // The first image counts as selected only when the observed focus equals this card's
            // channel ID; for example, focus 2 on channel 1 gives the unselected tint.
            val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
            Image(
                painter = painterResource(R.drawable.bg_item_channel_vertical1),
                contentDescription = "",
                colorFilter = ColorFilter.tint(getChannelColorBySelectedState(channelID, menuFocus == channelID))
            )
            Image(
                painter = painterResource(R.drawable.bg_item_channel_vertical2),
                contentDescription = "",
            )
            // The wrapper's channelState.value is itself a LiveData, and it is observed here. Only
            // an exact true switches the title to the channel colour and the other lines to white.
            // Null, before any value arrives, and false both keep textColor and primaryBorder.
            val channelState by outputParamWrapper.channelState.value.observeAsState()
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = outputParamWrapper.channelTitleFull,
                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = if (channelState == true) getChannelColor(channelID) else textColor,
                    fontSize = text1Size,
                    fontWeight = FontWeight.Bold
                )
                val impedType by outputParamWrapper.impedType.value.observeAsState()
                // impedType.first is used as a string resource ID; while impedType is null, the
                // text after the colon falls back to R.string.app_name.
                Text(
                    text = stringResource(R.string.msg_afg_wave_channel_imped) +":" +
                        stringResource(impedType?.first ?: R.string.app_name),
                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = if (channelState == true) Color.White else primaryBorder,
                    fontSize = text2Size
                )
                val invertSwitch by outputParamWrapper.invertSwitch.value.observeAsState()
                // Only an exact true shows "ON"; null and false both show "OFF".
                Text(
                    text = stringResource(R.string.api_fgen_output_invert) +":" +
                       if (invertSwitch == true) "ON" else "OFF",
                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = if (channelState == true) Color.White else primaryBorder,
                    fontSize = text3Size
                )
            }
    }
}

@Preview
@Composable
fun ChannelStatusItemPreview() {
    // The fake wrappers are built with a Context, taken here from the current composition.
    val localContext = LocalContext.current
    val outputParamWrapper = fakeOutputParamWrapper(
        channelID = 1,
        serviceID = 1,
        context = localContext
    )
    val utilityParamWrapper = fakeUtilityParamWrapper(context = localContext)
    val channelParamWrapper = fakeChannelParamWrapper(
        channelID = 1,
        context = localContext
    )
    // No modifier is passed, so the Box gets the default Modifier.
    ChannelStatusItem(
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
