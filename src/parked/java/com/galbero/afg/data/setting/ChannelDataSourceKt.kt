/*
 * Declares one top-level mutable string shared by the whole program.
 */
@file:JvmName("ChannelDataSourceKt")

package com.galbero.afg.data.setting

var inDigitEditModeWidgetKey: String = ""
