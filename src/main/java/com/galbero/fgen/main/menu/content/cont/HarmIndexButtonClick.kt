/*
 * Function object whose invoke simply forwards to the wrapped onClick callback.
 */
package com.galbero.fgen.main.menu.content.cont

class HarmIndexButtonClick(
    private val onClick:() -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
