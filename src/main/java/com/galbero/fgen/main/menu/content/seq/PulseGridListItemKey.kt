/*
 * Builds a list item's key from its index and the item at that index.
 */
package com.galbero.fgen.main.menu.content.seq

class PulseGridListItemKey(private val key: (index: Int, item: Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
