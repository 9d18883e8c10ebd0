/*
 * A popup keypad for editing the pattern-data string of one channel's sequence parameters, where
 * both on-screen buttons and physical panel keys insert characters into the dataValue field. init
 * looks up the SequenceParamWrapper for the channel id kept in the companion object, binds it to
 * the layout, loads the stored pattern data and wires the key, button and touch listeners. Every
 * edit refreshes a length counter and an order column that labels each 32-character row with its
 * starting offset. The text is written back to patternData on Enter, close and dismissal. The
 * channel id is shared by all instances, so create or initData must set it before init reads it.
 */
package com.galbero.fgen.dialog.waveform

import android.app.Instrumentation
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.cil.TApiPatternDataTypeEnum
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParam
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.PatternKeyoardBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.PanelKeyHelper
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.sendKeyEventSync
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

class PatternDataKeyBoard: BasePopup<PatternDataKeyBoard>() {
    var mBinding: PatternKeyoardBinding? = null
    /**
     * Flag for the auto-repeat delete loop: true while the delete button is held, false on any
     * other touch action. The loop checks it before every pass, and it also stops a second loop
     * from starting.
     */
    var isDelete = false
    /**
     * Refreshed together with sequenceParam by getCurrentParamAndBindToXml; both are null until
     * init runs or when the data source has no wrapper for the channel.
     */
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    private var sequenceParam: SequenceParam? = null
    /**
     * Used only to re-send a panel key event after the popup dismisses itself, so a key the keypad
     * does not handle still reaches what lies beneath.
     */
    private val inst = Instrumentation()
    /**
     * Kept with channelCallback so the same callback can be removed in init and onDismiss and
     * added again in showInCenter.
     */
    private var channelObservable: Observable? = null
    private var channelCallback: Observable.OnPropertyChangedCallback? = null

    companion object {
        /**
         * The id goes into the companion object before the popup is built because init reads it
         * from there, not from a constructor argument.
         */
        fun create(channelID: Int): PatternDataKeyBoard {
            PatternDataKeyBoard.channelID = channelID
            return PatternDataKeyBoard()
        }

        /**
         * One value for every instance: the last call to create or initData wins.
         */
        private var channelID: Int = 0
    }

    /**
     * Lets an existing popup switch channels: init runs again, rebinding the wrapper, reloading
     * the text and reinstalling all listeners.
     */
    fun initData(channelID: Int): PatternDataKeyBoard {
        PatternDataKeyBoard.channelID = channelID
        init()
        return this
    }

    fun update(): PatternDataKeyBoard {
        popupWindow.update()
        return this
    }

    /**
     * Inflates the layout binding and uses its root as the popup content; every later view access
     * goes through mBinding.
     */
    override fun initAttributes() {
        mBinding = PatternKeyoardBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setOutsideTouchable(false)
    }

    override fun initViews(view: View, popup: PatternDataKeyBoard) {
        init()
    }

    private fun init() {
        val utilityDataSource = getUtilityDataSource(mContext)
        val seqDataSource = getSeqDataSource(mContext)
        val utilityParamWrapper = utilityDataSource.param.value

        // Runs before the lifecycle owner is assigned, so sequenceParamWrapper is already filled
        // in when it is bound below.
        getCurrentParamAndBindToXml(seqDataSource)

        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null && currentActivity is LifecycleOwner) {
            mBinding?.lifecycleOwner = currentActivity
            mBinding?.seqParamWrapper = sequenceParamWrapper
        }

        // An absent stored value counts as an empty string; resetPatternData skips the update when
        // the field already holds the same text.
        resetPatternData(sequenceParamWrapper?.param?.patternData?.value ?: "")

