package com.galbero.fgen.dialog.waveform

/**
 * Shared no-op click handler; calling it any number of times does nothing.
 */
internal val topTitleFirstClick: () -> Unit = {
    // Intentionally does nothing.
}
