/*
 * A no-argument function object that ignores every call made to it.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 一个空的回调，什么都不做
 */
private class TableListNoOpClick4 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
