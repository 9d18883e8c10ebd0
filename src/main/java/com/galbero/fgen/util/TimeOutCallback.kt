package com.galbero.fgen.util

// Wraps the timeout handler so the dialog can call it on timeout.
internal fun timeOutCallback(onTimeOut: () -> Unit): () -> Unit = { onTimeOut() }
