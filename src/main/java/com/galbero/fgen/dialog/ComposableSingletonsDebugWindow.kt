/*
 * Holds one composable lambda with a RowScope receiver that renders a fixed Text label, kept in an
 * object so the same instance is reused.
 */
package com.galbero.fgen.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDebugWindow {

    // 清空日志
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = "清空日志")
    }
}
