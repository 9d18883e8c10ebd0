package com.galbero.fgen.dialog.startMenu

// Content type for the indexed lazy list: every item has the same (null) type.
internal class CoupAndTrackItemContentFunction(
    private val items: List<Any?>,
) : (Int) -> Any?{
    override fun invoke(index: Int): Nothing? {
        // The indexing throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
