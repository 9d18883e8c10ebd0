/*
 * Wraps a click callback and forwards each invocation to it.
 */
package com.galbero.fgen.main.menu.content.seq

class ToneGridStateClick(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick()
    }

}
