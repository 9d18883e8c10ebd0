/*
 * Binds a fixed row index to a phase click callback, and passes that index whenever invoked.
 */
package com.galbero.fgen.main.menu.content.cont

/**
 * 相位的点击事件
 */
internal class TableListPhaseClick(
    private val onPhaseClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        this.onPhaseClick.invoke(index)
    }
}
