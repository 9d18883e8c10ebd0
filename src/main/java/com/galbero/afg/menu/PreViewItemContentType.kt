package com.galbero.afg.menu

class PreViewItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        // The item is read only for the index check; no content type is given.
        items[p1]
        // Every item reports null, so all items share one content type.
        return null
    }

}
