package com.galbero.fgen.data.utility

import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.util.isMainThread
import com.galbero.util.LogUtil
import com.galbero.util.RegexUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun getCurrentSelectChannel(selectedChannel: String): Int {
    val numberStr = RegexUtil.getNumberStr(selectedChannel)
    // When no number can be parsed, including an empty string, channel 1's id is used.
    val num = numberStr.toIntOrNull() ?: E_SERVICE_ID_CH1
    LogUtil.TimberWrapper.d("numberStr: $numberStr, num: $num")
    return num
}

fun convertFPGAString2Array(allVersion: String?): Array<String>? {
    // Null gives null. An empty string gives a one-element array holding an empty string.
    return allVersion?.split(',')?.toTypedArray()
}

fun UtilityParam.isAutoChannelMode(): Boolean {
    return channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1
}

/**
 * True for an explicit single-channel mode, or for auto mode whose resolved type is single
 * channel.
 */
fun UtilityParamWrapper.isSingleChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isTwoChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isFourChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
                true
            } else {
                false
            }
}

/**
 * A null argument never matches, so null input gives false.
 */
fun isFourChannelMode(channelDisplayMode: Int?, autoDisplayType: Int?): Boolean {
    return channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 ||
            if (channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1 && autoDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isEightChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1) {
                true
            } else {
                false
            }
}

/**
 * Compares the raw mode value only, so auto mode resolving to eight channels is not counted.
 */
fun Int.isEightChannelMode(): Boolean {
    return this == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1
}

