/*
 * Popup for choosing a waveform source. create stores the item in the companion, initAttributes
 * inflates the layout with focus and a half-strength black dim, initViews wires the rows, and
 * onLanguageChanged rewrites the labels. The built-in row opens a centered BuiltInDialog on the
 * top activity using the stored item.
 */
package com.galbero.fgen.dialog.waveform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.databinding.DialogArbSelectBinding
import com.galbero.fgen.dialog.BasePopup

class ArbSelectDialog :BasePopup<ArbSelectDialog>() {
    lateinit var mBinding: DialogArbSelectBinding
    companion object{
        /**
         * Shared by every instance, so the most recent create call decides what any open dialog
         * passes on click.
         */
        var item = 0
        fun create(item: Int): ArbSelectDialog {
            this.item = item
            return ArbSelectDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogArbSelectBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: ArbSelectDialog) {
        init()
    }

    private fun init(){
        mBinding.close.setOnClickListener { this.dismiss() }
        mBinding.builtText.setOnClickListener {
            val dialog = BuiltInDialog.create(item, -1, true)
                .setContext(ActivityUtils.getTopActivity())
                .apply()
            dialog.touchMove(true)
            dialog.showInCenter()
        }
        mBinding.storedText.setOnClickListener {
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes has inflated the binding, so this
        // check avoids reading an uninitialized lateinit.
        if (this::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.api_fgen_source_select)
            mBinding.builtText.text = mContext.getString(R.string.api_fgen_source_built_in_wforms)
            mBinding.storedText.text = mContext.getString(R.string.api_fgen_source_stored_wforms)
        }
    }
}
