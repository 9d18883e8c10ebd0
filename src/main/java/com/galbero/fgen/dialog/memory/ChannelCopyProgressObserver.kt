/*
 * Shows the channel-copy loading popup when the observed text parses to 0 and dismisses it at 100.
 */
package com.galbero.fgen.dialog.memory

import androidx.lifecycle.Observer
import com.galbero.fgen.dialog.ChannelCopyLoading
import com.galbero.fgen.util.PopupWindowManager

class ChannelCopyProgressObserver: Observer<String> {
    override fun onChanged(value: String) {
        // Non-numeric text is ignored, and values from 1 to 99 change nothing.
        value.toIntOrNull()?.let {
            when(it){
                0->{
                    PopupWindowManager.show(ChannelCopyLoading::class.java, true)
                }
                100->{
                    PopupWindowManager.dismiss(ChannelCopyLoading::class.java)
                }
            }
        }
    }
}
