/*
 * Returns the current contents of Compose State holders, one widget property per call: each
 * private function takes one State of a String, Int, Boolean, TUIWidgetTypeEnum, Pair or Triple
 * and returns its value exactly as the holder gives it. No function keeps state, converts,
 * validates or clamps, and none calls another, so they can run in any order and any number of
 * times. When a read of value happens inside a composition or another snapshot-observed scope,
 * Compose records it, so that scope runs again once the holder changes.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.runtime.State
import com.galbero.afg.cil.TUIWidgetTypeEnum

import kotlin.Pair
import kotlin.Triple

// Each helper reads the current value out of a Compose state holder for one widget.

private fun ContHarmUserTitleAndEdit15(
    title: State<String>,
): String {
    // State only exposes a getter, so nothing here can change the title. The string is returned as
    // stored, and an empty string comes back as an empty string with no fallback.
    return title.value
}

/**
 * No range check is made: a holder holding -1 returns -1, and one holding Int.MAX_VALUE returns
 * Int.MAX_VALUE.
 */
private fun ContHarmUserTitleAndEdit16(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContHarmAmpTitleAndEdit17(
    menu: State<Int>,
): Int {
    return menu.value
}

/**
 * The type argument is non-null, so the result is always one TUIWidgetTypeEnum constant, and only
 * the code that set the holder decides which one.
 */
private fun ContHarmAmpTitleAndEdit18(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

/**
 * The three flags come from a single read of one Triple, so a caller sees a matching set. Three
 * separate holders read one after another could span an update.
 */
private fun ContHarmAmpTitleAndEdit19(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

/**
 * A Boolean holder cannot hold null here, so the result is strictly true or false.
 */
private fun ContHarmAmpTitleAndEdit20(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContHarmAmpTitleAndEdit21(
    menu: State<Int>,
): Int {
    return menu.value
}

/**
 * Both strings come from one read, so destructuring with val (a, b) = ContHarmAmpTitleAndEdit22(s)
 * gives first and then second from the same snapshot value.
 */
private fun ContHarmAmpTitleAndEdit22(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * The ContHarmPhase functions take the same six holder types, in the same order, as the
 * ContHarmAmp ones: Int, enum, Boolean Triple, Boolean, Int, Pair. Changing one group's types
 * leaves the other unaffected.
 */
private fun ContHarmPhaseTitleAndEdit23(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContHarmPhaseTitleAndEdit24(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContHarmPhaseTitleAndEdit25(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContHarmPhaseTitleAndEdit26(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContHarmPhaseTitleAndEdit27(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContHarmPhaseTitleAndEdit28(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * The ContHarmOrder group repeats that six-reader shape. Each function needs only its own
 * argument, so nothing ties its calls to the Amp or Phase groups.
 */
private fun ContHarmOrderTitleAndEdit29(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContHarmOrderTitleAndEdit30(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContHarmOrderTitleAndEdit31(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContHarmOrderTitleAndEdit32(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContHarmOrderTitleAndEdit33(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContHarmOrderTitleAndEdit34(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * This title reader stands alone and has no enum, flag or Pair readers beside it. Its result is
 * the raw string, empty included.
 */
private fun ContArbWaveNameTitleAndText35(
    title: State<String>,
): String {
    return title.value
}

/**
 * The ContPulseDutyCycleOrWidthEdit group has nine readers and adds an Int Triple and a second Int
 * and Pair reader to the six-reader shape.
 */
private fun ContPulseDutyCycleOrWidthEdit37(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseDutyCycleOrWidthEdit38(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContPulseDutyCycleOrWidthEdit39(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

/**
 * No ordering among the three Ints is enforced. A holder with Triple(10, 0, 5) returns Triple(10,
 * 0, 5) unchanged, so any check on the values belongs to the caller.
 */
private fun ContPulseDutyCycleOrWidthEdit40(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

private fun ContPulseDutyCycleOrWidthEdit41(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContPulseDutyCycleOrWidthEdit42(
    menu: State<Int>,
): Int {
    return menu.value
}

/**
 * This function has the same signature and body as ContPulseDutyCycleOrWidthEdit42. The result
 * depends only on which holder is passed, so swapping the two calls with the same argument changes
 * nothing.
 */
private fun ContPulseDutyCycleOrWidthEdit43(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseDutyCycleOrWidthEdit44(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * This function is identical to ContPulseDutyCycleOrWidthEdit44, so the two Pairs differ only by
 * the holder each call receives.
 */
private fun ContPulseDutyCycleOrWidthEdit45(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * The Switch readers cover only four shapes: Int, enum, Boolean Triple and Int Triple. No Boolean
 * or Pair reader belongs to this group.
 */
private fun ContPulseDutyCycleOrWidthSwitch46(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseDutyCycleOrWidthSwitch47(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContPulseDutyCycleOrWidthSwitch48(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContPulseDutyCycleOrWidthSwitch49(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

/**
 * ContPulseTrailing, and the ContPulseLeading, ContRampSymmetry and ContSquDutyCycle groups after
 * it, each repeat the six-reader shape of the ContHarm groups.
 */
private fun ContPulseTrailingTitleAndEdit50(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseTrailingTitleAndEdit51(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContPulseTrailingTitleAndEdit52(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContPulseTrailingTitleAndEdit53(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContPulseTrailingTitleAndEdit54(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseTrailingTitleAndEdit55(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContPulseLeadingTitleAndEdit56(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseLeadingTitleAndEdit57(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContPulseLeadingTitleAndEdit58(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContPulseLeadingTitleAndEdit59(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContPulseLeadingTitleAndEdit60(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPulseLeadingTitleAndEdit61(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * Every read goes through the State interface, so a derived or mutable holder can be passed just
 * as well. The function sees only the value it returns at that moment.
 */
private fun ContRampSymmetryTitleAndEdit62(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContRampSymmetryTitleAndEdit63(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContRampSymmetryTitleAndEdit64(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContRampSymmetryTitleAndEdit65(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContRampSymmetryTitleAndEdit66(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContRampSymmetryTitleAndEdit67(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContSquDutyCycleTitleAndEdit68(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContSquDutyCycleTitleAndEdit69(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContSquDutyCycleTitleAndEdit70(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContSquDutyCycleTitleAndEdit71(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContSquDutyCycleTitleAndEdit72(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContSquDutyCycleTitleAndEdit73(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * In the ContPhaseTitleAndEdit group the Int Triple reader, ContPhaseTitleAndEdit76, comes before
 * the flag Triple, and two Boolean readers follow. The order of the declarations does not affect
 * the results.
 */
private fun ContPhaseTitleAndEdit74(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPhaseTitleAndEdit75(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContPhaseTitleAndEdit76(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

private fun ContPhaseTitleAndEdit77(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContPhaseTitleAndEdit78(
    title: State<Boolean>,
): Boolean {
    return title.value
}

/**
 * This function matches ContPhaseTitleAndEdit78 line for line, so two Booleans read from the same
 * holder are always equal.
 */
private fun ContPhaseTitleAndEdit79(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContPhaseTitleAndEdit80(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContPhaseTitleAndEdit81(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * ContOffsetOrLowLevelEdit has the same nine shapes as ContPulseDutyCycleOrWidthEdit, including
 * the paired Int readers and the paired Pair readers.
 */
private fun ContOffsetOrLowLevelEdit82(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContOffsetOrLowLevelEdit83(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContOffsetOrLowLevelEdit84(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContOffsetOrLowLevelEdit85(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

private fun ContOffsetOrLowLevelEdit86(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContOffsetOrLowLevelEdit87(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContOffsetOrLowLevelEdit88(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContOffsetOrLowLevelEdit89(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContOffsetOrLowLevelEdit90(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

/**
 * The ContOffsetOrLowLevelSwitch readers mirror the four shapes of the ContPulse Switch group.
 */
private fun ContOffsetOrLowLevelSwitch91(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContOffsetOrLowLevelSwitch92(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContOffsetOrLowLevelSwitch93(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContOffsetOrLowLevelSwitch94(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

/**
 * ContAmpOrHighLevelEdit repeats the nine-reader Edit shape, and ContAmpOrHighLevelSwitch after it
 * repeats the four-reader Switch shape.
 */
private fun ContAmpOrHighLevelEdit95(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContAmpOrHighLevelEdit96(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContAmpOrHighLevelEdit97(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContAmpOrHighLevelEdit98(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

private fun ContAmpOrHighLevelEdit99(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContAmpOrHighLevelEdit100(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContAmpOrHighLevelEdit101(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContAmpOrHighLevelEdit102(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContAmpOrHighLevelEdit103(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContAmpOrHighLevelSwitch104(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContAmpOrHighLevelSwitch105(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContAmpOrHighLevelSwitch106(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContAmpOrHighLevelSwitch107(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

/**
 * ContFreqOrPeriodEdit has ten readers. Its two Boolean readers are split by the Int Triple
 * reader, and each returns only its own holder's flag.
 */
private fun ContFreqOrPeriodEdit108(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContFreqOrPeriodEdit109(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContFreqOrPeriodEdit110(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

private fun ContFreqOrPeriodEdit111(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContFreqOrPeriodEdit112(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

private fun ContFreqOrPeriodEdit113(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContFreqOrPeriodEdit114(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContFreqOrPeriodEdit115(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContFreqOrPeriodEdit116(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContFreqOrPeriodEdit117(
    edit: State<Pair<String, String>>,
): Pair<String, String> {
    return edit.value
}

private fun ContFreqOrPeriodSwitch118(
    menu: State<Int>,
): Int {
    return menu.value
}

private fun ContFreqOrPeriodSwitch119(
    callback: State<TUIWidgetTypeEnum>,
): TUIWidgetTypeEnum {
    return callback.value
}

private fun ContFreqOrPeriodSwitch120(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}

/**
 * Unlike the other Switch groups, ContFreqOrPeriodSwitch also reads a Boolean, placed just before
 * its Int Triple.
 */
private fun ContFreqOrPeriodSwitch121(
    title: State<Boolean>,
): Boolean {
    return title.value
}

private fun ContFreqOrPeriodSwitch122(
    range: State<Triple<Int, Int, Int>>,
): Triple<Int, Int, Int> {
    return range.value
}

/**
 * This lone reader returns only a flag Triple. With no group around it, a caller needs just one
 * holder to use it.
 */
private fun ContOffsetTitle123(
    vis: State<Triple<Boolean, Boolean, Boolean>>,
): Triple<Boolean, Boolean, Boolean> {
    return vis.value
}
