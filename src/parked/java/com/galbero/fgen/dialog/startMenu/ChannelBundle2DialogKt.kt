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
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.pairToString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.fakeChannelDataSource
import com.galbero.fgen.util.fakeContDataSource
import com.galbero.fgen.util.fakeCoupleDataSource
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
            text = freqCoupleValue.pairToString(),
            style = normalTitleTextStyle.copy(fontSize = 16.sp)
        )
    }
}

// Channel picked last in the change-channel spinner; -1 until one is chosen.
private val selectChannel = MutableLiveData(-1)

/**
 * Lets the user move this channel's group membership to another free channel, or to none.
 */
private fun showChangeChannelSpinner(context: Context, anchorView: View?, channelID: Int, utilityParamWrapper: UtilityParamWrapper, boundsInRoot: Rect?) {
    val displayChannels = utilityParamWrapper.param.channelNum.value
    val channelSource: ChannelDataSource = getChannelDataSource(context)
    val channelList = channelSource.channelList.value
    // Only the first channelNum channels of the list are considered for grouping.
    val inUseChannelParams = channelList?.take(displayChannels)
    val channelNamePair = utilityParamWrapper.baseChannel.value.value
    val baseChannelID = getBaseChannelID(utilityParamWrapper)
    // Channels that are neither the base channel nor already part of a group
    val curCheckedChannel = mutableSetOf<Int>()
    inUseChannelParams?.filter {
        baseChannelID != it.param.channelID
    }?.filter {
        !it.param.inChannelGroup.value
    }?.forEach {
        LogUtil.w("it.param.channelID: ${it.param.channelID}")
        curCheckedChannel.add(it.param.channelID)
    }
    curCheckedChannel.isEmpty()

    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    // The popup opens at the bottom-left of boundsInRoot, offset from the anchor's screen
    // position. For example, an anchor at (100, 200) with left 10 and bottom 40 gives (110, 240).
    // With no anchor view, the offset starts from (0, 0).
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)

    // Offer the free channels plus the "off" entry (value 0)
    val sources = MappingHelper.getList(context, R.array.api_fgen_source_multi_channel).filter {
        // The base channel is never offered as a choice.
        it.value != baseChannelID
    }.filter { curCheckedChannel.contains(it.value) || it.value == 0 }
    val changeChannelPair = Triple(sources, x, y)

    // The title falls back to app_name when no base channel name is set.
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, changeChannelPair.second, changeChannelPair.third, channelNamePair?.first ?: R.string.app_name, -1, true, changeChannelPair.first) { _, _, index ->
        val mapping = changeChannelPair.first[index]
        LogUtil.w("mapping.value : ${mapping.value}")
        // The current channel leaves its group before the new channel joins, so picking the "off"
        // entry (value 0) just releases it and marks no other channel.
        inUseChannelParams?.firstOrNull { it.param.channelID == channelID }?.param?.inChannelGroup?.save(false)
        if (mapping.value != 0) {
            inUseChannelParams?.firstOrNull { it.param.channelID == mapping.value }?.param?.inChannelGroup?.save(true)
        }
        selectChannel.value = mapping.value
    }
}

private fun toggleCplSwitch(coupleSwitch: Property<Boolean>?) {
    // A null switch is left untouched.
    coupleSwitch?.save(!coupleSwitch.value, false, false)
}

/**
 * Any value other than off, not only on, flips to off. Off flips to on. A null property does
 * nothing.
 */
private fun toggleTrackState(trackType: Property<Int>?) {
    if (trackType != null) {
        if (trackType.value == TApiOutputTrackEnum.API_TRACK_OFF.getValue1()) {
            trackType.save(TApiOutputTrackEnum.API_TRACK_ON.getValue1(), false, false)
        } else {
            trackType.save(TApiOutputTrackEnum.API_TRACK_OFF.getValue1(), false, false)
        }
    }
}

private fun showCplTypeSpinner(context: Context, anchorView: View?, channelID: Int, currentResId: Int, coupleType: Property<Int>, boundsInRoot: Rect?) {
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    // The entry with value 2 is never offered in this spinner.
    val coupleTypes = MappingHelper.getList(context, R.array.api_fgen_source_couple_type).filterNot { it.value == 2 }
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, currentResId, channelID, true, coupleTypes) { _, _, index ->
        val mapping = coupleTypes[index]
        // The save runs on Dispatchers.IO, so the popup callback returns before the value is
        // stored.
        CoroutineScope(Dispatchers.IO).launch { coupleType.save(mapping.value, false, false) }
    }
}

