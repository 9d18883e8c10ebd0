/*
 * Reads items[index], which throws when out of range, then always returns null.
 */
package com.galbero.fgen.main.menu.content.cont

class HarmItemContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
