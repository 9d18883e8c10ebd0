/*
 * Defines the theme's color constants and small helpers that pick a color from a channel number or
 * a nullable on/selected flag. Each helper tests its flag with == true, so both null and false
 * fall through to the "off" color. Channel helpers delegate to getChannelColor for the "on" color,
 * and counter helpers use CounterOn. The "2" variants return a transparent color instead of a grey
 * when the flag is not true.
 */
package com.galbero.afg.main.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

val Yellow = Color(0xFFF1E504)
val White  = Color(0xffffffff)
val Gray  = Color(0xFF262626)

val TextColor = Color(0xFFA0A0A0)
val ChannelTextColor = Color(0xFF2D393E)

val PrimaryBorder = Color(0xFF7A878E)
val SecondaryBorder = Color(0xFF2C383D)
val ApplicationBackground = Color(0xFF46595E)


val PrimaryBackground = Color(0xFF040000)
val SecondaryBackground = Color(0xFF1A1F21)

val NavigationMenuWidgetBackground = Color(0xFF1B2022)
/**
 * This is an alias, not a separate value, so changing PrimaryBackground also changes the fill used
 * by primaryMenuWidgetBackground.
 */
val PrimaryMenuWidgetBackground = PrimaryBackground

val SecondaryMenuWidgetBackground = Color(0xFF080606)
val GlobalButtonBackground = Color(0xFF2C383D)
val ChannelMenuTabTitleBackground = Color(0xFF4E5456)


/**************************************************************************************
 *                                                                                    *
 *                                                                                    *
 *                               Channel Input Color                                  *
 *                                                                                    *
 *                                                                                    *
 ************************************************************************************/
val Channel1On = Color(0xFFF1E504)
val Channel2On = Color(0xFF00FFFF)

val CounterOn = Color(0xFF1FC980)
val ChannelOff = Color(0xFF505B60)
val CounterNoClick = Color(0xFF2E3438)

/**
 * Only ID 1 maps to Channel1On. Every other value, such as 0, 2 or -1, gets Channel2On.
 */
fun getChannelColor(channelID: Int): Color {
    return if (channelID == 1) Channel1On else Channel2On
}

/**
 * For example, channelID 1 with state null returns ChannelTextColor, and with state true returns
 * Channel1On.
 */
fun getChannelColorByOnOffState(channelID: Int, channelOnOffState: Boolean?): Color {
    return if (channelOnOffState == true) getChannelColor(channelID) else ChannelTextColor
}

fun getChannelColorBySelectedState(channelID: Int, channelSelectedState: Boolean?): Color {
    return if (channelSelectedState == true) getChannelColor(channelID) else ChannelOff
}

/**
 * Unlike getChannelColorBySelectedState, an unselected or null state yields Color.Transparent, so
 * nothing visible is painted in that color.
 */
fun getChannelColorBySelectedState2(channelID: Int, channelSelectedState: Boolean?): Color {
    return if (channelSelectedState == true) getChannelColor(channelID) else Color.Transparent
}

fun getCounterColorByOnOffState(counterOnOffState: Boolean?): Color {
    return if (counterOnOffState == true) CounterOn else ChannelTextColor
}

/**
 * Counters take no ID because there is a single "on" color, and a null or false switch gives
 * ChannelOff.
 */
fun getCounterColorBySelectedState(stateSwitch: Boolean?): Color {
    return if (stateSwitch == true) CounterOn else ChannelOff
}

fun getCounterColorBySelectedState2(counterOnOffState: Boolean?): Color {
    return if (counterOnOffState == true) CounterOn else Color.Transparent
}
