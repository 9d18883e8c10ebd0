/*
 * Shows a popup for editing one channel's multi-pulse sequence: pulse count, selected sequence
 * number, delay, edge time, and the high and low width of each pulse in a Compose table. The
 * companion's create stores the channel ID, and initAttributes reads it to bind the layout and
 * fetch that channel's SequenceParamWrapper. initViews then draws the table, starts observing the
 * pulse count and wires click listeners that open numeric keyboards. The count, sequence number
 * and width handlers parse their keyboard result and write it back into the wrapper's params.
 * onDismiss removes the pulse count observers tied to the same lifecycle owner.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.seq.PulseParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.DialogMultipluseSettingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.content.seq.onMPulseDelayClick
import com.galbero.fgen.main.menu.content.seq.onMPulseEdgeTimeClick
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.util.ToastUtil
import com.galbero.view.format.UnitFormat.SI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * initAttributes takes the channel from the companion, so create has to run before the popup is
 * initialised; a dialog built directly uses the last stored channel, or 0.
 */
class MultipulseSettingDialog : BasePopup<MultipulseSettingDialog>() {

    lateinit var mBinding: DialogMultipluseSettingBinding
    private lateinit var composeView: ComposeView
    /**
     * Set only while MyCompose composes; the sequence-number handler scrolls through this state
     * and launches in that scope.
     */
    lateinit var listState: LazyListState
    lateinit var coroutineScope: CoroutineScope
    /**
     * Stays null when the top activity is not a LifecycleOwner; every handler then reaches it
     * through safe calls and does nothing.
     */
    var sequenceParamWrapper: SequenceParamWrapper? = null
    /**
     * Lower bound for the pulse count. It is also the fallback when the count text does not parse,
     * and the value the sequence number is reset to when it exceeds the count.
     */
    val MIN_PULSE_COUNT = 2

    override fun initAttributes() {
        mBinding = DialogMultipluseSettingBinding.inflate(LayoutInflater.from(mContext)).apply {
            setContentView(root)
            this.channelID = Companion.channelID
            // The lifecycle owner and the wrapper are only set together here, so initObserver and
            // the listeners depend on this branch having run.
            ActivityUtils.getTopActivity()?.let {
                if (it is LifecycleOwner) {
                    lifecycleOwner = it
                    this@MultipulseSettingDialog.sequenceParamWrapper =
                        getSeqDataSource(mContext).getParamWrapper(Companion.channelID)
                    // The dialog field and the binding variable hold the same wrapper, so layout
                    // bindings and code read one object.
                    this.sequenceParamWrapper = this@MultipulseSettingDialog.sequenceParamWrapper
                }
            }
        }
    }

    override fun initViews(view: View, popup: MultipulseSettingDialog) {
        init()
    }

    private fun init() {
        composeView = mBinding.tableCompose
        composeView.setContent {
            MyCompose()
        }
        // Runs after initAttributes has set the binding's lifecycle owner; without an owner no
        // observer is registered.
        initObserver()
        addListeners()
    }

    override fun onPopupWindowDismiss() {
        // setContent replaces the composition, so the remembered list state and scope are created
        // anew for the next showing.
        composeView.setContent {
            MyCompose()
        }
    }

    @Composable
    private fun MyCompose() {
        sequenceParamWrapper?.let {
            val wrapperList = it.mPulseListData
            // Stored in a field as well as remembered, so the keyboard callback in addListeners
            // can scroll the table to the chosen pulse.
            listState = rememberLazyListState()
            coroutineScope = rememberCoroutineScope()
            // Row clicks pass only an index; the item handlers check it against mPulseListData
            // before opening a keyboard.
            MultipulseTableList(
                it,
                listState,
                onHWidthClick = { index ->
                    onHWidthItemClick(wrapperList, index)
                },
                onLWidthClick = { index ->
                    onLWidthItemClick(wrapperList, index)
                })
        }
    }

