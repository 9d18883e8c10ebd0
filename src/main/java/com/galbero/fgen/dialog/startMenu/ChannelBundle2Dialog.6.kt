package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.MappingHelper

/**
 * Draws a divider with the caller's modifier, then a 10 dp right-arrow image; both are tinted with
 * the same colour.
 */
@Composable
private fun TriangleIcon(
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    val dividerColor = color
    Divider(
        modifier = modifier,
        color = dividerColor
    )

    Image(
        painter = painterResource(id = R.drawable.ic_right_icon),
        contentDescription = "",
        modifier = Modifier.size(10.dp),
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(color)
    )
}

// Last known root bounds of the spinners, keyed by "<channelID>,<widget>", used to place the popups
private val widgetBounds = HashMap<String, Rect>()

/**
 * Spinner showing the couple/track mode for the channel. Clicking it opens a popup placed from the
 * bounds recorded under "<channelID>,MULTI_TYPE".
 */
@Composable
private fun CoupleOrTrackSpinner(
    context: Context,
    anchorView: View,
    coupleParamWrapper: CoupleParamWrapper,
    channelWrapper: ChannelParamWrapper
) {
    val selectChannel = coupleParamWrapper.param.channelID
    // The first value of the observed pair is a string resource id. R.string.app_name is treated
    // as the marker for "no label".
    val isCoupleOrTrack by coupleParamWrapper.isCoupleOrTrack().value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
            .onGloballyPositioned(remember(selectChannel){
                { coordinates: LayoutCoordinates ->
                    widgetBounds["$selectChannel,MULTI_TYPE"] =
                        coordinates.boundsInRoot()
                }
            })
            .clickableWithSetSelectChannel(
                channelID = selectChannel
            ) {
                // Reads the latest observed state when clicked, not when composed. If nothing has
                // been observed yet, the popup gets the app_name marker.
                val state = isCoupleOrTrack
                showCplOrTrackSpinner(
                    context,
                    anchorView,
                    state?.first ?: R.string.app_name,
                    coupleParamWrapper,
                    channelWrapper,
                    widgetBounds["$selectChannel,MULTI_TYPE"]
                )
            },
        textColor = Color.Black,
        mode = normalTitleTextStyle.copy(fontSize = 16.sp),
        content = {
            val state = isCoupleOrTrack
            if(state != null && state.first == R.string.app_name){
                // When the marker is set, the label falls back to the first entry of
                // api_fgen_coup_or_track.
                MappingHelper.getList(context, R.array.api_fgen_coup_or_track)[0].strResId
            }else{
                state?.first
            }
        }
    )
}

/**
 * selectChannel is 1-based: channel 1 maps to index 0 of msg_afg_channel_list. A value outside the
 * list's range throws.
 */
@Composable
private fun ChannelTitleSpinner(
    context: Context,
    anchorView: View,
    selectChannel: Int,
    horizontalBias: Boolean = true,
    color: Color = Color.White,
    utilityParamWrapper: UtilityParamWrapper
) {
    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
            .onGloballyPositioned(remember(selectChannel) {
                { coordinates: LayoutCoordinates ->
                    widgetBounds["$selectChannel,CHANNEL"] =
                        coordinates.boundsInRoot()
                }
            })
            .clickableWithSetSelectChannel(
                horizontalBias,
                selectChannel
            ) {
                // The bounds are null until this spinner has been laid out once. After that they
                // are the last recorded position.
                showChangeChannelSpinner(
                    context,
                    anchorView,
                    selectChannel,
                    utilityParamWrapper,
                    widgetBounds["$selectChannel,CHANNEL"]
                )
            },
        textColor = Color.Black,
        triangleIconColor = color,
        mode = primaryTitleTextStyle.copy(fontSize = 16.sp),
        content = {
            MappingHelper.getList(context, R.array.msg_afg_channel_list)[selectChannel - 1].strResId
        }
    )
}
