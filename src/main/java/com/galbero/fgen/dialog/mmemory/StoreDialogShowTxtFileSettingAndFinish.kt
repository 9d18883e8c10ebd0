/*
 * Opens TxtFileSettingDialog with importEnum, channelID, 0 and true, then closes this dialog
 * through dismiss() rather than dismissDialog.
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.dialog.waveform.TxtFileSettingDialog
import com.galbero.fgen.util.PopupWindowManager

fun StoreDialog.showTxtFileSettingAndFinish() {
    PopupWindowManager.show(
        TxtFileSettingDialog::class.java,
        StoreDialog.importEnum,
        StoreDialog.channelID,
        0,
        true
    )
    dismiss()
}
