/*
 * A click callback that does nothing when invoked.
 */
package com.galbero.fgen.dialog.startMenu

internal object NoOpClick : () -> Unit {
    override fun invoke() {
    }
}
