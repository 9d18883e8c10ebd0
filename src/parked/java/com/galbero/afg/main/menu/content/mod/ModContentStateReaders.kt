/*
 * Returns, for each of many Compose State holders, the value the holder carries at the moment of
 * the call, with one function per holder shape: Int, Boolean, TUIWidgetTypeEnum, a Triple of Ints
 * or Booleans, or a Pair of Strings. No function keeps state of its own, writes back to a holder
 * or needs another to be called first; each is a single read of state.value with nothing added.
 * All are private top-level functions, so only code in this file can call them. When a read
 * happens inside a composition or another snapshot-observing scope, Compose records it, so that
 * scope is invalidated once the holder receives a new value.
 */
package com.galbero.afg.main.menu.content.mod

import androidx.compose.runtime.State
import com.galbero.afg.cil.TUIWidgetTypeEnum

import kotlin.Pair
import kotlin.Triple

// Helpers that read the current value of Compose State holders used by the
// modulation menu's title, spinner, switch and edit widgets.

private fun modPolarityTitleAndSpinnerState11(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * A Triple is read in one access, so its three Ints always come from the same value of the holder;
 * reading three separate State<Int> holders one after another could mix values from different
 * updates.
 */
private fun modPolarityTitleAndSpinnerState12(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * No range check or default is applied: a Triple such as (0, -1, 5) comes back exactly as stored,
 * with first, second and third in their positions.
 */
private fun modPolarityTitleAndSpinnerState13(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * Int holders pass through unchanged, so zero, negative numbers and Int.MIN_VALUE reach the caller
 * without clamping; any bounds must be enforced where the value is written or used.
 */
private fun modDsscTitleAndSwitchState15(state: State<Int>): Int = state.value

/**
 * The out projection lets a caller pass a State typed with TUIWidgetTypeEnum or any subtype of it,
 * which is enough here because the function only reads the value and never sets it.
 */
private fun modDsscTitleAndSwitchState16(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

/**
 * The three Boolean flags are returned together from one read of the holder; no combination of
 * them is rejected, so all eight combinations can reach the caller.
 */
private fun modDsscTitleAndSwitchState17(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

/**
 * True and false both pass through as stored; the function adds no fallback of its own.
 */
private fun modDsscTitleAndSwitchState18(state: State<Boolean>): Boolean = state.value

/**
 * Each function accepts only a holder whose type argument fits its signature, so passing a
 * State<Boolean> where a State<Int> is expected fails at compile time rather than at run time.
 */
private fun modShapeTypeTitleAndSpinnerState19(state: State<Int>): Int = state.value

private fun modShapeTypeTitleAndSpinnerState20(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun modShapeTypeTitleAndSpinnerState21(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState22(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * The caller receives the whole Triple; taking one component, for example .second of (3, 7, 9)
 * giving 7, is left to the caller.
 */
private fun modShapeTypeTitleAndSpinnerState23(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState24(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState25(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * This is the only Triple of Booleans in the ShapeType group; like the Int Triples around it, it
 * is returned in one read with no flag checked.
 */
private fun modShapeTypeTitleAndSpinnerState26(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

private fun modShapeTypeTitleAndSpinnerState27(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState28(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState29(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState30(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState32(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState33(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modShapeTypeTitleAndSpinnerState34(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * Repeated calls on an unchanged holder return equal Triples, so a differing result means the
 * holder was given a new value between the calls.
 */
private fun modShapeTypeTitleAndSpinnerState35(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * No earlier value is remembered here; comparing an old value with a new one needs the caller to
 * keep the previous result itself.
 */
private fun modSourceTypeTitleAndSpinnerState36(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState37(state: State<Int>): Int = state.value

/**
 * The function does not branch on the TUIWidgetTypeEnum it returns, so every value is handled the
 * same way.
 */
private fun modSourceTypeTitleAndSpinnerState38(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun modSourceTypeTitleAndSpinnerState39(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

private fun modSourceTypeTitleAndSpinnerState40(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState41(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState42(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState43(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState44(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState45(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSourceTypeTitleAndSpinnerState46(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * The first four readers of the SumShapeType group take the same holder types in the same order as
 * the Dssc group: Int, TUIWidgetTypeEnum, Triple of Booleans, then Boolean.
 */
private fun modSumShapeTypeTitleAndSpinnerState48(state: State<Int>): Int = state.value

private fun modSumShapeTypeTitleAndSpinnerState49(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun modSumShapeTypeTitleAndSpinnerState50(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

private fun modSumShapeTypeTitleAndSpinnerState51(state: State<Boolean>): Boolean = state.value

private fun modSumShapeTypeTitleAndSpinnerState52(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modSumShapeTypeTitleAndSpinnerState54(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modText2TitleSwitchAndEditState55(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState56(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun modText2TitleSwitchAndEditState57(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

private fun modText2TitleSwitchAndEditState58(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modText2TitleSwitchAndEditState59(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

/**
 * Each Boolean in this run is read from its own holder, so two calls made one after the other may
 * see values from different updates if a holder changes in between.
 */
private fun modText2TitleSwitchAndEditState60(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState61(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState62(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState63(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState64(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState65(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState66(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState67(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState68(state: State<Boolean>): Boolean = state.value

private fun modText2TitleSwitchAndEditState70(state: State<Boolean>): Boolean = state.value

/**
 * Int values pass through without bounds; a value such as -1 is returned as is and must be checked
 * by the caller before use.
 */
private fun modText2TitleSwitchAndEditState71(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState72(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState73(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState74(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState75(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState76(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState77(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState78(state: State<Int>): Int = state.value

private fun modText2TitleSwitchAndEditState79(state: State<Int>): Int = state.value

/**
 * A Pair of Strings is returned in one read, so first and second belong to the same value of the
 * holder; either string may be empty and is returned unchanged.
 */
private fun modText2TitleSwitchAndEditState80(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState81(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState82(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState83(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState84(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState85(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState86(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState87(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText2TitleSwitchAndEditState88(state: State<Pair<String, String>>): Pair<String, String> = state.value

/**
 * The Text1 group repeats the Text2 pattern of Int, TUIWidgetTypeEnum, Boolean Triple and Int
 * Triple readers followed by Boolean, Int and Pair runs, but with one Int Triple instead of two.
 */
private fun modText1TitleAndEditState89(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState90(state: State<out TUIWidgetTypeEnum>): TUIWidgetTypeEnum = state.value

private fun modText1TitleAndEditState91(state: State<Triple<Boolean, Boolean, Boolean>>): Triple<Boolean, Boolean, Boolean> = state.value

private fun modText1TitleAndEditState92(state: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = state.value

private fun modText1TitleAndEditState93(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState94(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState95(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState96(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState97(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState98(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState99(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState100(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState102(state: State<Boolean>): Boolean = state.value

private fun modText1TitleAndEditState103(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState104(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState105(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState106(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState107(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState108(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState109(state: State<Int>): Int = state.value

private fun modText1TitleAndEditState110(state: State<Int>): Int = state.value

/**
 * Both Strings come back together, so the caller needs no second read to keep them consistent with
 * each other.
 */
private fun modText1TitleAndEditState111(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState112(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState113(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState114(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState115(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState116(state: State<Pair<String, String>>): Pair<String, String> = state.value

private fun modText1TitleAndEditState117(state: State<Pair<String, String>>): Pair<String, String> = state.value

/**
 * This reader has no side effect, so calling it more often than needed changes no state, though
 * inside a composition each read still registers a dependency on the holder.
 */
private fun modText1TitleAndEditState118(state: State<Pair<String, String>>): Pair<String, String> = state.value
