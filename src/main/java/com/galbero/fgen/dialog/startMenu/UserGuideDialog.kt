/*
 * Shows a popup with a close button and a PDF user guide chosen from the current model and
 * language in the utility data source. initAttributes creates the binding, which initViews and
 * onLanguageChanged then use. Pressing the help key again closes the popup.
 */
package com.galbero.fgen.dialog.startMenu

import android.view.LayoutInflater
import android.view.View

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogUserGuideBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.getUserGuidePdfFileName

import java.io.File

class UserGuideDialog : BasePopup<UserGuideDialog>() {
    lateinit var mBinding: DialogUserGuideBinding

    override fun initAttributes() {
        mBinding = DialogUserGuideBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(mRootView: View, mPopup: UserGuideDialog) {
        val utilityDataSource = getUtilityDataSource(mContext)
        mBinding.close.setOnClickListener {
            dismiss()
        }
        // Both values are read through nullable chains, so either one may reach the file-name
        // helper as null; a null file name gives a null path.
        val pdfFilePath = getUserGuidePdfFileName(
            utilityDataSource.param.value?.param?.model?.value,
            utilityDataSource.param.value?.param?.languageType?.value
        ).let { fileName ->
            if (fileName != null) File(fileName) else null
        }
        // When there is no path, or no file at that path, nothing is loaded and the viewer stays
        // empty.
        if (pdfFilePath != null && pdfFilePath.exists()) {
            mBinding.pdfViewer.fromFile(pdfFilePath).scrollHandle(DefaultScrollHandle(mContext))
                .load()
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // Key codes missing from keyMap give null, which falls to the else branch and the base
        // handling.
        val panelKey = KeyHelper.keyMap[keyCode]
        when (panelKey) {
            TUIKeyEnum.KEY_HELP -> {
                dismiss()
                return true
            }

            else -> return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Reading mBinding before it is assigned would throw UninitializedPropertyAccessException,
        // so the title update is skipped until initAttributes has run.
        if (this::mBinding.isInitialized) {
            // Only the title is refreshed; the PDF already loaded is not reloaded for the new
            // language.
            mBinding.title.text = mContext.getString(R.string.msg_afg_wave_basic_param_help)
        }
    }

    companion object {
        fun create(): UserGuideDialog = UserGuideDialog()
    }
}
