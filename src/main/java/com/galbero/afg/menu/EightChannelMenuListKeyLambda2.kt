/*
 * Adapts an (index, item) key function into an index-only one by looking up items[index]; an
 * out-of-range index throws.
 */
package com.galbero.afg.menu

private class EightChannelMenuListKeyLambda2(private val key: (Int, Any?) -> Any,
                                             private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
