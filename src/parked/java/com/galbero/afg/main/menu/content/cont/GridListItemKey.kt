/*
 * Adapts a two-argument key function into an index-only one by looking up the item itself.
 */
package com.galbero.afg.main.menu.content.cont

class GridListItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
