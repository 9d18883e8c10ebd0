/*
 * Provides the Hilt lookup for WaveFormDataSource, a factory for its two CreateWaveParamWrapper
 * entries, and a BasePopup version of the create-wave form. The popup edits the index 0 wrapper.
 * Observers push type, phase, duty and symmetry into the fields, and separate keypad listener
 * classes take input. Apply calls cloneAllPropertyValue on the index 1 wrapper with the edited
 * one, then resets index 0; cancel and close only reset it. onDismiss removes the observers that
 * initObserver registered.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import java.util.ArrayList
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.databinding.DialogCreateWaveFormBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.pairToString

/**
 * Resolves the data source through the application-level Hilt component, so any Context works,
 * including a dialog's.
 */
fun getWaveFormDataSource(context: Context): WaveFormDataSource {
    val entryPoint =
        EntryPointAccessors.fromApplication(context, WaveFormEntryPoint::class.java)
    return entryPoint.getWaveFormDataSource()
}

/**
 * Always returns exactly two wrappers, with ids 0 and 1 in that order, so each wrapper's list
 * index equals its id.
 */
fun createWaveFormList(context: Context): ArrayList<CreateWaveParamWrapper>{
    val arrayList = ArrayList<CreateWaveParamWrapper>()
    for (id in 0 until 2){
        val waveItem = CreateWaveParam(id)
        arrayList.add(CreateWaveParamWrapper(context, waveItem))
    }
    return arrayList
}



/**
 * These values equal the indexes 0 and 1 that the dialogs pass to get() for the edited wrapper and
 * the arbitrary-build wrapper.
 */
const val ID_CREATEWAVE = 0
const val ID_ARBBUILD = 1

class CreateWaveFormDialog : BasePopup<CreateWaveFormDialog>() {

    private var waveFormDataSource: WaveFormDataSource? = null

    internal var waveParamWrapper: CreateWaveParamWrapper? = null

    companion object {
        fun create(): CreateWaveFormDialog {
            return CreateWaveFormDialog()
        }
    }

    /**
     * Fixes the popup height at 350 px and applies it to the showing window; returns this for
     * chaining.
     */
    fun update(): CreateWaveFormDialog {
        popupWindow.setHeight(350)
        popupWindow.update()
        return this
    }

    internal var mBinding: DialogCreateWaveFormBinding? = null

