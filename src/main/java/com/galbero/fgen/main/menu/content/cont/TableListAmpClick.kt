/*
 * Wraps an amplitude click callback with a fixed row index, and passes that index on each
 * no-argument call.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 幅度的点击事件
 */
internal class TableListAmpClick(
    private val onAmpClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        this.onAmpClick.invoke(index)
    }
}
