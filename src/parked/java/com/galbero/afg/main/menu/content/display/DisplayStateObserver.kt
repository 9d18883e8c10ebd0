/*
 * Drives DisplayDialog from a boolean: false shows it through PopupWindowManager and true
 * dismisses it, so the dialog is visible while the value is false.
 */
package com.galbero.afg.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.afg.dialog.DisplayDialog
import com.galbero.afg.util.PopupWindowManager

class DisplayStateObserver : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value)
            PopupWindowManager.dismiss(DisplayDialog::class.java)
        else
            PopupWindowManager.show(DisplayDialog::class.java)
    }
}
