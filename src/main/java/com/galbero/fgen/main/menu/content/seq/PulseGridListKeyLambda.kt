/*
 * Keys each pulse entry by its position alone and ignores the item.
 */
package com.galbero.fgen.main.menu.content.seq

import com.galbero.fgen.data.seq.PulseParamWrapper

private object PulseGridListKeyLambda : (Int, PulseParamWrapper) -> Any {
    override fun invoke(index: Int, item: PulseParamWrapper): Any {
        return index
    }
}
