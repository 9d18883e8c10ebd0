/*
 * Shows the device information page as a single RecyclerView item whose rows are data-bound to the
 * utility parameter wrapper from the utility data source. onCreateViewHolder inflates the layout,
 * attaches the wrapper and a lifecycle owner, then hides the sub card rows that are not used.
 * onBindViewHolder only flushes pending bindings. The binding and wrapper are kept in fields that
 * onLanguageChanged reuses to re-set every static label, so that hook needs onCreateViewHolder to
 * have run first, or the lateinit fields throw.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilityAboutItemBinding
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil

class UtilityAboutAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityAboutAdapter.LanViewHolder>() {

    private lateinit var binding: AdapterUtilityAboutItemBinding
    private lateinit var utilityParam2: UtilityParamWrapper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding = AdapterUtilityAboutItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The data source must already hold a value here; a null LiveData value throws at the !!
        // assertion.
        utilityParam2 = getUtilityDataSource(mContext).param.value!!
        binding.utilityParamWrapper = utilityParam2
        // A lifecycle owner lets LiveData used in the layout expressions push updates; with no top
        // activity the owner is left unset.
        ActivityUtils.getTopActivity()?.let {
            binding.lifecycleOwner = it as LifecycleOwner
        }
        setCardVersionState()
        return LanViewHolder(binding)
    }

    // Hides the sub card version rows that the installed card count does not use
    private fun setCardVersionState() {
        // A null version list gives a null count, which matches neither branch, so all four sub
        // card rows stay visible.
        val versionCount = utilityParam2.fpgaVersions.value?.size
        // With two versions only the first sub card row is kept, and it is relabelled without a
        // card number; with three, rows 3 and 4 are hidden; any other count leaves every row
        // shown.
        if (versionCount == 2) {
            binding.awgFpgaVersion1Text.text = mContext.getString(R.string.msg_afg_wave_basic_sub_card_version)
            binding.awgFpgaVersion2Text.isVisible = false
            binding.awgFpgaVersion2.isVisible = false
            binding.awgFpgaVersion3Text.isVisible = false
            binding.awgFpgaVersion3.isVisible = false
            binding.awgFpgaVersion4Text.isVisible = false
            binding.awgFpgaVersion4.isVisible = false
        } else if (versionCount == 3) {
            binding.awgFpgaVersion3Text.isVisible = false
            binding.awgFpgaVersion3.isVisible = false
            binding.awgFpgaVersion4Text.isVisible = false
            binding.awgFpgaVersion4.isVisible = false
        }
    }

    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        // Evaluates binding expressions now rather than on the next frame, so the single item
        // shows current values as soon as it is bound.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // The whole page is one item.
        return 1
    }

    class LanViewHolder(private val binding: AdapterUtilityAboutItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.deviceModelText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_device_model)
        binding.serialNumberText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_serial_number)
        binding.calTimeText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_cal_time)
        binding.analogHardVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_analog_hard_version)
        binding.digitalHardVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_digital_hard_version)

        binding.afgFpgaVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_afg_fpga_version)
        // Picks the unnumbered sub card label when channelNum is 2 and the numbered one otherwise.
        // This keys on channel count, while setCardVersionState keys on the size of the version
        // list. Only the text is re-set here, so rows hidden earlier stay hidden.
        binding.awgFpgaVersion1Text.text = ContextUtil.getString(
            mContext,
            if (utilityParam2.param.channelNum.value == 2) R.string.msg_afg_wave_basic_sub_card_version else
                R.string.msg_afg_wave_basic_sub_card1_version
        )
        binding.awgFpgaVersion2Text.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_sub_card2_version)
        binding.awgFpgaVersion3Text.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_sub_card3_version)
        binding.awgFpgaVersion4Text.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_sub_card4_version)
        binding.counterFpgaVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_counter_fpga_version)

        binding.fgenSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_fgen_software_version)
        binding.uiSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_ui_software_version)
        binding.webServerSybSystemVersionText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_web_server_version)
        binding.runtimeSystemText.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_runtime_os_version)

    }
}
