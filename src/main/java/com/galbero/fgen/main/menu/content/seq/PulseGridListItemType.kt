/*
 * Reports a null content type for every valid index.
 */
package com.galbero.fgen.main.menu.content.seq

class PulseGridListItemType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
