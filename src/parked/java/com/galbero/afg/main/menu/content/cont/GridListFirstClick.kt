/*
 * Wraps a callback as a Function0 that forwards every invocation.
 */
package com.galbero.afg.main.menu.content.cont

internal class GridListFirstClick(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
