/*
 * Returns null for every in-range index after looking up its item.
 */
package com.galbero.fgen.dialog.startMenu

internal class ChannelBundleContentTypeLambda(
    private val items: List<Any?>,
): (Int) -> Any? {
    override fun invoke(index: Int) = items.get(index)?.let { null }
}
