/*
 * Derives a position's key from the index and the item stored at that index.
 */
package com.galbero.fgen.main.menu.content.seq

class ToneGridItemsKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
