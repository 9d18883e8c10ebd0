/*
 * Single-method callback that passes a string of input text to its implementer.
 */
package com.galbero.afg.dialog.keyboard

interface OnTextInputListener {
  fun onTextInput(string: String)
}
