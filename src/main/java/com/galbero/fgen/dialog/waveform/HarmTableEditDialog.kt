/*
 * Shows a popup for editing one channel's harmonic table. The channel's parameter wrapper is bound
 * to the inflated layout, and its harmonic rows are drawn in a Compose list. Tapping a row's
 * amplitude or phase opens a numeric keyboard, and the parsed result is saved through that row's
 * parameter. The sequence-number button clamps its input, stores it and scrolls the list to the
 * matching row. The channel is kept in the companion before construction and read when
 * initAttributes runs, and the list state and scope captured during composition are reused by the
 * keyboard callback.
 */
package com.galbero.fgen.dialog.waveform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.cont.ContParam
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.HarmParamWrapper
import com.galbero.fgen.databinding.DialogTableEditBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.menu.content.cont.TableList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getContDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HarmTableEditDialog : BasePopup<HarmTableEditDialog>() {

    private lateinit var mBinding: DialogTableEditBinding
    private lateinit var listState: LazyListState
    private lateinit var coroutineScope: CoroutineScope

    companion object {
        /**
         * Shared by every instance: create() with no argument reuses whichever channel was last
         * set, or 0 if none was.
         */
        private var channelID = 0

        fun create(channelID: Int): HarmTableEditDialog {
            this.channelID = channelID
            return HarmTableEditDialog()
        }

        fun create(): HarmTableEditDialog {
            return HarmTableEditDialog()
        }
    }

    private var contParam: ContParam? = null
    private var contParam2: ContParamWrapper? = null

    override fun initAttributes() {
        // The wrapper and its param may both be null, in which case the binding receives nulls and
        // the table list is null.
        contParam2 = getContDataSource(mContext).getParamWrapper(channelID)
        contParam = contParam2?.param
        mBinding = DialogTableEditBinding.inflate(LayoutInflater.from(mContext)).apply {
            contParam = this@HarmTableEditDialog.contParam
            contParamWrapper = this@HarmTableEditDialog.contParam2
            // The lifecycle owner is set only when the top activity implements LifecycleOwner, so
            // LiveData-bound views in the layout can follow changes.
            val lifecycleOwner = ActivityUtils.getTopActivity()
            if (null != lifecycleOwner && lifecycleOwner is LifecycleOwner) {
                setLifecycleOwner(lifecycleOwner)
            }
        }

        setContentView(mBinding.root)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: HarmTableEditDialog) {
        init()
    }

    private fun init() {
        mBinding.tableRecycler.setContent {

            val sn = contParam2?.param?.sn
            val snLiveData = sn?.observeAsState()

            val list = contParam2?.harmListData

            // Reassigned on each composition; the sequence-number callback reads listState and
            // coroutineScope, so it relies on composition having run first.
            listState = rememberLazyListState()

            coroutineScope = rememberCoroutineScope()

            // When sn or its value is missing, the highlighted sequence number falls back to 0.
            TableList(list, snLiveData?.value ?: 0, listState, coroutineScope, { index ->
                onAmplItemClick(list, index)
            }, { index ->
                onPhaseItemClick(list, index)
            })
        }

        mBinding.snEdit.setOnClickListener {
            ViewUtil.showIpKeyboard(
                mBinding.root,
                ActivityUtils.getTopActivity().window.decorView,
                R.string.api_fgen_source_sequence_no,
                Unit.Number,//保存的计量单位
                "30",   //最大值
                "2",    //最小值
                "2",    //默认值
                contParam2?.param?.sn?.value.toString(),   //在键盘上显示的值
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(
                        machineValue: T,
                        unit: Unit?,
                        changeUnit: Boolean
                    ) {
                        val value = machineValue.toString()
                        CoroutineScope(Dispatchers.Main).launch {
                            // Commas are stripped before parsing and the decimal is truncated, so
                            // "12.0" becomes 12.
                            var sn = value.replace(",", "").toDouble().toInt()
                            // 序号限制在 2 到 列表长度+1 之间
                            val maxSn = (contParam2?.harmListData?.size ?: 0) + 1
                            if (sn > maxSn) sn = maxSn
                            else if (sn < 2) sn = 2
                            contParam2?.param?.sn?.value = sn

                            // The button shows the clamped value, not the raw input.
                            mBinding.snEdit.text = contParam2?.param?.sn?.value!!.toString()

                            coroutineScope.launch {
                                // Row index is sn minus 2, so sn 2 scrolls to row 0 and sn 11 to
                                // row 9; the scroll uses the composition's scope, which can run
                                // suspending list operations.
                                listState.scrollToItem((contParam2?.param?.sn?.value ?: 0) - 2);
                            }
                        }
                    }
                }
            )
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    fun onAmplItemClick(list: List<HarmParamWrapper>?, index: Int) {
        // Null lists and out-of-range indexes are ignored, so a stale tap cannot index past the
        // list.
        if (null == list || index < 0 || index >= list.size) return

        @Suppress("UNCHECKED_CAST")
        var amp = list[index].harmAmp.value.value as Pair<String, String>?

        ViewUtil.showKeyboard(
            mBinding.root,
            ActivityUtils.getTopActivity().window.decorView,
            R.string.api_fgen_source_amplitude,
            amp?.first,
            ampVppUnitList,
            ampVppCommonUnitList,
            amp?.second,
            -1,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T,
                    unit: Unit?,
                    changeUnit: Boolean
                ) {
                    val value = machineValue.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        // Input that does not parse gives null and nothing is saved; the write
                        // goes through the row's param.harmAmp, not the wrapper field that was
                        // read.
                        value.replace(",", "").toDoubleOrNull()?.let {
                            list[index].param.harmAmp.save(it)
                        }
                    }
                }
            }
        )
    }

    fun onPhaseItemClick(list: List<HarmParamWrapper>?, index: Int) {
        if (null == list || index < 0 || index >= list.size) return

        @Suppress("UNCHECKED_CAST")
        val phase = list[index].harmPhase.value.value as Pair<String, String>?

        ViewUtil.showKeyboard(
            mBinding.root,
            ActivityUtils.getTopActivity().window.decorView,
            R.string.api_fgen_source_phase_phase,
            phase?.first,
            phaseUnitList,
            phaseUnitList,
            phase?.second,
            -1,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T,
                    unit: Unit?,
                    changeUnit: Boolean
                ) {
                    val value = machineValue.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        // Unparseable input is dropped; a valid number is saved through the row's
                        // param.harmPhase.
                        value.replace(",", "").toDoubleOrNull()?.let {
                            list[index].param.harmPhase.save(it)
                        }
                    }
                }
            }
        )
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // A language change can arrive before initAttributes has inflated the binding, so texts
        // are refreshed only once it exists.
        if (::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.api_fgen_source_table_editing)
            mBinding.snText.text = mContext.getString(R.string.api_fgen_source_sequence_no)
        }
    }
}
