/*
 * Hosts an IMEKeyBoard at scale 0.8 in a popup. The popup dismisses itself when the close icon is
 * tapped and reloads the title string when the language changes.
 */
package com.galbero.fgen.dialog.keyboard

import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.dialog.BasePopup

class IMEKeyBoardDialog(
    private var defValue: String,
    isEnabledLanguage: Boolean,
    private var ceBoardListener: CeBoardListener
):BasePopup<IMEKeyBoardDialog>() {
    /**
     * Assigned in initAttributes. initViews and onLanguageChanged read it, so they must run after
     * that assignment or the lateinit access throws.
     */
    private lateinit var root: IMEKeyBoard
    // Language switching stays disabled in this dialog whatever the caller passes.
    private var isEnabledLanguage: Boolean = false
    override fun initAttributes() {
        // This reads the private property rather than the constructor argument.
        root = IMEKeyBoard(defValue,isEnabledLanguage, mContext, ceBoardListener,0.8F)
        setContentView(root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: IMEKeyBoardDialog) {
        root.close?.setOnClickListener {
            dismiss()
        }
    }
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The title is set only once at construction, so it is re-read from resources here to
        // follow the new language.
        root.titleText?.text = mContext.resources.getString(R.string.msg_afg_wave_basic_param_keyboard)
    }
}
