/*
 * Holds a callback that accepts an Int index, ignores it, and returns Unit.
 */
package com.galbero.fgen.dialog.waveform

internal val multitoneTableListPreviewFirstCallback: (index: Int) -> Unit = { index: Int ->
    // Intentionally does nothing.
}
