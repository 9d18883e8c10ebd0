/*
 * Opens TxtFileSettingDialog with importEnum, channelID and StoreDialog.extra in place of 0, plus
 * true, then calls dismissDialog(false).
 */
package com.galbero.fgen.dialog.mmemory

import com.galbero.fgen.dialog.waveform.TxtFileSettingDialog
import com.galbero.fgen.util.PopupWindowManager

fun StoreDialog.showTxtFileSettingWithExtraAndDismiss() {
    PopupWindowManager.show(
        TxtFileSettingDialog::class.java,
        StoreDialog.importEnum,
        StoreDialog.channelID,
        StoreDialog.extra,
        true
    )
    dismissDialog(false)
}
