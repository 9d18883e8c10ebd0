/*
 * Meant to run inside a coroutine, which suspends during the pause without blocking its thread.
 */
package com.galbero.fgen.dialog.utility

import com.galbero.util.ReflectUtil
import kotlinx.coroutines.delay

/**
 * 延迟500毫秒后将SYS_DP_STATE设置为on
 */
suspend fun setDpStateOn(adapter: UtilityDebugAdapter) {
    delay(500)  // 延迟500毫秒
    ReflectUtil.setProperty(adapter.SYS_DP_STATE, "on")
}
