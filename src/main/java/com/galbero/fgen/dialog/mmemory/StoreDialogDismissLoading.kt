/*
 * Suspends for 200 ms, then closes the StoreLoading popup only if it is still open.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.dialog.StoreLoading
import com.galbero.fgen.util.PopupWindowManager
import kotlinx.coroutines.delay

/**
 * 延迟后关闭仍在显示的 Loading。
 */
internal suspend fun dismissJob() {
    delay(200)
    // The check skips the dismiss call when the popup already closed during the wait.
    if (PopupWindowManager.isShowing(StoreLoading::class.java)) {
        PopupWindowManager.dismiss(StoreLoading::class.java)
    }
}
