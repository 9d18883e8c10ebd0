package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SpinnerStyleText

// Bounds in root of the spinner widgets, keyed by "<channelID>,<widget>"
private val widgetBounds = HashMap<String, Rect>()

/**
 * Phase couple switch ("P"), couple type spinner and offset/ratio edit box of one channel.
 * Everything is dimmed and the switch and edit box are disabled unless tracking is off,
 * the system is in continuous mode and both the channel and phase coupling are available.
 */
@Composable
private fun PhaseCoupleSpinnerAndEdit(
    context: Context,
    anchorView: View,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
) {
    val channelID = coupleParamWrapper.param.channelID
    val isChannelAvailableTriple by channelParamWrapper.isChannelAvailable.observeAsState()
    val trackTypeTriple by channelParamWrapper.trackType.value.observeAsState()
    val modeTypeTriple by channelParamWrapper.modeType.value.observeAsState()
    val phaseCoupleAvailable by coupleParamWrapper.isPhaseCoupleAvailable.observeAsState()

    // The triples start as null until their LiveData emits, and a null never matches, so the
    // controls stay dimmed and disabled until all four values have arrived.
    val isPhaseCoupleAvailable = trackTypeTriple?.third ==
            TApiOutputTrackEnum.API_TRACK_OFF.value1 &&
            modeTypeTriple?.third == TApiSysModeEnum.API_MODE_CONT.value1 &&
            isChannelAvailableTriple?.isAvailable() == true &&
            phaseCoupleAvailable == true

    val phaseSwitchBool by coupleParamWrapper.phaseCoupleSwitch.value.observeAsState()

    // The dimming alpha is applied to both the background colour and the whole widget, so a dimmed
    // background ends at 0.5 × 0.5 = 0.25 while the text stays at 0.5.
    val alpha = if (isPhaseCoupleAvailable) 1f else 0.5f

    //Switch
    Text(
        text = "P",
        modifier = Modifier
            .iconTextBackground(
                color = (if (phaseSwitchBool == true) getChannelColor(channelID)
                else navigationMenuWidgetBackground).copy(alpha = alpha)
            )
            .alpha(alpha)
            .clickableWithSetSelectChannel(isPhaseCoupleAvailable, channelID) {
                toggleCplSwitch(coupleParamWrapper.param.phaseCoupleSwitch)
            },
        style = primaryTitleTextStyle.copy(
            color = if (phaseSwitchBool == true) secondaryBackground else Color.White,
            fontSize = 16.sp
        )
    )

    //Type spinner
    val phaseCoupleTypeTriple by coupleParamWrapper.phaseCoupleType.value.observeAsState()
    // Both halves may be null before phaseCoupleType emits, so the suppliers below and the click
    // handler must cope with null.
    val phaseSpinnerTextRes = Pair(phaseCoupleTypeTriple?.first, phaseCoupleTypeTriple?.second)

    SpinnerStyleText(
        modifier = Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = alpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(alpha)
            .onGloballyPositioned { widgetBounds["$channelID,PHASE_COUPLE_TYPE"] = it.boundsInRoot() }
            .clickableWithSetSelectChannel(channelID = channelID) {
                // R.string.app_name stands in only when no type has been observed yet, so the call
                // always gets a non-null resource.
                showCplTypeSpinner(
                    context,
                    anchorView,
                    channelID,
                    phaseSpinnerTextRes.first ?: R.string.app_name,
                    coupleParamWrapper.param.phaseCoupleType,
                    widgetBounds["$channelID,PHASE_COUPLE_TYPE"]
                )
            },
        timesSupplier = { phaseSpinnerTextRes.first },
        valuePairSupplier = { phaseSpinnerTextRes.second },
        textColor = Color.White,
        textStyle = normalTitleTextStyle.copy(fontSize = 16.sp)
    )

    //Edit
    Box(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = alpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(alpha)
            .clickableWithSetSelectChannel(isPhaseCoupleAvailable, channelID) {
                // Offset and ratio both offer phaseUnitList as their units.
                onCplEditClick(
                    R.string.api_fgen_track_phase_couple_mode,
                    coupleParamWrapper.param.phaseCoupleType,
                    coupleParamWrapper.phaseCoupleOffset,
                    coupleParamWrapper.phaseCoupleRatio,
                    coupleParamWrapper.param.phaseCoupleOffset,
                    coupleParamWrapper.param.phaseCoupleRatio,
                    phaseUnitList,
                    phaseUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // This is observed inside the Box, so a new offset or ratio value recomposes only the text
        // and not the whole row.
        val phaseCoupleValue by coupleParamWrapper.phaseCoupleValueMediator.observeAsState()
        Text(
            text = pairToString(phaseCoupleValue),
            style = normalTitleTextStyle.copy(fontSize = 16.sp)
        )
    }
}
