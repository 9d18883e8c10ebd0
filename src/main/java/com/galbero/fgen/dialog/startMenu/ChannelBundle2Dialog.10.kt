package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.dialog.BaseChanConfirmDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper

/**
 * -1 is the starting value and the value set to clear a choice.
 */
val selectChannel = MutableLiveData(-1)

@Composable
private fun CenterText(
    modifier: Modifier = Modifier,
    text: String = "",
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
) {
    Box(
        modifier,
        contentAlignment = Alignment.Center) {
        Text(
            text = text,
            style = textStyle
        )
    }
}

/**
 * Collects channel ids with [block0] and maps them to popup items with [block1].
 * The returned position is the anchor's screen location offset by the left/bottom of [boundsInRoot].
 */
private inline fun getPopupData(
    anchorView: View?,
    boundsInRoot: Rect?,
    block0: (MutableSet<Int>) -> Unit,
    block1: (MutableSet<Int>) -> List<Mapping>,
    isNeedChanEmpty: Boolean = true
):Triple<List<Mapping>, Int, Int> {
    val data = mutableSetOf<Int>()
    block0.invoke(data)
    // An empty list tells callers not to show the popup; the 0, 0 position is then unused.
    if (data.isEmpty() && isNeedChanEmpty) {
        return Triple(emptyList(), 0, 0)
    }
    val location = IntArray(2).apply { anchorView?.getLocationOnScreen(this) }
    // If anchorView is null, the location stays 0, 0. Example: anchor at (100, 200), bounds left
    // 10 and bottom 40 give x = 110, y = 240, just below the bounds.
    val x = location[0] + (boundsInRoot?.left?.toInt()?:0)
    val y = location[1] + (boundsInRoot?.bottom?.toInt()?:0)
    return Triple(block1.invoke(data), x, y)
}

fun showBaseChannelSpinner(
    context: Context,
    anchorView: View?,
    utilityParamWrapper: UtilityParamWrapper,
    channelDataSource: ChannelDataSource,
    boundsInRoot: Rect?
) {

    val channelNum = (utilityParamWrapper.param.channelNum.value as Number).toInt()
    // Falls back to the app name as the title when no base channel triple is set.
    val itemCheckTitleId = (utilityParamWrapper.baseChannel.value.value as Triple<Int, *, *>?)?.first ?: R.string.app_name
    val baseChannelId = utilityParamWrapper.getBaseChannelID()
    val (items, x, y) = getPopupData( anchorView, boundsInRoot,
        block0 = {data ->
            channelDataSource.channelList.value?.take(channelNum)?.filter { it.param.channelID != baseChannelId }?.forEach {
                // The base list stores each channel as its ID minus one, so channel 2 matches the
                // item whose value is 1 in msg_afg_channel_list.
                data.add(it.param.channelID - 1)
            }
        },
        block1 = {data ->
            val state = mutableListOf<Mapping>()
            MappingHelper.getList(context, R.array.msg_afg_channel_list).forEach {
                if (data.contains(it.value)) {
                    state.add(it)
                }
            }
            return@getPopupData state as List<Mapping>
        },
    )
    if (items.isEmpty()) return
    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt()?:0,
        x = x,
        y = y,
        titleStrId = itemCheckTitleId,
        items = items,
        itemWith = -1,
        isCenterText = true
    ) {_, _, index ->
        val item = items[index]
        // Choosing the current base channel does nothing; any other choice first resets the
        // selection to -1, then asks for confirmation.
        if (item.value != utilityParamWrapper.param.baseChannel.value) {
            selectChannel.postValue(-1)
            PopupWindowManager.show(BaseChanConfirmDialog::class.java, item.value)
        }
    }
}

private fun showChooseChannelSpinner(
    context: Context,
    anchorView: View?,
    utilityParamWrapper: UtilityParamWrapper,
    channelDataSource: ChannelDataSource,
    boundsInRoot: Rect?
) {

    val channelNum = (utilityParamWrapper.param.channelNum.value as Number).toInt()
    val chanList = channelDataSource.channelList.value?.take(channelNum)
    val itemCheckTitleId = (utilityParamWrapper.baseChannel.value.value as Triple<Int, *, *>?)?.first ?: R.string.app_name
    val baseChannelId = utilityParamWrapper.getBaseChannelID()

    val (items, x, y) = getPopupData( anchorView, boundsInRoot,
        block0 = {data ->
            chanList?.filter { baseChannelId != it.param.channelID }
                ?.filterNot { it.param.inChannelGroup.value }
                ?.forEach { data.add(it.param.channelID) }
        },
        block1 = { data ->
            MappingHelper.getList(context, R.array.api_fgen_source_multi_channel).filterNot { it.value == 0 }.filter { it.value != baseChannelId }.filter { data.contains(it.value) }
        }
    )

    if (items.isEmpty()) return

    ViewUtil.showPopupSpinner(
        width = boundsInRoot?.width?.toInt()?:0,
        x = x,
        y = y,
        titleStrId = itemCheckTitleId,
        items = items,
        itemWith = -1,
        isCenterText = true
    ) {  _, _, index ->
        val item = items[index]
        LogUtil.w("mapping.value : ${item.value}")
        // The chosen channel is marked as grouped before the selection is published, so later
        // lists built by this spinner leave it out.
        chanList?.firstOrNull { it.param.channelID == item.value }?.param?.inChannelGroup?.save(true)
        // setValue, unlike the postValue used for the base channel, must run on the main thread.
        selectChannel.value = item.value
    }
}
