package com.galbero.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * [number] (a decimal number written with [decimal] as its point, possibly followed by other
 * text) cut to at most [length] digits after the point; a number without point is unchanged.
 */
fun keepDecimalDigit(number: String, decimal: Char, length: Int): String {
    val point = number.indexOf(decimal)
    if (point < 0) return number
    var end = point + 1
    var digits = 0
    while (end < number.length && number[end].isDigit() && digits < length) {
        end++
        digits++
    }
    var rest = end
    while (rest < number.length && number[rest].isDigit()) rest++
    val kept = number.substring(0, if (length <= 0) point else end)
    return kept + number.substring(rest)
}

@JvmName("keepDecimalDigitExt")
fun String.keepDecimalDigit(decimal: Char, length: Int): String = keepDecimalDigit(this, decimal, length)

/**
 * Characters a file or folder name may not hold: \ : * ? " < > |
 */
private val INVALID_PATH_CHARS = charArrayOf('\\', ':', '*', '?', '"', '<', '>', '|')

/**
 * Whether [path] holds a character that a file name may not hold.
 */
fun containInValid(path: String?): Boolean = path != null && path.any { it in INVALID_PATH_CHARS }

@JvmName("containInValidExt")
fun String?.containInValid(): Boolean = containInValid(this)

/**
 * [path] with each run of slashes made one, e.g. "/data//a.arb" gives "/data/a.arb".
 */
fun formatFilePath(path: String): String = path.replace(Regex("/{2,}"), "/")

private val ARB_FILE_EXTENSIONS = listOf(".arb", ".bsv", ".csv", ".txt")

private val TXT_ARB_FILE_EXTENSIONS = listOf(".csv", ".txt")

/**
 * Whether [path] names an arbitrary waveform file (.arb, .bsv, or the text forms .csv, .txt).
 */
fun isArbFile(path: String?): Boolean = path != null && ARB_FILE_EXTENSIONS.any { path.trim().endsWith(it, true) }

@JvmName("isArbFileExt")
fun String?.isArbFile(): Boolean = isArbFile(this)

/**
 * Whether [path] names an arbitrary waveform in text form (.csv, .txt).
 */
fun isTxtArbFile(path: String?): Boolean = path != null && TXT_ARB_FILE_EXTENSIONS.any { path.trim().endsWith(it, true) }

@JvmName("isTxtArbFileExt")
fun String?.isTxtArbFile(): Boolean = isTxtArbFile(this)

/**
 * 1 for true, 0 for false.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * The instrument's boolean text: "1", "ON" and "TRUE" (any case) are true.
 */
fun toBoolean(value: String?): Boolean = value?.trim()?.uppercase() in setOf("1", "ON", "TRUE")

/**
 * "ON" for true, "OFF" otherwise (also for null).
 */
fun Boolean?.toOnOrOff(): String = if (this == true) "ON" else "OFF"

/**
 * [drawable] filled with [color] (a shape's fill colour, else its tint), changed in place after
 * mutate(); null stays null.
 */
fun changeColor(drawable: Drawable?, @ColorInt color: Int): Drawable? {
    val mutated = drawable?.mutate() ?: return null
    if (mutated is GradientDrawable) {
        mutated.setColor(color)
    } else {
        DrawableCompat.setTint(mutated, color)
    }
    return mutated
}
