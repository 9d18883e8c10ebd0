/*
 * Captures a row index and passes it to onHWidthClick when invoked.
 */
package com.galbero.fgen.dialog.waveform

class MultipulseTableListHWidthClick(
    private val onHWidthClick: (Int) -> Unit, private val index: Int
) : () -> Unit {

    override fun invoke() { onHWidthClick.invoke(index) }

}
