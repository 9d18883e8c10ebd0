/*
 * Shows one settings row for a RecyclerView, holding a Compose mDNS on/off switch and two text
 * fields, host name and service name, that open a keyboard popup when tapped. Values are read from
 * the utility data source's LiveData wrapper and shown through data binding and observeAsState.
 * Edits are written back by save calls launched in main-thread coroutines. The binding and both
 * parameter fields are assigned in onCreateViewHolder, so onBindViewHolder and onLanguageChanged
 * rely on it having run first.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilityLxiItemBinding
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import com.galbero.fgen.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.ContextUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UtilityLxiAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityLxiAdapter.LanViewHolder>() {

    /**
     * Kept on the adapter rather than in the holder, so each inflation overwrites it; with a
     * single item, later calls all work on the most recently inflated row.
     */
    private lateinit var binding: AdapterUtilityLxiItemBinding
    private lateinit var utilityParam: UtilityParam
    private lateinit var utilityParam2: UtilityParamWrapper

    internal var serviceDialog: IMEKeyBoardDialog? = null
    internal var hostDialog: IMEKeyBoardDialog? = null

    class LanViewHolder(
        binding: AdapterUtilityLxiItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding = AdapterUtilityLxiItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val value = getUtilityDataSource(mContext)
        /**
         * The non-null assertions throw if the data source's LiveData holds no value when the row
         * is created; utilityParam is the parameter object held inside the wrapper.
         */
        utilityParam = value.param.value!!.param
        utilityParam2 = value.param.value!!

        /**
         * Layout expressions read the wrapper's LiveData, and they only update once a lifecycle
         * owner is set, which happens below only when the top activity is a LifecycleOwner.
         */
        binding.utilityParamWrapper = utilityParam2

        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let { lifecycleOwner ->
            binding.lifecycleOwner = lifecycleOwner
        }

        return LanViewHolder(binding)

    }

    /**
     * The holder and position are ignored; every view is reached through the binding field.
     */
    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {

        binding.mDNSSwitch.setContent {
            val mDNS by utilityParam2.mDNSSwitch.value.observeAsState()
            val mDNSAvailable by utilityParam2.mDNSSwitch.available.observeAsState()

            SwitchButton(
                modifier = Modifier
                    .size(100.dp, 45.dp)
                    .noRippleClickable(enabled = mDNSAvailable ?: true) {
                        // Availability is set to false before saving, so the observed
                        // mDNSAvailable disables the click and a second toggle cannot start while
                        // this one is pending.
                        utilityParam2.param.mDNSSwitch.available = false
                        CoroutineScope(Dispatchers.Main).launch {
                            // Saves the inverse of the observed state, for example true becomes
                            // save(false); if no value has been observed yet, nothing is saved.
                            mDNS?.let {
                                utilityParam.mDNSSwitch.save(!it)
                            }
                        }
                    },
                state = mDNS ?: false,
                width = 100.dp,
                textSize = 16.sp,
                leftText = R.string.msg_afg_switch_on,
                rightText = R.string.msg_afg_switch_off,
                thumbcolor = counterOn,
                available = mDNSAvailable ?: true,
            )
        }

        binding.hostName.setOnClickListener {
            // Any host dialog that is still showing is closed first, so at most one is tracked in
            // hostDialog.
            if (hostDialog != null && hostDialog!!.isShowing) {
                hostDialog!!.dismiss()
                hostDialog = null
            }
            // A null host name opens the keyboard with empty text.
            val inputMag = utilityParam2.hostName.value.value ?: ""
            hostDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java,
                inputMag,
                false,
                object : CeBoardListener {
                    // The save is only launched, not awaited, so the dialog is dismissed before
                    // the save finishes.
                    override fun resultMinUnitValueListener(machineValue: String) {
                        CoroutineScope(Dispatchers.Main).launch {
                            utilityParam.hostName.save(machineValue)
                        }
                        hostDialog?.dismiss()
                    }
                }
            )
        }

        // Same flow as the host name, with its own dialog field, so the two popups are tracked
        // independently.
        binding.serviceName.setOnClickListener {
            if (serviceDialog != null && serviceDialog!!.isShowing) {
                serviceDialog!!.dismiss()
                serviceDialog = null
            }
            val inputMag = utilityParam2.serviceName.value.value ?: ""
            serviceDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java,
                inputMag,
                false,
                object : CeBoardListener {
                    override fun resultMinUnitValueListener(machineValue: String) {
                        CoroutineScope(Dispatchers.Main).launch {
                            utilityParam.serviceName.save(machineValue)
                        }
                        serviceDialog?.dismiss()
                    }
                }
            )
        }

    }

    /**
     * The adapter always shows exactly one row.
     */
    override fun getItemCount() = 1

    /**
     * Reloads the two label texts for the new language; this throws if no view holder has been
     * created yet, because binding is lateinit.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.hostNameText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_host_name)
        binding.serviceNameText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_service_name)
    }

}
