package com.galbero.afg.menu

import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.getIndexByChannelID

// The menu looks channels up by ID in lists ordered by channel; the same rule as
// ChannelParamWrapper.getIndexByChannelID (IDs start at 1, below 1 clamps to index 0), for the
// call forms the menu uses: on a channel ID, and as a plain call.
fun Int.getIndexByChannelID(): Int = (this - 1).coerceAtLeast(0)

@JvmName("getIndexOfChannelID")
fun getIndexByChannelID(channelID: Int): Int = channelID.getIndexByChannelID()

fun getIndexByChannelID(channel: ChannelParamWrapper): Int = channel.getIndexByChannelID()
