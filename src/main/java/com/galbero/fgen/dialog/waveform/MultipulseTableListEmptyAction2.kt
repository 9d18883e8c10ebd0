/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.galbero.fgen.dialog.waveform

object MultipulseTableListEmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}
