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
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.SpinnerStyleText

// Widget bounds in root, keyed by "<channelID>,<widget name>"
private val widgetBounds: HashMap<String, Rect> = HashMap()
/**
 * 频率
 */
@Composable
private fun FreqCoupleSpinnerAndEdit(
    context: Context,
    dialogFindRoot: View,
    vmChannelParam: ChannelParamWrapper,
    vmCoupleParam: CoupleParamWrapper
) {
    val channelId = vmCoupleParam.param.channelID
    val isChannelAvailable by vmChannelParam.isChannelAvailable.observeAsState()
    //跟踪模式
    val trackType by vmChannelParam.trackType.value.observeAsState()
    //调制模式
    val modeType by vmChannelParam.modeType.value.observeAsState()
    //频率耦合是否可用
    val freqCoupleAvailable by vmCoupleParam.isFreqCoupleAvailable.observeAsState()
    // Frequency coupling is usable only when tracking is off, the mode is continuous, the channel
    // is available and the coupling flag is true. Any state not yet emitted (null) counts as
    // unavailable.
    val isFreqCoupleAvailable =
        trackType?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1
            && modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1
            && isChannelAvailable?.isAvailable == true
            && freqCoupleAvailable == true
    val freqCoupleSwitch by vmCoupleParam.freqCoupleSwitch.value.observeAsState()
    // A switch state that has not arrived yet is shown as off.
    val isFreqCoupleSwitchOn = freqCoupleSwitch == true
    // Unavailable widgets are dimmed. The factor goes into both the background colour and the
    // alpha modifier, so a disabled background ends up at 0.5 × 0.5 = 0.25 opacity.
    val freqCoupleSwitchAlpha = if (isFreqCoupleAvailable) 1f else 0.5f
    //F
    Text(
        modifier = Modifier
            .iconTextBackground(
                color = (if (isFreqCoupleSwitchOn) getChannelColor(channelId) else navigationMenuWidgetBackground)
                    .copy(alpha = freqCoupleSwitchAlpha)
            )
            .alpha(freqCoupleSwitchAlpha)
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                // This toggles the switch in param. The colour and text here change only after
                // freqCoupleSwitch emits the new value.
                toggleCplSwitch(vmCoupleParam.param.freqCoupleSwitch)
            },
        text = "F",
        style = primaryTitleTextStyle.copy(
            color = if (isFreqCoupleSwitchOn) secondaryBackground else Color.White, fontSize = 16.sp
        ),
    )
    // Pair compares by value, so the remembered text lambdas below are rebuilt only when either
    // resource changes.
    val freqCoupleType by vmCoupleParam.freqCoupleType.value.observeAsState()
    // Text resources shown by the coupling type spinner
    val freqSpinnerTextRes = Pair(freqCoupleType?.first, freqCoupleType?.second)
    // The bounds key includes the channel ID, so the rows of different channels do not overwrite
    // each other's entries. remember(channelId) keeps the same callback across recompositions.
    SpinnerStyleText(
        Modifier
            .size(90.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = freqCoupleSwitchAlpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(freqCoupleSwitchAlpha)
            .onGloballyPositioned(
                remember(channelId) {
                    { widgetBounds["$channelId,FREQ_COUPLE_TYPE"] = it.boundsInRoot() }
                }
            )
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                // Bounds are read when the click happens and are null until the spinner has been
                // laid out once. A null coupling type falls back to app_name as the current
                // resource.
                showCplTypeSpinner(
                    context = context,
                    anchorView = dialogFindRoot,
                    channelID = channelId,
                    currentResId = freqSpinnerTextRes.first ?: R.string.app_name,
                    coupleType = vmCoupleParam.param.freqCoupleType,
                    boundsInRoot = widgetBounds["$channelId,FREQ_COUPLE_TYPE"]
                )
            },
        remember(freqSpinnerTextRes) { { freqSpinnerTextRes.first } },
        remember(freqSpinnerTextRes) { { freqSpinnerTextRes.second } },
        Color.White,
        textStyle = normalTitleTextStyle.copy(fontSize = 16.sp)
    )
    Box(
        modifier = Modifier
            .size(200.dp, 45.dp)
            .padding(start = 5.dp)
            .background(
                secondaryMenuWidgetBackground.copy(alpha = freqCoupleSwitchAlpha),
                RoundedCornerShape(6.dp)
            )
            .alpha(freqCoupleSwitchAlpha)
            .clickableWithSetSelectChannel(
                enabled = isFreqCoupleAvailable,
                channelID = channelId
            ) {
                onCplEditClick(
                    R.string.api_fgen_track_frequency_couple_mode,
                    vmCoupleParam.param.freqCoupleType,
                    vmCoupleParam.freqCoupleOffset,
                    vmCoupleParam.freqCoupleRatio,
                    vmCoupleParam.param.freqCoupleOffset,
                    vmCoupleParam.param.freqCoupleRatio,
                    freqUnitList,
                    freqCommonUnitList
                )
            },
        contentAlignment = Alignment.Center
    ) {
        val freqCoupleValue by vmCoupleParam.freqCoupleValueMediator.observeAsState()
        Text(
            text = pairToString(freqCoupleValue),
            style = normalTitleTextStyle.copy(fontSize = 16.sp)
        )
    }
}
