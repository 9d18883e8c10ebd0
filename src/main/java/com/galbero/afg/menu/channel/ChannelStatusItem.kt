/*
 * Draws a compact status card for one channel: a tinted background image under a second image,
 * with a column of text rows on top. The channel wrapper supplies the channel id; the utility
 * wrapper supplies the model, menu focus and output type; the output wrapper supplies the title,
 * on state, impedance and invert state. Each changing value is read through observeAsState, so the
 * card recomposes when its LiveData changes. The model check swaps the output-type row for an
 * invert row, so three text rows show either way. Two previews render it with fake wrappers.
 */
package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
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
import com.galbero.fgen.view.AutoSizeText
import com.galbero.util.isDG5000

/**
 * The alpha argument fades the tinted background and the three auto-sized rows, but not the second
 * image or the title; text sizes and start padding have defaults, so callers pass only the
 * wrappers.
 */
@Composable
fun ChannelStatusItem(
    modifier: Modifier = Modifier,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    alpha: Float = 1f,
    text1Size : TextUnit = 16.sp,
    text2Size : TextUnit = 14.sp,
    text3Size: TextUnit = 14.sp,
    paddingStart : Dp = 10.dp,
){

    val channelId = channelParamWrapper.param.channelID
    // The result decides which rows the column shows.
    val isDG5000 = isDG5000(utilityParamWrapper.param.model.value)
    // Children of the Box stack in order at the top start, so the column of text is drawn over
    // both images.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // The card counts as selected only when the focused menu value equals this channel's id,
        // and it changes colour whenever the focus moves.
        val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
        val bgChannelColor = getChannelColorBySelectedState(channelId, menuFocus.value == channelId)

        // Both images are 62 dp high; the text rows below add up to 21 + 20 + 20 = 61 dp, so they
        // fit inside the background.
        Image(
            painter = painterResource(R.drawable.bg_item_channel_vertical1),
            contentDescription = "",
            modifier = Modifier
                .height(62.dp)
                .alpha(alpha),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(bgChannelColor)
        )

        // Drawn after the tinted image, so it lies on top of it and has no tint or alpha of its
        // own.
        Image(
            painter = painterResource(R.drawable.bg_item_channel_vertical2),
            contentDescription = "",
            modifier = Modifier.height(62.dp),
            contentScale = ContentScale.FillBounds,
        )

        // This one observed state sets the colours of every row: true gives the channel colour for
        // the title and white for the other rows; false or a still-null value gives the plain
        // colours.
        val channelState = outputParamWrapper.channelState.value.observeAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title sits in a fixed 21 dp line and does not shrink, unlike the rows below,
            // which use AutoSizeText.
            Text(
                text = outputParamWrapper.channelTitleFull,
                modifier = Modifier
                    .padding(start = paddingStart, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .height(21.dp),
                color = if (channelState.value == true) getChannelColor(channelId) else textColor,
                fontSize = text1Size,
                fontWeight = FontWeight.Bold
            )

            // Output type is shown on all models except DG5000
            if(!isDG5000){
                // Observed only inside this branch, so on the other model no observer is attached
                // to the output type.
                val outputType = utilityParamWrapper.outputType.value.observeAsState()

                AutoSizeText(
                    text = buildAnnotatedString {
                        // The pair's first element is taken as a string resource id; while the
                        // value is null the label's own resource is used again, giving
                        // label:label.
                        append(
                            stringResource(R.string.api_fgen_output_status) + ":" +
                                    stringResource((outputType.value?.first ?: R.string.api_fgen_output_status))
                        )
                    },
                    modifier = Modifier
                        .padding(start = paddingStart, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .height(20.dp)
                        .alpha(alpha),
                    style = TextStyle(
                        color = if (channelState.value == true) Color.White else primaryBorder,
                        fontSize = text2Size
                    ),
                    stepSize = 0.1.sp,
                )
            }

            // The impedance row is shown on every model, and its text is built the same way as the
            // output row.
            val impedType = outputParamWrapper.impedType.value.observeAsState()
            AutoSizeText(
                text = buildAnnotatedString {
                    // While the observed value is null, the app name string stands in for the
                    // impedance name.
                    append(
                        stringResource(R.string.msg_afg_wave_channel_imped) + ":" +
                                stringResource((impedType.value?.first ?: R.string.app_name))
                    )
                },
                modifier = Modifier
                    .padding(start = paddingStart, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .height(20.dp)
                    .alpha(alpha),
                style = TextStyle(
                    color = if (channelState.value == true) Color.White else primaryBorder,
                    fontSize = text2Size
                ),
                stepSize = 0.1.sp,
            )

            // DG5000 models show the output invert state instead
            if(isDG5000){
                // A null value, as well as false, makes the row read OFF; only true reads ON.
                val invertSwitch = outputParamWrapper.invertSwitch.value.observeAsState()
                AutoSizeText(
                    text = buildAnnotatedString {
                        // Unlike the other rows, ON and OFF are fixed literals rather than string
                        // resources.
                        append(stringResource(R.string.api_fgen_output_invert) + ":" + if(invertSwitch.value == true) "ON" else "OFF")
                    },
                    modifier = Modifier
                        .padding(start = paddingStart, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .height(20.dp)
                        .alpha(alpha),
                    style = TextStyle(
                        color = if (channelState.value == true) Color.White else primaryBorder,
                        fontSize = text3Size
                    ),
                    stepSize = 0.1.sp,
                )
            }
        }

    }
}

/**
 * Uses all the default sizes with fake wrappers built for channel 1.
 */
@Composable
@Preview
fun ChannelStatusItemPreview(){
    // The fake wrapper builders take a Context, so the preview reads it from LocalContext.
    val context = LocalContext.current as Context

    ChannelStatusItem(
        outputParamWrapper = fakeOutputParamWrapper(1,1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context)
    )
}

/**
 * The same as the first preview except for a 5 dp start padding, which shows the tighter layout.
 */
@Composable
@Preview
fun ChannelStatusItemPreview2(){
    val context = LocalContext.current as Context

    ChannelStatusItem(
        outputParamWrapper = fakeOutputParamWrapper(1,1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        paddingStart = 5.dp,
    )
}
