/*
 * Keeps a skew value locally in a scaled form. Replies parsed in scientific notation are
 * multiplied by 10 to the power of three times GIGA's scale, and each knob turn divides by that
 * same factor before sending, so the stored and sent values differ by that factor. A knob turn
 * computes a candidate and gives a warning beep when it leaves the range; otherwise it stores the
 * candidate and sends it asynchronously.
 */
package com.galbero.fgen.data.output

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.convertDouble
import com.galbero.util.LogUtil
import com.galbero.util.divideByBigDecimal
import com.galbero.util.minusByBigDecimal
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.plusByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.util.remainderByBigDecimal
import com.galbero.view.format.UnitFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.floor

open class SkewDoubleProperty(
    tag: String,
    serviceID: Int,
    messageID: Int,
    initVal: Double,
    readRange: Boolean,
    parseType:TParseTypeEnum,
    //旋钮调节时对齐的步进
    private val step: Double = 1.0
): DoubleProperty(tag, serviceID, messageID, initVal, readRange, parseType,-1,step) {

    override fun convertFromSCPI(scpiResult: String):Double{
        return if (parseType == TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION){
            scpiResult.trim().convertDouble().multiplyByBigDecimal(10.0.powByBigDecimal(UnitFormat.SI.GIGA.scale * 3))
        }else{
            // Any other parse type yields 0.0 whatever the reply holds.
            0.0
        }
    }

    override fun onKnobCounterClockwise() {
        val result = processKnobCounterClockwise(value)
        // An out-of-range result leaves the value unchanged, and only the beep reports it.
        if (result < minValue){
            BeeperHelper.warning(coroutineScope)
        }else{
            BeeperHelper.normal(coroutineScope)
            setValue(result,false,true)
            postMessage(result.divideByBigDecimal(10.0.powByBigDecimal(UnitFormat.SI.GIGA.scale * 3)))
        }
    }

    override fun onKnobClockwise() {
        val result = processKnobClockwise(value)
        if (result > maxValue){
            BeeperHelper.warning(coroutineScope)
        }else{
            BeeperHelper.normal(coroutineScope)
            setValue(result,false,true)
            postMessage(result.divideByBigDecimal(10.0.powByBigDecimal(UnitFormat.SI.GIGA.scale * 3)))
        }
    }

    private fun postMessage(newValue: Double){
        // Runs on the IO dispatcher, so the knob handler returns before the command is built and
        // sent.
        coroutineScope.launch(Dispatchers.IO) {
            val saveCommand = getSaveCommand(newValue)
            SocketClient.postMessage(saveCommand)
            LogUtil.TimberWrapper.d(logTag, "[$pName] saveCommand: $saveCommand, value: $newValue")
        }
    }

    /**
     * 顺时针
     */
    private fun processKnobClockwise(value: Double):Double{
        var result:Double
        // In unit mode the value is scaled by ten with no step alignment. Otherwise one unit of
        // the selected digit is added and the sum is rounded up to a step multiple. For example,
        // with step 1.0, value 2.0 and digit -1, 2.1 becomes 3.0.
        if (isSelectedUnit){
            result = value.multiplyByBigDecimal(10.0)
        }else{
            result = value.plusByBigDecimal(getSelectDigitResult(selectDigit))
            if ((result.remainderByBigDecimal(step) != 0.0)){
                val divideByBigDecimal = result.divideByBigDecimal(step)
                result = ceil(divideByBigDecimal).multiplyByBigDecimal(step)
            }
        }
        return result
    }

    /**
     * 逆时针
     */
    private fun processKnobCounterClockwise(value: Double):Double{
        var result:Double
        if (isSelectedUnit){
            // Unit mode divides by ten without step alignment, so the result may lie off the step
            // grid.
            result = value.divideByBigDecimal(10.0)
        }else{
            result = value.minusByBigDecimal(getSelectDigitResult(selectDigit))
            // An off-step result is rounded down to a step multiple. For example, with step 1.0,
            // value 2.3 and digit 0, the difference 1.3 becomes 1.0.
            if ((result.remainderByBigDecimal(step) != 0.0)){
                result = floor(result.divideByBigDecimal(step)).multiplyByBigDecimal(step)
            }
        }
        return result
    }

    /**
     * Gives 10 to the power of digit, for example 100.0 for digit 2 and 0.1 for digit -1.
     */
    private fun getSelectDigitResult(digit:Int):Double{
        return 10.0.powByBigDecimal(digit)
    }
}
