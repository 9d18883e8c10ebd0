package com.galbero.util

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.roundToInt

/*
 * The digit cursor of a value: a selected digit is the power of ten it stands for (0 the units,
 * 3 the thousands, -2 the hundredths).
 */

/**
 * The digit selected by default for [value]: its leading digit, e.g. 2500.0 gives 3 and 0.004
 * gives -3; 0.0 gives 0.
 */
fun getDefaultSelectDigit(value: Double): Int =
    if (value == 0.0 || value.isNaN() || value.isInfinite()) 0 else floor(log10(abs(value))).toInt()

/**
 * The number of digits before the decimal point of [value], sign left out: 123.4 gives 3,
 * 0.5 gives 1.
 */
fun integerLength(value: Double): Int = abs(value).toLong().toString().length

/**
 * The position in [text] (the shown number of [value] without its unit, possibly scaled by an SI
 * prefix, padded with zeros or split in groups of three after the point) of the digit
 * [selectDigit] of [value]. A position equal to text.length is the place just after the number
 * (the unit); positions beyond it mean the digit is not shown.
 */
fun getUISelectDigit(value: Double, text: String, selectDigit: Int): Int {
    // The first character that is no digit and no sign is the decimal point.
    val pointIndex = text.indexOfFirst { !it.isDigit() && it != '-' && it != ' ' }.let { if (it < 0) text.length else it }
    val shown = text.substring(0, pointIndex).filter { it.isDigit() } + "." +
            text.substring(minOf(pointIndex + 1, text.length)).filter { it.isDigit() }
    val shownValue = shown.trimEnd('.').toDoubleOrNull() ?: 0.0
    // Power of ten between the value and the shown number (the SI prefix): 12345 shown as 12.345
    // gives 3. A zero shows no prefix unless the selected digit carries it to a higher group.
    val exponent = if (value != 0.0 && shownValue != 0.0) {
        log10(abs(value) / abs(shownValue)).roundToInt()
    } else {
        3 * max(0, Math.floorDiv(selectDigit, 3))
    }
    val digit = selectDigit - exponent
    if (digit >= 0) return pointIndex - 1 - digit
    var decimals = 0
    for (i in pointIndex + 1 until text.length) {
        if (text[i].isDigit()) {
            decimals++
            if (decimals == -digit) return i
        }
    }
    return text.length + (-digit - decimals - 1)
}
