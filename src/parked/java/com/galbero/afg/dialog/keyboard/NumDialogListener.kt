/*
 * Callbacks from NumDialog: the dialog instance during setup, then its value-and-unit result.
 */
package com.galbero.afg.dialog.keyboard

import com.galbero.view.format.UnitFormat

interface NumDialogListener {
  /*** 键盘弹窗对象*/
  fun resultNumDialogListener(numDialog: NumDialog)

  /*** 带单位的键盘内容*/
  fun resultNumValueListener(numValue: Pair<String, UnitFormat.SI>)
}
