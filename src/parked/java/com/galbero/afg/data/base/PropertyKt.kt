/*
 * Saves a property's value, first sending a channel selection command when a utility parameter can
 * build one.
 */
@file:JvmName("PropertyKt")

package com.galbero.afg.data.base

import com.galbero.afg.data.utility.UtilityParam

/**
 * Channel 2 builds its selection text from "CH2"; a null utilityParam gives a null command, so
 * this falls back to a plain save.
 */
fun <T> Property<T>.selectChannelAndSave(channel: Int, utilityParam: UtilityParam?, value: T) {
    val selectChannelCommand = utilityParam?.selectedChannel?.getSaveCommand("CH$channel")
    saveWithCommand(value, selectChannelCommand)
}
