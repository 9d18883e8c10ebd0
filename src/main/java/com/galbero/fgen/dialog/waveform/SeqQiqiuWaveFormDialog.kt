/*
 * A popup for viewing and editing the rows of one sequence, chosen by the companion index item,
 * using that sequence's SequenceParamWrapper from the sequence data source. Calls run in this
 * order: create sets item, initAttributes inflates and binds the layout, and initViews runs init.
 * init wires the observers and buttons and builds the Compose row list, whose composition assigns
 * listState and coroutineScope. Row callbacks open number keyboards, popup spinners or further
 * dialogs for wave, loop, length, wait, event and go-to values, and the arrows and index label
 * change the page, counted as eight rows per page. Showing and dismissing the popup both start
 * resetSeqWaveData, and a mutex shared by all instances runs those jobs one at a time.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.createSeqWaveList
import com.galbero.fgen.databinding.DialogSeqQiqiuWaveFormBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.view.SeqWaveMultilineList
import com.galbero.fgen.view.widgetBounds
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SeqQiqiuWaveFormDialog : BasePopup<SeqQiqiuWaveFormDialog>() {
    companion object {
        /**
         * Lives in the companion, so every instance shares it. The dialog made most recently by
         * create sets the index that initAttributes, init, the Compose list and the title read,
         * and the store dialogs receive it as item + 1.
         */
        var item = 0

        /**
         * Held in the companion, so reset jobs started by different dialog instances also wait for
         * each other.
         */
        private val resetMutex = Mutex()

        fun create(item: Int): SeqQiqiuWaveFormDialog {
            Companion.item = item
            return SeqQiqiuWaveFormDialog()
        }
    }

    /**
     * Sets a fixed width of 1010 and calls update so the open window takes the new size at once,
     * then returns this so calls can be chained.
     */
    fun update(): SeqQiqiuWaveFormDialog {
        popupWindow.width = 1010
        popupWindow.update()
        return this
    }

    /**
     * Assigned inside the Compose content in setRowMultiLineList, so it exists only after the
     * first composition and is then handed to SeqWaveMultilineList.
     */
    internal lateinit var listState: LazyListState

    /**
     * Binds the companion item into the layout, so item must already be set by create.
     */
    override fun initAttributes() {
        mBinding = DialogSeqQiqiuWaveFormBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        mBinding.item = item
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(v: View, popup: SeqQiqiuWaveFormDialog) {
        init()
    }

    internal lateinit var mBinding: DialogSeqQiqiuWaveFormBinding
    /**
     * Comes from rememberCoroutineScope during composition, and the arrow listeners launch their
     * page actions on it, so those clicks depend on the list having been composed.
     */
    internal lateinit var coroutineScope: CoroutineScope
    internal var seqDataSource: SequenceDataSource? = null
    internal var sequenceParamWrapper: SequenceParamWrapper? = null
    /**
     * Kept so that onDismiss can remove this one observer, while the other observers are removed
     * by lifecycle owner.
     */
    private var seqListSizeObserver: Observer<Int>? = null
    private fun init() {
        seqDataSource = getSeqDataSource(contentView.context)
        // Picks the sequence at index item. If the list value is null, the wrapper stays null and
        // most button handlers below do nothing.
        sequenceParamWrapper = seqDataSource?.sequenceList?.value?.get(item)
        mBinding.sequenceParamWrapper = sequenceParamWrapper
        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            mBinding.lifecycleOwner = it
        }
        setRowMultiLineList()
        sequenceParamWrapper?.let {
            it.param.currentIndex.observe(ActivityUtils.getTopActivity() as LifecycleOwner,
                Observer { index ->
                    mBinding.listIndex.text = "$index/${it.seqWaveListData.size / 8}"
                })
            // Redraws the same label when the row count changes, reading the latest current index,
            // and stores the observer for removal at dismiss.
            it.seqListSize.observe(ActivityUtils.getTopActivity() as LifecycleOwner,
                Observer<Int> { size ->
                    mBinding.listIndex.text = "${it.param.currentIndex.value}/${size / 8}"
                }.also { seqListSizeObserver = it })

        }
        mBinding.listArrowLeft.setOnClickListener {
            sequenceParamWrapper?.apply {
                with(param.currentIndex) {
                    // The page action gets the wrapper, the current-index LiveData and this
                    // dialog, and is invoked with the launched scope.
                    coroutineScope.launch {
                        ScrollPrevPageAction(this@apply, this@with, this@SeqQiqiuWaveFormDialog)(this)
                    }
                }

            }
        }
        mBinding.listArrowRight.setOnClickListener {
            sequenceParamWrapper?.apply {
                with(param.currentIndex) {
                    coroutineScope.launch {
                        ScrollNextPageAction(this@apply, this@with, this@SeqQiqiuWaveFormDialog)(this)
                    }
                }


            }

        }
        mBinding.listIndex.let {
            // Opens a number keyboard with the page count, the row count div 8, and the current
            // page, which is taken from the label text before the slash.
            it.setOnClickListener { v ->
                ViewUtil.showIpKeyboard(
                    R.string.api_fgen_source_sequence_no,
                    Unit.Number,
                    (sequenceParamWrapper?.seqWaveListData?.size?.div(8)).toString(),
                    "1",
                    "1",
                    (v as TextView).text.split("/")[0],
                    false,
                    MinUnitValueListener(this)
                )
            }

        }
        mBinding.loadButton.setOnClickListener {
            PopupWindowManager.show(
                StoreDialog::class.java,
                ImportType.SEQ_LOAD,
                item + 1
            )
        }
        mBinding.saveButton.setOnClickListener {
            PopupWindowManager.show(
                StoreDialog::class.java,
                true,
                seqDataSource?.sequenceList?.value?.get(item)?.param?.name?.value!!,
                item + 1
            )
        }
        mBinding.clearButton.setOnClickListener {
            // Starts on a new IO scope that is not tied to the popup, so the clear keeps running
            // after a dismiss.
            CoroutineScope(Dispatchers.IO).launch {
                clearSelectedSeqText()
            }
        }
        mBinding.deleteButton.setOnClickListener {
            // Runs only when a row is selected; with no selection, delete does nothing. Insert
            // below follows the same rule.
            sequenceParamWrapper?.selectItem?.value?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    saveSeqDeleteItem(it)
                }
            }

        }
        mBinding.insertButton.setOnClickListener {
            sequenceParamWrapper?.selectItem?.value?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    SetSeqInsertAction(this@SeqQiqiuWaveFormDialog, it)()
                }
            }
        }
        mBinding.applyButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                SetApplyStateAction(this@SeqQiqiuWaveFormDialog)()
            }
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    private fun setRowMultiLineList() {
        mBinding.rowMultilineList.setContent {
            // The remember calls return the same objects on recomposition, so these fields are
            // reassigned the same instances each time.
            listState = rememberLazyListState()
            coroutineScope = rememberCoroutineScope()
            SequenceListContent(mBinding.rowMultilineList)
        }
    }

    //波形点击
    private fun onWaveFormClick(channel: Int, position: Int) {
        PopupWindowManager.show(
            SelectWaveTipDialog::class.java,
            SeqQiqiuWaveFormClickListener(channel, position),
            false,
        )
    }

    private fun onLoopClick(
        v: ComposeView, seqList: List<SeqWaveParamWrapper>, index: Int
    ) {
        val seqData = seqList[index]
        ViewUtil.showIpKeyboard(
            mBinding.root,
            v, R.string.api_fgen_source_sequence_loop,
            Unit.Number,
            "1000000",
            "0",
            "0",
            (seqData.param.loop.value as Number).toDouble().toInt().toString(),
            false,
            SeqQiqiuLoopKeyboardListener(seqData)
        )
    }

    private fun onLengthClick(
        v: ComposeView, seqList: List<SeqWaveParamWrapper>, index: Int
    ) {
        val seqData = seqList[index]
        ViewUtil.showIpKeyboard(
            mBinding.root,
            v,
            R.string.api_fgen_source_sequence_length,
            Unit.Number,
            "1000000",
            "8",
            "8",
            seqData.length.value.value?.first,
            false,
            SeqQiqiuLengthKeyboardListener(seqData)
        )
    }


    @Composable
    private fun SequenceListContent(v: ComposeView) {
        //当前搜序的列表内的数据有len,wait,go to事件
        val seqData = seqDataSource?.sequenceList?.value?.get(item)
        seqData?.let {
            // Observing the row count here makes the list recompose whenever seqListSize changes,
            // even though the value is only logged.
            val seqListSize = it.seqListSize.observeAsState()
            LogUtil.TimberWrapper.w(" extra seqListSize ${seqListSize.value}")
            val seqList = it.seqWaveListData
            SeqWaveMultilineList(it,
                onWaveFormClick = { index: Int ->
                    onWaveFormClick(item, index)
                },
                onLoopClick = { index: Int ->
                    onLoopClick(v, seqList, index)
                },
                onLengthClick = { index: Int ->
                    onLengthClick(v, seqList, index)
                },
                onWaitClick = { index: Int ->
                    onWaitClick(v, seqList, index)
                },
                onEventClick = { index: Int ->
                    onEventClick(index)
                },
                onGoToClick = { index: Int ->
                    onGoToClick(v, seqList, index)
                },
                state = listState
            )

        }
    }

    private fun onWaitClick(
        v: ComposeView, seqList: List<SeqWaveParamWrapper>, index: Int
    ) {
        val waitData = seqList[index]
        // The spinner's preselected label is the first element of the wait pair, with app_name
        // used when that pair is null.
        val defaultRS = (waitData.waitType.value.value)?.first ?: R.string.app_name
        val mappingList =
            MappingHelper.getList(v.context, R.array.api_fgen_seq_wait_and_event_list)
        val xy = IntArray(2)
        mBinding.rowMultilineList.getLocationOnScreen(xy)
        // The cell bounds stored under "WAIT<index>" are relative to the list, so the list's
        // screen position is added. For example, a cell left of 100 on a list at screen x 50 gives
        // x 150. With no stored bounds, the spinner sits at the list origin with width 0.
        val x = (widgetBounds["WAIT${index}"]?.left?.toInt() ?: 0) + xy[0]
        val y = (widgetBounds["WAIT${index}"]?.bottom?.toInt() ?: 0) + xy[1]
        // The spinner is 20 wider than the cell.
        val width = widgetBounds["WAIT${index}"]?.let {
            it.width.toInt() + 20
        } ?: 0
        val channelID = sequenceParamWrapper?.param?.channelID ?: E_SERVICE_ID_CH1
        ViewUtil.showPopupSpinner(
            width,
            x,
            y,
            defaultRS,
            channelID,
            true,
            mappingList
        ) { data, view, pos ->
            val mappingResource = mappingList[pos] as Mapping
            CoroutineScope(Dispatchers.IO).launch {
                saveWaitType(waitData, mappingResource)
            }
        }

    }

    private fun onEventClick(index: Int) {
        PopupWindowManager.showSeqEvent(SeqEventDialog::class.java, index, true)
    }

    private fun onGoToClick(
        v: ComposeView, seqList: List<SeqWaveParamWrapper>, index: Int
    ) {
        val goToData = seqList[index]
        val mappingList = MappingHelper.getList(
            v.context, R.array.api_fgen_seq_go_to_list
        )
        var defaultRS = (goToData.goToType.value.value)?.first ?: R.string.app_name
        // When the third value of the go-to pair is above 1000, for example 1001, the label
        // becomes the last entry of the go-to list instead of the pair's own resource.
        if (goToData.goToType.value.value != null && goToData.goToType.value.value!!.third > 1000) {
            defaultRS = MappingHelper.getMapping(mContext,R.array.api_fgen_seq_go_to_list,mappingList.size - 1
            ).strResId
        }
        val xy = IntArray(2)
        mBinding.rowMultilineList.getLocationOnScreen(xy)
        val x = (widgetBounds["GOTO${index}"]?.left?.toInt() ?: 0) + xy[0]
        val y = (widgetBounds["GOTO${index}"]?.bottom?.toInt() ?: 0) + xy[1]
        val width = widgetBounds["GOTO${index}"]?.let {
            it.width.toInt() + 20
        } ?: 0
        val channelID = sequenceParamWrapper?.param?.channelID ?: E_SERVICE_ID_CH1

        // Captures the dialog so that the IO coroutine can call applyGoTo on it.
        val that = this
        ViewUtil.showPopupSpinner(
            width,
            x,
            y,
            defaultRS,
            channelID,
            true,
            mappingList
        ) { data, view, pos ->
            val mappingResource = mappingList[pos] as Mapping
            CoroutineScope(Dispatchers.IO).launch {
                that.applyGoTo(
                    mappingResource,
                    goToData,
                    v,
                    seqList,
                    index
                )
            }

        }
    }

    fun onGoToSNClick(
        seqList: List<SeqWaveParamWrapper>,
        index: Int
    ) {
        val goToSData = seqList[index]
        // Uses goToStr parsed as an Int, or 1 when it is null or not a number.
        var defaultRS = goToSData.param.goToStr.value?.toIntOrNull()
        if (defaultRS == null) {
            defaultRS = 1
        }
        // Passes the row count as a string, with the parsed go-to value as the starting text.
        ViewUtil.showIpKeyboard(
            R.string.api_fgen_source_advance_list_wave_go_to,
            Unit.Number,
            seqList.size.toString(),
            "1",
            "1",
            defaultRS.toString(),
            false,
            GoToSnListener(goToSData)
        )
    }

    override fun showInCenter(): SeqQiqiuWaveFormDialog {
        // The reset only launches here, and its body runs later on IO after at least a 500 ms
        // delay, so the popup shows first.
        resetSeqWaveData()
        return super.showInCenter() as SeqQiqiuWaveFormDialog
    }

    /**
     * The lock covers only launching the coroutine. The body runs later on IO under a shared
     * mutex, so two calls run one after the other.
     */
    @Synchronized
    private fun resetSeqWaveData(isShowLoading: Boolean = true) {
        CoroutineScope(Dispatchers.IO).launch { resetMutex.withLock {
            // Refreshes seqItemCount before it is compared with the current list size.
            sequenceParamWrapper?.param?.seqItemCount?.querySync()
            delay(500)
            // The rebuild is skipped when the count (parsed as an Int, or 1 if it is null or not
            // numeric) equals seqListSize. For example, "512" against size 512 returns early, with
            // no loading shown.
            if ((sequenceParamWrapper?.param?.seqItemCount?.value?.toIntOrNull() ?: 1) == sequenceParamWrapper?.seqListSize?.value) {
                return@launch
            }
            if (isShowLoading){
                withContext(Dispatchers.Main) {
                    showSeqApplyWaitLoading()
                }

            }
            // Replaces all rows with 512 new ones for the wrapper's channel, using 1 when there is
            // no param.
            sequenceParamWrapper?.seqWaveListData?.clear()
            sequenceParamWrapper?.seqWaveListData?.addAll(
                createSeqWaveList(
                    sequenceParamWrapper?.param?.channelID ?: 1,
                    mContext,
                    512
                )
            )

            // After a 1000 ms pause, queries each column group in this order and waits another
            // 1000 ms before hiding the loading view.
            delay(1000)
            (sequenceParamWrapper?.param)?.run {
                //波形查询
                waveTypeAll.querySync()
                //loop查询
                loopAll.querySync()
                //len查询
                lengthAll.querySync()
                //wait查询
                waitAll.querySync()
                //event查询
                eventAll.querySync()
                //jumpTo查询
                jumpToAll.querySync()
                //goTo查询
                goToAll.querySync()
            }

            delay(1000)
            if (isShowLoading){
                withContext(Dispatchers.Main) {
                    dismissSeqApplyWaitLoading()
                }
            }
        } }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Cleanup runs only when a lifecycle owner was bound in init.
        val lifecycleOwner = mBinding.lifecycleOwner
        lifecycleOwner?.let {
            // Resets the page to 1, so the next open starts on the first page.
            sequenceParamWrapper?.param?.currentIndex?.value = 1
            sequenceParamWrapper?.param?.currentIndex?.removeObservers(lifecycleOwner)
            seqListSizeObserver?.let { sequenceParamWrapper?.seqListSize?.removeObserver(it) }
            //不初始化selectItem，关闭弹框后依旧使用上次的参数
            sequenceParamWrapper?.selectItem?.removeObservers(lifecycleOwner)
        }
    }

    override fun onPopupWindowDismiss() {
        // Runs the same reset without the loading view once the window has closed.
        resetSeqWaveData(false)
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes has inflated the binding, and this
        // return avoids touching an uninitialized lateinit.
        if (!this::mBinding.isInitialized) return
        // The title shows the channel label followed by the one-based number item + 1.
        mBinding.title.text =
            "${mContext.getString(R.string.api_fgen_source_sequence_channel)}${item + 1}"

        mBinding.nameText.text = mContext.getString(R.string.api_fgen_source_sequence_name)
        mBinding.loadButton.text = mContext.getString(R.string.api_fgen_source_sequence_load)
        mBinding.clearButton.text = mContext.getString(R.string.msg_fgen_counter_clear)
        mBinding.saveButton.text = mContext.getString(R.string.msg_afg_preset_save)
        mBinding.applyButton.text = mContext.getString(R.string.msg_afg_wave_basic_apply)
    }
}
