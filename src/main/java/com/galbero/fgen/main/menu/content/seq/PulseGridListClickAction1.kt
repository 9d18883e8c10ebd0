/*
 * Wraps a no-argument callback so it can serve as a click action.
 */
package com.galbero.fgen.main.menu.content.seq

internal class PulseGridListClickAction1(private val onClick: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onClick.invoke()
    }

}
