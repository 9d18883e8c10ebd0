package com.galbero.fgen.main.theme

import androidx.compose.ui.graphics.Color

// The colours of the older afg/main/theme/Color.kt under the lower-case names that the live
// callers use; channels 3 to 8 take the channel colours of res/values/colors.xml.

val purple80 = Color(0xFFD0BCFF)
val purpleGrey80 = Color(0xFFCCC2DC)
val pink80 = Color(0xFFEFB8C8)

val purple40 = Color(0xFF6650a4)
val purpleGrey40 = Color(0xFF625b71)
val pink40 = Color(0xFF7D5260)

val yellow = Color(0xFFF1E504)
val white = Color(0xffffffff)
val gray = Color(0xFF262626)

val textColor = Color(0xFFA0A0A0)
val channelTextColor = Color(0xFF2D393E)

val primaryBorder = Color(0xFF7A878E)
val secondaryBorder = Color(0xFF2C383D)
val applicationBackground = Color(0xFF46595E)

val primaryBackground = Color(0xFF040000)
val secondaryBackground = Color(0xFF1A1F21)

val navigationMenuWidgetBackground = Color(0xFF1B2022)
/**
 * This is an alias, so recolouring primaryBackground also recolours primary menu widgets.
 */
val primaryMenuWidgetBackground = primaryBackground

val secondaryMenuWidgetBackground = Color(0xFF080606)
/**
 * The background of a preview title that shows no status (previewTitleBackground); it takes the
 * global button colour so that it stands apart from the black status titles.
 */
val secondMenuWidgetBackground = Color(0xFF2C383D)
/**
 * It has the same value as secondaryBorder but is kept separate, so each can change without
 * affecting the other.
 */
val globalButtonBackground = Color(0xFF2C383D)
val channelMenuTabTitleBackground = Color(0xFF4E5456)


/**************************************************************************************
 *                                                                                    *
 *                               Channel Input Color                                  *
 *                                                                                    *
 ************************************************************************************/
val channel1On = Color(0xFFF1E504)
val channel2On = Color(0xFF00FFFF)
val channel3On = Color(0xFFFF40C0)
val channel4On = Color(0xFF3D8BFF)
val channel5On = Color(0xFFFF8A1F)
val channel6On = Color(0xFF8CFF3F)
val channel7On = Color(0xFFB58CFF)
val channel8On = Color(0xFFFF5A5A)
/** The "on" highlight of the 8-channel display button (state_on_green of colors.xml). */
val channel8StateOn = Color(0xFF00C853)

val counterOn = Color(0xFF1FC980)
val channelOff = Color(0xFF505B60)
val counterNoClick = Color(0xFF2E3438)
/** The alpha of the counter's read-only reading fields. */
const val ALPHA_COUNTER_06 = 0.6f

/**
 * Channel IDs run from CH1 (1) to CH8 (8), as in Util.getChannelColor(context, channelID); any
 * other value gets the green of the counter.
 */
fun getChannelColor(channelID: Int): Color {
    return when (channelID) {
        1 -> channel1On
        2 -> channel2On
        3 -> channel3On
        4 -> channel4On
        5 -> channel5On
        6 -> channel6On
        7 -> channel7On
        8 -> channel8On
        else -> counterOn
    }
}

/**
 * Null is treated the same as false, giving the off colour.
 */
fun getChannelColorByOnOffState(channelID: Int, channelOnOffState: Boolean?): Color {
    return if (channelOnOffState == true) getChannelColor(channelID) else channelTextColor
}

fun getChannelColorBySelectedState(channelID: Int, channelSelectedState: Boolean?): Color {
    return if (channelSelectedState == true) getChannelColor(channelID) else channelOff
}

/**
 * Unlike the non-2 variant, the unselected case yields Transparent, so whatever draws with it
 * disappears rather than turning grey.
 */
fun getChannelColorBySelectedState2(channelID: Int, channelSelectedState: Boolean?): Color {
    return if (channelSelectedState == true) getChannelColor(channelID) else Color.Transparent
}

fun getCounterColorByOnOffState(counterOnOffState: Boolean?): Color {
    return if (counterOnOffState == true) counterOn else channelTextColor
}

fun getCounterColorBySelectedState(stateSwitch: Boolean?): Color {
    return if (stateSwitch == true) counterOn else channelOff
}

/**
 * Null or false gives Transparent, so the counter highlight vanishes rather than greying out.
 */
fun getCounterColorBySelectedState2(counterOnOffState: Boolean?): Color {
    return if (counterOnOffState == true) counterOn else Color.Transparent
}
