/*
 * Adapts an (index, item) key function to an index-only key by looking up the item in items.
 */
package com.galbero.fgen.view

import com.galbero.fgen.data.seq.SeqWaveParamWrapper

private class SeqWaveMultilineListKeyLambda(
    private val key: Function2<Int, SeqWaveParamWrapper, Any>,
    private val items: List<SeqWaveParamWrapper>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key.invoke(
            index,
            items[index]
        )
}
