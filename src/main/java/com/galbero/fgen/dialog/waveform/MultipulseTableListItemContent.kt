package com.galbero.fgen.dialog.waveform

// Content type of an item: reads the item, but the type is always null.
class MultipulseTableListItemContent(
    private val items: List<Any?>
) :
    (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
