/*
 * Each result carries its Compose color: green, red, or white.
 */
package com.galbero.fgen.dialog.utility

import androidx.compose.ui.graphics.Color

// 测试结果枚举
internal enum class BoardResult(val color: Color) {
    SUCCESS(Color.Green),
    FAIL(Color.Red),
    NONE(Color.White)


}
