package com.galbero.fgen.view

/**
 * One row of a popup spinner: its text and an optional icon, a drawable resource id (0 for none).
 */
class SpinnerItem @JvmOverloads constructor(val text: String, val image: Int = 0)
