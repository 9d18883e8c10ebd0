package com.galbero.pinyinkeyboard

/**
 * Told the candidate that the user picked.
 */
interface TypeWritingInterface {
    fun updateInputMessage(inputMessage: String?)
}
