/*
 * Turns a keypad pair into a Double by scaling it with 10 raised to three times the unit's scale.
 * The value is divided by default and multiplied when isLargeUnit is set. For example, a scale of
 * 1 gives a factor of 1000. A non-numeric string yields null, or "" in the string form.
 */
@file:JvmName("NumDialogKt")

package com.galbero.afg.dialog.keyboard

import com.galbero.util.divideByBigDecimal
import com.galbero.util.multiplyByBigDecimal
import com.galbero.util.powByBigDecimal
import com.galbero.view.format.UnitFormat

/*** 仅获取单位对应的数值，不带单位
 * @param result 参数类型的Pair转换为带单位的字符
 * @param isLargeUnit 默认为false，小单位，更换为大单位的数字
 * */
fun getNumDialogPairResultStr(result: Pair<String,UnitFormat.SI>,isLargeUnit: Boolean = false):String {
  return getNumDialogPairResult(result,isLargeUnit)?.toString() ?: ""
}

/*** 仅获取单位对应的数值
 * @param result 参数类型的Pair转换为带单位的数值
 * @param isLargeUnit 默认为false，小单位，更换为大单位的数字
 * */
fun getNumDialogPairResult(result: Pair<String,UnitFormat.SI>,isLargeUnit: Boolean = false):Double? {
  val valueDouble = result.first.trim().toDoubleOrNull()
  val power = 10.0.powByBigDecimal(result.second.scale * 3)
  return valueDouble?.run {
    if (isLargeUnit) multiplyByBigDecimal(power)
    else divideByBigDecimal(power)
  }
}
