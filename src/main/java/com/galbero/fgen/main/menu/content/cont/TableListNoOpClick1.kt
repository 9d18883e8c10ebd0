/*
 * Does nothing when invoked, and fills a required callback slot.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 一个空的回调，什么都不做
 */
internal class TableListNoOpClick1 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
