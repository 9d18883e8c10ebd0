/*
 * A singleton callback that performs no action when it is called.
 */
package com.galbero.fgen.dialog.waveform

object MultipulseTableListEmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}
