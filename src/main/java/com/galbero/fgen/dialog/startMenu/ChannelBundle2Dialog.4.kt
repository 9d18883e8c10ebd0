package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.fgen.R
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SpinnerStyleText

@Composable
fun BaseChannelArea(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    contDataSource: ContDataSource,
    utilityParamWrapper: UtilityParamWrapper,
    style: TextStyle = normalTitleTextStyle
) = ConstraintLayout(modifier) {
    val (baseChannelArea, baseChannelMark, paramArea, divider) = createRefs()
    // observeAsState has no initial value, so baseChannel is null until the LiveData emits. The
    // fallback then shows channel 1.
    val baseChannel by utilityParamWrapper.baseChannel.value.observeAsState()
    // The third component is zero-based; channel numbers start at 1.
    val baseChannelIndex = baseChannel?.third?.plus(1) ?: 1
    // The text lambda uses the same zero-based-plus-one rule as baseChannelIndex, so the label and
    // colour always name the same channel.
    SpinnerStyleText(
        modifier = Modifier.constrainAs(baseChannelArea) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
            .size(90.dp, 40.dp)
            .onGloballyPositioned { coordinates ->
                utilityParamWrapper.baseChannelAreaBounds = coordinates.boundsInWindow()
            }
            .background(getChannelColor(baseChannelIndex), RoundedCornerShape(3.dp))
            .clickable {
                BaseChannelPopup(context, anchorView, utilityParamWrapper, channelDataSource).show()
            },
        text = { "CH${(baseChannel?.third ?: 0) + 1}" },
        backgroundColor = Color.Transparent,
        textColor = Color.Black,
        style = style.copy(color = secondaryBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    )
    Box(
        modifier = Modifier.constrainAs(baseChannelMark) {
            top.linkTo(baseChannelArea.bottom)
            start.linkTo(baseChannelArea.start)
            end.linkTo(baseChannelArea.end)
        }
            .height(25.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "* ${stringResource(id = R.string.api_fgen_mchan_base_channel)}",
            style = style.copy(fontSize = 16.sp))
    }
    // The lookup takes the one-based channel number. If it returns null, the parameter row is left
    // out, but the button, the marker and the divider still draw.
    val paramWrapper = contDataSource.getParamWrapper(baseChannelIndex)
    if (paramWrapper != null) {
        Row(
            modifier = Modifier.constrainAs(paramArea) {
                // Linking both top and bottom to the button centres the row vertically on the 40dp
                // button. It starts at the button's right edge.
                top.linkTo(baseChannelArea.top)
                bottom.linkTo(baseChannelArea.bottom)
                start.linkTo(baseChannelArea.end)
            }
                .width(850.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each box gets weight(1f), so they split what the two 15dp spacers leave. For
            // example, (850 - 30) / 3 ≈ 273.3dp each.
            val roundRectModifier = Modifier.height(45.dp).background(Color(0xFF475257), RoundedCornerShape(6.dp))
            val freq by paramWrapper.freq.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.msg_afg_wave_basic_param_freq_dou)}:${freq.pairToString()}",
                style)
            Spacer(modifier = Modifier.width(15.dp))
            val amp by paramWrapper.amp.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.api_fgen_source_voltage_amplitude)}:${amp.pairToString()}",
                style)
            Spacer(modifier = Modifier.width(15.dp))
            val phase by paramWrapper.phase.value.observeAsState()
            CenterText(roundRectModifier.weight(1f),
                "${stringResource(id = R.string.api_fgen_source_phase_phase)}:${phase.pairToString()}",
                style)
        }
    }

    // The divider is anchored to the parent's bottom, not to the marker. So it stays at the bottom
    // whether or not the parameter row is shown.
    Divider(
        modifier = Modifier.constrainAs(divider) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
            .padding(top = 10.dp)
            .size(850.dp, 1.dp),
        color = Color.White
    )
}
