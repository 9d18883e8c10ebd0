/*
 * Gives every list index a null content type, after reading the item at that index.
 */
package com.galbero.fgen.view

import com.galbero.fgen.data.seq.SeqWaveParamWrapper

private class SeqWaveMultilineListContentTypeLambda(
    private val items: List<SeqWaveParamWrapper>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
