/*
 * Draws a fixed 102 by 62 dp status card for one output channel, built from LiveData held in three
 * parameter wrappers. Two background images stack in a Box, and the first is tinted by whether the
 * channel matches the utility wrapper's menu focus. A column shows the channel title, its
 * impedance and its invert state, all recoloured when the observed channel state is true. The
 * preview feeds fake wrappers so the card renders without a device.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.afg.R
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.getChannelColorBySelectedState
import com.galbero.afg.main.theme.primaryBorder
import com.galbero.afg.main.theme.textColor
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper

@Composable
fun ChannelStatusItem(
    modifier: Modifier = Modifier,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The same ID picks the channel's colours and is compared with the observed menu focus to
    // decide the selected tint.
    val channelID = channelParamWrapper.param.channelID
    Box(
        modifier = modifier.size(width = 102.dp, height = 62.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null or different focus value counts as not selected, so the tint falls back to the
        // unselected channel colour.
        val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
        val channelColor = getChannelColorBySelectedState(
            channelID,
            menuFocus.value == channelID
        )
        // The Box draws its children in order, so the second, untinted image is layered on top of
        // this tinted one.
        Image(painter = painterResource(R.drawable.bg_item_channel_vertical1), contentDescription = "", colorFilter = ColorFilter.tint(color = channelColor))
        Image(painter = painterResource(R.drawable.bg_item_channel_vertical2), contentDescription = "")
        // Only an explicit true counts as active; false and null both give the inactive colours
        // textColor and primaryBorder.
        val channelState = outputParamWrapper.channelState.value.observeAsState()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = outputParamWrapper.channelTitleFull,
                color = if (channelState.value == true) getChannelColor(channelID) else textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The pair's first element is used as a string resource ID; while it is null the
            // app_name string is shown after the colon instead.
            val impedState = outputParamWrapper.impedType.value.observeAsState()
            Text(
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = "${stringResource(R.string.msg_afg_wave_channel_imped)}:${stringResource((impedState.value?.first ?: R.string.app_name))}",
                color = if (channelState.value == true) Color.White else primaryBorder,
                fontSize = 14.sp
            )
            // A null value reads the same as false here, so the label shows OFF until the switch
            // is observed as true.
            val invertState = outputParamWrapper.invertSwitch.value.observeAsState()
            Text(
                modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = "${stringResource(R.string.api_fgen_output_invert)}:${(if (invertState.value == true) "ON" else "OFF")}",
                color = if (channelState.value == true) Color.White else primaryBorder,
                fontSize = 14.sp
            )
        }
    }
}

@Preview
@Composable
fun ChannelStatusItemPreview() {
    val context = LocalContext.current
    // Channel 1 is passed to both the output and channel fakes so the title and colours describe
    // the same channel.
    val outputParamWrapper = fakeOutputParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    val channelParamWrapper = fakeChannelParamWrapper(1, context)
    ChannelStatusItem(
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
