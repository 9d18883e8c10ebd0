/*
 * Popup for copying output settings between channels. It binds its layout to the utility parameter
 * wrapper taken from the data source. The type rows write a copy type into the wrapper's copyType.
 * The direction rows save a copy mode on an IO coroutine into copyWform or copyState, depending on
 * that type, while the swap row saves into copyState.
 */
package com.galbero.fgen.dialog.waveform

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiOutputCopyModeEnum
import com.galbero.fgen.cil.TApiOutputCopyTypeEnum
import com.galbero.fgen.cil.getTApiOutputCopyModeEnumFromValue1
import com.galbero.fgen.cil.getTApiOutputCopyTypeEnumFromValue1
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogChannelCopyBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getUtilityDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelCopyDialog :BasePopup<ChannelCopyDialog>() {
    private lateinit var mBinding: DialogChannelCopyBinding
    /**
     * Assigned in init only when the top activity is a LifecycleOwner and the data source holds a
     * value; otherwise any click handler that reads it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var utilityParamWrapper: UtilityParamWrapper
    companion object{
        fun create(): ChannelCopyDialog {
            return ChannelCopyDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogChannelCopyBinding.inflate(LayoutInflater.from(mContext))
        contentView =  mBinding!!.root
        setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
    }

    override fun initViews(view: View, popup: ChannelCopyDialog) {
        init()
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        if (this::mBinding.isInitialized) {
            mBinding.stateText.text = mContext.getString(R.string.api_fgen_track_copy_state)
            mBinding.wformText.text = mContext.getString(R.string.api_fgen_track_copy_wave)
            mBinding.swapText.text = mContext.getString(R.string.api_fgen_track_copy_swap)
        }
    }

    private fun init(){
        val activity = ActivityUtils.getTopActivity()
        // The activity becomes the binding's lifecycle owner, so LiveData-bound views refresh
        // while it is alive.
        if(activity != null && activity is LifecycleOwner){
            mBinding!!.setLifecycleOwner(activity)
            // Takes the current value once; a wrapper posted later is not picked up here.
            getUtilityDataSource(mContext).param.value?.let { wrapper ->
                utilityParamWrapper = wrapper
                mBinding!!.setUtilityParamWrapper(wrapper)
            }
        }

        mBinding.stateText.setOnClickListener {
            // Looks up value 0 and falls back to API_COPY_STATE; the stored value1 is what the
            // direction handlers later compare against.
            val type = getTApiOutputCopyTypeEnumFromValue1(0) ?: TApiOutputCopyTypeEnum.API_COPY_STATE
            utilityParamWrapper.copyType.value = type.value1
        }
        mBinding.wformText.setOnClickListener {
            val type = getTApiOutputCopyTypeEnumFromValue1(1) ?: TApiOutputCopyTypeEnum.API_COPY_WAVE
            utilityParamWrapper.copyType.value = type.value1
        }
        mBinding.stateView1.setOnClickListener {
            val mode = getTApiOutputCopyModeEnumFromValue1(1) ?: TApiOutputCopyModeEnum.API_CH2_CH1
            // A fresh scope with no parent job, so the save is not cancelled when the dialog
            // closes.
            CoroutineScope(Dispatchers.IO).launch {
                val wrapper = utilityParamWrapper
                // Any copyType other than the state type's value1, including null, routes to
                // copyWform. For example, after tapping wformText, stateView1 saves the value1 of
                // the mode for 1 (API_CH2_CH1 by fallback) into copyWform.
                if(wrapper.copyType.value != TApiOutputCopyTypeEnum.API_COPY_STATE.value1) wrapper.param.copyWform.save(mode.value1)
                else wrapper.param.copyState.save(mode.value1)
            }

        }
        mBinding.stateView2.setOnClickListener {
            val mode = getTApiOutputCopyModeEnumFromValue1(0) ?: TApiOutputCopyModeEnum.API_CH1_CH2
            CoroutineScope(Dispatchers.IO).launch {
                val wrapper = utilityParamWrapper
                if(wrapper.copyType.value != TApiOutputCopyTypeEnum.API_COPY_STATE.value1) wrapper.param.copyWform.save(mode.value1)
                else wrapper.param.copyState.save(mode.value1)
            }

        }
        mBinding.stateView3.setOnClickListener {
            val mode = getTApiOutputCopyModeEnumFromValue1(2) ?: TApiOutputCopyModeEnum.API_SWAP
            CoroutineScope(Dispatchers.IO).launch {
                // Saved into copyState whatever copyType currently holds.
                utilityParamWrapper.param.copyState.save(mode.value1)
            }
        }
    }
}
