/*
 * Shows one sequence channel's stages in a list popup and lets the user step through them, jump by
 * page, edit a stage's loop, length, wait, event and go-to values, rename, load, save, clear,
 * delete, insert and apply. create stores the channel index in the companion before construction;
 * initAttributes inflates the binding, and initViews then runs init, which looks up that channel's
 * SequenceParamWrapper and builds the adapter over a local copy of its stage list. Observers on
 * the wrapper's current index and list size keep selectItem in step, while a main-looper handler
 * re-copies the stage list and redraws once a second. Most edits are launched on IO coroutines,
 * and onDismiss resets the index, drops the observers and stops the polling.
 */
package com.galbero.fgen.dialog.waveform

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.DialogSeqQiqiuWaveFormTestBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import com.galbero.fgen.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.util.ToastUtil

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Popup whose state is tied to the channel index held in the companion, so create must run before
 * an instance is built.
 */
class SeqQiqiuWaveFormDialogTest :
    BasePopup<SeqQiqiuWaveFormDialogTest>() {
    /**
     * Set in initAttributes; onLanguageChanged checks isInitialized because it can run before
     * that.
     */
    internal lateinit var mBinding: DialogSeqQiqiuWaveFormTestBinding

    companion object {
        /**
         * Zero-based channel index shared by every instance of the popup; the user sees it as item
         * + 1.
         */
        var item: Int = 0

        /**
         * Writes the shared index first, so the new popup's initAttributes and init read this
         * channel.
         */
        fun create(item: Int): SeqQiqiuWaveFormDialogTest {
            Companion.item = item
            return SeqQiqiuWaveFormDialogTest()
        }
    }

    /**
     * Widens the already created popup window to 1010 and reapplies its layout; returns this so
     * calls can be chained.
     */
    fun update(): SeqQiqiuWaveFormDialogTest {
        popupWindow.width = 1010
        popupWindow.update()
        return this
    }

    /**
     * Hands the channel index to the layout binding and lets focus and outside touches work on the
     * popup.
     */
    override fun initAttributes() {
        mBinding = DialogSeqQiqiuWaveFormTestBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        mBinding.item = item
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View?, popup: SeqQiqiuWaveFormDialogTest?) {
        init()
    }

    /**
     * Data is only looked up when the top activity is a LifecycleOwner; otherwise this and
     * sequenceParamWrapper stay null and most click handlers do nothing.
     */
    internal var seqDataSource: SequenceDataSource? = null
    private var sequenceParamWrapper: SequenceParamWrapper? = null
    /**
     * Kept so onDismiss can remove exactly this observer from seqListSize.
     */
    private var seqListSizeObserver: Observer<Int>? = null
    lateinit var adapter: SeqWaveAdapter
    internal var listState: LazyListState? = null
    /**
     * Used by the arrow buttons; their LiveData writes must use postValue because this scope runs
     * off the main thread.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Backing list of the adapter, a copy of the wrapper's seqWaveListData that the handler
     * refreshes; a CopyOnWriteArrayList lets the list be read while it is being replaced.
     */
    private var seqWaveList: CopyOnWriteArrayList<SeqWaveParamWrapper> =
        CopyOnWriteArrayList<SeqWaveParamWrapper>()

    private fun init() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is LifecycleOwner) {
            mBinding.lifecycleOwner = topActivity

            seqDataSource = getSeqDataSource(contentView.context)
            // The wrapper comes from the data source's sequence list at the channel index.
            sequenceParamWrapper = seqDataSource?.sequenceList?.value?.get(item)
            mBinding.sequenceParamWrapper = sequenceParamWrapper
        }
        //Adapter
        initAdapter()

        //observe
        sequenceParamWrapper?.let { wrapper ->
            val currentIndex = wrapper.param.currentIndex
            (ActivityUtils.getTopActivity() as LifecycleOwner).let { lifecycle ->
                currentIndex.observe(lifecycle, { index ->
                    LogUtil.w("注册current: $index")
                    // Maps the new current index to its stage in the local copy; the index must be
                    // non-null and inside seqWaveList or this line throws.
                    wrapper.selectItem.value = seqWaveList.get(index!!).param.extra
                    adapter.notifyDataSetChanged()
                })
            }
            // When the stage count changes, selectItem is recomputed from the current index in the
            // same way.
            val seqListSize = wrapper.seqListSize
            (ActivityUtils.getTopActivity() as LifecycleOwner).let { lifecycle ->
                seqListSize.observe(lifecycle, Observer<Int> { listSize ->
                    LogUtil.w("注册seqListSize: $listSize")
                    wrapper.selectItem.value = seqWaveList.get(wrapper.param.currentIndex.value!!).param.extra
                    adapter.notifyDataSetChanged()
                }.also { seqListSizeObserver = it })
            }
        }


        // Steps back one stage and wraps: with 5 stages, index 3 goes to 2 and index 0 goes to 4;
        // a null index counts as 0, and an empty list leaves the index unchanged.
        mBinding.listArrowLeft.setOnClickListener {
            sequenceParamWrapper?.let { wrapper ->
                val currentIndex = wrapper.param.currentIndex
                coroutineScope.launch {
                    val currentIndexValue = currentIndex.value ?: 0
                    if (wrapper.seqWaveListData.isEmpty()) return@launch
                    val index =
                        if (0 >= currentIndexValue) {
                            wrapper.seqWaveListData.size - 1
                        } else {
                            currentIndexValue - 1
                        }
                    // postValue because this runs on an IO thread.
                    currentIndex.postValue(index)
                    LogUtil.w("send currentIndex: $currentIndexValue, index: $index")
                }
            }
        }
        // Steps forward one stage and wraps: with 5 stages, index 3 goes to 4 and index 4 goes to
        // 0.
        mBinding.listArrowRight.setOnClickListener {
            sequenceParamWrapper?.let { wrapper ->
                val currentIndex = wrapper.param.currentIndex
                coroutineScope.launch {
                    val currentIndexValue = currentIndex.value ?: 0
                    if (wrapper.seqWaveListData.isEmpty()) return@launch
                    val index =
                        if (wrapper.seqWaveListData.size <= currentIndexValue + 1) {
                            0
                        } else {
                            currentIndexValue + 1
                        }
                    currentIndex.postValue(index)
                    LogUtil.w("send currentIndex: $currentIndexValue, index: $index")
                }
            }

        }

        //stage input list
        mBinding.listIndex.setOnClickListener {
            // Page count for the keyboard as integer division by 8, for example 20 stages give
            // "2"; with no wrapper the string is "null".
            val range = sequenceParamWrapper?.let {
                sequenceParamWrapper?.seqWaveListData?.size?.div(8)
            }.toString()
            // The current page is the text before "/" in the label, so "3/5" gives "3".
            val sn = (it as TextView).text.split("/")[0]
            ViewUtil.showIpKeyboard(
                R.string.api_fgen_source_sequence_no, Unit.Number,
                range, "1", "1", sn, false, IndexKeyboardListener()
            )
        }
        // Only one IME dialog is tracked: any one still showing is dismissed and forgotten before
        // a new one opens.
        mBinding.orderEdit.setOnClickListener {
            if (imeDialog != null && imeDialog!!.isShowing) {
                imeDialog!!.dismiss()
                imeDialog = null
            }
            imeDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java, "", true,
                ImeKeyboardListener()
            )
        }
        mBinding.loadButton.setOnClickListener {
            // The store dialog gets the one-based channel number.
            PopupWindowManager.show(StoreDialog::class.java, ImportType.SEQ_LOAD, (item + 1))
        }
        mBinding.saveButton.setOnClickListener {
            // The channel's name is required here; the !! throws if any step of that chain is
            // null.
            PopupWindowManager.show(
                StoreDialog::class.java, true, seqDataSource?.sequenceList
                    ?.value?.get(item)?.param?.name?.value!!, (item + 1)
            )
        }

        mBinding.clearButton.setOnClickListener {
            // Clear, delete, insert and apply run on IO threads, off the click handler.
            CoroutineScope(Dispatchers.IO).launch {
                // Clears the channel's stages through its clear parameter, off the main thread.
                seqDataSource?.sequenceList?.value?.get(item)?.param?.clear?.save("", false)
            }
        }
        // Acts on the selected stage only; with nothing selected the click does nothing.
        mBinding.deleteButton.setOnClickListener {
            sequenceParamWrapper?.let { sequenceParamWrapper ->
                sequenceParamWrapper.selectItem?.let { selectItem ->
                    val seqWaveParamWrapper = selectItem.value
                    seqWaveParamWrapper?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            seqDeleteItemSave(seqWaveParamWrapper)
                        }
                    }
                }
            }
        }
        // Like delete, inserts relative to the currently selected stage, if there is one.
        mBinding.insertButton.setOnClickListener {
            sequenceParamWrapper?.run {
                this.selectItem?.let {
                    it.value?.let { seqWaveParamWrapper ->
                        CoroutineScope(Dispatchers.IO).launch {
                            seqInsertSave(seqWaveParamWrapper)
                        }
                    }

                }
            }

        }
        // Applies the current sequence state on an IO coroutine.
        mBinding.applyButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                applyStateSave()
            }
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }

    }

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Seeds the local copy from the wrapper, or leaves it empty, then binds the adapter and layout
     * manager, wires the row callbacks and starts polling.
     */
    private fun initAdapter() {
        LogUtil.w("1796 initAdapter seqWaveListData.size ${sequenceParamWrapper?.seqWaveListData?.size}, seqWaveList.size: ${seqWaveList.size}")
        seqWaveList.addAll(
            sequenceParamWrapper?.seqWaveListData
                ?: CopyOnWriteArrayList<SeqWaveParamWrapper>()
        )
        adapter = SeqWaveAdapter()
        adapter.seqWaveAdapter(mContext, seqWaveList)
        layoutManager = SeqLayoutManager(mContext)
        mBinding.seqRecycler.layoutManager = layoutManager
        mBinding.seqRecycler.adapter = adapter
        adapter.setOnItemClickListener(object : SeqWaveAdapter.OnItemClickListener {
            override fun onSnClick(position: Int) {
                // setValue is allowed because row clicks arrive on the main thread; the
                // currentIndex observer then updates selectItem.
                sequenceParamWrapper?.param?.currentIndex?.value = position
            }

            override fun onItemWaveFormClick(position: Int) {
                // The wave-form picker takes the channel index and the stage position.
                onWaveFormClick(item, position)
            }

            override fun onItemLoopClick(position: Int) {
                onLoopClick(seqWaveList, position)
            }

            override fun onItemLengthClick(position: Int) {
                onLengthClick(seqWaveList, position)
            }

            override fun onItemWaitClick(position: Int) {
                onWaitClick(seqWaveList, position)
            }

            override fun onItemEventClick(position: Int) {
                onEventClick(position)
            }

            override fun onItemGoToClick(position: Int) {
                onGoToClick(seqWaveList, position)
            }
        })

        // The first refresh comes 2000 ms after the adapter is set up; later ones follow every
        // 1000 ms.
        delayToReadProperty(2000)
    }

    /**
     * Each message re-copies the wrapper's stage list when it differs from the local copy, redraws
     * the list and schedules the next message, so polling runs until stopReadProperty clears the
     * queue.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            sequenceParamWrapper?.let { wrapper ->
                LogUtil.w("1796 seqWaveListData.size ${wrapper.seqWaveListData.size}, seqWaveList.size: ${seqWaveList.size}, adapter: ${adapter.itemCount}")
                if (wrapper.seqWaveListData.size != seqWaveList.size
                    || wrapper.seqWaveListData != seqWaveList
                ) {
                    // The contents are replaced in place so the adapter keeps the same list
                    // object.
                    seqWaveList.clear()
                    seqWaveList.addAll(wrapper.seqWaveListData)
                }
            }
            adapter.notifyDataSetChanged()
            delayToReadProperty(1000)
        }
    }

    private fun stopReadProperty() {
        // Passing null removes every pending message, which ends the polling loop.
        handler.removeCallbacksAndMessages(null)
    }

    private fun delayToReadProperty(delayTime: Long = 2000) {
        // Message code 0 is the only one sent; handleMessage does not look at it.
        handler.sendEmptyMessageDelayed(0, delayTime)
    }

    private fun onWaveFormClick(item: Int, stage: Int) {
        // The listener carries the channel and stage so the chosen wave form goes to that row.
        PopupWindowManager.show(
            SelectWaveTipDialog::class.java, WaveFormClickListener(item, stage),
            false
        )
    }

    //onClick
    private fun onLoopClick(seqList: List<SeqWaveParamWrapper>, position: Int) {
        // The keyboard starts from the stage's current loop value, and LoopKeyboardListener writes
        // the result back to this stage.
        val seqWaveParamWrapper = seqList[position]
        ViewUtil.showIpKeyboard(
            mBinding.root,
            mAnchorView, R.string.api_fgen_source_sequence_loop, Unit.Number,
            "1000000", "0", "0",
            seqWaveParamWrapper.loop.value.value?.first, false, LoopKeyboardListener(
                seqWaveParamWrapper
            )
        )
    }

    private fun onLengthClick(seqList: List<SeqWaveParamWrapper>, position: Int) {
        // Works like the loop click, but prefilled with the stage's length and using the length
        // listener.
        val seqWaveParamWrapper = seqList[position]
        ViewUtil.showIpKeyboard(
            mBinding.root,
            mAnchorView, R.string.api_fgen_source_sequence_length, Unit.Number,
            "1000000", "8", "8",
            seqWaveParamWrapper.length.value.value?.first, false, SeqQiqiuLengthKeyboardListener(
                seqWaveParamWrapper
            )
        )
    }

    private var imeDialog: IMEKeyBoardDialog? = null

    /**
     * Also called by ImeKeyboardListener once a name is entered.
     */
    internal fun imeDismiss() {
        imeDialog?.dismiss()
    }

    /**
     * Puts the current index back to 0 so the next open starts at the first stage, then detaches
     * the observers added in init.
     */
    override fun onDismiss() {
        super.onDismiss()
        val lifecycleOwner = mBinding.lifecycleOwner
        lifecycleOwner?.let { owner ->
            sequenceParamWrapper?.param?.currentIndex?.value = 0
            sequenceParamWrapper?.param?.currentIndex?.removeObservers(owner)
            seqListSizeObserver?.let { sequenceParamWrapper?.seqListSize?.removeObserver(it) }
            sequenceParamWrapper?.selectItem?.removeObservers(owner)
        }

        // Runs even without a lifecycle owner, so the polling never outlives the popup.
        stopReadProperty()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (::mBinding.isInitialized) {
            // Title is the channel label followed by the one-based channel number.
            mBinding.title.text =
                "${mContext.getString(R.string.api_fgen_source_sequence_channel)}${
                    (item + 1)
                }"
            mBinding.nameText.text = mContext.getString(R.string.api_fgen_source_sequence_name)
            mBinding.loadButton.text = mContext.getString(R.string.api_fgen_source_sequence_load)
            mBinding.clearButton.text = mContext.getString(R.string.msg_fgen_counter_clear)
            mBinding.saveButton.text = mContext.getString(R.string.msg_afg_preset_save)
            mBinding.applyButton.text = mContext.getString(R.string.msg_afg_wave_basic_apply)
        }
    }

    private fun onWaitClick(seqList: List<SeqWaveParamWrapper>, position: Int) {
        val seqWaveParamWrapper = seqList[position]
        // Falls back to R.string.app_name as the spinner selection when the stage has no wait
        // type.
        val selection = seqWaveParamWrapper.waitType.value.value?.first ?: R.string.app_name
        val list = MappingHelper.getList(mContext, R.array.api_fgen_seq_wait_and_event_list)
        val xy = IntArray(2)
        // Places the spinner at the row's screen position, 240 pixels lower; if the row is not
        // laid out, xy stays at 0,0.
        layoutManager.findViewByPosition(position)?.getLocationOnScreen(xy)
        ViewUtil.showPopupSpinner(
            120, xy[0], (xy[1] + 240),
            selection, item, true, list
        ) { _, _, index ->
            val mapping = list[index] as Mapping
            // The chosen mapping is applied to this stage off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                WaitTypeUpdater(seqWaveParamWrapper, mapping, this@SeqQiqiuWaveFormDialogTest, position).update()
            }
        }
    }

    private fun onEventClick(position: Int) {
        PopupWindowManager.showSeqEvent(
            SeqEventDialog::class.java,
            position,
            true
        )
    }

    private fun onGoToClick(seqList: List<SeqWaveParamWrapper>, position: Int) {
        val seqWaveParamWrapper = seqList[position]
        // Works like the wait spinner but uses the go-to list and a 360 pixel offset.
        val selection = seqWaveParamWrapper.goToType.value.value?.first ?: R.string.app_name
        val list = MappingHelper.getList(mContext, R.array.api_fgen_seq_go_to_list)
        val xy = IntArray(2)
        layoutManager.findViewByPosition(position)?.getLocationOnScreen(xy)
        ViewUtil.showPopupSpinner(
            120, xy[0], (xy[1] + 360),
            selection, item, true, list
        ) { _, _, index ->
            val mapping = list[index] as Mapping
            CoroutineScope(Dispatchers.IO).launch {
                // The whole list is passed so the go-to choice can refer to other stages.
                applyGoTo(mapping, seqWaveParamWrapper, seqList, position)
            }
        }
    }

    internal fun onGoToSNClick(seqList: List<SeqWaveParamWrapper>, position: Int) {
        val seqWaveParamWrapper = seqList[position]
        // A go-to text that is not a number is shown as 1.
        val snGoto = seqWaveParamWrapper.param.goToStr.value.toIntOrNull() ?: 1
        // The keyboard range is the stage count, for example "12" for 12 stages.
        val range = seqList.size.toString()
        val lowerLimit = "1"
        val upperLimit = "1"

        ViewUtil.showIpKeyboard(
            R.string.api_fgen_source_advance_list_wave_go_to,
            Unit.Number,
            range, lowerLimit, upperLimit, snGoto.toString(), false,
            GoToSnListener(seqWaveParamWrapper)
        )
    }

    /**
     * Page number typed for the list index label: as MinUnitValueListener does for
     * SeqQiqiuWaveFormDialog, out-of-range pages warn and are clamped, then the list goes to the
     * first entry of that page.
     */
    private inner class IndexKeyboardListener : KeyboardListenerAdapter() {
        /**
         * Example: with 20 stages there are ceil(20 / 8) = 3 pages, capped at 64, so typing 5
         * warns, clamps to 3, sets the index to 16 and scrolls row 16 to the top; a missing size
         * counts as 1 page, and input that is not a number is ignored.
         */
        override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
            // Runs on Main so currentIndex can be set directly with setValue.
            CoroutineScope(Dispatchers.Main).launch {
                // Thousands separators are removed before parsing, so "1,2" parses as 12.
                val sn = machineValue.toString().replace(",", "").toIntOrNull()
                val wrapper = sequenceParamWrapper
                if (sn == null || wrapper == null) {
                    return@launch
                }
                val tItem = wrapper.seqListSize.value ?: 1
                val max = min((ceil((tItem / 8.0)).roundToInt()), 64)
                if (sn < 1) {
                    ToastUtil.showShort(R.string.lim_sn_low, 1)
                    BeeperHelper.warning(this)
                } else if (sn > max) {
                    ToastUtil.showShort(R.string.lim_sn_up, max)
                    BeeperHelper.warning(this)
                }
                val valueIn = sn.coerceIn(1..max)
                wrapper.param.currentIndex.value = (valueIn - 1) * 8
                layoutManager.scrollToPositionWithOffset((valueIn - 1) * 8, 0)
            }
        }
    }

    /**
     * Name typed on the IME keyboard: saved as the sequence name and shown in the field, as
     * SeqWaveFormDialog does.
     */
    private inner class ImeKeyboardListener : CeBoardListener {
        override fun resultMinUnitValueListener(machineValue: String) {
            // Writes the typed text to the channel's name parameter, then mirrors it in the edit
            // field.
            val name = seqDataSource?.sequenceList?.value?.get(item)?.param?.name
            name?.setValue(machineValue, true, true)
            mBinding.orderEdit.setText(machineValue)
            imeDismiss()
        }
    }
}