        // When the selected channel changes, the wrapper for the stored channelID is fetched again
        // and rebound. Each call to init replaces the previous such callback.
        channelCallback?.let { channelObservable?.removeOnPropertyChangedCallback(it) }
        channelObservable = utilityParamWrapper?.param?.selectedChannel
        channelCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                getCurrentParamAndBindToXml(seqDataSource)
            }
        }
        channelCallback?.let { channelObservable?.addOnPropertyChangedCallback(it) }

        // On ACTION_DOWN the panel key is recorded in lastActionDownKeyCode, so that on ACTION_UP
        // hasKeyDownEvent is true only when both events came from the same panel key. If
        // onPanelKeyUp returns false, the popup closes and the event is replayed synchronously.
        // Non-panel keys (panelKey <= 0) return false, so the EditText handles them itself.
        mBinding?.dataValue?.setOnKeyListener { _, keyCode, event ->
            val panelKey = PanelKeyHelper.getPanelKey(keyCode)
            LogUtil.d("panelKey: $panelKey")

            if (event.action == KeyEvent.ACTION_UP) {
                var consume = false
                if (panelKey > 0) {
                    if (onPanelKeyUp(panelKey, lastActionDownKeyCode == panelKey)) {
                        consume = true
                    } else {
                        dismiss()
                        sendKeyEventSync(inst, event)
                    }
                }
                return@setOnKeyListener consume
            } else if (event.action == KeyEvent.ACTION_DOWN) {
                lastActionDownKeyCode = panelKey
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }

        // Enter and close behave the same; onDismiss also calls setPatternData, so the save is
        // launched twice.
        mBinding?.btnEnter?.setOnClickListener {
            setPatternData()
            dismiss()
        }

        mBinding?.close?.setOnClickListener {
            setPatternData()
            dismiss()
        }

        addKeyBoardListeners()
    }

    private fun getDataText(): String {
        // Trimmed, so surrounding whitespace never counts toward the length counter or the order
        // labels.
        return mBinding?.dataValue?.text.toString().trim()
    }

    private fun setDataText(data: String) {
        mBinding?.dataValue?.setText(data)
    }

    /**
     * With no argument, the order column is extended based on the length before the last
     * character; with text, it is rebuilt from that text. Incremental example: adding the 33rd
     * character gives length 32, which is a multiple of 32, so "\n32" is appended. An empty field
     * gives -1, which clears the column.
     */
    private fun setOrderText(data: String = "") {
        LogUtil.d("editable.toString(), data $data")

        if (data.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                var text = mBinding?.order?.text.toString()
                val length = getDataText().length - 1

                LogUtil.d("editable.toString(), dataLength $length")
                if (length < 0) {
                    text = ""
                } else if (length < 32) {
                    text = "0"
                }

                if (length > 0 && length % 32 == 0) {
                    text = "${mBinding?.order?.text}\n${(length / 32) * 32}"
                }

                withContext(Dispatchers.Main) {
                    mBinding?.order?.text = text
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                val stringBuilder = StringBuilder()
                // One label per started 32-character row, for example 70 characters gives
                // ceil(2.19) = 3 rows: "0", "32", "64".
                ceil(data.length / 32.toDouble()).toInt().let { length ->
                    for (index in 0 until length) {
                        if (index == 0) {
                            stringBuilder.append("0")
                        } else
                            stringBuilder.append("\n${index * 32}")
                    }
                }

                withContext(Dispatchers.Main) {
                    mBinding?.order?.text = stringBuilder.toString()
                }
            }
        }
    }

    private fun setDataLengthText() {
        // 数据长度统计
        val currentDataType = sequenceParam?.patternDataType?.value ?: TApiPatternDataTypeEnum.API_BIN.value1
        // Shows "current/limit", for example "10/4000" for API_BIN data or "10/1000" for any other
        // type; a missing type is treated as API_BIN.
        val dataLengthText = "${getDataText().length}/${if (currentDataType == TApiPatternDataTypeEnum.API_BIN.value1) 4000 else 1000}"
        mBinding?.dataLength?.text = dataLengthText
    }

    /**
     * After loading, the caret moves to the end and dataValue takes focus, because the panel-key
     * listener is attached to that field.
     */
    private fun resetPatternData(patternData: String) {
        if (patternData == getDataText()) return

        setDataText(patternData)
        setDataLengthText()
        setOrderText(patternData)

        mBinding?.dataValue?.setSelection(getDataText().length)
        mBinding?.dataValue?.requestFocus()
    }

    /**
     * Each character button inserts its own label text, so what is typed is whatever the layout
     * shows on the button.
     */
    private fun addKeyBoardListeners() {
        mBinding?.btnZero?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnOne?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnTwo?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnThree?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnFour?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnFive?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnSix?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnSeven?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnEight?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnNine?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnA?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnB?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnC?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnD?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnE?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnF?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnK?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnPoint?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnComma?.setOnClickListener {
            onKeyButtonClick((it as TextView).text.toString())
        }
        mBinding?.btnCls?.setOnClickListener {
            clearText()
        }
        // Holding the delete button keeps deleting every 200 ms until it is released
        mBinding?.btnDelete?.setOnTouchListener { v, event ->
            CoroutineScope(Dispatchers.Main).launch {
                if (event.action == MotionEvent.ACTION_DOWN ||
                    event.action == MotionEvent.ACTION_MOVE) {
                    if (isDelete) return@launch
                    isDelete = true
                    v.isSelected = true
                    while (isDelete) {
                        delete()
                        delay(200)
                    }
                } else {
                    v.isSelected = false
                    isDelete = false
                }
            }
            true
        }

        // Keeps the order column scrolled in step with the data field so each offset stays beside
        // its row.
        mBinding?.dataValue?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding?.order?.scrollY = scrollY
        }
    }

    /**
     * Saving happens only when the pattern source is API_SOURCE_PATTERN and the trimmed text is
     * non-empty, so clearing the field and closing leaves the stored data unchanged. A null
     * sequenceParam skips the save entirely.
     */
    private fun setPatternData() {
        sequenceParam?.let { param ->
            CoroutineScope(Dispatchers.IO).launch {
                if (param.patternSourceType.value == TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1) {
                    val dataText = getDataText()
                    if (dataText.isNotEmpty())
                        param.patternData.save(dataText)
                }
            }
        }
    }

    /**
     * Input stops once the raw text length reaches the limit: 4000 for API_BIN, 1000 otherwise,
     * for example the 4001st binary character is dropped. Only panel keys pass needBeeper = true,
     * so on-screen taps make no beep.
     */
    private fun onKeyButtonClick(text: String, needBeeper: Boolean = false) {
        if (needBeeper) CoroutineScope(Dispatchers.IO).launch { BeeperHelper.normal(this) }

        val currentDataType = sequenceParam?.patternDataType?.value ?: TApiPatternDataTypeEnum.API_BIN.value1
        val maxLength = mBinding?.dataValue?.text.toString().length
        if (currentDataType == TApiPatternDataTypeEnum.API_BIN.value1) {
            if (maxLength >= 4000) return
        } else {
            if (maxLength >= 1000) return
        }
        add(text)
    }

    /**
     * Looks up the wrapper for the companion's channelID and stores both wrapper and param.
     * executePendingBindings is posted to the main dispatcher so the layout shows the new values
     * without waiting for the next frame.
     */
    private fun getCurrentParamAndBindToXml(sequenceDataSource: SequenceDataSource) {
        val sequenceParamWrapper = sequenceDataSource.getParamWrapper(channelID)
        this.sequenceParamWrapper = sequenceParamWrapper
        sequenceParam = sequenceParamWrapper?.param
        mBinding?.seqParamWrapper = sequenceParamWrapper
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.executePendingBindings()
        }
    }

    /**
     * The order column stays hidden for 100 ms, then scrolls by the data field's current offset
     * before being shown, so its labels line up with the rows. The channel callback removed in
     * onDismiss is added back here.
     */
    override fun showInCenter(): PatternDataKeyBoard {
        mBinding?.order?.visibility = View.INVISIBLE
        mBinding?.order?.postDelayed({
            val yt = mBinding?.dataValue?.scrollY ?: 0
            if (yt > 0) {
                mBinding?.order?.scrollBy(0, yt)
            }
            mBinding?.order?.visibility = View.VISIBLE
        }, 100)
        TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1
        channelCallback?.let { channelObservable?.addOnPropertyChangedCallback(it) }

        return super.showInCenter()
    }

    /**
     * Reloads the title from resources so it follows the new language.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_source_advance_pattern_data)
    }

    /**
     * Saves first, then detaches the channel callback so channel changes no longer rebind the
     * popup while it is hidden.
     */
    override fun onDismiss() {
        setPatternData()
        channelCallback?.let { channelObservable?.removeOnPropertyChangedCallback(it) }
        super.onDismiss()
    }

    /**
     * With no argument setOrderText sees length -1 and empties the order column; Enter is disabled
     * because there is nothing to confirm.
     */
    private fun clearText() {
        setDataText("")
        setDataLengthText()
        setOrderText()

        setEnterState(false)
    }

    private fun add(str: String) {
        // Inserts at the caret (position 0 when there is no selection) instead of appending.
        mBinding?.dataValue?.text?.insert(mBinding?.dataValue?.selectionStart ?: 0, str)
        setOrderText()
        setDataLengthText()

        setEnterState(true)
    }

    /**
     * Removes the character before the caret, for example caret 5 deletes index 4. Nothing happens
     * when the field is empty or the caret is at 0. The order column is rebuilt from the remaining
     * text, and Enter is disabled once the field is empty.
     */
    fun delete() {
        val start = mBinding?.dataValue?.selectionStart
        val editableText = mBinding?.dataValue?.text
        if (editableText != null && editableText.isNotEmpty()) { //内容不为 空
            if (start != null && start == 0) { //光标在 最开头

            } else {
                var removePoi = 1 //要移除的字符位置
                if (start != null) {
                    removePoi = start
                }
                val text = editableText.delete(removePoi - 1, removePoi).toString()
                setOrderText(text)
                setDataLengthText()
            }
        }
        if (mBinding?.dataValue?.text?.isEmpty() == true) {
            setEnterState(false)
        }
    }

    private fun setEnterState(state: Boolean) {
        // Returns early when the button already has the requested state; a disabled Enter is drawn
        // at half opacity.
        if (mBinding == null || mBinding?.btnEnter?.isEnabled == state) return

        mBinding?.btnEnter?.isEnabled = state
        mBinding?.btnEnter?.alpha = if (state) 1f else 0.5f
    }

    /**
     * Panel key codes go through KeyHelper.keyMap to TUI keys, and each mapped key inserts the
     * label of its button only if that button is enabled. Every mapped key returns true even when
     * nothing was inserted, so it is consumed. Unmapped keys are left to the base class, whose
     * false result makes the key listener dismiss and replay the event.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        val tuiKey = KeyHelper.keyMap[keyCode]
        when(tuiKey) {
            TUIKeyEnum.KEY_0->{
                if (mBinding?.btnZero?.isEnabled == true) {
                    onKeyButtonClick("0",true)
                }
            }
            TUIKeyEnum.KEY_1->{
                if (mBinding?.btnOne?.isEnabled == true) {
                    onKeyButtonClick("1",true)
                }
            }
            TUIKeyEnum.KEY_2->{
                if (mBinding?.btnTwo?.isEnabled == true) {
                    onKeyButtonClick("2",true)
                }
            }
            TUIKeyEnum.KEY_3->{
                if (mBinding?.btnThree?.isEnabled == true) {
                    onKeyButtonClick("3",true)
                }
            }
            TUIKeyEnum.KEY_4->{
                if (mBinding?.btnFour?.isEnabled == true) {
                    onKeyButtonClick("4",true)
                }
            }
            TUIKeyEnum.KEY_5->{
                if (mBinding?.btnFive?.isEnabled == true) {
                    onKeyButtonClick("5",true)
                }
            }
            TUIKeyEnum.KEY_6->{
                if (mBinding?.btnSix?.isEnabled == true) {
                    onKeyButtonClick("6",true)
                }
            }
            TUIKeyEnum.KEY_7->{
                if (mBinding?.btnSeven?.isEnabled == true) {
                    onKeyButtonClick("7",true)
                }
            }
            TUIKeyEnum.KEY_8->{
                if (mBinding?.btnEight?.isEnabled == true) {
                    onKeyButtonClick("8",true)
                }
            }
            TUIKeyEnum.KEY_9->{
                if (mBinding?.btnNine?.isEnabled == true) {
                    onKeyButtonClick("9",true)
                }
            }
            // One panel key serves two buttons, A and '.'; when both are enabled, both characters
            // are inserted, A first.
            TUIKeyEnum.KEY_POINT->{
                if (mBinding?.btnA?.isEnabled == true) {
                    onKeyButtonClick("A",true)
                }
                if (mBinding?.btnPoint?.isEnabled == true) {
                    onKeyButtonClick(".",true)
                }
            }
            // Same pairing for B and ','.
            TUIKeyEnum.KEY_PLUS_MINUS->{
                if (mBinding?.btnB?.isEnabled == true) {
                    onKeyButtonClick("B",true)
                }
                if (mBinding?.btnComma?.isEnabled == true) {
                    onKeyButtonClick(",",true)
                }
            }
            // Same pairing for C and K.
            TUIKeyEnum.KEY_X1->{
                if (mBinding?.btnC?.isEnabled == true) {
                    onKeyButtonClick("C",true)
                }
                if (mBinding?.btnK?.isEnabled == true) {
                    onKeyButtonClick("K",true)
                }
            }
            TUIKeyEnum.KEY_K_M->{
                if (mBinding?.btnD?.isEnabled == true) {
                    onKeyButtonClick("D",true)
                }
            }
            TUIKeyEnum.KEY_M_U->{
                if (mBinding?.btnE?.isEnabled == true) {
                    onKeyButtonClick("E",true)
                }
            }
            TUIKeyEnum.KEY_G_N->{
                if (mBinding?.btnF?.isEnabled == true) {
                    onKeyButtonClick("F",true)
                }
            }
            else -> {
                return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
            }
        }

        return true
    }
}
