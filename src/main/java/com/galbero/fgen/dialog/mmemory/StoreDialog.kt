package com.galbero.fgen.dialog.mmemory

/**
 * -1 is never a valid list index, so it can mark "no position".
 */
const val DEFAULT_POSITION = -1
