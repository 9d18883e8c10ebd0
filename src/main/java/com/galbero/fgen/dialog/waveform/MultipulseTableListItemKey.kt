/*
 * Maps an index to a key by passing it and items[index] to key.
 */
package com.galbero.fgen.dialog.waveform

class MultipulseTableListItemKey(
    private val key: ((Int, Any?) -> Any),
    private val items: List<Any?>
) :
    (Int) -> Any {

    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException before key runs.
        return key.invoke(index, items[index])
    }

}
