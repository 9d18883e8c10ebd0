/*
 * Shows the battery self-check result in a popup through data binding. initAttributes inflates the
 * binding and sets it as content. initViews then binds the current battery wrapper, attaches the
 * top activity as lifecycle owner and makes both buttons dismiss the popup. The lateinit binding
 * means initAttributes must run before initViews.
 */
package com.galbero.fgen.dialog.utility

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.data.battery.BatteryDataSource
import com.galbero.fgen.data.battery.BatteryParamWrapper
import com.galbero.fgen.databinding.DialogSelfCheckResultBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.getBatteryDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfCheckResultDialog : BasePopup<SelfCheckResultDialog>() {
    private lateinit var mBinding: DialogSelfCheckResultBinding
    /**
     * This is set only when the battery data source holds a value; if it does not, any read of
     * this field throws UninitializedPropertyAccessException.
     */
    private lateinit var batteryParamWrapper: BatteryParamWrapper

    override fun initAttributes() {
        mBinding = DialogSelfCheckResultBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
    }

    override fun initViews(view: View?, popup: SelfCheckResultDialog?) {
        init()
    }

    private fun init() {
        getCurrentParamAndBindToXml(getBatteryDataSource(mContext))
        val activity = ActivityUtils.getTopActivity()
        // Without a LifecycleOwner, LiveData in the layout is not observed, so the view does not
        // follow later battery changes.
        if (activity is LifecycleOwner) {
            mBinding.lifecycleOwner = activity
        }
        mBinding.applyButton.setOnClickListener { dismiss() }
        mBinding.close.setOnClickListener { dismiss() }
    }


    private fun getCurrentParamAndBindToXml(batteryDataSource: BatteryDataSource) {
        batteryDataSource.param.value?.let {
            batteryParamWrapper = it
            // A null battery value leaves the binding variable unset and the layout shows its
            // defaults.
            mBinding.batteryParamWrapper = batteryParamWrapper
        }
        // executePendingBindings is posted to the Main dispatcher so the bound values are applied
        // on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Each call makes a new, unshown instance.
         */
        fun create(): SelfCheckResultDialog {
            return SelfCheckResultDialog()
        }
    }
}