@Synchronized
fun UtilityParamWrapper.updateChannelQueue(channelId: Int = 0, isInit: Boolean = false) {
    if (isInit) {
        // Seed the queues with the lowest channels, 1-2 and 1-4.
        enqueueIfDiff(listOf(1, 2), TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
        enqueueIfDiff(listOf(1, 2, 3, 4), TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    } else {
        twoChannelQueue.enqueueIfDiff(channelId)
        fourChannelQueue.enqueueIfDiff(channelId)
    }
    LogUtil.TimberWrapper.w("ChannelQueue twoChannelQueue: ${twoChannelQueue.getAllElements()}")
    LogUtil.TimberWrapper.w("ChannelQueue fourChannelQueue: ${fourChannelQueue.getAllElements()}")
}

fun UtilityParamWrapper.updateDisplayChannelID() {
    if (param.isAutoChannelMode()) {
        if (autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
            val channelList = twoChannelQueue.getAllElements().sorted()
            // With fewer queued ids than slots, the item IDs keep their old values. The ids are
            // sorted so slots show ascending channel numbers.
            if (channelList.size < 2) return
            setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
        }
        if (autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
            val channelList = fourChannelQueue.getAllElements().sorted()
            if (channelList.size < 4) return
            setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
        }
    } else if (isTwoChannelMode()) {
        LogUtil.TimberWrapper.d("TwoChannel ids update: ${twoChannelQueue.getAllElements()}")
        val channelList = twoChannelQueue.getAllElements().sorted()
        if (channelList.size < 2) return
        setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
    } else if (isFourChannelMode()) {
        LogUtil.TimberWrapper.d("FourChannel ids update: ${fourChannelQueue.getAllElements()}")
        val channelList = fourChannelQueue.getAllElements().sorted()
        if (channelList.size < 4) return
        setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    }
}

fun UtilityParamWrapper.updateAutoDisplayType(outputDataSource: OutputDataSource, isNeedUpdate: Boolean = true) {
    val nowDisplayType = outputDataSource.getAutoChannelDisplayType()
    LogUtil.TimberWrapper.w("AutoDisplayTypeObserver updateAutoDisplayType: ${autoDisplayType.value}")
    // Queues are re-seeded only when the auto type changes. Otherwise the current queues are just
    // re-applied, if isNeedUpdate is set.
    if (autoDisplayType.value != nowDisplayType) {
        autoDisplayType.value = nowDisplayType
        var stateOnList: List<Int> = outputDataSource.getStateOnList()
        // Cleared here and posted true again by updateChannelItem. The early returns below skip
        // that post, so the flag stays false.
        isUpdateChannelUI.value = false
        if (nowDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${twoChannelQueue.getAllElements()}")
            val channelList =
                twoChannelQueue.getAllElements().sorted()
            if (channelList.size < 2) return
            // Choose the two shown channels from how many outputs are on. None on uses the queue's
            // two. One on pairs it with the first queued channel not on, unsorted: on [3] with
            // queue [1,3] gives [3,1]. Two on keeps them. More than two falls back to the queue.
            when (stateOnList.size) {
                0 -> {
                    stateOnList = channelList
                }

                1 -> {
                    param.selectChannel(stateOnList[0])
                    val item2 = channelList.find { it !in stateOnList } ?: channelList[1]
                    stateOnList = listOf(stateOnList[0], item2)
                }

                2 -> {
                    param.selectChannel(stateOnList[0])
                }

                else -> {
                    param.selectChannel(stateOnList[0])
                    stateOnList = channelList
                }
            }
            setChannelItemID(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
            enqueueIfDiff(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${twoChannelQueue.getAllElements()}")
        } else if (nowDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${fourChannelQueue.getAllElements()}")
            val channelList =
                fourChannelQueue.getAllElements().sorted().toMutableList()
            if (channelList.size < 4) return
            param.selectChannel(stateOnList[0])
            when (stateOnList.size) {
                // Three on: add the first queued channel not among them, then sort. On [1,2,5]
                // with queue [1,2,3,4] gives [1,2,3,5].
                3 -> {
                    val item4 = channelList.find { it !in stateOnList } ?: channelList[3]
                    channelList[0] = stateOnList[0]
                    channelList[1] = stateOnList[1]
                    channelList[2] = stateOnList[2]
                    channelList[3] = item4
                    stateOnList = listOf(
                        stateOnList[0], stateOnList[1], stateOnList[2], item4
                    ).sorted()
                }

                4 -> {
                }

                else -> {
                    // Any count but three or four uses the queue's four, sorted.
                    stateOnList = channelList
                }
            }
            setChannelItemID(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
            enqueueIfDiff(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
            LogUtil.TimberWrapper.w(
                "AutoDisplayTypeObserver fourChannelItem1ID: ${fourChannelItem1ID.value}, ${fourChannelItem2ID.value}, ${fourChannelItem3ID.value}, ${fourChannelItem4ID.value}"
            )
        } else {
            // Any other auto type shows the preview instead of item IDs.
            param.showPreview.setValue(true)
        }
        updateChannelItem()
    } else if (isNeedUpdate) {
        updateDisplayChannelID()
    }
}

private fun UtilityParamWrapper.updateChannelItem() {
    // postValue from a background coroutine, so this is safe whichever thread calls it.
    CoroutineScope(Dispatchers.IO).launch {
        isUpdateChannelUI.postValue(true)
    }
}

private fun UtilityParamWrapper.setChannelItemID(list: List<Int>, displayType: Int) {
    if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
        if (list.size == 2) {
            // LiveData.value may only be set on the main thread. postValue works from any thread,
            // but only the last posted value reaches observers.
            if (isMainThread()) {
                twoChannelItem1ID.value = list[0]
                twoChannelItem2ID.value = list[1]
            } else {
                twoChannelItem1ID.postValue(list[0])
                twoChannelItem2ID.postValue(list[1])
            }
        }
    } else if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
        if (list.size == 4) {
            if (isMainThread()) {
                fourChannelItem1ID.value = list[0]
                fourChannelItem2ID.value = list[1]
                fourChannelItem3ID.value = list[2]
                fourChannelItem4ID.value = list[3]
            } else {
                fourChannelItem1ID.postValue(list[0])
                fourChannelItem2ID.postValue(list[1])
                fourChannelItem3ID.postValue(list[2])
                fourChannelItem4ID.postValue(list[3])
            }
        }
    }
}

/**
 * Lists whose size does not match the display type are ignored.
 */
private fun UtilityParamWrapper.enqueueIfDiff(list: List<Int>, displayType: Int) {
    if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
        if (list.size == 2) {
            twoChannelQueue.enqueueIfDiff(list[0])
            twoChannelQueue.enqueueIfDiff(list[1])
        }
    } else if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
        if (list.size == 4) {
            fourChannelQueue.enqueueIfDiff(list[0])
            fourChannelQueue.enqueueIfDiff(list[1])
            fourChannelQueue.enqueueIfDiff(list[2])
            fourChannelQueue.enqueueIfDiff(list[3])
        }
    }
}

/**
 * baseChannel is zero-based. 0 gives channel 1.
 */
fun UtilityParamWrapper.getBaseChannelID(): Int = param.baseChannel.value + 1

fun UtilityParamWrapper.toggleShift() {
    // A null value counts as false, so toggling from null gives true.
    isShift.value = isShift.value == false
}

fun UtilityParamWrapper.getRealChannelID(channelID: Int): Int {
    var outID = channelID
    if (isDG6000(param)) {
        val minChanNum = getMinChanNum(param)
        // With shift on, a single-output DG6000 addresses the channels after the first minChanNum
        if (isShift.value == true && minChanNum <= 4 && param.isSingleOutput()) {
            // For example, minChanNum 2 and channel 1 give 3.
            outID += minChanNum
        }
    }
    return outID
}

fun UtilityParam.selectChannel(channelId: Int) {
    LogUtil.TimberWrapper.d("selectChannel, from ${selectedChannel.value} to CH$channelId")
    // The save is skipped when unchanged, and observers are not notified.
    if (selectedChannel.value != "CH$channelId") {
        selectedChannel.save("CH$channelId", isNotify = false)
    }
}
