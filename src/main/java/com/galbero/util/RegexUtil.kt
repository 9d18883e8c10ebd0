package com.galbero.util

/**
 * Splitting shown values into their parts.
 */
object RegexUtil {

    /**
     * A number (sign, digits, points, commas and the spaces that group digits) at the start of
     * the text.
     */
    private val NUMBER = Regex("^\\s*[-+]?\\d[\\d., ]*")

    private val DIGITS = Regex("\\d+")

    /**
     * [text] split into its leading number and the unit after it, e.g. "1.000 000kHz" gives
     * ("1.000 000", "kHz"); null when the text does not start with a number.
     */
    @JvmStatic
    fun extractNumberAndUnit(text: String?): Pair<String, String>? {
        if (text == null) return null
        val match = NUMBER.find(text) ?: return null
        val number = match.value.trimEnd()
        return Pair(number, text.substring(number.length))
    }

    /**
     * The first run of digits in [text], e.g. "CH3" gives "3"; "" when there is none.
     */
    @JvmStatic
    fun getNumberStr(text: String?): String = text?.let { DIGITS.find(it)?.value } ?: ""
}
