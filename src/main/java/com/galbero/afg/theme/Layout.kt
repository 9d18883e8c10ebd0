/*
 * Holds the fixed dimensions, font sizes and text styles for the menus and channel screens, plus
 * selector functions that choose between a default value and a compact one. Each selector tests
 * utilityParamWrapper?.isFourChannelMode() == true, so a null wrapper falls back to the default,
 * as does any result other than true. Constants are get()-backed properties with no stored field,
 * so each read evaluates its expression again. Constants come in pairs, a plain name and a name
 * ending in 2 or 3, and selectors return one or the other at the call site, which passes in the
 * current wrapper.
 */
package com.galbero.afg.theme

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.theme.editTextStyle
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.galberoTextMediumStyle

val menuItemSpace
    get() = 8.dp

val menuItemSpace2
    get() = 5.dp

/**
 * Returns 5.dp in four-channel mode and 8.dp otherwise, including when the wrapper is null.
 */
fun menuItemSpace(utilityParamWrapper: UtilityParamWrapper?) =
    if (utilityParamWrapper?.isFourChannelMode() == true) menuItemSpace2 else menuItemSpace

val menuItemWidth
    get() = 628.dp

val menuItemWidthSingle
    get() = 582.dp

val menuItemHeight
    get() = 706.dp

val statusHeight
    get() = 70.dp

val startMenuIconWidth
    get() = 64.dp

val globalButtonLayoutWidth
    get() = 388.dp

val globalButtonLayoutWidth2
    get() = 484.dp

val notificationLayoutWidth
    get() = 72.dp

val channelMenuOnOffStateWidth
    get() = 46.dp

val channelMenuOnOffStateWidthSingle
    get() = 90.dp

val channelMenuNavigationHeight
    get() = 45.dp

val channelMenuNavigationHeight2
    get() = 40.dp

val channelMenuNavigationItemWidth
    get() = 130.dp

val channelMenuNavigationTrigIconWidth
    get() = 50.dp

val channelMenuContentWidth
    get() = 460.dp

val channelMenuContentHeight
    get() = 501.dp

val channelMenuTabLayoutHeight
    get() = 127.dp
val channelMenuTabLayoutHeight2
    get() = 66.dp
/**
 * Returns 66.dp in four-channel mode and 127.dp otherwise.
 */
fun channelMenuTabLayoutHeight(utilityParamWrapper: UtilityParamWrapper?) = if (utilityParamWrapper?.isFourChannelMode() == true) channelMenuTabLayoutHeight2 else channelMenuTabLayoutHeight

val channelMenuPrimaryItemHeight
    get() = 96.dp

val channelMenuPrimaryItemHeight2
    get() = 60.dp

val channelMenuSecondaryItemHeight
    get() = 70.dp

val channelMenuSecondaryItemHeight2
    get() = 40.dp
val channelMenuNormalItemHeight
    get() = 45.dp
val channelMenuNormalItemHeight2
    get() = 35.dp
/**
 * Returns 35.dp in four-channel mode and 45.dp otherwise.
 */
fun channelMenuNormalItemHeight(utilityParamWrapper: UtilityParamWrapper?) = if (utilityParamWrapper?.isFourChannelMode() == true) channelMenuNormalItemHeight2 else channelMenuNormalItemHeight

val channelMenuPrimaryEditWidth
    get() = 450.dp

val channelMenuPrimaryEditWidth2
    get() = 422.dp

val channelMenuSweepEditWidth
    get() = 450.dp

val channelMenuPrimaryItemWidth
    get() = 100.dp

val channelMenuPrimaryItemWidth2
    get() = 130.dp

val channelMenuSweepItemWidth
    get() = 100.dp

val channelMenuSecondaryEditWidth
    get() = 160.dp
val channelMenuSecondaryEditWidth2
    get() = 140.dp

val channelMenuNormalEditWidth
    get() = 120.dp
val channelMenuNormalEditWidth2
    get() = 85.dp
val channelMenuNormalEditWidth3
    get() = 100.dp

/**
 * Width and height come from the same mode test: 130x60 dp in four-channel mode, 100x96 dp
 * otherwise. The compact box is wider but shorter than the default one.
 */
