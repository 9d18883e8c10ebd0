/*
 * Handles a numeric instrument setting. It parses SCPI replies in scientific notation and can read
 * the value together with its maximum and minimum in one query. A knob edits the value by a
 * power-of-ten step chosen by selectDigit, or scales it by ten when isSelectedUnit is set. Each
 * candidate is checked against maxValue or minValue before save is called, and an out-of-range
 * turn only beeps a warning. The digit-selection methods keep selectDigit in step with the value
 * and notify ID 26 so that bound UI wrappers refresh.
 */
package com.galbero.afg.data

import android.text.TextUtils

import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.BeeperHelper
import com.galbero.afg.util.convertDouble
import com.galbero.util.divideByBigDecimal
import com.galbero.util.getDefaultSelectDigit
import com.galbero.util.minusByBigDecimal
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.plusByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.util.remainderByBigDecimal
import com.galbero.util.LogUtil
import kotlin.math.floor

/**
 * Double类型数据属性
 * @param tag 标识符
 * @param serviceID 业务ID
 * @param messageID 消息ID
 * @param default 默认值
 * @param readRange 是否需要读取value,max,min
 * @param parseType 解析类型
 * @param step 值变化步进（默认为1）
 */
open class DoubleProperty(
    tag: String,
    serviceID: Int,
    messageID: Int,
    default: Double,
    readRange: Boolean,
    parseType: TParseTypeEnum,
    extra: Int = -1,
    private val step: Double = 1.0
) : Property<Double>(tag, serviceID, messageID, extra, default, readRange, parseType) {
    init {
        logTag = DoubleProperty::class.java.simpleName
    }

    /**
     * Only PARSE_TYPE_SCIENTIFIC_NOTATION is parsed; every other parse type yields 0.0 whatever
     * the reply.
     */
    override fun convertFromSCPI(scpiResult: String): Double {
        return if (parseType == TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
            convertDouble(scpiResult.trim())
        } else {
            //其他类型的转换自行添加
            0.0
        }
    }

    /**
     * With readRange set, one combined command asks for the value, the maximum and the minimum,
     * and the replies come back per key through checkAndSetValue. Without readRange the base query
     * is used.
     */
    override fun querySync() {
        if (!readRange) {
            super.querySync()
            return
        }
        val command = getQueryCommand()
        if (TextUtils.isEmpty(command)) {
            return
        }
        SocketClient.postMessage(queryAllCommand)
        LogUtil.d(logTag, "[${pName}] command: $command, value: $value, maxValue: $maxValue, minValue: $minValue")
    }

    /**
     * A reply of "unknown" falls back to default for all three keys, so max and min can also end
     * up equal to the default. Keys other than these three are ignored.
     */
    override fun checkAndSetValue(key: String, result: String) {
        if (!readRange) {
            super.checkAndSetValue(key, result)
            return
        }
        if (key == valueKey) {
            if ("unknown" == result) {
                setValue(default)
            } else {
                setValue(convertFromSCPI(result))
            }
        } else if (key == maxValueKey) {
            maxValue = if ("unknown" == result) {
                default
            } else {
                convertFromSCPI(result)
            }
        } else if (key == minValueKey) {
            minValue = if ("unknown" == result) {
                default
            } else {
                convertFromSCPI(result)
            }
        }
    }

    open val queryAllCommand: String
        get() {
            val value = getQueryCommand()
            // Pairs each reply key with a query: a base command Q yields "valueKey,Q;maxValueKey,Q
            // MAX;minValueKey,Q MIN", with the actual key names filled in.
            return "$valueKey,$value;$maxValueKey,$value MAX;$minValueKey,$value MIN"
        }

    override fun onKnobCounterClockwise() {
        super.onKnobCounterClockwise()

        // Counter-clockwise lowers the value, so the candidate is compared with minValue (held in
        // max) and saved only when it is not below it.
        val max = minValue
        val value = value
        val result = processKnobCounterClockwise(value)

        if (result < max) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(result, false, true, false)
        }
    }

    override fun onKnobClockwise() {
        super.onKnobClockwise()

        // Clockwise raises the value; a candidate above maxValue is dropped with a warning beep,
        // and otherwise it is saved.
        val max = maxValue
        val value = value
        val result = processKnobClockwise(value)

        if (result > max) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(result, false, true, false)
        }
    }

    private fun processKnobClockwise(value: Double): Double {
        // When the unit position is selected, the knob scales by ten instead of adding a digit
        // step, so 2.5 becomes 25 here and 25 becomes 2.5 counter-clockwise.
        return if (isSelectedUnit) {
            multiplyByBigDecimal(value, 10.0)
        } else {
            // The result rounds up to a multiple of step. With value 3, digit 0 and step 3: 3+1=4,
            // remainder 1, 4/3 floors to 1, then (1+1)*3=6.
            var result = plusByBigDecimal(value, getSelectDigitResult(selectDigit))
            var remainder = remainderByBigDecimal(result, step)
            if (remainder != 0.0) {
                var temp = floor(divideByBigDecimal(result, step))
                temp = plusByBigDecimal(temp, 1.0)
                result = multiplyByBigDecimal(temp, step)
            }
            result
        }
    }

    private fun processKnobCounterClockwise(value: Double): Double {
        return if (isSelectedUnit) {
            divideByBigDecimal(value, 10.0)
        } else {
            // The result snaps down to a multiple of step by flooring the quotient. With value
            // 6, digit 0 and step 3: 6-1=5, 5/3 floors to 1, giving 3.
            var result = minusByBigDecimal(value, getSelectDigitResult(selectDigit))
            var remainder = remainderByBigDecimal(result, step)
            if (remainder != 0.0) {
                var temp = floor(divideByBigDecimal(result, step))
                result = multiplyByBigDecimal(temp, step)
            }
            result
        }
    }

    override fun onSelectDigitToLeft() {
        // Moves left only if the larger step still fits under maxValue. With maxValue 500 and
        // selectDigit 2, the next step is 1000, so it beeps instead.
        val temp = getSelectDigitResult(selectDigit + 1)
        if (temp <= maxValue) {
            super.onSelectDigitToLeft()
        } else {
            BeeperHelper.warning(coroutineScope)
        }
    }

    /**
     * The base reset runs first, then selectDigit is taken from the current value's default digit.
     * When they already match, ID 26 is notified directly so the UI still refreshes its selection.
     */
    override fun onSelectDigitReset() {
        super.onSelectDigitReset()
        val value = value
        val defaultSelectDigit = getDefaultSelectDigit(value)
        if (defaultSelectDigit != selectDigit) {
            selectDigit = defaultSelectDigit
        } else {
            // 26: selectDigit
            notifyPropertyChanged(26)
        }
        LogUtil.d(logTag, "[${pName}] value: $value, reset selectDigit: $selectDigit, default selectDigit: $defaultSelectDigit")
    }

    override fun checkAndResetToDefaultSelectedDigit() {
        super.checkAndResetToDefaultSelectedDigit()
        val value = value
        val defaultSelectDigit: Int = getDefaultSelectDigit(value)
        LogUtil.d(logTag, "[${pName}] reset digit, default: $defaultSelectDigit, current: $selectDigit")
        // Only lowers selectDigit toward the default; a selection already at or below it is kept.
        if (selectDigit > defaultSelectDigit) {
            selectDigit = defaultSelectDigit
        }
    }

    /**
     * Step size for a digit index, 10 to the power selectDigit: 2 gives 100 and -1 gives 0.1.
     */
    private fun getSelectDigitResult(selectDigit: Int): Double = powByBigDecimal(10.0, selectDigit)

    override fun checkAndUpdateUISelectDigit(old: Double, new: Double) {
        //数值变化后和UI显示上需要显示不同个有效位时需要通知UI更新选择位
        if (getDefaultSelectDigit(old) != getDefaultSelectDigit(new)) {
            notifyPropertyChanged(26)
        } else {
            //符号变化
            if (old * new <= 0) {
                notifyPropertyChanged(26)
            }
        }
    }
}
