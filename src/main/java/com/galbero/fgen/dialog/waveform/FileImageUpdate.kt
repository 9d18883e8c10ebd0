/*
 * Shows an icon that matches the loaded file's data type, then recomputes whether the dialog's
 * apply button is enabled.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiFileDataTypeEnum

fun updateFileImage(fileDataType: Triple<Int, Int, Int>, dialog: PatternSettingsDialog) {
    // Only the third element of the triple decides the icon.
    val intValue = fileDataType.third
    // Pick the file type icon from the loaded file's data type
    val imageRes = when (intValue) {
        TApiFileDataTypeEnum.API_FILE_BIN.value1 -> R.drawable.ic_file_type_bin
        TApiFileDataTypeEnum.API_FILE_HEX.value1 -> R.drawable.ic_file_type_hex
        TApiFileDataTypeEnum.API_FILE_SYMBOL.value1 -> R.drawable.ic_file_type_symbol
        else -> R.drawable.ic_file_type_empty
    }
    dialog.mBinding?.imageLoadFile?.setImageResource(imageRes)
    // The apply button state is recomputed from isApplyEnable after every icon update.
    dialog.setApplyBtnEnable(dialog.isApplyEnable())
}
