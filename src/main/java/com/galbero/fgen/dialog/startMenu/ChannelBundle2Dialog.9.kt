package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Starts at -1 so no channel counts as selected until a track widget is clicked; it is file-level,
 * so every channel's widgets share it.
 */
private val selectChannel = MutableLiveData(-1)

// Bounds of the laid-out widgets, keyed by "<channelID>,<widget>"
private val widgetBounds = HashMap<String, Rect>()

@Composable
private fun TrackIconAndSpinner(
    context: Context,
    anchorView: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper
) {

    val channelID = channelParamWrapper.param.channelID
    val selectState = selectChannel.observeAsState().value
    val modeTypeState = baseParamWrapper.modeType.value.observeAsState()
    // Sequence mode disables both track controls; a null mode value still counts as enabled.
    val modeEnableSelect = modeTypeState.value?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1
    val trackTypeState = channelParamWrapper.trackType.value.observeAsState()
    val trackTypeValue = trackTypeState.value?.third
    val trackTypeId = when(trackTypeValue) {
        TApiOutputTrackEnum.API_TRACK_ON.value1 -> R.drawable.ic_track_on
        TApiOutputTrackEnum.API_TRACK_INVERT.value1 -> R.drawable.ic_track_inv
        else -> R.drawable.ic_track_off
    }
    // A null track value counts as on here, while the icon above falls back to the off drawable.
    val isTrackOn = trackTypeValue != TApiOutputTrackEnum.API_TRACK_OFF.value1
    val trackTypeColor1 = if (isTrackOn) {
        getChannelColor(channelID)
    } else navigationMenuWidgetBackground
    val trackTypeColor2 = if (isTrackOn) {
        secondaryBackground
    } else {
        Color.White
    }
    /*              根据trackType的具体值而显示不同的图标与文字
     */
    Box(
        modifier = Modifier
            .iconTextBackground(trackTypeColor1)
            .alpha(if(modeEnableSelect) 1.0f else 0.5f)
            .clickableWithSetSelectChannel(modeEnableSelect, channelID){
                toggleTrackState(channelParamWrapper.param.trackType)
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = trackTypeId),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(trackTypeColor2)
        )
    }
    // Disabled dimming applies twice, so the background ends at 0.5 × 0.5 = 0.25 alpha while the
    // text sits at 0.5.
    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(secondaryMenuWidgetBackground.copy( alpha = if (modeEnableSelect) 1.0f else 0.5f), RoundedCornerShape(6.dp))
            .alpha(if (modeEnableSelect) 1.0f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    widgetBounds["$channelID,TRACK_TYPE"] = coordinates.boundsInRoot()
                }
                .clickableWithSetSelectChannel(modeEnableSelect, channelID) {
                    // Bounds are read when the click happens, so the latest laid-out position is
                    // passed; the value is null if this spinner has never been positioned.
                    showTrackTypeSpinner(context, anchorView, channelParamWrapper, widgetBounds["$channelID,TRACK_TYPE"])
                }
            ,
        text = { trackTypeState.value?.first },
        backgroundColor = Color.Black,
        textStyle = normalTitleTextStyle.copy(
            fontSize = 16.sp
        ),
    )
}

/**
 * Background and size come before the wrap calls, so the full 45×45 dp tile is painted and the
 * child is centred inside it.
 */
private fun Modifier.iconTextBackground(color: Color) = this
    .background(color, RoundedCornerShape(3.dp))
    .size(45.dp, 45.dp)
    .wrapContentWidth(Alignment.CenterHorizontally)
    .wrapContentHeight(Alignment.CenterVertically)

private fun Modifier.clickableWithSetSelectChannel(
    enabled: Boolean = true,
    channelID: Int = E_SERVICE_ID_CH1,
    onClick: (() -> Unit) = {}
):Modifier = composed {
    val interactionSource = remember{
        MutableInteractionSource()
    }
    // The selection is set before onClick runs, so the handler already sees this channel as
    // selected.
    val judge = remember(channelID, enabled, onClick){
        {
            if (enabled) {
                selectChannel.value = channelID
                onClick()
            }
        }
    }
    // No ripple is drawn (indication is null); when disabled, clicks neither select the channel
    // nor run onClick.
    clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = judge)


}
