/*
 * Single-method callback reporting which ButtonEnum was pressed; usable as a lambda.
 */
package com.galbero.fgen.dialog.keyboard

import com.galbero.fgen.cil.ButtonEnum

/**
 * 按钮点击回调
 */
fun interface OnButtonClickListener {

    fun onButtonClick(button: ButtonEnum)
}
