package com.galbero.fgen.dialog.startMenu

// Item key for the indexed lazy list: delegates to the caller's key with index and item.
internal class CoupAndTrackItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws if index is outside items. Keys must be unique across the list.
        return key(index, items[index])
    }
}
