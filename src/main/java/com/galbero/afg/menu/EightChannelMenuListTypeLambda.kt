/*
 * Content-type lookup that returns null for every valid index, so all items share one type.
 */
package com.galbero.afg.menu

private class EightChannelMenuListTypeLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
