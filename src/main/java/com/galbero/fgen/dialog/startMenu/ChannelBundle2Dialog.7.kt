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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.AmpVppCommonUnitList
import com.galbero.fgen.main.menu.AmpVppUnitList
import com.galbero.fgen.main.theme.NavigationMenuWidgetBackground
import com.galbero.fgen.main.theme.NormalTitleTextStyle
import com.galbero.fgen.main.theme.PrimaryTitleTextStyle
import com.galbero.fgen.main.theme.SecondaryBackground
import com.galbero.fgen.main.theme.SecondaryMenuWidgetBackground
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SpinnerStyleText
import java.util.HashMap

// Bounds in root of positioned widgets, keyed by "<channelID>,<widget>"
private val widgetBounds = HashMap<String, Rect>()

/**
 * Row of amplitude coupling controls: the "A" switch, the coupling type spinner and the value box.
 * Each one is drawn at half alpha and passes isEnable to its click modifier.
 */
@Composable
private fun AmplCoupleSpinnerAndEdit(
    context: Context,
    anchorView: View,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper
) {
    val channelID = coupleParamWrapper.param.channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    // trackType and modeType are triples, and only their third element is compared with the enum's
    // value1.
    val trackType by channelParamWrapper.trackType.value.observeAsState()

    val modeType by channelParamWrapper.modeType.value.observeAsState()

    val isAmplCoupleAvailable by coupleParamWrapper.isAmplCoupleAvailable.observeAsState()

    // Every condition must hold for the controls to be enabled. A state that has not emitted yet
    // is null, so its comparison fails and the row stays disabled.
    val isEnable =
        trackType?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1 &&
                modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1 &&
                isChannelAvailable?.isAvailable() == true &&
                isAmplCoupleAvailable == true

    val amplCoupleSwitch by coupleParamWrapper.amplCoupleSwitch.value.observeAsState()
    // A null switch value is treated as off.
    val isAmplCoupleSwitchOn = amplCoupleSwitch == true

    // A Text
    Text(
        text = "A",
        style = PrimaryTitleTextStyle.copy(
            color = if (isAmplCoupleSwitchOn) SecondaryBackground
            else Color.White,
            fontSize = 16.sp
        ),
        modifier = Modifier
            .iconTextBackground(
                (if (isAmplCoupleSwitchOn) getChannelColor(channelID)
                else NavigationMenuWidgetBackground).copy(alpha = if (isEnable) 1f else 0.5f)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .clickableWithSetSelectChannel(isEnable, channelID) {
                // This toggles the switch held in param. The colour of "A" follows the observed
                // amplCoupleSwitch above.
                toggleCplSwitch(coupleParamWrapper.param.amplCoupleSwitch)
            },
    )

    // Spinner
    val amCplType by coupleParamWrapper.amplCoupleType.value.observeAsState()
    // Pair compares by value, so the remembered text lambdas below are rebuilt only when either
    // part of the type changes.
    val ampCoupleStr = Pair(amCplType?.first, amCplType?.second)

    // The positioning callback is remembered per channelID, so it is recreated only when the
    // channel changes.
    SpinnerStyleText(
        modifier = Modifier
            .size(width = 90.dp, height = 45.dp)
            .padding(start = 5.dp)
            .background(
                color = SecondaryMenuWidgetBackground.copy(alpha = if (isEnable) 1f else 0.5f),
                shape = RoundedCornerShape(6.dp)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .onGloballyPositioned(
                remember(channelID) {
                    { coordinates: LayoutCoordinates ->
                        widgetBounds["$channelID,AML_COUPLE_TYPE"] = coordinates.boundsInRoot()
                    }
                }
            )
            .clickableWithSetSelectChannel(isEnable, channelID) {
                // The bounds are read from widgetBounds when clicked, so they are null if the
                // spinner has not been positioned yet. Without a current type, R.string.app_name
                // is passed as currentResId.
                showCplTypeSpinner(
                    context = context,
                    anchorView = anchorView,
                    channelID = channelID,
                    currentResId = ampCoupleStr.first ?: R.string.app_name,
                    coupleType = coupleParamWrapper.param.amplCoupleType,
                    boundsInRoot = widgetBounds["$channelID,AML_COUPLE_TYPE"]
                )
            },
        firstText = remember(ampCoupleStr) { { ampCoupleStr.first } },
        secondText = remember(ampCoupleStr) { { ampCoupleStr.second } },
        color = Color.White,
        style = NormalTitleTextStyle.copy(fontSize = 16.sp)
    )

    // Edit
    Box(
        modifier = Modifier
            .size(width = 135.dp, height = 45.dp)
            .padding(start = 5.dp)
            .background(
                color = SecondaryMenuWidgetBackground.copy(
                    alpha = if (isEnable) 1.0f else 0.5f
                ),
                shape = RoundedCornerShape(6.dp)
            )
            .alpha(if (isEnable) 1f else 0.5f)
            .clickableWithSetSelectChannel(isEnable, channelID) {
                // Passes the type together with the observable offset and ratio, their param
                // fields, and the Vpp unit lists.
                onCplEditClick(
                    R.string.api_fgen_track_voltage_couple_mode,
                    coupleParamWrapper.param.amplCoupleType,
                    coupleParamWrapper.amplCoupleOffset,
                    coupleParamWrapper.amplCoupleRatio,
                    coupleParamWrapper.param.amplCoupleOffset,
                    coupleParamWrapper.param.amplCoupleRatio,
                    AmpVppUnitList,
                    AmpVppCommonUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        val amplCoupleValue by coupleParamWrapper.amplCoupleValueMediator.observeAsState()
        // Shows the combined coupling value through pairToString.
        Text(
            text = amplCoupleValue.pairToString(),
            style = NormalTitleTextStyle.copy(
                fontSize = 16.sp,
            )
        )
    }
}
