/*
 * Shows the loading dialog and raises the channel-bundle enable flag. After a two-second
 * suspension it dismisses the dialog and lowers the flag.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.LoadDialog
import com.galbero.fgen.util.PopupWindowManager
import kotlinx.coroutines.delay

suspend fun channelBundleApply(utilityParamWrapper: UtilityParamWrapper) {
    PopupWindowManager.show(LoadDialog::class.java, true)
    utilityParamWrapper.isChannelBundleEnable.postValue(true)
    delay(2000)
    PopupWindowManager.dismiss(LoadDialog::class.java)
    utilityParamWrapper.isChannelBundleEnable.postValue(false)

}
