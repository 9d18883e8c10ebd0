/*
 * Reads and flips whether a channel's sweep range shows as start/stop or center/span. Any value
 * other than the start/stop value1 counts as center/span, so toggling from it selects start/stop.
 */
package com.galbero.fgen.data.sweep

import com.galbero.fgen.cil.TApiSweepUnitEnum

/**
 * 功能描述：SweepParam 的拓展函数
 **/
val SweepParam.isShowStartEnd: Boolean
    get() {
        return showStartEndOrCenterSpan.value.isStartEndType()
    }


fun Int.isStartEndType(): Boolean {
    return this == TApiSweepUnitEnum.API_STARTSTOP.value1
}

/**
 * 切换 CenterSpan 和 StartEnd类型
 */
fun SweepParam.toggleStartEndAndCenterSpan() {
    val switchTo: Int = if (isShowStartEnd) TApiSweepUnitEnum.API_CENTERSPAN.value1 else TApiSweepUnitEnum.API_STARTSTOP.value1
    showStartEndOrCenterSpan.save(switchTo)
}
