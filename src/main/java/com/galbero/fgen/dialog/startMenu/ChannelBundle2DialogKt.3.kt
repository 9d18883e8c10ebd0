package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.fakeChannelDataSource
import com.galbero.fgen.util.fakeContDataSource
import com.galbero.fgen.util.fakeCoupleDataSource
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.getChannelDataSource
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
