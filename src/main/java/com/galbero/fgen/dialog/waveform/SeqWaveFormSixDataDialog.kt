/*
 * Shows a sequence table whose rows are drawn by a Compose list, and handles taps on a row's wait,
 * go-to and event cells. setRowMultiLineList installs the Compose content. That content looks up
 * the wrapper for item in seqDataSource and passes per-row click lambdas to SeqWaveMultilineList.
 * Wait and go-to taps open a popup spinner placed from the widgetBounds entry for that cell, and
 * the chosen value is saved on a background coroutine. Picking the specify-SN go-to opens a
 * numeric keyboard, and its value is kept only if it falls within 1..512.
 */
package com.galbero.fgen.dialog.waveform

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiSeqWaitAndEventEnum
import com.galbero.fgen.cil.TAPISeqGotoTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTAPISeqGotoTypeEnumFromValue1
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.main.menu.secondCommonUnitList
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.view.SeqWaveMultilineList
import com.galbero.fgen.view.widgetBounds
import com.galbero.util.LogUtil.TimberWrapper
import com.galbero.util.MappingHelper
import com.galbero.util.ToastUtil
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("使用 SeqQiqiuWaveFormDialog 替代")
class SeqWaveFormSixDataDialog : SeqWaveFormDialog() {

    override fun setRowMultiLineList() {
        mBinding.rowMultilineList.run {
            setContent {
                // These are assigned inside setContent because remember calls must run during
                // composition; the list state is then passed to SeqWaveMultilineList as its state.
                listState = rememberLazyListState()
                coroutineScope = rememberCoroutineScope()
                SequenceListContent(this)
            }
        }
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    private fun SequenceListContent(view: ComposeView) {
        /**只观察本轮 liveData.observeAsState*/
        val sequenceParamWrapper = seqDataSource?.sequenceList?.value?.get(item)

        // Nothing is composed when the data source, its list value or the lookup for item yields
        // null.
        if (sequenceParamWrapper != null) {
            // Observing seqListSize makes this composable recompose when the row count changes,
            // even though the value is only logged.
            val listSize = sequenceParamWrapper.seqListSize.observeAsState()
            TimberWrapper.w(" extra seqListSize ${listSize.value}")

            val rowList = sequenceParamWrapper.seqWaveListData

            rowList.forEach {
                TimberWrapper.e("extra for seqListSize ${it.param.extra}")
            }
            // Each callback receives the tapped row index. The wait and go-to handlers also take
            // the ComposeView for its context and resources.
            SeqWaveMultilineList(
                sequenceParamWrapper = sequenceParamWrapper,
                onWaveFormClick = { onWaveFormClick(item, it) },
                onLoopClick = { view.onLoopClick(rowList, it) },
                onLengthClick = { view.onLengthClick(rowList, it) },
                onWaitClick = { onWaitClick(view, rowList, it) },
                onEventClick = { onEventClick(it) },
                onGoToClick = { onGoToClick(view, rowList, it) },
                state = listState
            )
        }
    }

    /**
     * 等待
     */
    private fun onWaitClick(
        view: ComposeView,
        seqList: List<SeqWaveParamWrapper>,
        index: Int
    ) {
        val wrapperSeqWave = seqList[index]
        val type =
            wrapperSeqWave.waitType.value.value?.first ?: R.string.app_name
        val listMapping = MappingHelper.getList(view.context, R.array.api_fgen_seq_wait_and_event_list)
        val locationArray = IntArray(2)
        mBinding.rowMultilineList.getLocationOnScreen(locationArray)
        // Bounds are keyed by cell kind plus row index, for example "WAIT3". The popup x is the
        // cell's left edge plus the list's screen x, so left 100 and screen x 40 give 140. A
        // missing entry yields 0 for x, y and width.
        val x = widgetBounds["WAIT$index"]?.left?.toInt() ?: 0
        val y = widgetBounds["WAIT$index"]?.bottom?.toInt() ?: 0
        val width = widgetBounds["WAIT$index"]?.width?.toInt()?.plus(20) ?: 0
        ViewUtil.showPopupSpinner(
            width,
            x + locationArray[0],
            y + locationArray[1],
            type,
            item,
            true,
            listMapping,
        ) { _, _, id ->
            val mapping = listMapping[id]

            /**初始化序列等待的设置参数*/
            CoroutineScope(Dispatchers.IO).launch {
                // The save runs on the IO dispatcher, off the UI thread that invoked the spinner
                // callback.
                wrapperSeqWave.param.waitType.save(mapping.value)
            }
        }
    }

    /**
     * 等待计时器
     */
    private fun onWaitTimerClick(seqWaveParamWrapper: SeqWaveParamWrapper) {
        // The first and second elements of the row's length pair supply the keyboard's initial
        // text and unit. Both become empty strings when the pair is null.
        val waitT =
            seqWaveParamWrapper.length.value.value
        // Kilo and mega prefixes are removed from the period units offered on the keyboard.
        val unitList = periodUnitList.filter {
            it.first != UnitFormat.SI.KILO && it.first != UnitFormat.SI.MEGA
        }

        ViewUtil.showKeyboardInCompose(
            R.string.api_fgen_source_advance_list_wave_wait,
            waitT?.first ?: "",
            unitList,
            secondCommonUnitList,
            waitT?.second ?: "",
            true,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T, unit: Unit?, changeUnit: Boolean
                ) {
                    // Commas are stripped before parsing, so "1,500" becomes 1500.0. The wait type
                    // is switched to timer only when the text parses as a number.
                    machineValue.toString().replace(",", "")
                        .toDoubleOrNull()?.let {
                            /**输入有效时切换为计时等待*/
                            seqWaveParamWrapper.param.waitType.save(TApiSeqWaitAndEventEnum.API_SEQ_WE_TIMER.value1)
                        }
                }
            }
        )
    }

    /**
     * 序列事件
     */
    private fun onEventClick(index: Int) {
        // The event dialog is opened through PopupWindowManager with the row index.
        PopupWindowManager.showSeqEvent(SeqEventDialog::class.java, index, true)
    }

    /**
     * go to
     */
    private fun onGoToClick(
        view: ComposeView,
        seqList: List<SeqWaveParamWrapper>,
        index: Int
    ) {
        val wrapperSeqWave = seqList[index]
        val type = wrapperSeqWave.goToType.value.value?.first ?: R.string.app_name
        val listMapping = MappingHelper.getList(view.context, R.array.api_fgen_seq_go_to_list)
        val locationArray = IntArray(2)
        mBinding.rowMultilineList.getLocationOnScreen(locationArray)
        val x = widgetBounds["GOTO$index"]?.left?.toInt() ?: 0
        val y = widgetBounds["GOTO$index"]?.bottom?.toInt() ?: 0
        ViewUtil.showPopupSpinner(
            widgetBounds["GOTO$index"]?.width?.toInt()?.plus(20) ?: 0,
            x + locationArray[0],
            y + locationArray[1],
            type,
            item,
            true,
            listMapping,
        ) { _, _, id ->
            val mapping = listMapping[id]

            CoroutineScope(Dispatchers.IO).launch {
                // A value with no matching enum defaults to specify-SN, so it also opens the SN
                // keyboard.
                val sequenceWaitMode =
                    getTAPISeqGotoTypeEnumFromValue1(mapping.value) ?: TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN

                when (sequenceWaitMode) {
                    TAPISeqGotoTypeEnum.API_SEQ_GT_SPECIFY_SN -> {
                        // The keyboard is UI, so it is launched on the Main dispatcher from inside
                        // this IO coroutine.
                        CoroutineScope(Dispatchers.Main)
                            .launch { onGoToSNClick(seqList, index) }
                    }

                    else -> {
                        // For other go-to types, the type code and its display text are saved
                        // directly. The text falls back to the app_name string when the mapping
                        // has none.
                        wrapperSeqWave.param.goToType.save(mapping.value)
                        wrapperSeqWave.param.goToStr.setValue(
                            mapping.str
                                ?: view.resources.getString(R.string.app_name)
                        )
                    }
                }
            }
        }
    }

    private fun onGoToSNClick(
        seqList: List<SeqWaveParamWrapper>,
        index: Int
    ) {
        val wrapperSeqWave = seqList[index]
        val type = wrapperSeqWave.param.goToStr.value
        // goToStr holds the current target SN when it is numeric. Otherwise, as with a label set
        // by another go-to type, the keyboard starts at 1.
        val curGoToSn = type.toIntOrNull() ?: 1

        ViewUtil.showIpKeyboard(
            R.string.api_fgen_source_advance_list_wave_go_to,
            Unit.Number,
            seqList.size.toString(),
            "1",
            "1",
            curGoToSn.toString(),
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, changeUnit: Boolean) {
                    val sn = machineValue.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        val string = sn.replace(",", "")
                        val snInt = string.toIntOrNull()
                        TimberWrapper.w("onGoToSNClick: $snInt")
                        // The range is fixed at 1..512 regardless of list size. Input "600" shows
                        // the toast and saves nothing, while "12" saves 12 as goToType. goToStr
                        // receives the raw text sn, not the comma-stripped string.
                        val countRange = (1..512)
                        if (snInt == null || snInt !in countRange) return@launch ToastUtil.showShort("不在区间范围内")
                        if (snInt != null) {
                            wrapperSeqWave.param.goToType.save(snInt)
                            wrapperSeqWave.param.goToStr.setValue((sn))
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * item lives in the companion, so each call to create overwrites the value shared by every
         * instance before the new dialog is returned.
         */
        fun create(item: Int): SeqWaveFormSixDataDialog {
            SeqWaveFormSixDataDialog().also {
                Companion.item = item
                return it
            }
        }

        var item = 0

    }

}
