package com.galbero.fgen.data.counter

import com.galbero.fgen.cil.TApiCounterGateTimeEnum
import com.galbero.fgen.cil.TApiCounterStatus
import com.galbero.fgen.cil.TApiCounterValueTypeEnum
import com.galbero.fgen.data.SocketClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val skipCharacters = listOf('.', ',', ' ', '-')

/**
 * measureType 设置优先级最高，当选择测量类型是周期、占空比、正脉宽或负脉宽时，显示的默认值
 * 即选择周期，周期参数置为最前；占空比，占空比参数置为最前；正脉宽，正脉宽参数置为最前；负脉宽，负脉宽参数置为最前
 * 其他情况按默认顺序：频率，周期，占空比，正脉宽，负脉宽
 */
fun getCurrMeasValue(
    freqValue: Triple<String, String, String>?,
    periodValue: Triple<String, String, String>?,
    dutyValue: Triple<String, String, String>?,
    pWidthValue: Triple<String, String, String>?,
    nWidthValue: Triple<String, String, String>?,
    measureType: Int?,
    index: Int
) = when {
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PERIOD.value1) -> listOf(periodValue, freqValue, dutyValue, pWidthValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_DUTY.value1) -> listOf(dutyValue, freqValue, periodValue, pWidthValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_PWIDTH.value1) -> listOf(pWidthValue, freqValue, periodValue, dutyValue, nWidthValue)[index]
    (measureType == TApiCounterValueTypeEnum.API_COUNTERTYPE_NWIDTH.value1) -> listOf(nWidthValue, freqValue, periodValue, dutyValue, pWidthValue)[index]
    else -> listOf(freqValue, periodValue, dutyValue, pWidthValue, nWidthValue)[index]
}

/**
 * 截取字符串的前length位有效数字，忽略小数点、逗号、空格、负号
 * 如：1715540400.1，input前八位数为17155404（忽略小数点），再忽略空格逗号负号，最终待赋值value为17155404，只需跳过小数点，
 * 返回17155404
 */
fun truncateString(input: String, length: Int, skipCharacters: List<Char>): String {
    var result = ""
    var validLength = 0

    // Each character is appended before it is counted, so skipped characters stay in the result;
    // only the other characters count toward length. For example, "-1.5" with length 2 gives
    // "-1.5".
    for (char in input) {
        result += char
        if (!skipCharacters.contains(char)) {
            validLength++
            if (validLength >= length) {
                break
            }
        }
    }

    // 去除末尾可能存在的忽略字符
    while (result.isNotEmpty() && skipCharacters.contains(result.last())) {
        result = result.dropLast(1)
    }

    return result
}

fun truncate(
    first: String, second: String, length: Int
) = truncateString(first, length, skipCharacters).run {
    // The third element is always the truncated first string followed by second, unchanged.
    Triple(this, second, this + second)
}

fun truncateTriple(
    triple: Triple<String, String, String>,
    length: Int
) = truncateString(triple.first, length, skipCharacters).run {
    // second is kept as it is, and third is rebuilt from the truncated first plus second.
    triple.copy(first = this, third = (this + triple.second))
}

fun CounterParamWrapper.saveGateTimeAndAuto(gateTimeEnum: TApiCounterGateTimeEnum?) {
    // Auto only turns on autoGateSwitch and leaves gateTime as stored. A null enum reaches the
    // else branch and throws on !!.
    if (gateTimeEnum?.value1 == TApiCounterGateTimeEnum.API_COUNTERGATETIME_AUTO.value1) {
        param.autoGateSwitch.save(true)
    } else {
        param.gateTime.save(gateTimeEnum?.value1!!)
    }

}

//如果指定切换到Single状态，则直接把命令发给设备，不存储状态
fun CounterParamWrapper.saveRunState(runStateEnum: TApiCounterStatus?) {
    if (runStateEnum?.value1 == TApiCounterStatus.API_COUNTER_STATUS_SINGLE.value1) {
        // Single is sent straight to the device on an IO coroutine and is never stored in
        // runState.
        CoroutineScope(Dispatchers.IO).launch {
            SocketClient.postMessage("COUN:SING")
        }
    } else {
        // A null enum throws here.
        param.runState.save(runStateEnum?.value1!!)
    }
}
