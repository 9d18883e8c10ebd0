/*
 * A confirmation popup that shows a message chosen by string resource ID, with OK, cancel and
 * close buttons. create stores that ID in the companion before building the instance, so the
 * initial text and every language refresh read the ID from the latest create call. initAttributes
 * inflates the binding first, and initViews then fills the text and wires the buttons. OK and
 * cancel run their listener before dismissing, while close only dismisses. A panel key mapped to
 * KEY_DEFAULT acts like OK.
 */
package com.galbero.fgen.dialog.memory

import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogTipsBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultDialog:BasePopup<DefaultDialog>() {

    fun interface OnOkClickListener{
        fun onClick()
    }

    interface OnCancelClickListener{
        fun onClick()
    }

    companion object {
        /**
         * This field is shared by every instance, so a later create call also changes the text an
         * open dialog shows on its next language refresh.
         */
        var mResID:Int = 0

        fun create(resID:Int):DefaultDialog {
            mResID = resID
            return DefaultDialog()
        }
    }

    lateinit var mBinding:DialogTipsBinding

    @JvmField
    var onOkClickListener:OnOkClickListener?= null

    fun setOnOkClickListener(listener: OnOkClickListener?) {
        onOkClickListener = listener
    }

    var onCancelClickListener:OnCancelClickListener?= null

    override fun initAttributes() {
        mBinding = DialogTipsBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        isFocusAndOutsideEnable = true
    }

    override fun initViews(view: View, popup: DefaultDialog) {
        init()
    }

    private fun init(){
        mBinding.tipsText.text = mContext.getString(mResID)

        mBinding.okButton.setOnClickListener {
            onOkClickListener?.onClick()
            dismiss()
        }

        mBinding.cancelButton.setOnClickListener {
            onCancelClickListener?.onClick()
            dismiss()
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // This guard skips the refresh when the language changes before initAttributes has
        // inflated the binding.
        if (this::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.msg_afg_coupling_tips)
            mBinding.tipsText.text = mContext.getString(mResID)
            mBinding.cancelButton.text = mContext.getString(R.string.inf_button_cancel)
            mBinding.okButton.text = mContext.getString(R.string.inf_button_ok)
        }
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // The beep runs in a new IO scope, so key handling does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            BeeperHelper.normal(this)
        }
       if (KeyHelper.keyMap[keyCode] == TUIKeyEnum.KEY_DEFAULT){
           onOkClickListener?.onClick()
           dismiss()
           return true
       }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }
}
