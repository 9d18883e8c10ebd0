/*
 * Shows and edits the event settings of one wave in the current channel's sequence. The wave is
 * picked by an index set through create() before the popup is built. Once the popup's views exist,
 * init() looks up that wave's wrapper and watches its event-input and jump-to values to keep the
 * two spinner labels and the SN field up to date. The click handlers write the chosen values back
 * through the wave's param, and onDismiss drops the observers that init registered.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.cil.TAPISeqJumpToTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTAPISeqJumpToTypeEnumFromValue1
import com.galbero.fgen.data.seq.SeqWaveParam
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.databinding.DialogSeqEventBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeqEventDialog : BasePopup<SeqEventDialog>() {

    /**
     * The companion holds the index, so every instance shares it, and init reads whatever value
     * the most recent create call stored.
     */
    companion object {
        // Index of the wave within the current channel's sequence list
        private var extra = 0
        fun create(extra: Int): SeqEventDialog {
            this.extra = extra
            return SeqEventDialog()
        }
    }

    var mBinding: DialogSeqEventBinding? = null
    private var seqWaveParam: SeqWaveParam? = null
    var seqWaveParamWrapper: SeqWaveParamWrapper? = null

    /**
     * Inflating here gives the popup its content view. init() needs mBinding to be non-null, so
     * this must run before initViews.
     */
    override fun initAttributes() {
        mBinding = DialogSeqEventBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding?.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: SeqEventDialog) {
        init()
    }

    /**
     * Channel numbers start at 1 while the list index starts at 0. For example, channel 2 reads
     * params[1] and then the wave at index extra. If the list is still null, every later step is
     * skipped through the null-safe calls.
     */
    private fun init() {
        val channelSn = getUtilityDataSource(mContext).getCurrentSelectChannel()
        val params = getSeqDataSource(mContext).sequenceList.value
        val param = params?.get(channelSn - 1)
        seqWaveParamWrapper = param?.seqWaveListData?.get(extra)
        seqWaveParam = seqWaveParamWrapper?.param
        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            mBinding?.lifecycleOwner = it
        }
        mBinding?.lifecycleOwner?.let { lifecycleOwner ->
            seqWaveParamWrapper?.eventInputType?.value?.observe(lifecycleOwner) { (_, _, n) ->
                CoroutineScope(Dispatchers.Main).launch {
                    mBinding?.eventInputSpinner?.text =
                        MappingHelper.getMapping(
                            mContext,
                            R.array.api_fgen_seq_wait_and_event_list,
                            n
                        ).str.orEmpty()
                }
            }

            seqWaveParamWrapper?.eventJumpToType?.value?.observe(lifecycleOwner) { (_, _, _) ->
                CoroutineScope(Dispatchers.Main).launch {
                    //do nothing
                }
            }

            // A numeric string means a specific target SN. For example, "5" shows the specify-SN
            // label on the spinner and shows 5 in the visible SN field. Any other string is
            // converted through the wrapper and hides the SN field.
            seqWaveParamWrapper?.eventJumpToStr?.value?.observe(lifecycleOwner) {
                CoroutineScope(Dispatchers.Main).launch {
                    val jumpTo = it.toIntOrNull()
                    if (jumpTo == null) {
                        mBinding?.jumpToSpinner?.text = seqWaveParamWrapper?.convertJumpTo(it)
                        mBinding?.jumpToSnText?.visibility = View.GONE
                    } else {
                        mBinding?.jumpToSpinner?.text = MappingHelper.getMapping(
                            mContext,
                            R.array.api_fgen_seq_jump_to_list,
                            TAPISeqJumpToTypeEnum.API_SEQ_JT_SPECIFY_SN.value1
                        ).str
                            ?: TAPISeqJumpToTypeEnum.API_SEQ_JT_NEXT.value2
                        mBinding?.jumpToSnText?.text = it
                        mBinding?.jumpToSnText?.visibility = View.VISIBLE
                    }
                }
            }

            mBinding?.eventInputSpinner?.setOnClickListener { view ->
                val mappings = MappingHelper.getList(
                    view.context,
                    R.array.api_fgen_seq_wait_and_event_list
                )
                // The selected row index n maps back into the same list, so the stored value is
                // the Mapping's value and not its position.
                ViewUtil.showPopupSpinner(
                    anchorView,
                    mappings,
                    view,
                    height,
                    yBottom
                ) { _, _, n ->
                    val mapping = mappings[n] as Mapping
                    seqWaveParam?.let {
                        // The save happens on the IO dispatcher. The label updates only when the
                        // observed value changes.
                        CoroutineScope(Dispatchers.IO).launch {
                            it.eventInputType.save(mapping.value)
                        }
                    }
                }
            }

            mBinding?.jumpToSpinner?.setOnClickListener { view ->
                val mappings = MappingHelper.getList(
                    view.context,
                    R.array.api_fgen_seq_jump_to_list
                )
                ViewUtil.showPopupSpinner(
                    anchorView,
                    mappings,
                    view,
                    height,
                    yBottom
                ) { _, _, n ->
                    val mapping = mappings[n] as Mapping
                    seqWaveParam?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            // A value that matches no enum entry is treated as a specific SN.
                            val jumpTo = getTAPISeqJumpToTypeEnumFromValue1(mapping.value)
                                ?: TAPISeqJumpToTypeEnum.API_SEQ_JT_SPECIFY_SN
                            when (jumpTo) {
                                TAPISeqJumpToTypeEnum.API_SEQ_JT_SPECIFY_SN -> {
                                    // This branch switches back to the main dispatcher before
                                    // writing the type and setting the string to "1". The else
                                    // branch below saves and sets the string while still on IO.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // Specific SN defaults to SN 1 (stored as 1000 + SN)
                                        it.eventJumpToType.setValue(mapping.value).apply {
                                            it.eventJumpToType.save(1001)
                                        }
                                        it.eventJumpToStr.setValue("1")
                                    }
                                }
                                else -> {
                                    it.eventJumpToType.save(mapping.value)
                                    // The mapping's own text is stored as the jump-to string.
                                    // Since that text is non-numeric, the observer shows it
                                    // through convertJumpTo and hides the SN field.
                                    it.eventJumpToStr.setValue(mapping.str ?: mContext.resources.getString(R.string.app_name))
                                }
                            }
                        }
                    }
                }
            }

            mBinding?.jumpToSnText?.setOnClickListener {
                onJumpToSNClick(seqWaveParamWrapper!!)
            }
            mBinding?.close?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The keyboard opens with the current SN when the stored string is numeric, and with "1"
     * otherwise. For example, "7" opens at 7, while a named jump opens at 1.
     */
    private fun onJumpToSNClick(seqWaveParamWrapper: SeqWaveParamWrapper) {
        val initValue =
            (seqWaveParamWrapper.param.eventJumpToStr.value!!.toIntOrNull() ?: 1).toString()
        ViewUtil.showIpKeyboard(
            R.string.api_fgen_source_advance_list_wave_jump_to,
            Unit.Number,
            "512",
            "1",
            "1",
            initValue,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T,
                    unit: Unit?,
                    changeUnit: Boolean
                ) {
                    val param = machineValue.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        // Commas are stripped only for parsing. For example, "12" is saved as type
                        // 1012, and the unstripped text is kept as the jump-to string. Input that
                        // cannot be parsed changes nothing.
                        val jumpTo = param.replace(",", "").toIntOrNull()
                        LogUtil.TimberWrapper.w("onJumpToSNClick: $jumpTo")
                        if (jumpTo != null) {
                            // Jump-to type is stored as 1000 + target SN
                            seqWaveParamWrapper.param.eventJumpToType.save(jumpTo + 1000)
                            seqWaveParamWrapper.param.eventJumpToStr.setValue(param)
                        }
                    }
                }
            }
        )
    }

    /**
     * The observers were attached to the activity's lifecycle and not the popup's. Without this
     * cleanup they would keep updating this binding after the popup closes, and reopening the
     * popup would add more of them.
     */
    override fun onDismiss() {
        super.onDismiss()
        mBinding?.lifecycleOwner?.let { lifecycleOwner ->
            seqWaveParamWrapper?.eventInputType?.value?.removeObservers(
                lifecycleOwner
            )
            seqWaveParamWrapper?.eventJumpToType?.value?.removeObservers(
                lifecycleOwner
            )
            seqWaveParamWrapper?.eventJumpToStr?.value?.removeObservers(
                lifecycleOwner
            )
        }
    }

    /**
     * Only the title is refreshed here. The spinner labels update only when their observed values
     * change.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        mBinding?.title?.text =
            mContext.getString(R.string.api_fgen_source_advance_list_wave_event)
    }

}
