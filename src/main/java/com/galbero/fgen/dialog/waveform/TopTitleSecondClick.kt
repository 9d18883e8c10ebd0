package com.galbero.fgen.dialog.waveform

/**
 * Shared no-op click handler; the same lambda object on every access.
 */
internal val topTitleSecondClick: () -> Unit = {
    // Intentionally does nothing.
}
