/*
 * Gives every item a null content type, but still reads items[index], so an out-of-range index
 * throws.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 为列表项目提供类型，始终为null
 */
private class TableListItemType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        this@TableListItemType.items[index]
        return null
    }
}
