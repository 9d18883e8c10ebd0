/*
 * A Double Property that parses scientific-notation replies. When readRange is set, it fetches the
 * value together with its MAX and MIN limits in one batched request. A knob turn moves the value
 * by 10^selectDigit, or scales it by 10 when the unit is selected, and snaps it to the step grid.
 * The new value is saved unless it passes the limit in the turn direction; in that case a warning
 * beep sounds. The selectDigit overrides keep the highlighted digit in line with the value's
 * magnitude and notify bound views when it must change.
 */
package com.galbero.fgen.data

import android.text.TextUtils
import androidx.annotation.IntRange
import com.galbero.fgen.BR
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.convertDouble
import com.galbero.util.LogUtil
import com.galbero.util.divideByBigDecimal
import com.galbero.util.getDefaultSelectDigit
import com.galbero.util.minusByBigDecimal
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.plusByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.util.remainderByBigDecimal
import kotlin.math.floor

/**
 * [Property] Wrapped with [Double]
 */
open class DoubleProperty(
    tag: String,
    @IntRange(from = 0) serviceID: Int,
    @IntRange(from = 0) messageID: Int,
    defaultValue: Double, readRange: Boolean,
    parseType: TParseTypeEnum,
    extra: Int = -1,
    private val step: Double = 1.0
) :
    Property<Double>(
        tag, serviceID, messageID, extra, defaultValue, readRange,parseType
    ) {
    init {
        logTag = "DoubleProperty"
    }

    /**
     * Only the scientific-notation parse type is handled. With any other parseType the result
     * stays 0.0, whatever the reply.
     */
    override fun convertFromSCPI(scpiResult: String): Double {
        var result = 0.0
        if (parseType == TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {
            result = scpiResult.trim().convertDouble()//科学计数法
        }
        return result
    }

    /**
     * Without readRange this is the plain base query. Otherwise an empty query command stops the
     * query, and a non-empty one sends the combined value, MAX and MIN command instead.
     */
    override fun querySync(port: Int) {
        if (!readRange) {
            super.querySync(port)
            return
        }
        val command = getQueryCommand()
        if (TextUtils.isEmpty(command)) {
            return
        }
        val allCommand = getQueryAllCommand()

        SocketClient.postMessage(allCommand)
        LogUtil.d(logTag, "[$pName] command: $command, value: ${value.toDouble()}, maxValue: ${maxValue.toDouble()}, minValue: ${minValue.toDouble()}")
    }

    /**
     * For example, a query command "CMD?" gives "valueKey,CMD?;maxValueKey,CMD?
     * MAX;minValueKey,CMD? MIN", with each key replaced by its value. These are the same three
     * keys that checkAndSetValue dispatches on.
     */
    open fun getQueryAllCommand(): String {
        val command = getQueryCommand()
        return "$valueKey,$command;$maxValueKey,$command MAX;$minValueKey,$command MIN"
    }

    /**
     * With readRange set, the reply "unknown" falls back to default: through setValue for the
     * value, or stored directly as a Double for a limit. A key that matches none of the three keys
     * is ignored.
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
                val target = convertFromSCPI(result)
                setValue(target)
            }
        } else if (key == maxValueKey) {
            maxValue = if ("unknown" == result) default.toDouble() else convertFromSCPI(result)
        } else if (key == minValueKey) {
            minValue = if ("unknown" == result) default.toDouble() else convertFromSCPI(result)
        }
    }

    /**
     * Only the lower limit is checked here. A result below minValue beeps a warning and leaves the
     * value as it was, while a result exactly equal to minValue is saved.
     */
    override fun onKnobCounterClockwise() {
        LogUtil.w("postMessage minValue: ${minValue.toDouble()}, maxValue: ${maxValue.toDouble()}")
        super.onKnobCounterClockwise()
        val targetValue = processKnobCounterClockwise(value.toDouble())
        if (targetValue < minValue.toDouble()) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(targetValue, false, true, false)
        }
    }

    /**
     * Mirrors the counter-clockwise path but checks only maxValue, and a result equal to maxValue
     * is accepted.
     */
    override fun onKnobClockwise() {
        LogUtil.w("post minValue: ${minValue.toDouble()}, maxValue: ${maxValue.toDouble()}")
        super.onKnobClockwise()
        val targetValue = processKnobClockwise(value.toDouble())
        if (targetValue > maxValue.toDouble()) {
            BeeperHelper.warning(coroutineScope)
        } else {
            BeeperHelper.normal(coroutineScope)
            save(targetValue, false, true, false)
        }
    }

    override fun onSelectDigitToLeft() {
        // The digit moves left only while 10^(selectDigit+1) stays within maxValue. For example,
        // with maxValue 100 and selectDigit 2, 10^3 is 1000, which is above 100, so the step beeps
        // and the digit stays.
        if (getSelectDigitResult(selectDigit + 1) <= maxValue.toDouble()) {
            super.onSelectDigitToLeft()
        } else {
            BeeperHelper.warning(coroutineScope)
        }
    }

    /**
     * Reset selectDigit to default while value changed
     * @see [Property.onSelectDigitReset]
     */
    override fun onSelectDigitReset() {
        super.onSelectDigitReset()
        val defaultSelectDigit = getDefaultSelectDigit(value.toDouble())
        // When the default digit equals the current one, the assignment is skipped. BR.selectDigit
        // is notified directly, so a notification still goes out.
        if (defaultSelectDigit != selectDigit) {
            selectDigit = defaultSelectDigit
        } else {
            notifyPropertyChanged(BR.selectDigit)
        }
        LogUtil.d(logTag, "[$pName] value: ${value.toDouble()}, reset selectDigit: $selectDigit, default selectDigit: $defaultSelectDigit")
    }

    /**
     * 小数点位数变化导致的selectDigit开始位数错误，默认值向小数点靠近
     * @see [Property.checkAndResetToDefaultSelectedDigit]
     */
    override fun checkAndResetToDefaultSelectedDigit() {
        super.checkAndResetToDefaultSelectedDigit()
        val defaultSelectDigit = getDefaultSelectDigit(value.toDouble())
        LogUtil.d(logTag, "[$pName] reset digit, default: $defaultSelectDigit, current: $selectDigit")
        // This only ever lowers selectDigit. A digit above the default position is pulled down to
        // it, while a lower one is kept.
        if (selectDigit > defaultSelectDigit) {
            selectDigit = defaultSelectDigit
        }
    }

    /**
     * Notifies when the default digit position differs between old and new, or when old*new <= 0,
     * that is, when either value is zero or the sign flips. For example, old 5.0 and new -5.0 give
     * -25, which triggers a notification.
     */
    override fun checkAndUpdateUISelectDigit(old: Double, new: Double) {
        if (getDefaultSelectDigit(old) != getDefaultSelectDigit(new)) {
            notifyPropertyChanged(BR.selectDigit)
        } else if (old * new <= 0) {
            notifyPropertyChanged(BR.selectDigit)
        }
    }


    /**
     * With isSelectedUnit the value is multiplied by 10 (2.5 becomes 25) and is not snapped.
     * Otherwise 10^selectDigit is added and the sum is rounded up to the step grid. With the
     * default step of 1.0, a fractional digit jumps to the next whole number: 1.0 plus 0.1 gives
     * 1.1, which becomes 2.0.
     */
    private fun processKnobClockwise(input: Double): Double {
        var result: Double
        if (isSelectedUnit) {
            result = multiplyByBigDecimal(input, 10.0)
        } else {
            result = plusByBigDecimal(input, getSelectDigitResult(selectDigit))
            // snap up to the next multiple of step
            if (remainderByBigDecimal(result, step) != 0.0) {
                // Example: step 0.5, value 1.2, selectDigit -1 gives 1.3; 1.3/0.5 = 2.6, rounded
                // down to 2, plus 1, times 0.5 = 1.5.
                result =
                    multiplyByBigDecimal(plusByBigDecimal(floor(divideByBigDecimal(result, step)), 1.0), step)
            }
        }
        return result
    }

    /**
     * With isSelectedUnit the value is divided by 10 (25 becomes 2.5). Otherwise 10^selectDigit is
     * subtracted and the result is floored to the step grid. For negative results, floor moves
     * away from zero: with step 0.5, -1.2 divided by 0.5 is -2.4, which floors to -3, giving -1.5.
     */
    private fun processKnobCounterClockwise(input: Double): Double {
        var result: Double
        if (isSelectedUnit) {
            result = divideByBigDecimal(input, 10.0)
        } else {
            result = minusByBigDecimal(input, getSelectDigitResult(selectDigit))
            // snap down to a multiple of step
            if (remainderByBigDecimal(result, step) != 0.0) {
                // Example: step 0.5, value 1.2, selectDigit -1 gives 1.1; 1.1/0.5 = 2.2, rounded
                // down to 2, times 0.5 = 1.0.
                result = multiplyByBigDecimal(floor(divideByBigDecimal(result, step)), step)
            }
        }
        return result
    }


    /**
     * Gives the size of one unit at the selected digit. Digit 0 gives 1.0, 2 gives 100.0 and -2
     * gives 0.01.
     */
    private fun getSelectDigitResult(selectDigit: Int): Double {
        return powByBigDecimal(10.0, selectDigit.toDouble())
    }
}
