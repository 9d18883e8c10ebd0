/*
 * Single-method callback that receives the ButtonEnum of a clicked button.
 */
package com.galbero.afg.dialog.keyboard

import com.galbero.afg.cil.ButtonEnum

interface OnButtonClickListener {
  fun onButtonClick(button: ButtonEnum)
}
