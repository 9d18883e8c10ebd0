/*
 * Turns an index into a key by passing the index and its item to the key function.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 为列表项目提供Key
 */
private class TableListItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, this@TableListItemKey.items.get(index))
    }
}
