/*
 * Keys each list item by its index alone and ignores the item itself.
 */
package com.galbero.fgen.view

import com.galbero.fgen.data.seq.SeqWaveParamWrapper

private object SeqWaveMultilineListKey: (Int, SeqWaveParamWrapper) -> Any {
    override fun invoke(index: Int, item: SeqWaveParamWrapper): Any =
        index
}
