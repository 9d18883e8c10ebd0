/*
 * A do-nothing callback for places expecting a () -> Unit value.
 */
package com.galbero.fgen.dialog.waveform

object MultipulseTableListEmptyAction4 : () -> Unit {
    override fun invoke() {

    }
}