    private fun initObserver() {
        mBinding.lifecycleOwner?.let { owner ->
            sequenceParamWrapper?.pulseCount?.value?.observe(owner) {
                //按键编辑框恢复数值
                mBinding.pulseCountEdit.setText(it.first)
                // Spaces are removed before parsing, so "1 000" gives 1000; text that still fails
                // to parse counts as 2.
                val pulseCount = it.first.replace(" ", "").toIntOrNull() ?: MIN_PULSE_COUNT
                val sn = sequenceParamWrapper?.param?.pulseSN?.value ?: MIN_PULSE_COUNT
                // The sequence number is reset to 2, not clamped to the new count: dropping the
                // count from 10 to 5 with SN 7 gives SN 2.
                if (sn > pulseCount) {
                    sequenceParamWrapper?.param?.pulseSN?.value = MIN_PULSE_COUNT
                    mBinding.snEdit.setText(MIN_PULSE_COUNT.toString())
                }
            }
        }
    }

    private fun addListeners() {
        mBinding.apply {

            delayEdit.setOnClickListener {
                sequenceParamWrapper?.let { onMPulseDelayClick(it) }
            }

            edgeTimeEdit.setOnClickListener {
                sequenceParamWrapper?.let { onMPulseEdgeTimeClick(it) }
            }

            pulseCountEdit.setOnClickListener {
                val rootView = mBinding.root
                val parentView = ActivityUtils.getTopActivity().window.decorView
                ViewUtil.showIpKeyboard(
                    rootView,
                    parentView,
                    R.string.api_fgen_source_order,
                    Unit.Number,
                    "30",
                    MIN_PULSE_COUNT.toString(),
                    MIN_PULSE_COUNT.toString(),
                    sequenceParamWrapper?.pulseCount?.value?.value?.first,
                    false,
                    object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit?,
                            isSameUnit: Boolean
                        ) {
                            // Commas are dropped before parsing, so "1,000" saves 1000.0; a result
                            // that does not parse is ignored.
                            val value =
                                machineValue.toString().replace(",", "").toDoubleOrNull() ?: return
                            sequenceParamWrapper?.param?.pulseCount?.save(value)
                        }
                    }
                )
            }

