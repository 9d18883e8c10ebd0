/*
 * Captures a row index and passes it to onLWidthClick when invoked.
 */
package com.galbero.fgen.dialog.waveform

class MultipulseTableListLWidthClick(
    private val onLWidthClick: (Int) -> Unit, private val index: Int
) : () -> Unit {

    override fun invoke() { onLWidthClick.invoke(index) }

}
