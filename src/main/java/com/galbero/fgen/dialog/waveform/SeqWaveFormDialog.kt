/*
 * Popup that edits one sequence channel. It shows the channel's steps in a Compose row list, moves
 * a one-based current index with arrow buttons or a typed number, and lets the user rename, load,
 * save, clear and apply the sequence. The channel comes from the companion's shared item, which
 * create sets before the instance is built; init then looks up that channel's SequenceParamWrapper
 * in the data source. setRowMultiLineList provides the list state and coroutine scope that the
 * index handlers use, and loop and length edits for each step save parsed numbers into that step's
 * parameters.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.DialogSeqWaveFormBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import com.galbero.fgen.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.view.RowMultilineList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val GOTO = "GOTO"
const val WAIT = "WAIT"

open class SeqWaveFormDialog : BasePopup<SeqWaveFormDialog>() {
    /**
     * item is shared by all instances, so the channel shown is whatever the most recent create
     * call set.
     */
    companion object {
        var item = 0
        fun create(item: Int): SeqWaveFormDialog {
            this.item = item
            return SeqWaveFormDialog()
        }
    }

    /**
     * Holds the open name keyboard so a second tap on the name field can close it before opening a
     * new one.
     */
    private var imeDialog: IMEKeyBoardDialog? = null

    protected lateinit var mBinding: DialogSeqWaveFormBinding
    /**
     * coroutineScope and listState are assigned only when the Compose content first composes in
     * setRowMultiLineList, so the index handlers depend on that composition having already run.
     */
    protected lateinit var coroutineScope: CoroutineScope
    protected lateinit var listState: LazyListState
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    protected var seqDataSource: SequenceDataSource? = null

    /**
     * Fixes the popup width at 1010 and applies it to the window that is already showing; it
     * returns this so calls can be chained.
     */
    fun update(): SeqWaveFormDialog {
        popupWindow.width = 1010
        popupWindow.update()
        return this
    }

    /**
     * Inflates the binding and passes it item, the zero-based channel number.
     */
    override fun initAttributes() {
        mBinding = DialogSeqWaveFormBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        mBinding.item = item
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: SeqWaveFormDialog) {
        init()
    }

    /**
     * The data source and wrapper are looked up only when the top activity is a LifecycleOwner;
     * otherwise they stay null and the handlers below that go through them do nothing.
     */
    private fun init() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is LifecycleOwner) {
            mBinding.lifecycleOwner = topActivity
            val mContext = contentView.context
            seqDataSource = getSeqDataSource(mContext)
            sequenceParamWrapper = seqDataSource?.sequenceList?.value?.get(item)
            mBinding.sequenceParamWrapper = sequenceParamWrapper
        }
        setRowMultiLineList()
        // currentIndex is one-based and stops at 1: from 3 it becomes 2 and the list scrolls to
        // zero-based item 1.
        mBinding.listArrowLeft.setOnClickListener {
            sequenceParamWrapper?.let { source ->
                val currentIndex = source.param.currentIndex
                coroutineScope.launch {
                    val value = currentIndex.value ?: return@launch
                    if (value <= 1) return@launch
                    currentIndex.value = value - 1
                    listState.scrollToItem(value - 2)
                }
            }
        }
        // Stops at the list size: with 5 steps, 3 becomes 4 and the list scrolls to zero-based
        // item 3, which is the old value.
        mBinding.listArrowRight.setOnClickListener {
            sequenceParamWrapper?.let { source ->
                val currentIndex = source.param.currentIndex
                coroutineScope.launch {
                    val value = currentIndex.value ?: return@launch
                    if (value >= source.seqWaveListData.size) return@launch
                    currentIndex.value = value + 1
                    listState.scrollToItem(value)
                }
            }
        }
        // Opens a number keyboard seeded with the list size, the strings "1" and "1", and the
        // current index.
        mBinding.listIndex.setOnClickListener {
            ViewUtil.showIpKeyboard(R.string.api_fgen_source_advance_list_wave_go_to,
                Unit.Number,
                sequenceParamWrapper?.seqWaveListData?.size.toString(),
                "1", "1",
                sequenceParamWrapper?.param?.currentIndex?.value.toString(), false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean) {
                        // Only integers from 1 to the step count are applied, or up to 512 when
                        // there is no wrapper. For example, 7 with 10 steps sets the index to 7
                        // and scrolls to item 6.
                        coroutineScope.launch {
                            val toIntOrNull =
                                machineValue.toString().replace(",", "").toIntOrNull()
                            if (toIntOrNull != null) {
                                val maxIndex = sequenceParamWrapper?.seqWaveListData?.size ?: 512
                                if (toIntOrNull in 1..maxIndex) {
                                    sequenceParamWrapper?.param?.currentIndex?.value =
                                        toIntOrNull
                                    listState.scrollToItem(toIntOrNull - 1)
                                }
                            }
                        }
                    }
                })
        }
        // Closes any keyboard still showing so that only one is tracked, then opens a text
        // keyboard whose result renames the sequence, updates the field and closes itself.
        mBinding.orderEdit.setOnClickListener {
            if (imeDialog != null && imeDialog!!.isShowing) {
                imeDialog!!.dismiss()
                imeDialog = null
            }
            imeDialog =
                PopupWindowManager.show(IMEKeyBoardDialog::class.java, "", true, ceBoardListener = object :
                    CeBoardListener {
                    override fun resultMinUnitValueListener(machineValue: String) {
                        val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name
                        name?.setValue(machineValue, true, true)
                        mBinding.orderEdit.setText(machineValue)
                        imeDismiss()
                    }
                })
        }

        // Load and save both open StoreDialog with the current name and the one-based channel
        // number item + 1.
        mBinding.loadButton.setOnClickListener {
            val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.value

            PopupWindowManager.show(StoreDialog::class.java, true,
                name!!, item + 1)
        }
        mBinding.saveButton.setOnClickListener {
            val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.value
            PopupWindowManager.show(StoreDialog::class.java, true,
                name!!, item + 1)
        }
        // The clear signal is saved on the IO dispatcher in a new scope, off the main thread.
        mBinding.clearButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                seqDataSource?.sequenceList?.value?.get(item)?.param?.run {
                    clear.save("")
                }
            }
        }
        // Saves true to applyState on the IO dispatcher, again in a fresh scope.
        mBinding.applyButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                seqDataSource?.sequenceList?.value?.get(item)?.param?.run {
                    applyState.save(true, false)
                }
            }
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
        // Shows the label as "index/size", for example "3/10". The wrapper is set only after init
        // has found a LifecycleOwner top activity, and the cast below relies on that. onDismiss
        // removes this observer.
        val sequenceParamWrapper = this.sequenceParamWrapper
        sequenceParamWrapper?.let { wrapper ->
            val currentIndex = wrapper.param.currentIndex
            val lifecycle = ActivityUtils.getTopActivity() as LifecycleOwner
            currentIndex.observe(lifecycle) {
                mBinding.listIndex.text =
                    "${it!!}/${wrapper.seqWaveListData.size}"
            }
        }
    }


    /**
     * Open so a subclass can supply different list content; any override must still assign
     * listState and coroutineScope, because the index handlers use them.
     */
    open fun setRowMultiLineList() {
        val rowMultiLineList = mBinding.rowMultilineList
        rowMultiLineList.setContent {
            listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()

            this@SeqWaveFormDialog.coroutineScope = coroutineScope

            // The scope is stored before the list is drawn, so the arrow and go-to handlers launch
            // scrolls in the composition's scope.
            SequenceListContent(rowMultiLineList)
        }
    }


    @Composable
    private fun SequenceListContent(view: ComposeView) {
        // Reads the channel's wrapper from the data source again instead of using
        // sequenceParamWrapper, and shows nothing when it is absent.
        val seqList = seqDataSource?.sequenceList?.value?.get(item)
        seqList?.let { source ->
            val seqWaveList = source.seqWaveListData
            RowMultilineList(source, { index->
                onWaveFormClick(item, index)
            },
                { index ->
                    view.onLoopClick(seqWaveList, index)
                }, { index ->
                    view.onLengthClick(seqWaveList, index)
                }, height = 205.dp, listState = listState)
        }
    }


    /**
     * Opens BuiltInDialog with the same arguments as SeqQiqiuWaveFormClickListener.onBuiltInClick.
     */
    protected fun onWaveFormClick(item: Int, index: Int) {
        PopupWindowManager.show(BuiltInDialog::class.java, item, index, 0f, false)
    }

    /**
     * Written as a ComposeView extension so the keyboard receives both the dialog root and the
     * list view. It passes "1000000", "0", "0" and the current loop text, and saves any parsed
     * Double as the step's loop count.
     */
    protected fun ComposeView.onLoopClick(seqList: List<SeqWaveParamWrapper>, index: Int) {
        val wrapper = seqList[index]
        ViewUtil.showIpKeyboard(
            this@SeqWaveFormDialog.mBinding.root,
            this,
            R.string.api_fgen_source_sequence_loop,
            Unit.Number,
            "1000000",
            "0", "0",
            wrapper.loop.value.value?.first,
            false, object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T,
                    unit: Unit?,
                    changeUnit: Boolean) {
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let {
                        wrapper.param.loop.save(it)
                    }
                }
            })
    }


    /**
     * Works like onLoopClick but passes "8", "8" and the current length text, and saves the parsed
     * Double as the step's length.
     */
    protected fun ComposeView.onLengthClick(seqList: List<SeqWaveParamWrapper>, index: Int) {
        val wrapper = seqList[index]
        ViewUtil.showIpKeyboard(
            this@SeqWaveFormDialog.mBinding.root,
            this,
            R.string.api_fgen_source_sequence_length,
            Unit.Number,
            "1000000",
            "8", "8",
            wrapper.length.value.value?.first,
            false, object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(machineValue: T,
                                                            unit: Unit?,
                                                            changeUnit: Boolean) {
                    machineValue.toString().replace(",", "").toDoubleOrNull()?.let {
                        wrapper.param.length.save(it)
                    }
                }
            })
    }

    /**
     * Dismisses the keyboard but keeps the reference; the name handler checks isShowing before
     * reusing it.
     */
    internal fun imeDismiss() {
        imeDialog?.dismiss()
    }

    /**
     * After the base dismiss, resets the index to 1 and removes every observer registered under
     * the binding's lifecycle owner, which includes the label observer from init. Nothing is reset
     * if no owner was set.
     */
    override fun onDismiss() {
        super.onDismiss()
        mBinding.lifecycleOwner?.let {
            //set first index and clear observers
            sequenceParamWrapper?.param?.currentIndex?.run {
                value=1
                removeObservers(it)
            }
        }

    }

    /**
     * Runs only once the binding exists; the title adds the one-based channel, so item 0 shows the
     * channel text followed by 1.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (::mBinding.isInitialized) {
            mBinding.title.text =
                mContext.getString(R.string.api_fgen_source_sequence_channel) + (item + 1)
            mBinding.nameText.text =
                mContext.getString(R.string.api_fgen_source_sequence_name)
            mBinding.loadButton.text =
                mContext.getString(R.string.api_fgen_source_sequence_load)
            mBinding.clearButton.text =
                mContext.getString(R.string.msg_fgen_counter_clear)
            mBinding.saveButton.text =
                mContext.getString(R.string.msg_afg_preset_save)
            mBinding.applyButton.text =
                mContext.getString(R.string.msg_afg_wave_basic_apply)
        }
    }
}
