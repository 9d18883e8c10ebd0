/*
 * Key mapper that returns each LazyList item's position and ignores the wrapper itself.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.data.cont.HarmParamWrapper

//LazyList的下标转换
object HarmIndexMapper : (Int, HarmParamWrapper) -> Any {
    override fun invoke(index: Int, item: HarmParamWrapper) = index
}
