/*
 * An empty no-argument callback, and calling it has no side effects.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 一个空的回调，什么都不做
 */
private class TableListNoOpClick3 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
