package com.galbero.afg.menu.channel

import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TUIWidgetTypeEnum

// Small private helpers that each read the current value from a Compose State holder
// for the channel menu's text, title and edit-related values.

private fun readModText2TitleSwitchAndEdit100(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
/**
 * Reading value inside composition records a read, so the calling composable recomposes when this
 * state changes; read elsewhere, it only returns the current value. Either half of the Pair may be
 * null, and no default is substituted here.
 */
private fun readModText2TitleSwitchAndEdit101(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit102(value: State<Int>): Int = value.value
/**
 * The enum may be null, and the null is passed through unchanged.
 */
private fun readModText1TitleAndEdit103(value: State<TUIWidgetTypeEnum?>): TUIWidgetTypeEnum? = value.value
/**
 * A null Fourth is returned as is, so callers must handle null as well as each of the four flags.
 */
private fun readModText1TitleAndEdit104(value: State<Fourth<Boolean, Boolean, Boolean, Boolean>?>): Fourth<Boolean, Boolean, Boolean, Boolean>? = value.value
/**
 * All three Ints come from one State value, so they always belong to the same write and are never
 * mixed across updates.
 */
private fun readModText1TitleAndEdit105(value: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = value.value
private fun readModText1TitleAndEdit106(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit107(value: State<Triple<Int, Int, Int>>): Triple<Int, Int, Int> = value.value
private fun readModText1TitleAndEdit108(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit109(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit110(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit111(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit112(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit113(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit114(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit116(value: State<Boolean>): Boolean = value.value
private fun readModText1TitleAndEdit117(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit118(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit119(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit120(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit121(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit122(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit123(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit124(value: State<Int>): Int = value.value
private fun readModText1TitleAndEdit125(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit126(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit127(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit128(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit129(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit130(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit131(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
private fun readModText1TitleAndEdit132(value: State<Pair<String?, String?>>): Pair<String?, String?> = value.value
