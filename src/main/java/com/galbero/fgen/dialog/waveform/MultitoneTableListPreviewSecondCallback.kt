/*
 * Like the first preview callback, this takes an Int index and discards it unused.
 */
package com.galbero.fgen.dialog.waveform

internal val multitoneTableListPreviewSecondCallback: (index: Int) -> Unit = { index: Int ->
    // Intentionally does nothing.
}
