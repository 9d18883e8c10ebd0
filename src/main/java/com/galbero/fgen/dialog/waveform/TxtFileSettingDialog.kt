/*
 * Shows a popup where the user picks the data type and line-break style of a text waveform file,
 * then sends a load command for that file to one of three destinations. create() stores the import
 * type, channel and an extra index in companion fields before building the dialog, and init()
 * reads them to fetch the memory, continuous and sequence parameter wrappers. init() resets both
 * text settings to fixed defaults, binds the memory wrapper to the layout and wires the two
 * spinners so each pick writes into the memory parameters. The OK button turns those two settings
 * into a command suffix, posts it through SocketClient behind a prefix that depends on the
 * destination, and updates that destination's local parameters.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiTxtDataBreak
import com.galbero.fgen.cil.TApiTxtDataType
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.DialogTxtFileSettingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getMMemoryDataSource
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.util.MappingHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TxtFileSettingDialog : BasePopup<TxtFileSettingDialog>() {
    private lateinit var mBinding: DialogTxtFileSettingBinding
    private var mMemoryParamWrapper: MMemoryParamWrapper? = null
    private var contParamWrapper: ContParamWrapper? = null
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    /**
     * Reads mBinding, which is only assigned in initAttributes, so calling it before inflation
     * throws UninitializedPropertyAccessException; returns the dialog so calls can be chained.
     */
    fun setBackgroundColor(isNight: Boolean): TxtFileSettingDialog {
        mBinding.bgView.setBackgroundResource(if (isNight) R.color.bg_dialog_color else R.color.bg_color)
        return this
    }

    override fun initAttributes() {
        mBinding = DialogTxtFileSettingBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: TxtFileSettingDialog?) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The check lets a language change arrive before the layout is inflated without touching
        // the unassigned lateinit binding.
        if(::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.api_fgen_wave_txt_file_format)
            mBinding.dataTypeText.text = mContext.getString(R.string.api_fgen_wave_txt_data_type)
            mBinding.dataBreakText.text = mContext.getString(R.string.api_fgen_wave_txt_data_break)
            mBinding.ok.text = mContext.getString(R.string.api_fgen_source_sequence_load)
        }
    }

    private fun init() {
        // channelID comes from the companion, so these lookups use whatever the last create() call
        // stored.
        mMemoryParamWrapper = getMMemoryDataSource(mContext).param.value
        contParamWrapper = getContDataSource(mContext).getParamWrapper(channelID)
        sequenceParamWrapper = getSeqDataSource(mContext).getParamWrapper(channelID)
        // Both text settings are reset every time the dialog initializes, so earlier picks are not
        // carried over.
        mMemoryParamWrapper?.param?.apply {
            txtDataType.setValue(
                    TApiTxtDataType.API_FILE_NORMALIZED.value1
            )
            txtDataBreak.setValue(
                    TApiTxtDataBreak.API_FILE_BREAK_ENTER.value1
            )
        }
        mBinding.paramWrapper = mMemoryParamWrapper
        CoroutineScope(Dispatchers.Main).launch {
            mBinding.executePendingBindings()
        }
        // A lifecycle owner lets the binding observe lifecycle-aware values in the layout; if the
        // top activity is not a LifecycleOwner, none is set.
        ActivityUtils.getTopActivity()?.let {
            if (it is LifecycleOwner)
                mBinding.lifecycleOwner = it
        }

        mBinding.dataTypeSpinner.setOnClickListener {
            // The string array is mapped to items; the index the spinner reports selects the item
            // whose value is written below.
            val list = MappingHelper.getList(mContext, R.array.api_fgen_wave_txt_data_type_list)
            ViewUtil.showPopupSpinner(
                    anchorView,
                    list,
                    it,
                    height,
                    yBottom
            ) { view, viewHolder, index ->
                val item = list[index]
                mMemoryParamWrapper?.param?.apply {
                    // The write is launched on an IO coroutine, not on the click thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        txtDataType.setValue(item.value)
                    }
                }
            }
        }
        mBinding.dataSplitSpinner.setOnClickListener {
            val list =
                    MappingHelper.getList(mContext, R.array.api_fgen_wave_txt_data_break_list)
            ViewUtil.showPopupSpinner(
                    anchorView,
                    list,
                    it,
                    height,
                    yBottom
            ) { view, viewHolder, index ->
                val item = list[index]
                mMemoryParamWrapper?.param?.apply {
                    CoroutineScope(Dispatchers.IO).launch {
                        txtDataBreak.setValue(item.value)
                    }
                }
            }
        }
        mBinding.ok.setOnClickListener {
            // Runs only when a file path is set; with no path nothing is sent, but the dialog
            // still closes below.
            mMemoryParamWrapper?.filePath?.value?.run {
                // The suffix is the line-break command followed by the data-type command; it is
                // empty when the memory parameters are null.
                val str = mMemoryParamWrapper?.param?.run {
                    "${txtDataBreak.getSaveCommand(txtDataBreak.value)}${
                        txtDataType.getSaveCommand(
                                txtDataType.value
                        )
                    }"
                } ?: ""
                // For CONT_ARB, for example, the message is the arbType save command for
                // API_ARB_ARB followed by the suffix, and the wave type is then saved as the basic
                // ARB type.
                when (importEnum) {
                    ImportType.CONT_ARB -> {
                        contParamWrapper?.param?.apply {
                            // this@run is the file path string, stored as the arbitrary wave name.
                            arbTypeStr.setValue(this@run, true)
                            arbType.setValue(
                                    TApiBasicWaveTypeEnum.API_ARB_ARB.value1,
                                    true
                            )
                            postMessage(
                                    "${
                                        arbType.getSaveCommand(
                                                TApiBasicWaveTypeEnum.API_ARB_ARB.value1
                                        )
                                    }${str}"
                            )
                            waveType.save(
                                    TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
                            )
                        }

                    }
                    ImportType.ADV_ARB -> sequenceParamWrapper?.param?.arbWave?.apply {
                        // The message is the arbWave save command for the path plus the suffix;
                        // the local value is set after posting.
                        postMessage("${getSaveCommand(this@run)}${str}")
                        setValue(this@run)
                    }
                    ImportType.SEQ_ARB -> {
                        // extra selects which sequence entry receives the path and the ARB wave
                        // type.
                        sequenceParamWrapper?.seqWaveListData?.get(extra)?.param?.apply {
                            waveTypeStr.setValue(this@run)
                            postMessage(
                                    "${
                                        waveType.getSaveCommand(
                                                TApiBasicWaveTypeEnum.API_ARB_ARB.value1
                                        )
                                    }${str}"
                            )
                            waveType.setValue(TApiBasicWaveTypeEnum.API_ARB_ARB.value1)
                        }
                    }
                    else -> {}
                }
            }
            dismiss()
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Fire-and-forget: the send runs on an IO coroutine, and its result is never observed.
     */
    private fun postMessage(mode: String) {
        CoroutineScope(Dispatchers.IO).launch {
            SocketClient.postMessage(mode)
        }
    }

    /**
     * These fields are shared by every instance, so create() must run before the dialog
     * initializes, and a later create() overwrites them for any dialog not yet initialized.
     */
    companion object {
        // Settings for the next dialog, set by create()
        var importEnum = ImportType.DEFAULT
        /**
         * -1 is the value left when create() has never been called.
         */
        var channelID = -1
        var extra = -1

        fun create(importEnum: ImportType, channelID: Int, extra: Int = -1): TxtFileSettingDialog {
            this.importEnum = importEnum
            this.channelID = channelID
            this.extra = extra
            return TxtFileSettingDialog()
        }
    }
}
