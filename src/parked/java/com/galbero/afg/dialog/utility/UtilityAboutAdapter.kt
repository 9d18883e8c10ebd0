/*
 * Adapter for a single-row list that shows device information, bound through data binding to the
 * data source's UtilityParamWrapper. The row binding is kept in a field so that onBindViewHolder
 * and onLanguageChanged can reach it. onLanguageChanged must run only after onCreateViewHolder,
 * because reading the lateinit binding earlier throws.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.databinding.AdapterUtilityAboutItemBinding
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.util.ContextUtil

class UtilityAboutAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityAboutAdapter.LanViewHolder>() {

    private lateinit var binding: AdapterUtilityAboutItemBinding
    private lateinit var utilityParam2: UtilityParamWrapper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = AdapterUtilityAboutItemBinding.inflate(inflater, parent, false)
        // The data source must already hold a wrapper; a null value throws here.
        utilityParam2 = getUtilityDataSource(mContext).param.value!!
        binding.utilityParamWrapper = utilityParam2
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            // With the top activity as lifecycle owner, bound live values can refresh the views.
            // The cast throws if that activity is not a LifecycleOwner, and when there is no top
            // activity no owner is set.
            binding.lifecycleOwner = activity as LifecycleOwner
        }
        return LanViewHolder(binding)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Uses the stored binding rather than the holder's, and applies pending binding changes at
        // once instead of on the next frame.
        binding.executePendingBindings()
    }

    class LanViewHolder(private val binding: AdapterUtilityAboutItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Calls the base hook first, then reloads each label's text from the current resources, one
     * label per information row.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.deviceModelText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_device_model)
        binding.serialNumberText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_serial_number)
        binding.calTimeText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_cal_time)
        binding.analogHardVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_analog_hard_version)
        binding.digitalHardVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_digital_hard_version)
        binding.afgFpgaVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_afg_fpga_version)
        binding.awgFpgaVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_awg_fpga_version)
        binding.counterFpgaVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_counter_fpga_version)
        binding.fgenSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_fgen_software_version)
        binding.uiSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_ui_software_version)
        binding.webServerSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_web_server_version)
        binding.runtimeSystemText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_runtime_os_version)
    }
}
