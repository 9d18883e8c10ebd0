/*
 * Turns a double into a display string with an SI prefix. extractLogAndData divides out a power of
 * base. extractDataAndSI clamps that power between minSI and maxSI. convert then formats the
 * remaining value through one shared DecimalFormat, zero-pads it in digit-select mode, groups its
 * decimals, truncates it and appends the prefix. Settings sit in mutable fields set by chained
 * setters, and prepareFormatConfig rewrites the shared pattern before each format call. A pattern
 * widened for one value therefore stays for the next unless generation is enabled. getData,
 * getSuffix and getConvertDecimalLength take a formatted string apart again.
 */
package com.galbero.fgen.util

import com.galbero.fgen.cil.Unit
import com.galbero.util.divideByBigDecimal
import com.galbero.util.getDefaultSelectDigit
import com.galbero.util.integerLength
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.view.format.UnitFormat.SI
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log
import kotlin.math.pow

class NumberFormat(
    _refer: SI = DEFAULT_SI_REFER,
    _base: Double = DEFAULT_BASE,
    _pattern: String = DEFAULT_PATTERN,
) {
    private var isDigitSelectMode = DEFAULT_ENABLE_DIGIT_SELECT_MODE
    private var maxLength = DEFAULT_MAX_LENGTH
    private var patternRefer = DEFAULT_PATTERN_REFER
    private var selectDigit = DEFAULT_SELECT_DIGIT
    private var siRefer: SI = _refer
    private var minSI: SI = DEFAULT_MINIMUM_SI
    private var maxSI: SI = DEFAULT_MAXIMUM_SI

    private var base: Double = _base
    private var pattern: String = _pattern
    /**
     * Ties round toward zero, so 2.125 under "0.00" gives 2.12; applyPattern updates this same
     * instance so pattern and format stay in step.
     */
    private val format = DecimalFormat(pattern).apply { roundingMode = RoundingMode.HALF_DOWN }

    private var splitSymbol = DEFAULT_SPLIT_SYMBOL
    private var shouldGeneratePattern = DEFAULT_GENERATE_PATTERN
    private var pointSymbol = DEFAULT_POINT_SYMBOL

    private val dataPattern = Pattern.compile("[^0-9-. ,]")
    /**
     * Matches everything but ASCII letters, μ, °, %, / and Ω; getSuffix deletes the matches, so
     * "12.5 kHz" yields "kHz".
     */
    private val suffixPattern = Pattern.compile("[^a-zA-Z\u03bc\u00b0%/\u03a9]")

    private fun applyPattern(value: String) {
        pattern = value
        format.applyPattern(value)
    }

    private fun applyMaxLength(value: Int) {
        // Zero and negative values both mean no truncation in subMaxLength.
        maxLength = if (value <= 0) 0 else value
    }

    /**
     * Digit-select mode and selectDigit are not reset here and keep their current values.
     */
    fun default(): NumberFormat {
        siRefer = DEFAULT_SI_REFER
        minSI = DEFAULT_MINIMUM_SI
        maxSI = DEFAULT_MAXIMUM_SI
        base = DEFAULT_BASE
        applyPattern(DEFAULT_PATTERN)
        shouldGeneratePattern = DEFAULT_GENERATE_PATTERN
        patternRefer = DEFAULT_PATTERN_REFER
        applyMaxLength(DEFAULT_MAX_LENGTH)
        splitSymbol = DEFAULT_SPLIT_SYMBOL
        pointSymbol = DEFAULT_POINT_SYMBOL
        return this
    }

    fun setSelectDigit(offset: Int): NumberFormat {
        selectDigit = offset
        return this
    }

    fun enterDigitSelectMode(): NumberFormat {
        isDigitSelectMode = true
        return this
    }

    fun exitDigitSelectMode(): NumberFormat {
        isDigitSelectMode = false
        return this
    }

    fun setSIRefer(refer: SI): NumberFormat {
        siRefer = refer
        return this
    }

    fun setMinSI(si: SI): NumberFormat {
        minSI = si
        return this
    }

    fun setMaxSI(si: SI): NumberFormat {
        maxSI = si
        return this
    }

    fun setBase(base: Double): NumberFormat {
        this.base = base
        return this
    }

    fun setPattern(pattern: String): NumberFormat {
        applyPattern(pattern)
        return this
    }

    fun enableGeneratePattern(enable: Boolean): NumberFormat {
        shouldGeneratePattern = enable
        return this
    }

    fun setPatternRefer(refer: Int): NumberFormat {
        patternRefer = refer
        return this
    }

    fun setMaxLength(maxLength: Int): NumberFormat {
        applyMaxLength(maxLength)
        return this
    }

    fun setSplitSymbol(symbol: String) {
        splitSymbol = symbol
    }

    fun setPointSymbol(symbol: String) {
        pointSymbol = symbol
    }

    /**
     * 转化：返回格式化后的 String
     */
    fun convert(input: Double): String {
        val dataAndSI = extractDataAndSI(input)
        prepareFormatConfig(dataAndSI.first, dataAndSI.second)
        var str = format.format(dataAndSI.first)
        if (isDigitSelectMode) {
            // 补零处理
            val zeroLength = getZeroLength(dataAndSI)
            val fix = if (zeroLength > 0) "0".repeat(zeroLength) else ""
            // Padding goes after a leading minus, so -1.5 with one zero of padding reads -01.5.
            str = if (str.isNotEmpty() && str.startsWith('-')) "-" + fix + str.substring(1) else fix + str
        }
        // Grouping runs before the point symbol is swapped in, because addSplitSymbol splits on
        // '.'; maxLength counts the grouped characters but not the prefix.
        val ans = if (splitSymbol.isEmpty()) subMaxLength(str, dataAndSI.second.prefixes, maxLength) else
        subMaxLength(addSplitSymbol(str, splitSymbol), dataAndSI.second.prefixes, maxLength)
        // Only the first '.' is replaced, so "12.345 678" with "," becomes "12,345 678".
        return if (pointSymbol != DEFAULT_POINT_SYMBOL) ans.replaceFirst(".", pointSymbol) else ans
    }

    /**
     * Converts selectDigit into a position relative to the chosen prefix and counts the zeros
     * needed in front: with selectDigit 4 and prefix scale 1, scale is 1, and if integerLength
     * gives 1 then ans is 1. When maxSI is below SI.NONE the count is limited to 0, to 0 or 1
     * depending on scale % 3, or to scale % 3.
     */
    private fun getZeroLength(dataAndSI: Pair<Double, SI>): Int {
        val scale = selectDigit - (dataAndSI.second.scale * 3)
        val ans = scale + 1 - integerLength(dataAndSI.first)
        return if (maxSI < SI.NONE) {
            if (ans <= 0) 0 else
                if (ans == 1) if (scale % 3 == 0) 0 else 1 else
                    scale % 3
        } else ans
    }

    /**
     * 根据【@param digit】，输出所对应数量级
     */
    private fun getDigitCarry(digit: Int): Int {
        // Acts as floor division by 3: -1 to -3 give -1, -4 gives -2, 0 to 2 give 0 and 3 gives 1.
        return if (digit < 0) (digit - 2) / 3 else digit / 3
    }

    /**
     * 返回格式化后带单位的 String
     */
    fun convert(input: Long, unit: Unit): String {
        // Scales the integer by base^siRefer.scale first; extractDataAndSI then also adds
        // siRefer.scale to the exponent it finds.
        val data = input * base.pow(siRefer.scale)
        return convert(data) + unit.value2
    }

    private fun prepareFormatConfig(data: Double, si: SI) {
        // Generation runs first so the decimal check below reads the freshly generated pattern.
        if (shouldGeneratePattern) applyPattern(generatePattern(si, patternRefer))
        if (isDigitSelectMode) applyPattern(checkDataDecimalLengthAndRegeneratePattern(data))
    }

    /**
     * 方法说明：
     * <br></br>1. 为了保持 DigitSelectMode 时的小数长度
     * <br></br>2. 所以每次格式化前，需要根据数据的小数长度重新生成 Pattern
     */
    private fun checkDataDecimalLengthAndRegeneratePattern(data: Double): String {
        // Example: 1.2345 has 4 decimals against 2 in "0.00", so the pattern becomes "0.0000".
        val dataDecimalLength = data.toString().split(".")[1].length
        val patternDecimalLength = pattern.length - pattern.indexOf('.') - 1
        val delta = dataDecimalLength - patternDecimalLength
        return if (delta > 0) pattern + "0".repeat(delta) else pattern
    }

    fun extractLogAndData(input: Double): Pair<Int, Double> {
        var log = SI.NONE.scale
        var data = input
        // Scaling is skipped for 0, for values already in [1, base), and when minSI is SI.NONE and
        // maxSI's scale is not above it.
        if (input != 0.0 && !(input >= 1 && input < base)
            && (minSI.scale < maxSI.scale || minSI != SI.NONE)
        ) {
            // With base 1000, 12345 gives log 1 and data 12.345, and 0.002 gives log -1 and data
            // 2.
            log = floor(log(abs(input), base)).toInt()
            val powResult = powByBigDecimal(base, log)
            data = if (powResult == 0.0) 0.0 else divideByBigDecimal(input, powResult)
        }
        if (isDigitSelectMode) {
            // The exponent only moves up, by one per group of three that selectDigit sits above
            // the value's default digit, and data is divided by 1000 per group.
            val adjustLog = getDigitCarry(getDefaultSelectDigit(input))
            val carryLog = getDigitCarry(selectDigit) - adjustLog
            if (carryLog > 0) {
                log += (carryLog)
                data = divideByBigDecimal(data, powByBigDecimal(10.0, carryLog * 3))
            }
        }
        return Pair(log, data)
    }

    private fun extractDataAndSI(input: Double): Pair<Double, SI> {
        val initial = extractLogAndData(input)
        var data = initial.second
        var exp = initial.first + siRefer.scale
        // Out-of-range exponents are clamped and the excess is folded into data: one above maxSI
        // with base 1000 multiplies data by 1000.
        if (exp < minSI.scale) {
            data = multiplyByBigDecimal(data, powByBigDecimal(base, exp - minSI.scale))
            exp = minSI.scale
        } else if (exp > maxSI.scale) {
            data = multiplyByBigDecimal(data, powByBigDecimal(base, exp - maxSI.scale))
            exp = maxSI.scale
        }
        return Pair(data, SI.get(exp))
    }

    fun addSplitSymbol(data: String, symbol: String): String {
        val reg = Regex("(.{3})")
        val split = data.split(".")
        if (split.size <= 1) return data
        // Adds the symbol after each full group of three decimals and drops a trailing one, so
        // "12.3456789" with " " becomes "12.345 678 9"; input without '.' is returned unchanged.
        var decimalStr = reg.replace(split[1], "$1$symbol")
        if (decimalStr.endsWith(symbol)) decimalStr = decimalStr.substring(0, decimalStr.length - symbol.length)
        return if (split.isEmpty()) "" else split[0] + "." + decimalStr
    }

    /**
     * 对不带后缀的数据进行截断处理
     */
    private fun subMaxLength(data: String, suffix: String, maxLength: Int): String {
        if (maxLength <= 0) return data + suffix
        // Cuts the number before the suffix is added, so "12.34567" with maxLength 5 becomes
        // "12.34" plus the prefix.
        return if (data.length > maxLength) data.substring(0, maxLength) + suffix else data + suffix
    }


    /**
     * 无后缀的原始数据
     */
    fun getData(convert: String): String {
        return dataPattern.matcher(convert).replaceAll("")
    }

    /**
     * 获取单位
     */
    fun getSuffix(convert: String): String {
        return suffixPattern.matcher(convert).replaceAll("")
    }

    fun getConvertDecimalLength(convert: String): Int {
        val split = convert.split(pointSymbol)
        // Group symbols are removed before counting, so "12.345 678" with split symbol " " gives
        // 6; input with no point gives 0.
        return if (split.size >= 2) split[1].replace(splitSymbol, "").length else 0
    }

    fun generatePattern(si: SI, refer: Int): String {
        // One decimal per power of ten between prefix and refer: scale 1 with refer 0 gives
        // "0.000". Because of abs, a negative difference also adds decimals.
        val delta = si.scale * 3 - refer
        return if (delta == 0) "0" else "0." + "0".repeat(abs(delta))
    }

    companion object {
        private val DEFAULT_SI_REFER = SI.NONE
        private val DEFAULT_MINIMUM_SI = SI.YOCTO
        private val DEFAULT_MAXIMUM_SI = SI.YOTTA

        private const val DEFAULT_BASE = 1000.0
        private const val DEFAULT_PATTERN = "0.00"
        private const val DEFAULT_ENABLE_DIGIT_SELECT_MODE = false
        private const val DEFAULT_MAX_LENGTH = 0
        private const val DEFAULT_PATTERN_REFER = 0
        private const val DEFAULT_SELECT_DIGIT = 0
        const val DEFAULT_SPLIT_SYMBOL = ""
        private const val DEFAULT_GENERATE_PATTERN = false
        const val DEFAULT_POINT_SYMBOL = "."
    }
}
