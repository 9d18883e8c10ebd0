/*
 * Closes all managed popups when remote state turns true; false does nothing.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.util.PopupWindowManager

class RemoteStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value){
            PopupWindowManager.dismissAll()
        }
    }
}
