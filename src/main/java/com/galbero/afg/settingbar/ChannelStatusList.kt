/*
 * Draws a horizontal row of channel status cards from the output, channel and utility LiveData of
 * three view models, and draws nothing until all three have a value. Each card can be dragged up
 * or down to toggle its output, or tapped to focus or open its channel. Output entries are matched
 * to channel entries by index, so the output list must hold at least as many entries as there are
 * visible channels.
 */
package com.galbero.afg.settingbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.afg.menu.channel.ChannelStatusItem
import com.galbero.fgen.data.output.toggleState
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.isTwoChannel
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.util.fakeChannelViewModel
import com.galbero.fgen.util.fakeOutputViewModel
import com.galbero.fgen.util.fakeUtilityViewModel
import com.galbero.fgen.util.noRippleClickable
import com.galbero.util.LogUtil

/**
 * 导航栏，通道状态栏
 */
@Composable
fun ChannelStatusList(
    modifier: Modifier = Modifier,
    width: Dp = 102.dp,
    outputViewModel: OutputViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel(),
) {
    //监听outputsList变化
    val getOutputListState = outputViewModel.outputDataSource.outputList.observeAsState()
    val outputlist = getOutputListState.value
    //监听channelsList变化
    val getChannelListState = channelViewModel.channelDataSource.channelList.observeAsState()
    val channelList = getChannelListState.value
    //监听utility参数变化
    val getUtilityState = utilityViewModel.utilityDataSource.param.observeAsState()
    val utilityParam = getUtilityState.value
    // The row is composed only once all three observed values are non-null.
    if (outputlist != null && channelList != null && utilityParam != null) {
        //监听当前通道个数变化
        val channelMaxState = utilityParam.channelNum.value.observeAsState()
        LazyRow(
            modifier = modifier,
        ) {
            // The third component of channelNum caps how many channels are shown, and it falls
            // back to 8 while unknown. take() keeps the whole list if it is shorter than the cap.
            val channelMax = channelMaxState.value?.third ?: 8
            val selectChannels = channelList.take(channelMax)
            itemsIndexed(
                items = selectChannels,
            ) { index, item ->
                //监听channel可用状态
                val state = item.isChannelAvailable.observeAsState()
                val channelID = item.param.channelID
                LogUtil.v("ChannelStatusList channelID: $channelID, channelAvailable: " + "${state.value}")
                //判断当前channel是否可用
                val enable = state.value?.let { it.isAvailable() } == true
                // Availability blocks taps only in two-channel mode. Otherwise every card stays
                // clickable even when it is dimmed.
                val enableChannel =
                    if (utilityParam.param.isTwoChannel()) {
                        enable
                    } else {
                        true
                    }
                //监听位移
                val positionY = remember { mutableStateOf(IntOffset.Zero) }
                val channelModifier =
                    Modifier
                        .width(width)
                        .height(62.dp)
                        .offset {
                            positionY.value
                        }
                        .draggable(
                            state = rememberDraggableState {
                                // Drag deltas are pixels, and toInt() drops the fraction, so a
                                // delta of 0.9 adds 0.
                                val y = positionY.value.y + it.toInt()
                                // A step that would pass -30 is dropped whole. From y = -25, a
                                // delta of -10 gives -35, which is ignored, so y stays -25.
                                // Downward movement has no limit.
                                if (y < -30) {
                                    //超出上限时不移动
                                } else {
                                    positionY.value = IntOffset(positionY.value.x, y)
                                }
                                LogUtil.w("draggable positionY = $y")
                            },
                            orientation = Orientation.Vertical,
                            onDragStopped = {
                                if ((positionY.value.y > 20 &&
                                            outputlist[index].param.channelState.value)
                                    || (positionY.value.y < -20
                                            && !outputlist[index].param.channelState.value)
                                ) {
                                    // The utility param is read fresh from the observed state at
                                    // drag end and may be null.
                                    outputlist[index].param.toggleState(getUtilityState.value?.param)
                                }
                                positionY.value = IntOffset.Zero
                            }
                        )
                        .noRippleClickable(enableChannel) {
                            // A tap on a channel without focus moves focus to it. A tap on the
                            // focused channel opens its tab, but only if the channel is available.
                            val menuFocus = utilityParam.menuFocus.value
                            if (menuFocus == channelID) {
                                if (enable) {
                                    item.selectChannelTab()
                                }
                            } else {
                                utilityParam.param.selectChannel(channelID)
                            }
                        }
                // Unavailable channels are drawn at half opacity.
                ChannelStatusItem(
                    modifier = channelModifier,
                    outputParamWrapper = outputlist[index],
                    channelParamWrapper = item,
                    utilityParamWrapper = utilityParam,
                    alpha = if (enable) 1f else 0.5f,
                    paddingStart = 5.dp
                )
                // A 3 dp gap goes between cards, with none after the last one.
                if (index < selectChannels.size - 1) {
                    Spacer(modifier = Modifier.width(3.dp))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ChannelStatusListPreview() {
    // Fake view models built from the preview context give the preview data without real data
    // sources.
    val context = LocalContext.current
    ChannelStatusList(
        outputViewModel = fakeOutputViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context),
    )
}
