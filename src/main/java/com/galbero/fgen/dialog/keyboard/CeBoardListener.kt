/*
 * Callback interface that hands back a machine value as a string.
 */
package com.galbero.fgen.dialog.keyboard

/**
 * 电子键盘最小单位值结果回调接口
 */
interface CeBoardListener {
    fun resultMinUnitValueListener(machineValue: String)
}