private fun onCplEditClick(
    tipResId: Int,
    mode: Property<Int>?,
    offset: DoublePropertyWrapper?,
    ratio: DoublePropertyWrapper?,
    offsetProperty: Property<Double>?,
    ratioProperty: Property<Double>?,
    voltageUnit: List<Pair<UnitFormat.SI, Unit>>,
    dCVUnit: List<Pair<UnitFormat.SI, Unit>>
) {
    // Any mode other than offset, including a null mode, edits the ratio on a unitless keyboard.
    // Only offset mode edits the offset voltage.
    if (mode?.value != TApiCoupleModeEnum.API_MODE_OFFSET.getValue1()) {
        ViewUtil.showIpKeyboard(
            tipResId,
            Unit.none,
            "1000000",
            "0",
            "0",
            ratio?.value?.value?.first,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T : Any> resultMinUnitValueListener(machineValue: T, unit: Unit, changeUnit: Boolean) {
                    // Commas are stripped so grouped digits such as "1,000" parse as 1000.0. Input
                    // that still fails to parse saves nothing.
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let { ratioProperty?.save(it) }
                }
            }
        )
    } else {
        ViewUtil.showKeyboardInCompose(
            tipResId,
            offset?.value?.value?.first,
            voltageUnit,
            dCVUnit,
            offset?.value?.value?.second,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T : Any> resultMinUnitValueListener(machineValue: T, unit: Unit, changeUnit: Boolean) {
                    // Same parsing rule as the ratio. A null offsetProperty makes the entry a
                    // no-op.
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let { offsetProperty?.save(it) }
                }
            }
        )
    }
}

private fun showCplOrTrackSpinner(context: Context, anchorView: View?, currentResStr: Int, coupleParamWrapper: CoupleParamWrapper, channelParamWrapper: ChannelParamWrapper?, boundsInRoot: Rect?) {
    val channelID = coupleParamWrapper.param.channelID
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val coupleOrTrack = MappingHelper.getList(context, R.array.api_fgen_coup_or_track)
    val popupSpinner = ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, currentResStr, channelID, true, coupleOrTrack) { _, _, index ->
        val mapping = coupleOrTrack[index]
        coupleParamWrapper.param.isCoupleOrTrack.setValue(mapping.value)
    }
    // The first entry is greyed out while tracking is on
    if (channelParamWrapper?.param?.trackType?.value != TApiOutputTrackEnum.API_TRACK_OFF.getValue1()) {
        popupSpinner.greySpinner(0)
    }
}

fun showTrackTypeSpinner(context: Context, anchorView: View?, channelParamWrapper: ChannelParamWrapper, boundsInRoot: Rect?) {
    val channelID = channelParamWrapper.param.channelID
    val xy = IntArray(2)
    anchorView?.getLocationOnScreen(xy)
    val x = xy[0] + (boundsInRoot?.left?.toInt() ?: 0)
    val y = xy[1] + (boundsInRoot?.bottom?.toInt() ?: 0)
    val trackPair = channelParamWrapper.trackType.value.value
    val trackTypes = MappingHelper.getList(context, R.array.api_fgen_track_track)
    // The title falls back to app_name when no track type name is set.
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt() ?: 0, x, y, trackPair?.first ?: R.string.app_name, channelID, true, trackTypes) { _, _, index ->
        val value = trackTypes[index].value
        channelParamWrapper.param.trackType.save(value, false, false)
    }
}

/**
 * Preview backed by fake data sources, so it renders without a connected instrument.
 */
@Preview
@Composable
fun ChannelBundlePreview2() {
    val context = LocalContext.current
    ChannelBundleContent(
        modifier = Modifier
            .width(1264.dp)
            .background(Color(0xFF2D393E)),
        context = context,
        view = View(context),
        fakeCoupleDataSource(context),
        fakeContDataSource(context),
        fakeChannelDataSource(context),
        fakeUtilityParamWrapper(context)
    )
}