fun Modifier.primarySize(utilityParamWrapper: UtilityParamWrapper?): Modifier {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        size(channelMenuPrimaryItemWidth2, channelMenuPrimaryItemHeight2)
    } else {
        size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
    }
}
/**
 * Differs from primarySize only in the four-channel branch, which uses a fixed 155x50 dp instead
 * of the named constants; the default branch is the same 100x96 dp.
 */
fun Modifier.primarySize2(utilityParamWrapper: UtilityParamWrapper?): Modifier {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
       size(155.dp, 50.dp)
    } else {
        size(channelMenuPrimaryItemWidth, channelMenuPrimaryItemHeight)
    }
}

/**
 * Returns 422.dp in four-channel mode and 450.dp otherwise.
 */
fun channelMenuPrimaryEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuPrimaryEditWidth2
    } else {
        channelMenuPrimaryEditWidth
    }
}
/**
 * Gives 130x40 dp in four-channel mode and 100x70 dp otherwise.
 */
fun Modifier.secondarySize(utilityParamWrapper: UtilityParamWrapper?): Modifier {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        size(channelMenuPrimaryItemWidth2, channelMenuSecondaryItemHeight2)
    } else {
        size(channelMenuPrimaryItemWidth, channelMenuSecondaryItemHeight)
    }
}

/**
 * Unlike Modifier.secondarySize, the four-channel branch here pairs the compact width with the
 * primary height, giving 130x60 dp rather than 130x40 dp; the default is 100x70 dp in both.
 * Callers that switch between the two therefore get different compact heights.
 */
fun secondarySize(utilityParamWrapper: UtilityParamWrapper?): DpSize {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        DpSize(channelMenuPrimaryItemWidth2, channelMenuPrimaryItemHeight2)
    } else {
        DpSize(channelMenuPrimaryItemWidth, channelMenuSecondaryItemHeight)
    }
}

// In four-channel mode a noise wave outside sequence mode gets the taller primary row height.
fun secondarySize(utilityParamWrapper: UtilityParamWrapper?, contParamWrapper: ContParamWrapper?, channelParamWrapper: ChannelParamWrapper?): DpSize {
    // Each test compares a value converted to Int against the enum's value1; a null wrapper, param
    // or value makes the left side null, so the test fails. Example: in four-channel mode a noise
    // wave outside sequence mode gives 130x60 dp, while the same wave in sequence mode, or any
    // other wave type, gives 130x40 dp.
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        if (contParamWrapper?.param?.waveType?.value?.toInt() ==
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
        ) {
            // A null channel wrapper counts as not sequence, so a noise wave then gets the 60.dp
            // height.
            if (channelParamWrapper?.param?.modeType?.value?.toInt() ==
                TApiSysModeEnum.API_MODE_SEQUENCE.value1
            ) {
                DpSize(channelMenuPrimaryItemWidth2, channelMenuSecondaryItemHeight2)
            } else {
                DpSize(channelMenuPrimaryItemWidth2, channelMenuPrimaryItemHeight2)
            }
        } else {
            DpSize(channelMenuPrimaryItemWidth2, channelMenuSecondaryItemHeight2)
        }
    } else {
        // Outside four-channel mode neither wave type nor mode is read, and the result is 100x70
        // dp.
        DpSize(channelMenuPrimaryItemWidth, channelMenuSecondaryItemHeight)
    }
}

fun channelMenuPrimaryItemHeight(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuPrimaryItemHeight2
    } else {
        channelMenuPrimaryItemHeight
    }
}
fun channelMenuSecondaryEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuSecondaryEditWidth2
    } else {
        channelMenuSecondaryEditWidth
    }
}

/**
 * Height-only counterpart of the three-argument secondarySize: the branches yield the same
 * heights, 40, 60 or 40 dp in four-channel mode and 70 dp otherwise. Changing one branch without
 * the other makes width and height come from different rules.
 */
fun channelMenuSecondaryItemHeight(utilityParamWrapper: UtilityParamWrapper?, contParamWrapper: ContParamWrapper?, channelParamWrapper: ChannelParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        if (contParamWrapper?.param?.waveType?.value?.toInt() ==
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1
        ) {
            if (channelParamWrapper?.param?.modeType?.value?.toInt() ==
                TApiSysModeEnum.API_MODE_SEQUENCE.value1
            ) {
                channelMenuSecondaryItemHeight2
            } else {
                channelMenuPrimaryItemHeight2
            }
        } else {
            channelMenuSecondaryItemHeight2
        }
    } else {
        channelMenuSecondaryItemHeight
    }
}

