/*
 * Receives the NumDialog during setup, then its text and SI prefix when a confirm or unit key
 * closes it.
 */
package com.galbero.fgen.dialog.keyboard

import com.galbero.view.format.UnitFormat

interface NumDialogListener {

    fun resultNumDialogListener(numDialog: NumDialog)

    fun resultNumValueListener(numValue: Pair<String, UnitFormat.SI>)
}
