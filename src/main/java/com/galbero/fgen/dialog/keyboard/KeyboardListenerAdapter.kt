package com.galbero.fgen.dialog.keyboard

import com.galbero.fgen.cil.Unit

/**
 * Empty default callbacks, so a listener overrides only the callbacks it needs.
 */
open class KeyboardListenerAdapter: KeyboardListener {
    /**
     * 调用事件回调
     */
    override fun onCall(keyboard: GalberoKeyboardView) {

    }

    /**
     * 返给键盘最小单位的值 和 单位
     * @param machineValue Any
     * @param unit Unit?
     */
    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?,changeUnit:Boolean) {

    }
    /**
     * 键盘转为的用户显示值
     * @param displayValue Any
     */
    override fun <T> resultShowListener(displayValue: T) {

    }

}
