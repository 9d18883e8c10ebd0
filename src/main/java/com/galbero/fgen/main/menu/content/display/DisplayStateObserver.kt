/*
 * Ties the display dialog's visibility to an observed flag: true dismisses DisplayDialog through
 * PopupWindowManager, and false shows it.
 */
package com.galbero.fgen.main.menu.content.display

import androidx.lifecycle.Observer
import com.galbero.fgen.dialog.DisplayDialog
import com.galbero.fgen.util.PopupWindowManager

class DisplayStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value)
            PopupWindowManager.dismiss(DisplayDialog::class.java)
        else
            PopupWindowManager.show(DisplayDialog::class.java)
    }
}
