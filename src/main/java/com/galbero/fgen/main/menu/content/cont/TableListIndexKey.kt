/*
 * Keys each harmonic list item by its position alone and ignores the item's contents.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.cont.HarmParamWrapper

/**
 * 为谐波参数列表提供Key
 */
internal class TableListIndexKey : (Int, HarmParamWrapper) -> Int {
    override fun invoke(index: Int, data: HarmParamWrapper): Int {
        return index
    }
}
