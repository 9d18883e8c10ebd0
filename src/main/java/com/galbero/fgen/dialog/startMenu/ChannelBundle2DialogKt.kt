package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.util.LogUtil

/**
 * Channel and track configuration: lays out the channel title spinner, the frequency,
 * amplitude and phase couple controls, and the track icon and spinner in two rows.
 */
@Composable
private fun ChannelCoupAndTrackConfig(
    modifier: Modifier = Modifier,
    context: Context,
    view: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Reading the group subscribes this composable, so it recomposes whenever the group changes;
    // the value itself only goes to the log.
    val channelGroup by utilityParamWrapper.channelGroup.observeAsState()
    LogUtil.TimberWrapper.v("ChannelCoupAndTrackConfig channelGroup $channelGroup")
    // Shared by both label boxes so the two rows match. Padding comes before background and
    // border, so the 5dp gap stays outside the rounded box, which is drawn 85 by 45dp.
    val modifier0 = Modifier
        .size(90.dp, 45.dp)
        .padding(start = 5.dp)
        .background(secondaryMenuWidgetBackground, RoundedCornerShape(6.dp))
        .border(1.dp, Color.Black, RoundedCornerShape(6.dp))
    // Picks the colour of the dot and both short lines, and the channel the title spinner shows.
    val channelID = channelParamWrapper.param.channelID
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier.padding(top = 35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TriangleIcon(
                modifier = Modifier.size(55.dp, 1.dp)
            )
            // An empty Text drawn as a 10dp dot in the channel colour. Corner percent 100 turns
            // the square into a circle, 5dp from the line before it.
            Text(text = "", modifier = Modifier
                .padding(start = 5.dp)
                .background(getChannelColor(channelID), RoundedCornerShape(100))
                .size(10.dp, 10.dp)
            )
            ChannelTitleSpinner(
                context = context,
                view,
                channelID,
                false,
                Color.Transparent,
                utilityParamWrapper
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The empty lambda means tapping this label does nothing. The shared title style is
            // copied only to set its size to 16sp.
            SpinnerStyleText(
                modifier = modifier0, {}, textColor = Color.Black, backgroundColor = Color.Transparent,
                normalTitleTextStyle = normalTitleTextStyle.copy(
                    fontSize = 16.sp
                )
            )
            TriangleIcon(
                modifier = Modifier
                    .size(35.dp, 1.dp)
                    .padding(start = 5.dp),
                color = getChannelColor(channelID)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The frequency, amplitude and phase controls all read the same channel and couple
            // wrappers, with 15dp gaps between them.
            FreqCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(15.dp))
            AmplCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(15.dp))
            PhaseCoupleSpinnerAndEdit(context, view, channelParamWrapper, coupleParamWrapper)
        }

        // Starts 170dp in, so this row begins further right than the first.
        Row(
            modifier = modifier.padding(start = 170.dp, top = 35.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(10.dp))
            SpinnerStyleText(
                modifier = modifier0, {}, textColor = Color.Black, backgroundColor = Color.Transparent,
                normalTitleTextStyle = normalTitleTextStyle.copy(
                    fontSize = 16.sp
                )
            )
            TriangleIcon(
                modifier = Modifier
                    .size(35.dp, 1.dp)
                    .padding(start = 5.dp),
                color = getChannelColor(channelID)
            )
            Spacer(modifier = Modifier.width(10.dp))
            TrackIconAndSpinner(context, view, baseParamWrapper, channelParamWrapper)
        }
    }
}
