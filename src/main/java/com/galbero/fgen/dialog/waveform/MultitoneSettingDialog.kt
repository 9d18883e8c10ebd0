/*
 * Shows a popup for editing one channel's multitone sequence. It binds that channel's
 * SequenceParamWrapper to a data-binding layout and renders per-tone rows in a Compose table. It
 * also copies the observed start frequency, tone count and spacing into text fields. Callers go
 * through create, which stores the channel in a companion field that initAttributes reads;
 * initViews then builds the table, observers and click listeners in that order. Keyboard results
 * are saved as Doubles on the wrapper's param objects, with per-tone saves running on IO
 * coroutines and state toggles serialized by a shared mutex.
 */
package com.galbero.fgen.dialog.waveform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.ToneParamWrapper
import com.galbero.fgen.databinding.DialogMultitoneSettingBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.content.seq.onStartFreqClick
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.menu.tonePowerList
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getSeqDataSource
import com.galbero.fgen.util.pairToString
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MultitoneSettingDialog : BasePopup<MultitoneSettingDialog>() {

    private lateinit var mBinding: DialogMultitoneSettingBinding
    private lateinit var listState: LazyListState
    private var coroutineScope:CoroutineScope?=null

    override fun initAttributes() {
        mBinding = DialogMultitoneSettingBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        // This is the companion-held channel, so it reflects whichever channel the most recent
        // create call stored.
        mBinding.channelID = channelID

        val activity = ActivityUtils.getTopActivity()
        // The wrapper is loaded only when the top activity is a LifecycleOwner. Otherwise
        // sequenceParamWrapper stays null and the binding has no owner, so the table draws
        // nothing, no observers are registered and every listener's null-safe call does nothing.
        if(activity is LifecycleOwner){
            mBinding.lifecycleOwner = activity
            sequenceParamWrapper = getSeqDataSource(mContext).getParamWrapper(channelID)
            mBinding.sequenceParamWrapper = sequenceParamWrapper
        }
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK)
    }

    override fun initViews(contentView: View, popup: MultitoneSettingDialog) {
        init()
    }

    private fun init(){
        mBinding.tableCompose.setContent {
            // The tone list is captured once per composition and passed with the clicked row index
            // to the item handlers, which check the index themselves.
            sequenceParamWrapper?.apply {
                val toneList = mToneListData
                listState = rememberLazyListState()
                this@MultitoneSettingDialog.coroutineScope = rememberCoroutineScope()
                MultitoneTableList(
                    this,
                    listState,
                    onPowerClick = {
                        onPowerItemClick(toneList, it)
                    },
                    onPhaseClick = {
                        onPhaseItemClick(toneList, it)
                    },
                    onStateClick = {
                        onStateItemClick(toneList, it)
                    }
                )
            }
        }
        // Observers must be registered after initAttributes, because they use the lifecycle owner
        // set there.
        initObserver()
        addListeners()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The guard skips the update when a language change arrives before initAttributes has
        // inflated the binding. For channel 2, the title becomes the channel string, then "2",
        // then the multitone-setting string.
        if(::mBinding.isInitialized){
            mBinding.title.text = buildString {
                append(mContext.getString(R.string.api_fgen_source_sequence_channel))
                append(channelID.toString())
                append(mContext.getString(R.string.msg_fgen_multi_tone_setting))
            }
        }
    }

    private fun initObserver() {
        val owner = mBinding.lifecycleOwner
        if(null != owner) {
            // Start frequency and spacing are pairs formatted through pairToString(3); tone count
            // shows only the first part of its pair.
            sequenceParamWrapper?.startFreq?.value?.observe(owner) {
                mBinding.startFreqEdit.setText(it.pairToString(3))
            }

            sequenceParamWrapper?.toneCount?.value?.observe(owner) {
                mBinding.toneCountEdit.setText(it.first)
            }

            sequenceParamWrapper?.toneSpacing?.value?.observe(owner) {
                mBinding.spacingEdit.setText(it.pairToString(3))
            }
        }
    }

    private fun addListeners() {
        mBinding.startFreqEdit.setOnClickListener {
            sequenceParamWrapper?.let {
                onStartFreqClick(it)
            }
        }

        mBinding.toneCountEdit.setOnClickListener {
            // The current tone count's first part is passed as the keyboard's starting value.
            // Result values are reduced to digits by removing commas, so "1,024" is saved as
            // 1024.0, and input that cannot be parsed is dropped without saving.
            ViewUtil.showIpKeyboard(mBinding.root,ActivityUtils.getTopActivity().window.decorView,
                R.string.api_fgen_source_advance_mtone_tone_count, com.galbero.fgen.cil.Unit.Number, ""
                ,"","1",sequenceParamWrapper?.toneCount?.value?.value?.first,false, object : KeyboardListenerAdapter(){
                    override fun <T> resultMinUnitValueListener(machineValue: T, unitBean: com.galbero.fgen.cil.Unit?, isClose: Boolean) {
                        val param = machineValue.toString().replace(",","").toDoubleOrNull()
                        param?.let {
                            sequenceParamWrapper?.param?.toneCount?.save(it)
                        }
                    }
                })
        }

        mBinding.spacingEdit.setOnClickListener {
            val value = sequenceParamWrapper?.toneSpacing?.value?.value
            // Before any spacing value has been observed, the keyboard opens with an empty number
            // and an empty unit.
            ViewUtil.showKeyboardInCompose(R.string.api_fgen_source_advance_mtone_tone_spacing,
                value?.first ?:"",freqUnitList, freqCommonUnitList,value?.second?:"",true,object : KeyboardListenerAdapter(){
                    override fun <T> resultMinUnitValueListener(machineValue: T, unitBean: com.galbero.fgen.cil.Unit?, isClose: Boolean) {
                        val param = machineValue.toString().replace(",","").toDoubleOrNull()
                        param?.let {
                            sequenceParamWrapper?.param?.toneSpacing?.save(it)
                        }
                    }
                })
        }

        mBinding.applyButton.setOnClickListener {
            // Apply saves true on the wrapper's toneApply parameter, passing false for both extra
            // arguments.
            sequenceParamWrapper?.param?.toneApply?.save(true, false, false)
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Set in initAttributes and read by every handler below through null-safe calls.
     */
    internal var sequenceParamWrapper:SequenceParamWrapper?= null

    /**
     * One mutex per dialog instance covers all tone rows, so a row's state read and its inverted
     * save cannot interleave with another toggle.
     */
    private val stateToggleMutex = Mutex()

    fun onPowerItemClick(toneList:List<ToneParamWrapper>?,index:Int){
        if(null == toneList)
            return
        // A null list or an out-of-range index returns before any keyboard is shown.
        if(index < 0 || index >= toneList.size)
            return
        // The power pair supplies the keyboard's starting number (first) and unit (second).
        val power = toneList[index].tonePower.value.value
        ViewUtil.showKeyboard(mBinding.root,ActivityUtils.getTopActivity().window.decorView,
            R.string.api_fgen_source_advance_mtone_power, power?.first, tonePowerList,
            tonePowerList, power?.second, com.galbero.fgen.cil.Unit.TonePower,false,
            object : KeyboardListenerAdapter(){
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unitBean: com.galbero.fgen.cil.Unit?,
                isClose: Boolean
            ) {
                val data = machineValue.toString()
                // The result string is captured on the calling thread; parsing and saving then run
                // in a new IO scope that is not tied to the dialog. With a list of size 3, only
                // indices 0 to 2 reach this point.
                CoroutineScope(Dispatchers.IO).launch {
                    val param = data.replace(",","").toDoubleOrNull()
                    param?.let {
                        toneList[index].param.tonePower.save(it)
                    }
                }
            }
        })
    }

    fun onPhaseItemClick(toneList:List<ToneParamWrapper>?,index:Int){
        if(null == toneList)
            return
        if(index < 0 || index >= toneList.size)
            return
        // The phase pair seeds the keyboard the same way; here -1 is passed where the power
        // keyboard passes a tone-power unit.
        val log  = toneList[index].tonePhase.value.value
        ViewUtil.showKeyboard(mBinding.root,ActivityUtils.getTopActivity().window.decorView,
            R.string.api_fgen_source_phase_phase, log?.first, phaseUnitList, phaseUnitList,
            log?.second,-1,false,
            object : KeyboardListenerAdapter(){
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unitBean: com.galbero.fgen.cil.Unit?,
                isClose: Boolean
            ) {
                val data = machineValue.toString()
                CoroutineScope(Dispatchers.IO).launch {
                    val param = data.replace(",","").toDoubleOrNull()
                    param?.let {
                        toneList[index].param.tonePhase.save(it)
                    }
                }
            }
        })
    }

    /**
     * The whole toggle runs on an IO coroutine, so the click returns at once and the save finishes
     * later.
     */
    fun onStateItemClick(toneList:List<ToneParamWrapper>,index:Int){
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.TimberWrapper.w("index: $index")
            LogUtil.TimberWrapper.w("extra: ${toneList[index].param.toneState.extra}")
            // Reading and inverting inside withLock means two quick taps on a row set true, then
            // false, then true again, instead of both taps reading the same old value.
            stateToggleMutex.withLock {
                val state = toneList[index].param.toneState.value
                toneList[index].param.toneState.save(!state)
            }
        }
    }

    companion object {
        /**
         * One value is shared by every instance, so each create call overwrites the channel for
         * any dialog whose initAttributes runs after it.
         */
        private var channelID = 0
        fun create(channelID:Int): MultitoneSettingDialog {
            this.channelID = channelID
            return MultitoneSettingDialog()
        }
    }
}