            snEdit.setOnClickListener {
                val rootView = mBinding.root
                val parentView = ActivityUtils.getTopActivity().window.decorView
                ViewUtil.showIpKeyboard(
                    rootView,
                    parentView,
                    R.string.api_fgen_source_sequence_no,
                    Unit.Number,
                    "30",
                    "1",
                    "1",
                    sequenceParamWrapper?.param?.pulseSN?.value.toString(),
                    false,
                    object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit?,
                            isSameUnit: Boolean
                        ) {
                            val strValue = machineValue.toString()
                            // The result is handled on the main thread because it updates the edit
                            // text and starts a scroll.
                            CoroutineScope(Dispatchers.Main).launch {
                                //查看 PulseList 下的 sn 是否有效，无效修正
                                val value = strValue.replace(",", "").toDoubleOrNull() ?: return@launch
                                // The upper limit is the pulse count shown in the wrapper, parsed
                                // the same way as in the observer.
                                val sourceCount = sequenceParamWrapper?.pulseCount
                                    ?.value?.value?.first?.replace(" ", "")?.toIntOrNull()
                                    ?: MIN_PULSE_COUNT
                                // Out-of-range input shows a toast and beeps, but is then clamped
                                // rather than rejected.
                                if (value < 1) {
                                    ToastUtil.showShort(R.string.lim_sn_low,1)
                                    BeeperHelper.warning(CoroutineScope(Dispatchers.IO))
                                } else if (value > sourceCount) {
                                    ToastUtil.showShort(R.string.lim_sn_up,sourceCount)
                                    BeeperHelper.warning(CoroutineScope(Dispatchers.IO))
                                }
                                // With 5 pulses, entering 8 gives SN 5 and entering 0 gives SN 1;
                                // a fractional 3.7 is truncated to 3.
                                val sn = value.toInt().coerceIn(1, sourceCount)
                                sequenceParamWrapper?.param?.pulseSN?.value = sn
                                mBinding.snEdit.setText(sn.toString())
                                // Items are zero-based, so SN n scrolls to item n - 1 with no
                                // offset.
                                coroutineScope.launch {
                                    listState.scrollToItem(
                                        (sequenceParamWrapper?.param?.pulseSN?.value ?: 0) - 1,
                                        0
                                    )
                                }
                            }
                        }
                    }
                )
            }

            close.setOnClickListener {
                dismiss()
            }

            applyButton.setOnClickListener {
                sequenceParamWrapper?.param?.pulseApply?.save(true, false)
            }
        }

    }

    /**
     * Opens a keyboard for the high width of the pulse at index. It offers the current value, its
     * unit and the filtered unit list, then saves the parsed result to that pulse's param. The
     * index is checked when the row is clicked, not again when the result is saved.
     */
    private fun onHWidthItemClick(
        wrapperList: List<PulseParamWrapper>?,
        index: Int
    ) {
        if (!wrapperList.isNullOrEmpty() && index in wrapperList.indices) {
            val defaultWrapper = wrapperList[index]
            val hWidth = defaultWrapper.pulseHWidth.value.value
            // Pulse width units leave out the MILLI, NONE, KILO and MEGA prefixes
            val list = periodUnitList.filter {
                it.first != SI.MILLI
                        && it.first != SI.NONE
                        && it.first != SI.KILO
                        && it.first != SI.MEGA
            }
            ViewUtil.showKeyboard(
                mBinding.root,
                ActivityUtils.getTopActivity().window.decorView,
                R.string.api_fgen_source_sequence_m_pulse_h_width,
                hWidth?.first,
                list,
                list,
                hWidth?.second,
                -1,
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, isSameUnit: Boolean) {
                        val strValue = machineValue.toString()
                        CoroutineScope(Dispatchers.Main).launch {
                            val value = strValue.replace(",", "").toDoubleOrNull() ?: return@launch
                            // Commas are stripped before parsing, as in the count handler; an
                            // unparseable value leaves the width unchanged.
                            wrapperList[index].param.pulseHWidth.save(value)
                        }
                    }
                }
            )

        }
    }

    /**
     * Same flow as onHWidthItemClick, but reads and saves the pulse's low width and uses the
     * low-width title.
     */
    private fun onLWidthItemClick(
        wrapperList: List<PulseParamWrapper>?,
        index: Int
    ) {
        if (!wrapperList.isNullOrEmpty() && index in wrapperList.indices) {
            val defaultWrapper = wrapperList[index]
            val lWidth = defaultWrapper.pulseLWidth.value.value
            // Pulse width units leave out the MILLI, NONE, KILO and MEGA prefixes
            val list = periodUnitList.filter {
                it.first != SI.MILLI
                        && it.first != SI.NONE
                        && it.first != SI.KILO
                        && it.first != SI.MEGA
            }
            ViewUtil.showKeyboard(
                mBinding.root,
                ActivityUtils.getTopActivity().window.decorView,
                R.string.api_fgen_source_sequence_m_pulse_l_width,
                lWidth?.first,
                list,
                list,
                lWidth?.second,
                -1,
                false,
                object : KeyboardListenerAdapter() {
                    override fun <T> resultMinUnitValueListener(machineValue: T, unit: Unit?, isSameUnit: Boolean) {
                        val strValue = machineValue.toString()
                        CoroutineScope(Dispatchers.Main).launch {
                            val value = strValue.replace(",", "").toDoubleOrNull() ?: return@launch
                            // The save goes through the wrapper list captured when the row was
                            // clicked, at the same index.
                            wrapperList[index].param.pulseLWidth.save(value)
                        }
                    }
                }
            )
        }
    }

    override fun onDismiss() {
        // removeObservers drops every observer this owner holds on that LiveData, not only the one
        // added in initObserver.
        super.onDismiss()
        mBinding.lifecycleOwner?.let { owner ->
            sequenceParamWrapper?.pulseCount?.value?.removeObservers(owner)
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Language changes can arrive before initAttributes has run, so the title is only rebuilt
        // once the binding exists.
        if (::mBinding.isInitialized) {
            mBinding.apply {
                // The title joins the channel label, the channel number and the multi-pulse
                // setting text, for example label plus "2" plus the setting text.
                title.text =
                    mContext.getString(R.string.api_fgen_source_sequence_channel) + Companion.channelID.toString() +
                            mContext.getString(R.string.msg_fgen_multi_pulse_setting)
            }
        }
    }


    companion object {

        /**
         * Shared by every instance: the last create call decides the channel for whichever dialog
         * initialises next.
         */
        private var channelID: Int = 0

        fun create(channelID: Int): MultipulseSettingDialog {
            this.channelID = channelID
            return MultipulseSettingDialog()
        }
    }

}
