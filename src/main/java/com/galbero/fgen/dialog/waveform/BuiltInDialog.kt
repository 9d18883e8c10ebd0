/*
 * Shows a popup listing built-in waveforms in a Compose tab list, writes the picked wave type into
 * one of several data sources, then closes. The companion flags set by create choose the target,
 * checked in this order: mod arb, arb build, advanced arb, arb, then a sequence wave index. The
 * companion's item and number select the list entry and sub-entry to update, so create must run
 * before the dialog is shown, and those values stay set across instances. Each write runs in a new
 * coroutine on the main dispatcher, and the dialog dismisses without waiting for it.
 */
package com.galbero.fgen.dialog.waveform

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbero.fgen.R
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.saveArbType
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.databinding.DialogBuiltInBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.startMenu.arbBuild.CreateWaveParamWrapper
import com.galbero.fgen.dialog.startMenu.arbBuild.getWaveFormDataSource
import com.galbero.fgen.util.getContDataSource
import com.galbero.fgen.util.getModDataSource
import com.galbero.fgen.util.getSeqDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuiltInDialog : BasePopup<BuiltInDialog>() {

    private var mBinding: DialogBuiltInBinding? = null

    /**
     * Inflates the binding and makes it the popup content; this must happen before initViews,
     * because init reads contentView.context and mBinding.
     */
    override fun initAttributes() {
        mBinding = DialogBuiltInBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding!!.root
        setFocusAndOutsideEnable(true)
    }

    override fun initViews(view: View, popup: BuiltInDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Only the title is refreshed here; the tab list keeps the text it was built with.
        mBinding?.title?.text = mContext.getString(R.string.api_fgen_source_built_in)
    }

    private fun init() {
        // Both data sources are fetched once when the views are set up, and the selection callback
        // captures them.
        val contDataSource = getContDataSource(contentView.context)
        val seqDataSource = getSeqDataSource(contentView.context)
        mBinding?.let { binding ->
            binding.close.setOnClickListener { dismiss() }
            binding.tabList.setContent {
                // The callback gets a wave value1 and the item label. If
                // getTApiBasicWaveTypeEnumFromValue1 maps the value to no type, nothing is
                // written, but the dialog still dismisses.
                TabList(mContext, isArb, isModArb, isArbBuild, {it, item ->
                    if (isModArb) {
                        getTApiBasicWaveTypeEnumFromValue1(it)?.let { type ->
                            CoroutineScope(Dispatchers.Main).launch {
                                // BuiltInDialog.item is qualified because the lambda's own item
                                // parameter, the label, shadows the companion index.
                                getModDataSource(binding.tabList.context).getParamWrapper(BuiltInDialog.item)?.let {
                                    it.saveArbType(type.value1)
                                }
                            }
                        }
                    } else if (isArbBuild) {
                        getTApiBasicWaveTypeEnumFromValue1(it)?.let { type ->
                            CoroutineScope(Dispatchers.Main).launch {
                                getWaveFormDataSource(mContext).param.value?.let {
                                    // Arb build edits only the first wave, so the list must hold
                                    // at least one entry; if the value is not an ArrayList, the
                                    // cast gives null and nothing is written.
                                    val wave = (it as? ArrayList<CreateWaveParamWrapper>)?.get(0)
                                    // Here item is the lambda's label, not the companion index.
                                    wave?.waveTypeStr?.value = item
                                    wave?.param?.waveType?.setValue(type.value1)
                                }
                            }
                        }
                    } else if (isAdvArb) {
                        getTApiBasicWaveTypeEnumFromValue1(it)?.let { type ->
                            seqDataSource.run {
                                CoroutineScope(Dispatchers.Main).launch {
                                    sequenceList.value?.let {
                                        // BuiltInDialog.item must be a valid index into the
                                        // sequence list.
                                        val seqParam = (it as? ArrayList<SequenceParamWrapper>)?.get(BuiltInDialog.item)
                                        (seqParam?.param?.arbWave)?.save(type.value1.toString())
                                    }
                                }
                            }
                        }
                    } else if (isArb) {
                        getTApiBasicWaveTypeEnumFromValue1(it)?.let { type ->
                            contDataSource.run {
                                CoroutineScope(Dispatchers.Main).launch {
                                    // The eight basic types, including ARB itself, are saved
                                    // directly as the wave type.
                                    when (type.value1) {
                                        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1,
                                        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1,
                                        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1,
                                        TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
                                            contList.value?.let {
                                                (it as? ArrayList<ContParamWrapper>)?.get(BuiltInDialog.item)?.param?.waveType?.save(type.value1)
                                            }
                                        }
                                        else -> {
                                            // any other built-in wave is stored as an arbitrary wave
                                            contList.value?.let {
                                                (it as? ArrayList<ContParamWrapper>)?.get(BuiltInDialog.item)?.saveArbType(type.value1)
                                            }
                                            contList.value?.let {
                                                (it as? ArrayList<ContParamWrapper>)?.get(BuiltInDialog.item)?.param?.waveType?.save(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (number != -1) {
                        // number must be a valid index into the entry's seqWaveListData.
                        getTApiBasicWaveTypeEnumFromValue1(it)?.let { type ->
                            seqDataSource.run {
                                CoroutineScope(Dispatchers.Main).launch {
                                    sequenceList.value?.let {
                                        (it as? ArrayList<SequenceParamWrapper>)?.get(BuiltInDialog.item)?.seqWaveListData?.get(number)?.saveWaveType(type.value1)
                                    }
                                }
                            }
                        }
                    }
                    // The dismiss runs right after the coroutine is launched, so a write can
                    // finish after the popup has closed.
                    dismiss()
                }, Modifier.size(590.dp, 390.dp))
            }
        }
    }

    companion object {
        /**
         * Index of the list entry to update; it is shared by every instance.
         */
        var item = 0
        var number = -1 // index into the sequence wave list, -1 if none
        var isArb = false
        var isArbBuild = false
        var isAdvArb = false
        var isModArb = false

        /**
         * create stores its arguments in the companion before constructing the dialog, because
         * init reads them later. If more than one flag is true, the first in the check order wins;
         * for example, create(2, isArb = true) updates wave type entry 2 of the cont list.
         */
        fun create(item: Int, number: Int = -1, isArb: Boolean = false, isArbBuild: Boolean = false, isAdvArb: Boolean = false, isModArb: Boolean = false) : BuiltInDialog {
            BuiltInDialog.item = item
            BuiltInDialog.number = number
            BuiltInDialog.isArb = isArb
            BuiltInDialog.isArbBuild = isArbBuild
            BuiltInDialog.isAdvArb = isAdvArb
            BuiltInDialog.isModArb = isModArb
            return BuiltInDialog()
        }
    }
}
