package com.galbero.fgen.dialog.waveform

/**
 * Single no-op lambda held by a top-level val; invoking it changes nothing.
 */
internal val snTextButtonDefaultClick: () -> Unit = {
    // Intentionally does nothing.
}