fun channelMenuNavigationHeight(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuNavigationHeight2
    } else {
        channelMenuNavigationHeight
    }
}

/**
 * Four-channel mode uses the 100.dp constant, not the 85.dp one that channelMenuSmallEditWidth
 * picks; both functions fall back to 120.dp.
 */
fun channelMenuNormalEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuNormalEditWidth3
    } else {
        channelMenuNormalEditWidth
    }
}

fun channelMenuSmallEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        channelMenuNormalEditWidth2
    } else {
        channelMenuNormalEditWidth
    }
}

/**
 * Uses literal widths, 130.dp in four-channel mode and 225.dp otherwise, with no named constant.
 */
fun channelMenuSecondEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        130.dp
    } else {
        225.dp
    }
}

/**
 * Returns 200.dp in four-channel mode and 230.dp otherwise.
 */
fun harmUserEditWidth(utilityParamWrapper: UtilityParamWrapper?): Dp {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        200.dp
    } else {
        230.dp
    }
}

/**
 * Returns, in order, the diagram box, a second square size and a single Dp: 130x65 dp, 20x20 dp
 * and 5 dp in four-channel mode, or 198x108 dp, 30x30 dp and 12 dp otherwise. The diagram
 * dimensions come from the constants declared further down.
 */
fun waveformDiagramSize(utilityParamWrapper: UtilityParamWrapper?): Triple<DpSize, DpSize, Dp> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(DpSize(waveformDiagramWidth2, waveformDiagramHeight2), DpSize(20.dp, 20.dp), 5.dp)
    } else {
        Triple(DpSize(waveformDiagramWidth, waveformDiagramHeight), DpSize(30.dp, 30.dp), 12.dp)
    }
}

/**
 * Packs a Dp, a DpSize and a Dp-Boolean pair: 90 dp, 88x45 dp and (60 dp, false) in four-channel
 * mode, or 133 dp, 110x60 dp and (88 dp, true) otherwise. Callers read the parts by position, so
 * the member order must not change.
 */
fun seqTableSize(utilityParamWrapper: UtilityParamWrapper?): Triple<Dp, DpSize, Pair<Dp, Boolean>> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(90.dp, DpSize(88.dp, 45.dp), Pair(60.dp, false))
    } else {
        Triple(133.dp, DpSize(110.dp, 60.dp), Pair(88.dp, true))
    }
}

/**
 * Same shape as mToneTableSize and patternTableSize: a box, a font size and a Dp. Four-channel
 * mode gives 220x95 dp, 14 sp and 25 dp; otherwise it gives 280x140 dp, 16 sp and 40 dp.
 */
fun mPulseTableSize(utilityParamWrapper: UtilityParamWrapper?): Triple<DpSize, TextUnit, Dp> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(DpSize(220.dp, 95.dp), 14.sp, 25.dp)
    } else {
        Triple(DpSize(280.dp, 140.dp), 16.sp, 40.dp)
    }
}

/**
 * Four-channel mode gives 280x95 dp, 14 sp and 25 dp; otherwise it gives 350x140 dp, 16 sp and 40
 * dp.
 */
fun mToneTableSize(utilityParamWrapper: UtilityParamWrapper?): Triple<DpSize, TextUnit, Dp> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(DpSize(280.dp, 95.dp), 14.sp, 25.dp)
    } else {
        Triple(DpSize(350.dp, 140.dp), 16.sp, 40.dp)
    }
}

/**
 * Four-channel mode gives 290x80 dp, 14 sp and 30 dp; otherwise it gives 350x100 dp, 16 sp and 40
 * dp.
 */
fun patternTableSize(utilityParamWrapper: UtilityParamWrapper?): Triple<DpSize, TextUnit, Dp> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(DpSize(290.dp, 80.dp), 14.sp, 30.dp)
    } else {
        Triple(DpSize(350.dp, 100.dp), 16.sp, 40.dp)
    }
}

/**
 * The third member is a Dp-Boolean pair, as in seqTableSize; the Boolean is true only outside
 * four-channel mode.
 */
