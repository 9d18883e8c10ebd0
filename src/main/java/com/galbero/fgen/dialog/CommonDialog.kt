/*
 * A tips popup that shows a string resource in a bound layout with OK, Cancel and close controls.
 * The message id passes through the companion's shared mResID, which init() copies into
 * mShownResID when the views are built. Each instance therefore keeps its own message even after
 * another dialog resets mResID. OK and Cancel run their optional listener and then dismiss; close
 * only dismisses.
 */
package com.galbero.fgen.dialog

import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogTipsBinding
import com.galbero.fgen.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CommonDialog : BasePopup<CommonDialog>() {

    companion object {
        /**
         * Shared by every instance and subclass; it must be set before the dialog builds its
         * views.
         */
        var mResID: Int = 0

        fun create(resID: Int): CommonDialog {
            mResID = resID
            return CommonDialog()
        }
    }

    lateinit var mBinding: DialogTipsBinding

    /**
     * Kept per instance so a language refresh redraws this dialog's message rather than whatever
     * mResID holds now.
     */
    private var mShownResID: Int = mResID

    @JvmField
    var onOkClickListener: OnOkClickListener? = null

    fun setOnOkClickListener(listener: OnOkClickListener?) {
        onOkClickListener = listener
    }
    var onCancelClickListener: OnCancelClickListener? = null

    fun interface OnOkClickListener {
        fun onClick()
    }

    fun interface OnCancelClickListener {
        fun onClick()
    }

    override fun initAttributes() {
        mBinding = DialogTipsBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.getRoot()
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: CommonDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes inflates the binding; in that case
        // nothing is refreshed.
        if (this::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.msg_afg_coupling_tips)
            mBinding.tipsText.text = mContext.getString(mShownResID)
            mBinding.cancelButton.text = mContext.getString(R.string.inf_button_cancel)
            mBinding.okButton.text = mContext.getString(R.string.inf_button_ok)
            setLanguageChanged()
        }
    }

    open fun setLanguageChanged() {}

    private fun init() {
        mShownResID = mResID
        mBinding.tipsText.text = mContext.getString(mShownResID)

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

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // The beep runs on an IO coroutine so key handling is not held up; the key itself still
        // goes to the base class.
        CoroutineScope(Dispatchers.IO).launch {
            BeeperHelper.normal(this)
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }
}
