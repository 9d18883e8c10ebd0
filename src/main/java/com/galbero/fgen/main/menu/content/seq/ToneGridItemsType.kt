/*
 * Gives every list position a null content type.
 */
package com.galbero.fgen.main.menu.content.seq

class ToneGridItemsType(private val items: List<Any>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
