/*
 * Yields null as every item's type; the indexing first throws for out-of-range indices.
 */
package com.galbero.afg.main.menu.content.cont

class GridListItemType(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
