/*
 * Single-method callback delivering a text string; usable as a lambda.
 */
package com.galbero.fgen.dialog.keyboard

/**
 * 文本输入回调
 */
fun interface OnTextInputListener {

    fun onTextInput(string: String)
}
