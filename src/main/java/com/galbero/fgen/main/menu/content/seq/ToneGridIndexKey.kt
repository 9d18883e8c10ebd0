/*
 * Keys each tone grid entry by its list position, ignoring its data.
 */
package com.galbero.fgen.main.menu.content.seq

import com.galbero.fgen.data.seq.ToneParamWrapper

object ToneGridIndexKey : (Int, ToneParamWrapper) -> Any {
    override fun invoke(index: Int, data: ToneParamWrapper) = index
}
