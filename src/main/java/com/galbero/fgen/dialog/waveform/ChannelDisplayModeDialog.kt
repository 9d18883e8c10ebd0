/*
 * A popup that lets the user pick how many channels the waveform display shows. After inflating
 * with a half-black dimmed background, it binds to the top activity's lifecycle and to the current
 * utility parameters, and sizes its width from the channel count. Each option saves its mode only
 * if it differs from the current value, then dismisses. A language change relabels the options.
 */
package com.galbero.fgen.dialog.waveform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_1
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_2
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_4
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_8
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_AUTO
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelDisplayModeBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.MappingHelper

class ChannelDisplayModeDialog : BasePopup<ChannelDisplayModeDialog>() {
    companion object {
        fun create(): ChannelDisplayModeDialog {
            return ChannelDisplayModeDialog()
        }
    }

    private lateinit var mBinding: DialogChannelDisplayModeBinding
    /**
     * Set only when the data source already holds a value, so the click handlers check
     * isInitialized before using it.
     */
    private lateinit var utilityParamWrapper: UtilityParamWrapper

    override fun initAttributes() {
        mBinding = DialogChannelDisplayModeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View?, popup: ChannelDisplayModeDialog?) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes has inflated the binding, and
        // touching an uninitialized lateinit would throw.
        if (::mBinding.isInitialized)
            setChanModeText()
    }

    private fun setChanModeText() {
        val list = MappingHelper.getList(mContext, R.array.api_fgent_chan_disp_mode)
        // Labels are indexed by each mode's value1, so a list shorter than five entries leaves the
        // existing texts unchanged instead of reading out of range.
        if (list.size >= 5) {
            mBinding.channelAutoMode.text = list[API_CHANNEL_AUTO.value1].str
            mBinding.channelSingleMode.text = list[API_CHANNEL_1.value1].str
            mBinding.channel2Mode.text = list[API_CHANNEL_2.value1].str
            mBinding.channel4Mode.text = list[API_CHANNEL_4.value1].str
            mBinding.channel8Mode.text = list[API_CHANNEL_8.value1].str
        }
    }

    private fun init() {
        val activity = ActivityUtils.getTopActivity()
        // Binding, parameters and width are set only when the top activity is a LifecycleOwner.
        // Otherwise the width stays unchanged and every option just dismisses.
        if (null != activity && activity is LifecycleOwner) {
            mBinding.lifecycleOwner = activity
            val utilityDataSource = getUtilityDataSource(mContext)
            utilityDataSource.param.value?.let {
                utilityParamWrapper = it
                mBinding.utilityParamWrapper = it
            }
            popupWindow.width = this@ChannelDisplayModeDialog.getPopWidth(utilityDataSource)
            // Applies the new width to the popup window.
            popupWindow.update()
        }

        setChanModeText()

        mBinding.autoChannelMode.setOnClickListener {
            if (::utilityParamWrapper.isInitialized) utilityParamWrapper.param.run {
                // The same comparison in every handler skips saving a value that is already
                // selected. The popup is dismissed either way.
                if (channelDisplayMode.value.toInt() != API_CHANNEL_AUTO.value1) {
                    channelDisplayMode.save(API_CHANNEL_AUTO.value1)
                }
            }
            dismiss()
        }
        mBinding.singleChannelMode.setOnClickListener {
            if (::utilityParamWrapper.isInitialized) utilityParamWrapper.param.run {
                if (channelDisplayMode.value.toInt() != API_CHANNEL_1.value1) {
                    channelDisplayMode.save(API_CHANNEL_1.value1)
                }
            }
            dismiss()
        }
        mBinding.twoChannelMode.setOnClickListener {
            if (::utilityParamWrapper.isInitialized) utilityParamWrapper.param.run {
                if (channelDisplayMode.value.toInt() != API_CHANNEL_2.value1) {
                    channelDisplayMode.save(API_CHANNEL_2.value1)
                }
            }
            dismiss()
        }
        mBinding.fourChannelMode.setOnClickListener {
            if (::utilityParamWrapper.isInitialized) utilityParamWrapper.param.run {
                if (channelDisplayMode.value.toInt() != API_CHANNEL_4.value1) {
                    channelDisplayMode.save(API_CHANNEL_4.value1)
                }
            }
            dismiss()
        }
        mBinding.eightChannelMode.setOnClickListener {
            if (::utilityParamWrapper.isInitialized) utilityParamWrapper.param.run {
                if (channelDisplayMode.value.toInt() != API_CHANNEL_8.value1) {
                    // Only the eight-channel choice also sets showPreview to true, and it does so
                    // before the mode is saved.
                    showPreview.setValue(true)
                    channelDisplayMode.save(API_CHANNEL_8.value1)
                }
            }
            dismiss()
        }
    }

    /**
     * Checks are tried in order and the first match wins. For example, a four-channel source gives
     * 540. A two-channel source, or one matching no check, gives 280.
     */
    private fun getPopWidth(utilityDataSource: UtilityDataSource): Int {
        return when {
            utilityDataSource.isTwoChannel() -> {
                280
            }
            utilityDataSource.isFourChannel() -> {
                540
            }
            utilityDataSource.isEightChannel() -> {
                670
            }
            else -> {
                280
            }
        }
    }
}
