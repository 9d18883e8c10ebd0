/*
 * Turns an index-and-item key lambda into an index-only key callback.
 */
package com.galbero.afg.menu

class PreViewItemKey(
    private val key: ((index: Int, item: Any) -> Any),
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(p1: Int): Any = key.invoke(p1, items[p1])

}
