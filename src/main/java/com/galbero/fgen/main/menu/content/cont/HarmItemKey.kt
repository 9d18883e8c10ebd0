/*
 * Looks up the item at index and passes both to key to build the key.
 */
package com.galbero.fgen.main.menu.content.cont

//LazyList的下标
class HarmItemKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
