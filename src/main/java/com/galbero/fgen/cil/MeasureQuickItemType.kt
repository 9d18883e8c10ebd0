/*
 * Lists the quick measurement item choices; value1 runs 0 to 4, matching declaration order.
 */
package com.galbero.fgen.cil

/**
 * 快速测量值的选择项
 *
 */
enum class MeasureQuickItemType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    INDICATOR(0, "", "", ""),
    RESET(1, "", "", ""),
    REMOVE(2, "", "", ""),
    SETTING(3, "", "", ""),
    REMOVE_ALL(4, "", "", "")
}
