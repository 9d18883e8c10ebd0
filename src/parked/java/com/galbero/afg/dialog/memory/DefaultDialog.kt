/*
 * Shows a tips dialog whose message comes from a string resource ID passed to create, with OK,
 * cancel and close controls. initAttributes inflates the binding, initViews then fills the message
 * and wires the buttons, and onLanguageChanged reloads every text. OK and cancel call their
 * optional listeners before dismissing, and panel key 25 acts like OK.
 */
package com.galbero.afg.dialog.memory

import android.view.LayoutInflater
import android.view.View
import com.galbero.afg.R
import com.galbero.afg.databinding.DialogTipsBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultDialog : BasePopup<DefaultDialog>() {

    companion object {

        /**
         * Kept in the companion, so it is shared by every instance: a later create call also
         * changes the message an earlier dialog reloads on a language change.
         */
        var mResID = 0

        fun create(resId: Int): DefaultDialog {
            mResID = resId
            return DefaultDialog()
        }
    }

    lateinit var mBinding: DialogTipsBinding

    var onOkClickListener: OnOkClickListener? = null
    var onCancelClickListener: OnCancelClickListener? = null

    interface OnOkClickListener {
        fun onClick()
    }

    interface OnCancelClickListener {
        fun onClick()
    }

    override fun initAttributes() {
        mBinding = DialogTipsBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, dialog: DefaultDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Guards against a language change arriving before initAttributes has inflated the
        // binding.
        if (::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.msg_afg_coupling_tips)
            mBinding.tipsText.text = mContext.getString(mResID)
            mBinding.cancelButton.text = mContext.getString(R.string.inf_button_cancel)
            mBinding.okButton.text = mContext.getString(R.string.inf_button_ok)
        }
    }

    private fun init() {
        mBinding.tipsText.text = mContext.getString(mResID)
        mBinding.okButton.setOnClickListener {
            onOkClickListener?.onClick()
            dismiss()
        }
        mBinding.cancelButton.setOnClickListener {
            onCancelClickListener?.onClick()
            dismiss()
        }
        // Closes without calling either listener.
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // The beep runs on an IO coroutine that is not awaited, so key handling goes on at once.
        CoroutineScope(Dispatchers.IO).launch {
            BeeperHelper.normal(this)
        }

        // Panel key 25 confirms the dialog
        if (keyCode == 25) {
            onOkClickListener?.onClick()
            dismiss()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }
}
