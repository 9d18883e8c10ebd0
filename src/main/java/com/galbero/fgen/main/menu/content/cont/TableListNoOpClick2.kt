/*
 * A callback whose invoke returns at once without any effect.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 一个空的回调，什么都不做
 */
private class TableListNoOpClick2 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
