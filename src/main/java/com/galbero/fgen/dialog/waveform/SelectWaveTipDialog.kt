/*
 * Popup that lets the user choose a built-in or stored waveform source. create attaches the
 * listener, initAttributes inflates the binding, and initViews then wires the clicks. Each choice
 * notifies the listener and then dismisses the popup. setBackgroundColor and onLanguageChanged
 * both touch the binding: the first needs it inflated, while the second checks.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogSelectWaveTipBinding
import com.galbero.fgen.dialog.BasePopup

class SelectWaveTipDialog : BasePopup<SelectWaveTipDialog>() {
    private lateinit var mBinding: DialogSelectWaveTipBinding
    private var onSelectWaveClickListener: OnSelectWaveClickListener? = null

    /**
     * Night mode uses the dialog background colour and day mode the normal one. Returns this for
     * chaining, and throws if called before mBinding is inflated.
     */
    fun setBackgroundColor(isNight: Boolean): SelectWaveTipDialog {
        mBinding.bgView.setBackgroundResource(if(isNight) R.color.bg_dialog_color else R.color.bg_color )
        return this
    }
    override fun initAttributes() {
        mBinding = DialogSelectWaveTipBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, basePopup: SelectWaveTipDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Skips relabelling when called before initAttributes has inflated the binding.
        if (this::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.api_fgen_source_select)
            mBinding.builtInText.text = mContext.getString(R.string.api_fgen_source_built_in_wforms)
            mBinding.storedText.text = mContext.getString(R.string.api_fgen_source_stored_wforms)
        }
    }

    companion object {
        /**
         * The listener is held by the created instance only.
         */
        fun create(onSelectWaveClickListener: OnSelectWaveClickListener): SelectWaveTipDialog {
            return SelectWaveTipDialog().also { it.onSelectWaveClickListener = onSelectWaveClickListener }
        }
    }

    private fun init() {
        mBinding.builtIn.setOnClickListener {
            // The listener is null when the popup is built without create; the popup still closes.
            onSelectWaveClickListener?.onBuiltInClick()
            dismiss()
        }
        mBinding.stored.setOnClickListener {
            onSelectWaveClickListener?.onStoredClick()
            dismiss()
        }
        // Close only dismisses and sends no callback.
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    interface OnSelectWaveClickListener {
        fun onBuiltInClick()
        fun onStoredClick()
    }

}
