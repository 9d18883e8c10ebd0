/*
 * Presents a popup for editing one channel's pattern settings and typing its pattern data on an
 * on-screen hex keypad. init looks up the SequenceParamWrapper for the channel held in the
 * companion object and binds it to the layout. When the top activity is a LifecycleOwner, init
 * also registers LiveData observers that refresh the apply button, file path, baud text, file
 * image, pattern data and length counter. Spinner and toggle clicks write the chosen value into
 * the SequenceParam on an IO coroutine, while keypad presses append characters and update the
 * counter, offset labels and apply state. onDismiss pushes the data once more and detaches every
 * observer and the channel callback that init stored in fields.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.cil.TApiPatternDataTypeEnum
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParam
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogPatternSettingsBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.main.menu.baudUnitList
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
class PatternSettingsDialog : BasePopup<PatternSettingsDialog>() {
    companion object {
        /**
         * Lives in the companion object, so every instance shares it; create and initData
         * overwrite it, and getCurrentParamAndBindToXml reads it to choose which channel's wrapper
         * to bind.
         */
        private var channelID: Int = 0
        fun create(channelID: Int): PatternSettingsDialog {
            this.channelID = channelID
            return PatternSettingsDialog()
        }
    }

    private var isDelete = false
    /**
     * Null until initAttributes inflates the layout; every access uses ?., so view work attempted
     * before inflation is skipped.
     */
    var mBinding: DialogPatternSettingsBinding? = null
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    internal var sequenceParam: SequenceParam? = null
    /**
     * These fields keep the exact callback and observer instances passed to
     * addOnPropertyChangedCallback and observe, because onDismiss must hand the same instances
     * back to remove them.
     */
    private var channelCallback: Observable.OnPropertyChangedCallback? = null
    private var applyObserver: Observer<Boolean>? = null
    private var sampleRateObserver: Observer<Pair<String, String>>? = null
    private var fileDataTypeObserver: Observer<Triple<Int, Int, Int>>? = null
    private var sourceTypeObserver: Observer<Triple<Int, Int, Int>>? = null
    private var filePathObserver: Observer<String>? = null
    private var patternDataObserver: Observer<String>? = null
    private var dataTypeObserver: Observer<Triple<Int, Int, Int>>? = null

    /**
     * Sets the shared channel and reruns init, which looks up the wrapper again and registers a
     * fresh set of listeners and observers; returns this for chaining.
     */
    fun initData(channelID: Int): PatternSettingsDialog {
        PatternSettingsDialog.channelID = channelID
        init()
        return this
    }

    /**
     * Sets the popup height to 355 and calls PopupWindow.update so a popup that is already showing
     * takes the new size.
     */
    fun update(): PatternSettingsDialog {
        popupWindow.height = 355
        popupWindow.update()
        return this
    }

    override fun initAttributes() {
        // mBinding must be set here before init runs, since every view step in init goes through
        // mBinding?.
        mBinding = DialogPatternSettingsBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding?.root)
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: PatternSettingsDialog) {
        init()
    }

    private fun init() {
        val utilityDataSource = getUtilityDataSource(mContext)
        val seqDataSource = getSeqDataSource(mContext)
        val utilityWrapperParam: UtilityParamWrapper?
        utilityWrapperParam = utilityDataSource.param.value
        getCurrentParamAndBindToXml(seqDataSource)
        val findActivity = ActivityUtils.getTopActivity()
        // The binding gets a lifecycle owner only when the top activity is one; otherwise
        // lifecycleOwner below stays null and none of the LiveData observers are registered.
        if (findActivity != null && findActivity is LifecycleOwner) {
            mBinding?.also {
                it.lifecycleOwner = findActivity
                it.seqParamWrapper = sequenceParamWrapper
            }
        }
        val lifecycleOwner = mBinding?.lifecycleOwner
        if (lifecycleOwner != null) {
            // Each observer is stored in its field through also, so onDismiss can remove the same
            // instance later.
            sequenceParamWrapper?.patternApply?.available?.observe(lifecycleOwner, Observer<Boolean> {
                setApplyBtnEnable(isApplyEnable())
            }.also { applyObserver = it })
            sequenceParamWrapper?.patternSampleRate?.value?.observe(lifecycleOwner, Observer<Pair<String, String>> {
                // Dispatchers.Main posts the work, so the helper runs after the current observer
                // callback returns rather than inside it.
                CoroutineScope(Dispatchers.Main).launch {
                    updateBaudRateText(dialog = this@PatternSettingsDialog, baudRate = it)
                }
            }.also { sampleRateObserver = it })
            sequenceParamWrapper?.fileDataType?.value?.observe(lifecycleOwner, Observer<Triple<Int, Int, Int>> {
                CoroutineScope(Dispatchers.Main).launch {
                    updateFileImage(fileDataType = it, dialog = this@PatternSettingsDialog)
                }
            }.also { fileDataTypeObserver = it })
            sequenceParamWrapper?.patternSourceType?.value?.observe(lifecycleOwner, Observer<Triple<Int, Int, Int>> {
                setApplyBtnEnable(isApplyEnable())
            }.also { sourceTypeObserver = it })
            sequenceParamWrapper?.patternFilePath?.value?.observe(lifecycleOwner, Observer<String> {
                val newText: String = if (it.startsWith("INT:")) {
                    if (it.startsWith("INT://")) {
                        it.replace("INT://", "INT:/")
                    } else {
                        it
                    }
                } else {
                    if (it.startsWith("USB://")) {
                        it.replace("USB://", "USB:/")
                    } else {
                        it
                    }
                }
                mBinding?.tvFilePath?.text = newText
                setApplyBtnEnable(isApplyEnable())
            }.also { filePathObserver = it })
            sequenceParamWrapper?.patternData?.value?.observe(lifecycleOwner, Observer<String> { data ->
                CoroutineScope(Dispatchers.Main).launch {
                    // This named-argument call with dialog goes to the helper taking the dialog,
                    // not to the one-argument member resetPatternData below.
                    resetPatternData(dialog = this@PatternSettingsDialog, patternData = data)
                }
            }.also { patternDataObserver = it })
            sequenceParamWrapper?.patternDataType?.value?.observe(lifecycleOwner, Observer<Triple<Int, Int, Int>> {
                // The data type decides the maximum length, so the counter is redrawn on each type
                // change.
                setDataLengthText()
            }.also { dataTypeObserver = it })

        }

        // When the selected channel changes, the wrapper is looked up again so the bound views
        // follow the new channel. onDismiss removes this callback and the observers above.
        utilityWrapperParam?.param?.selectedChannel?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCurrentParamAndBindToXml(seqDataSource)
            }
        }.also { channelCallback = it })
        // Tapping the data field opens PatternDataKeyBoard for the current shared channel.
        mBinding?.dataValue?.setOnClickListener {
            PopupWindowManager.show(PatternDataKeyBoard::class.java, channelID)
        }
        mBinding?.baudRateEdit?.setOnClickListener {
            // Seeds the keyboard with the current rate value and unit from patternSampleRate,
            // offers baudUnitList as the units, and passes this dialog to
            // SampleRateKeyboardListener for the result.
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_advance_pattern_baud,
                sequenceParamWrapper?.patternSampleRate?.value?.value?.first,
                baudUnitList,
                baudUnitList,
                sequenceParamWrapper?.patternSampleRate?.value?.value?.second,
                true,
                SampleRateKeyboardListener(this@PatternSettingsDialog)
            )
        }

        mBinding?.dataSourceSpinner?.setOnClickListener {
            // Each spinner handler reads its Mapping list from a resource array, shows it under
            // the clicked view, casts the picked item to Mapping and saves it on an IO coroutine;
            // nothing is saved while sequenceParam is null.
            val list = MappingHelper.getList(
                it.context,
                R.array.api_fgen_source_advance_pattern_data_source_list
            )
            ViewUtil.showPopupSpinner(anchorView, list, it, height, yBottom) { _, _, i ->
                val mapping = list[i] as Mapping
                sequenceParam?.let { param ->
                    CoroutineScope(Dispatchers.IO).launch {
                        savePatternSourceType(sequenceParam = param, mapping = mapping)
                    }
                }
            }
        }

        mBinding?.imageLoadFile?.setOnClickListener {
            // The load image and the path text both open StoreDialog for a pattern import; the
            // channel falls back to 1 when no wrapper is bound.
            PopupWindowManager.show(
                StoreDialog::class.java,
                ImportType.PATTERN,
                sequenceParamWrapper?.param?.channelID ?: 1
            )
        }

        mBinding?.tvFilePath?.setOnClickListener {
            PopupWindowManager.show(
                StoreDialog::class.java,
                ImportType.PATTERN,
                sequenceParamWrapper?.param?.channelID ?: 1
            )
        }

        mBinding?.patternEncodingSpinner?.setOnClickListener {
            val list = MappingHelper.getList(
                it.context,
                R.array.api_fgen_source_sequence_code_format_list
            )
            ViewUtil.showPopupSpinner(anchorView, list, it, height, yBottom) { _, _, i ->
                val mapping = list[i] as Mapping
                sequenceParam?.let { param ->
                    CoroutineScope(Dispatchers.IO).launch {
                        savePatternEncodeType(sequenceParam = param, mapping = mapping)
                    }
                }
            }
        }


        mBinding?.disparitySpinner?.setOnClickListener {
            val list = MappingHelper.getList(
                it.context,
                R.array.api_fgen_source_advance_pattern_disparity_list
            )
            ViewUtil.showPopupSpinner(anchorView, list, it, height, yBottom) { _, _, i ->
                val mapping = list[i] as Mapping
                sequenceParam?.let { param ->
                    CoroutineScope(Dispatchers.IO).launch {
                        savePattern8B10BDisparity(sequenceParam = param, mapping = mapping)
                    }
                }
            }
        }

        mBinding?.patternDataTypeSpinner?.setOnClickListener {
            val list = MappingHelper.getList(
                it.context,
                R.array.api_fgen_source_sequence_data_type_list
            )
            ViewUtil.showPopupSpinner(anchorView, list, it, height, yBottom) { _, _, i ->
                val mapping = list[i] as Mapping
                sequenceParam?.let { param ->
                    CoroutineScope(Dispatchers.IO).launch {
                        savePatternDataType(sequenceParam = param, mapping = mapping)
                    }
                }
            }
        }

        mBinding?.fileDataTypeSpinner?.setOnClickListener {
            // Shows the same data type list as patternDataTypeSpinner but stores the pick through
            // saveFileDataType.
            val list = MappingHelper.getList(
                it.context,
                R.array.api_fgen_source_sequence_data_type_list
            )
            ViewUtil.showPopupSpinner(anchorView, list, it, height, yBottom) { _, _, i ->
                val mapping = list[i] as Mapping
                sequenceParam?.let { param ->
                    CoroutineScope(Dispatchers.IO).launch {
                        saveFileDataType(sequenceParam = param, mapping = mapping)
                    }
                }
            }
        }

        // The 8B10B and 4B5B toggles flip their setting on an IO coroutine and do nothing when
        // sequenceParam is null.
        mBinding?.en8B10B?.setOnClickListener {
            sequenceParam?.let { param ->
                CoroutineScope(Dispatchers.IO).launch {
                    togglePattern8B10BEnable(sequenceParam = param)
                }
            }
        }

        mBinding?.en4B5B?.setOnClickListener {
            sequenceParam?.let { param ->
                CoroutineScope(Dispatchers.IO).launch {
                    togglePattern4B5BEnable(sequenceParam = param)
                }
            }
        }



        // Enter pushes the typed data without closing the popup.
        mBinding?.btnEnter?.setOnClickListener { setPatternData() }

        mBinding?.applyButton?.setOnClickListener {
            sequenceParam?.let { param ->
                CoroutineScope(Dispatchers.IO).launch {
                    enablePatternApply(sequenceParam = param)
                }
            }
        }

        mBinding?.close?.setOnClickListener {
            // Data is pushed before dismiss, and onDismiss calls setPatternData again.
            setPatternData()
            dismiss()
        }
        addKeyBoardListeners();
    }

    /**
     * With the API_SOURCE_PATTERN source an empty data field blocks apply; otherwise the result is
     * the wrapper's patternApply.available value, false when it or the wrapper is missing.
     * Example: pattern source with "0F" typed and available true gives true; the same with an
     * empty field gives false.
     */
    internal fun isApplyEnable(): Boolean {
        val useData: Boolean =
            sequenceParamWrapper?.param?.patternSourceType?.value?.toInt() ==
                    TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1
        if (useData) {
            if (mBinding?.dataValue?.length() == 0) {
                return false
            }
        }
        return sequenceParamWrapper?.patternApply?.available?.value ?: false
    }

    internal fun setApplyBtnEnable(enable: Boolean) {
        // Posted to the main thread so callers on IO coroutines can use it; a disabled button is
        // drawn at half alpha.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.applyButton?.isEnabled = enable
            mBinding?.applyButton?.alpha = if (enable) 1f else 0.5f
        }
    }

    internal fun getDataText(): String {
        // Trimmed, so the counter, the offset labels and the apply check ignore leading and
        // trailing whitespace.
        return mBinding?.dataValue?.text.toString().trim()
    }

    private fun setDataText(data: String) {
        mBinding?.dataValue?.text = data
    }

    /**
     * Empty data rebuilds the offset label column from the current text; any other data goes to
     * the helper overload that takes the dialog.
     */
    private fun setOrderText(data: String = "") {
        LogUtil.TimberWrapper.d("editable.toString(), data $data")
        if (data.isEmpty()) {
            // Offset labels are added in steps of 32 characters
            CoroutineScope(Dispatchers.IO).launch {
                var orderText: String = mBinding?.order?.text.toString()
                // One less than the trimmed length, e.g. 33 typed characters give 32; an empty
                // field gives -1 and clears the labels.
                val dataLength: Int = getDataText().length - 1
                LogUtil.TimberWrapper.d("editable.toString(), dataLength $dataLength")
                if (dataLength < 0) orderText = ""
                else if (dataLength in 0..31) orderText = "0"
                // Adds a label each time the text reaches one past a multiple of 32: length 33
                // appends "\n32", length 65 appends "\n64"; lengths 34 to 64 keep the existing
                // labels unchanged.
                if (dataLength > 0 && dataLength % 32 == 0) {
                    orderText = "${mBinding?.order?.text}\n${dataLength / 32 * 32}"
                }

                withContext(Dispatchers.Main) {
                    updateOrderText(dialog = this@PatternSettingsDialog, text = orderText)
                }
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                setOrderText(data = data, dialog = this@PatternSettingsDialog)
            }
        }
    }

    private fun setDataLengthText() {
        // A missing data type falls back to API_BIN, so the limit is 4000; with 12 characters and
        // another type the counter reads "12/1000".
        val dataType: Int =
            sequenceParam?.patternDataType?.value?.toInt() ?: TApiPatternDataTypeEnum.API_BIN.value1
        val maxLength: Int =
            if (dataType == TApiPatternDataTypeEnum.API_BIN.value1) 4000 else 1000
        mBinding?.dataLength?.text = "${getDataText().length}/${maxLength}"
    }

    internal fun resetPatternData(patternData: String) {
        // Returning on equal text avoids rewriting the field when the observed value matches what
        // is already shown.
        if (patternData == getDataText()) return
        setDataText(patternData)
        setDataLengthText()
    }

    private fun addKeyBoardListeners() {
        // Each key passes its own label text, so the button label is the character appended.
        mBinding?.btnZero?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnOne?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnTwo?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnThree?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnFour?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnFive?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnSix?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnSeven?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnEight?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnNine?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnA?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnB?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnC?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnD?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnE?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnF?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnK?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnPoint?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }
        mBinding?.btnComma?.setOnClickListener { onKeyButtonClick((it as TextView).text.toString()) }

        mBinding?.btnCls?.setOnClickListener { clearText() }

        // Scrolls the offset label column with the data field so labels stay aligned with their
        // rows.
        mBinding?.dataValue?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding?.order?.scrollY = scrollY
        }
    }


    private fun setPatternData() {
        // Does nothing without a bound SequenceParam; the write runs on an IO coroutine through
        // the helper taking the dialog.
        sequenceParam?.let { param ->
            CoroutineScope(Dispatchers.IO).launch {
                setPatternData(
                    sequenceParam = param,
                    dialog = this@PatternSettingsDialog
                )
            }
        }
    }

    /**
     * Appends one key's text unless the untrimmed field is already at the limit; e.g. with binary
     * type, 3999 characters become 4000 and the next press is ignored. After appending it
     * refreshes the counter, the offset labels and the apply button, in that order.
     */
    private fun onKeyButtonClick(text: String, needBeeper: Boolean = false) {
        if (needBeeper) {
            CoroutineScope(Dispatchers.IO).launch {
                BeeperHelper.normal(this)
            }
        }
        val dataType: Int =
            sequenceParam?.patternDataType?.value?.toInt() ?: TApiPatternDataTypeEnum.API_BIN.value1
        val editText: String = mBinding?.dataValue?.text.toString()
        val currentLength: Int = editText.length
        val maxLength: Int =
            if (dataType == TApiPatternDataTypeEnum.API_BIN.value1) 4000 else 1000
        if (currentLength >= maxLength)
            return
        setDataText(editText + text)
        setDataLengthText()
        setOrderText()
        setApplyBtnEnable(isApplyEnable())
    }

    private fun getCurrentParamAndBindToXml(sequenceDataSource: SequenceDataSource) {
        // Both fields are replaced together, so sequenceParam is null whenever no wrapper exists
        // for the channel.
        sequenceDataSource.getParamWrapper(channelID).also {
            sequenceParamWrapper = it
            sequenceParam = it?.param
        }
        mBinding?.seqParamWrapper = sequenceParamWrapper
        // Pending bindings are flushed on the main thread so views show the new wrapper's values.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }
    }

    /**
     * Refreshes the apply button state before showing, since the data field or source may have
     * changed while hidden.
     */
    override fun showInCenter(): PatternSettingsDialog {
        setApplyBtnEnable(isApplyEnable())
        return super.showInCenter()
    }

    /**
     * Reloads every label from resources so the popup follows the new language.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.apply {
            title?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_setting)
            baudRateTypeText?.text = mContext.getString(R.string.api_fgen_source_pattern_baud_rate)
            dataSourceText?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_data_type)
            encodeTypeText?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_encode_type)
            patternDataTypeText?.text = mContext.getString(R.string.api_fgen_source_sequence_data_type)
            dataText?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_data)
            disparityText?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_8b10b_disparity)
            applyButton?.text = mContext.getString(R.string.msg_afg_wave_basic_apply)
        }
    }

    /**
     * Data is pushed first; observers are removed only when a lifecycle owner exists, matching the
     * condition under which init registered them.
     */
    override fun onDismiss() {
        super.onDismiss()
        setPatternData()
        mBinding?.lifecycleOwner?.let {
            applyObserver?.let { sequenceParamWrapper?.patternApply?.available?.removeObserver(it) }
            sampleRateObserver?.let { sequenceParamWrapper?.patternSampleRate?.value?.removeObserver(it) }
            fileDataTypeObserver?.let { sequenceParamWrapper?.fileDataType?.value?.removeObserver(it) }
            sourceTypeObserver?.let { sequenceParamWrapper?.patternSourceType?.value?.removeObserver(it) }
            filePathObserver?.let { sequenceParamWrapper?.patternFilePath?.value?.removeObserver(it) }
            patternDataObserver?.let { sequenceParamWrapper?.patternData?.value?.removeObserver(it) }
            dataTypeObserver?.let { sequenceParamWrapper?.patternDataType?.value?.removeObserver(it) }
        }
        // The callback is removed from the selectedChannel currently held by the utility data
        // source.
        channelCallback?.let { getUtilityDataSource(mContext).param.value?.param?.selectedChannel?.removeOnPropertyChangedCallback(it) }
    }

    /**
     * Clearing leaves the counter at 0 and empties the offset labels, since setOrderText sees a
     * length of -1, and disables apply directly.
     */
    private fun clearText() {
        setDataText("")
        setDataLengthText()
        setOrderText()
        setApplyBtnEnable(false)
    }

}