    override fun initAttributes() {
        mBinding = DialogCreateWaveFormBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding?.root)
        setFocusAndOutsideEnable(true)
    }

    /**
     * BasePopup calls this after initAttributes, so mBinding exists before init wires data,
     * observers and listeners, in that order.
     */
    override fun initViews(view: View?, popup: CreateWaveFormDialog?) {
        init()
    }

    private fun init() {
        initData()
        initObserver()
        addListeners()
    }

    private fun initData() {
        waveFormDataSource = getWaveFormDataSource(mContext)
        waveParamWrapper = waveFormDataSource?.param?.value?.get(0)
    }

    private fun initObserver() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            // Without a LifecycleOwner activity, the block below is skipped and the fields never
            // update from LiveData.
            mBinding?.lifecycleOwner = topActivity
        }
        mBinding?.lifecycleOwner?.also { lifecycle ->
            waveParamWrapper?.waveType?.value?.observe(lifecycle) {//波形函数类型
                waveTypeObserve(it.third)
            }
            waveParamWrapper?.waveFormPhase?.value?.observe(lifecycle) {//波形相位
                mBinding?.phaseEdit?.setText(it.pairToString())
            }
            waveParamWrapper?.waveFormDuty?.value?.observe(lifecycle) {//波形占空比
                mBinding?.dutyEdit?.setText(it.pairToString())
            }
            waveParamWrapper?.waveFormSymmetry?.value?.observe(lifecycle) {//波形对称性
                mBinding?.symmetryEdit?.setText(it.pairToString())
            }
        }
    }

    private fun addListeners() {
        mBinding?.functionEdit?.setOnClickListener {//选择内建波形
            PopupWindowManager.show(
                BuiltInDialog::class.java,
                -1,
                -1,
                0f,
                false,
                true
            )
        }
        mBinding?.lengthEdit?.setOnClickListener {
            // Length input goes to LengthKeyboardListener, which receives this dialog; the keypad
            // opens with the parameter's current string, or "null" when no value is set.
            ViewUtil.showIpKeyboard(mBinding?.root, it, R.string.api_fgen_source_sequence_length, Unit.Number,
                "16384", "8", "8",
                waveParamWrapper?.param?.length?.value.toString(),
                false,
                LengthKeyboardListener(this))
        }
        mBinding?.cyclesEdit?.setOnClickListener {
            // Cycle input goes to CycleKeyboardListener in the same way.
            ViewUtil.showIpKeyboard(mBinding?.root, it, R.string.api_fgen_source_sequence_loop, Unit.Number,
                "256", "1", "1",
                waveParamWrapper?.param?.loop?.value.toString(),
                false,
                CycleKeyboardListener(this))
        }
        mBinding?.dutyEdit?.setOnClickListener {
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_function_square_duty,
                waveParamWrapper?.waveFormDuty?.value?.value?.let { it.pairToString() },
                dutyCycleUnitList, dutyCycleUnitList,
                Unit.percent.value2, true, DutyKeyboardListener(this)
            )
        }
        mBinding?.phaseEdit?.setOnClickListener {
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_phase_phase,
                waveParamWrapper?.waveFormPhase?.value?.value?.let { it.pairToString() },
                phaseUnitList, phaseUnitList,
                Unit.deg2.value2, true, PhaseKeyboardListener(this)
            )
        }
        mBinding?.symmetryEdit?.setOnClickListener {
            ViewUtil.showKeyboardInCompose(
                R.string.api_fgen_source_function_ramp_symm,
                waveParamWrapper?.waveFormSymmetry?.value?.value?.let { it.pairToString() },
                dutyCycleUnitList, dutyCycleUnitList,
                Unit.percent.value2, true, SymmetryKeyboardListener(this)
            )
        }
        mBinding?.waveFrom?.setContent {
            waveParamWrapper?.let { WaveContent(it,
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                topSpace = 20.dp, startSpace = 10.dp,endSpace = 10.dp,
                isInCreate = true
            ) }
        }
        mBinding?.applyButton?.setOnClickListener {
            waveParamWrapper?.also {
                // The clone runs before initAllProperty on the edited wrapper, so it sees the
                // edited values rather than the reset ones; nothing is copied if the data source
                // has no index 1 entry.
                waveFormDataSource?.param?.value?.get(1)?.cloneAllPropertyValue(it)
            }
            waveParamWrapper?.initAllProperty()
            dismiss()
        }
        mBinding?.cancelButton?.setOnClickListener {
            // Cancel and close reset the edited wrapper but leave index 1 untouched.
            waveParamWrapper?.initAllProperty()
            dismiss()
        }
        mBinding?.close?.setOnClickListener {
            waveParamWrapper?.initAllProperty()
            dismiss()
        }
    }

    /**
     * Shows the type name from the enum's value2, treating null as type 0 for the lookup. Only
     * visibility changes; unlike CreateArbWaveDialog, nothing is dimmed, disabled or forced to
     * fixed length and loop values.
     */
    private fun waveTypeObserve(type: Int?) {
        mBinding?.functionEdit?.text = getTApiBasicWaveTypeEnumFromValue1(type ?: 0)?.value2
        when(type) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1 -> {
                mBinding?.phaseText?.visibility = View.VISIBLE
                mBinding?.phaseEdit?.visibility = View.VISIBLE
                mBinding?.cyclesText?.visibility = View.VISIBLE
                mBinding?.cyclesEdit?.visibility = View.VISIBLE
                mBinding?.dutyText?.visibility = View.GONE
                mBinding?.dutyEdit?.visibility = View.GONE
                mBinding?.symmetryText?.visibility = View.GONE
                mBinding?.symmetryEdit?.visibility = View.GONE
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                mBinding?.phaseText?.visibility = View.VISIBLE
                mBinding?.phaseEdit?.visibility = View.VISIBLE
                mBinding?.dutyText?.visibility = View.VISIBLE
                mBinding?.dutyEdit?.visibility = View.VISIBLE
                mBinding?.cyclesText?.visibility = View.VISIBLE
                mBinding?.cyclesEdit?.visibility = View.VISIBLE
                mBinding?.symmetryText?.visibility = View.GONE
                mBinding?.symmetryEdit?.visibility = View.GONE
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                mBinding?.symmetryText?.visibility = View.VISIBLE
                mBinding?.symmetryEdit?.visibility = View.VISIBLE
                mBinding?.phaseText?.visibility = View.VISIBLE
                mBinding?.phaseEdit?.visibility = View.VISIBLE
                mBinding?.cyclesText?.visibility = View.VISIBLE
                mBinding?.cyclesEdit?.visibility = View.VISIBLE
                mBinding?.dutyText?.visibility = View.GONE
                mBinding?.dutyEdit?.visibility = View.GONE
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
                mBinding?.symmetryText?.visibility = View.GONE
                mBinding?.symmetryEdit?.visibility = View.GONE
                mBinding?.phaseText?.visibility = View.GONE
                mBinding?.phaseEdit?.visibility = View.GONE
                mBinding?.cyclesText?.visibility = View.GONE
                mBinding?.cyclesEdit?.visibility = View.GONE
                mBinding?.dutyText?.visibility = View.GONE
                mBinding?.dutyEdit?.visibility = View.GONE
            }
            else -> {
                mBinding?.cyclesText?.visibility = View.VISIBLE
                mBinding?.cyclesEdit?.visibility = View.VISIBLE
                mBinding?.phaseText?.visibility = View.GONE
                mBinding?.phaseEdit?.visibility = View.GONE
                mBinding?.dutyText?.visibility = View.GONE
                mBinding?.dutyEdit?.visibility = View.GONE
                mBinding?.symmetryText?.visibility = View.GONE
                mBinding?.symmetryEdit?.visibility = View.GONE
            }
        }
    }

    /**
     * Uses removeObservers(owner), so every observer tied to the activity on these four LiveData
     * is dropped, not only the ones added here.
     */
    override fun onDismiss() {
        super.onDismiss()
        mBinding?.lifecycleOwner?.also { lifecycle ->
            waveParamWrapper?.waveType?.value?.removeObservers(lifecycle)
            waveParamWrapper?.waveFormPhase?.value?.removeObservers(lifecycle)
            waveParamWrapper?.waveFormDuty?.value?.removeObservers(lifecycle)
            waveParamWrapper?.waveFormSymmetry?.value?.removeObservers(lifecycle)
        }
    }
    override fun onLanguageChanged() {
        super.onLanguageChanged()
    }
}
