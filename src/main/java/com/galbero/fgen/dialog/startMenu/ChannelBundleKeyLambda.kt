/*
 * Turns an (index, item) key function into an index-only one by fetching the item first.
 */
package com.galbero.fgen.dialog.startMenu

internal class ChannelBundleKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
): (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(index, items.get(index))
}
