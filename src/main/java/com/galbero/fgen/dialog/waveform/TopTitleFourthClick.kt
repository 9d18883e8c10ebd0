package com.galbero.fgen.dialog.waveform

/**
 * Shared no-op click handler; safe to invoke repeatedly with no state change.
 */
internal val topTitleFourthClick: () -> Unit = {
    // Intentionally does nothing.
}
