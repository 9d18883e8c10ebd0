package com.galbero.fgen.dialog.waveform

/**
 * Shared no-op click handler, internal to this module, with no side effects.
 */
internal val topTitleThirdClick: () -> Unit = {
    // Intentionally does nothing.
}