fun iqTableSize(utilityParamWrapper: UtilityParamWrapper?): Triple<DpSize, TextUnit, Pair<Dp, Boolean>> {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Triple(DpSize(320.dp, 80.dp), 14.sp, Pair(25.dp, false))
    } else {
        Triple(DpSize(350.dp, 140.dp), 16.sp, Pair(40.dp, true))
    }
}

/**
 * Returns Horizontal in four-channel mode and Vertical otherwise, including for a null wrapper.
 */
fun orientation(utilityParamWrapper: UtilityParamWrapper?): Orientation {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        Orientation.Horizontal
    } else {
        Orientation.Vertical
    }
}

/**
 * Runs the same test as the selectors here but returns it as a Boolean, for callers that branch on
 * it themselves.
 */
fun isUnitSmall(utilityParamWrapper: UtilityParamWrapper?): Boolean {
    return utilityParamWrapper?.isFourChannelMode() == true
}

/**
 * copy builds a new TextStyle with only the font size set to 16 sp, leaving the shared base style
 * unchanged; the default branch returns the base itself.
 */
fun normalTitleTextStyle(utilityParamWrapper: UtilityParamWrapper?): TextStyle {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        normalTitleTextStyle.copy(fontSize = 16.sp)
    } else {
        normalTitleTextStyle
    }
}

fun editTextStyle(utilityParamWrapper: UtilityParamWrapper?): TextStyle {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        // Setting fontWeight to null drops the base weight, so the compact edit style carries no
        // weight of its own, and its size is 16 sp.
        editTextStyle.copy(fontSize = 16.sp, fontWeight = null)
    } else {
        editTextStyle
    }
}

/**
 * Returns the medium style in four-channel mode and the large style otherwise.
 */
fun galberoTextStyle(utilityParamWrapper: UtilityParamWrapper?): TextStyle {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        galberoTextMediumStyle
    } else {
        galberoTextLargeStyle
    }
}

fun switchTextSize(utilityParamWrapper: UtilityParamWrapper?): TextUnit {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        14.sp
    } else {
        16.sp
    }
}

/**
 * Here four-channel mode gets the larger value, 15 sp against 12 sp, unlike switchTextSize.
 */
fun normalSmallFontSize(utilityParamWrapper: UtilityParamWrapper?): TextUnit {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        15.sp
    } else {
        12.sp
    }
}

/**
 * Returns 18 sp in four-channel mode and 16 sp otherwise.
 */
fun normalLargeFontSize(utilityParamWrapper: UtilityParamWrapper?): TextUnit {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        18.sp
    } else {
        16.sp
    }
}

/**
 * Returns the same values as normalSmallFontSize, 15 sp or 12 sp; the two are separate functions,
 * so changing one does not change the other.
 */
fun secondSmallFontSize(utilityParamWrapper: UtilityParamWrapper?): TextUnit {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        15.sp
    } else {
        12.sp
    }
}

/**
 * Returns 20 sp in four-channel mode and 16 sp otherwise.
 */
fun secondLargeFontSize(utilityParamWrapper: UtilityParamWrapper?): TextUnit {
    return if (utilityParamWrapper?.isFourChannelMode() == true) {
        20.sp
    } else {
        16.sp
    }
}

/**
 * Default diagram width read by waveformDiagramSize; the constants ending in 2 below supply its
 * four-channel values.
 */
val waveformDiagramWidth
    get() = 198.dp

val waveformDiagramWidth2
    get() = 130.dp

val waveformDiagramHeight
    get() = 108.dp

val waveformDiagramHeight2
    get() = 65.dp

/**
 * The sizes from here on have no four-channel variant, so they stay the same in both modes.
 */
val channelMenuTabItemWidth
    get() = 140.dp

val channelMenuTabItemHeight
    get() = 75.dp

val counterMenuSecondaryEditWidth
    get() = 120.dp

val counterMenuSecondaryEditHeight
    get() = 45.dp

val counterMenuSwitchWidth
    get() = 100.dp

val menuPreViewTitleHeight
    get() = 60.dp

val menuPreViewTitleWidth
    get() = 88.dp

val menuPreViewButtonHeight
    get() = 25.dp

val menuPreViewButtonWidth
    get() = 67.dp
