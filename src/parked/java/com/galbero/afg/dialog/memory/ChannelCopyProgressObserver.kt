/*
 * Shows the ChannelCopyLoading popup when the observed progress string is 0 and dismisses it when
 * the string is 100.
 */
package com.galbero.afg.dialog.memory

import androidx.lifecycle.Observer
import com.galbero.afg.dialog.ChannelCopyLoading
import com.galbero.afg.util.PopupWindowManager

class ChannelCopyProgressObserver : Observer<String> {
    override fun onChanged(value: String) {
        // Non-numeric strings and every other number, such as "50", are ignored.
        value.toIntOrNull()?.apply {
            when (this) {
                0 -> {
                    PopupWindowManager.show(ChannelCopyLoading::class.java, true)
                }

                100 -> {
                    PopupWindowManager.dismiss(ChannelCopyLoading::class.java)
                }
            }
        }
    }
}
