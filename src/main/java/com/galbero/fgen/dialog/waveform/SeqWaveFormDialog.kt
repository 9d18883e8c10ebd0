package com.galbero.fgen.dialog.waveform

/**
 * File-level constants, usable without a dialog instance.
 */
const val GOTO = "GOTO"
const val WAIT = "WAIT"
