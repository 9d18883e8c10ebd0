/*
 * Popup that lets the user pick between built-in and stored waveforms and reports the choice
 * through a listener supplied to create(). The base popup drives setup: initAttributes inflates
 * the binding and sets it as content, then initViews wires the buttons. Language changes re-apply
 * the localized labels.
 */
package com.galbero.afg.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import com.galbero.afg.R
import com.galbero.afg.databinding.DialogArbSelectBinding
import com.galbero.afg.dialog.BasePopup

class ArbSelectDialog : BasePopup<ArbSelectDialog>() {

    private lateinit var mBinding: DialogArbSelectBinding

    /**
     * Held by each dialog instance, so every ArbSelectDialog keeps the listener passed to its
     * own create() call.
     */
    private var onSelectWaveClickListener: OnSelectWaveClickListener? = null

    companion object {
        fun create(onSelectWaveClickListener: OnSelectWaveClickListener): ArbSelectDialog {
            return ArbSelectDialog().also { it.onSelectWaveClickListener = onSelectWaveClickListener }
        }
    }

    interface OnSelectWaveClickListener {
        fun onBuiltInClick()
        fun onStoredClick()
    }

    /**
     * Touches mBinding, so it must run after initAttributes has inflated it, or the lateinit
     * access throws; returns this for chaining.
     */
    fun setBackgroundColor(isNight: Boolean): ArbSelectDialog {
        mBinding.bgView.setBackgroundResource(
            if(isNight) R.color.bg_dialog_color else R.color.bg_color
        )
        return this
    }

    override fun initAttributes() {
        // Inflated here rather than at construction, which is why mBinding is lateinit.
        mBinding = DialogArbSelectBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: ArbSelectDialog?) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes, so the guard skips relabeling until
        // the binding exists.
        if(this::mBinding.isInitialized) {
            mBinding.title.text =
                mContext.getString(R.string.api_fgen_source_select)
            mBinding.builtIn.text =
                mContext.getString(R.string.api_fgen_source_built_in_wforms)
            mBinding.stored.text =
                mContext.getString(R.string.api_fgen_source_stored_wforms)
        }
    }

    /**
     * Each option notifies the listener and then dismisses; with no listener set, a click only
     * dismisses, and close never notifies.
     */
    private fun init() {
        mBinding.apply {
            builtIn.setOnClickListener {
                onSelectWaveClickListener?.onBuiltInClick()
                dismiss()
            }

            stored.setOnClickListener {
                onSelectWaveClickListener?.onStoredClick()
                dismiss()
            }

            close.setOnClickListener {
                dismiss()
            }
        }
    }

}
