package com.galbero.fgen.dialog.keyboard

import com.galbero.fgen.cil.Unit

/**
 * 键盘被调用回调
 *
 */
interface KeyboardListener {
    /**
     * 调用事件回调
     * @param keyboard GalberoKeyboardView
     */
    fun onCall(keyboard: GalberoKeyboardView)



    /**
     * 返给键盘最小单位的值 和 单位
     * @param machineValue T
     * @param unit Unit?
     */
    fun<T> resultMinUnitValueListener(machineValue: T, unit: Unit? = null, changeUnit:Boolean = false)
    /**
     * 键盘转为的用户显示值
     * @param displayValue T
     */
    fun<T> resultShowListener(displayValue: T)
}
