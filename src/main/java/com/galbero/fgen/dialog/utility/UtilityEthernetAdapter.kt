/*
 * Drives a single-row Ethernet settings panel. The one view holder binds a UtilityParamWrapper
 * taken from the utility data source, and its listeners turn the DHCP, auto-IP and manual
 * checkboxes into a three-bit IP mode. That mode decides whether the address fields can be edited.
 * Clicking an address field opens an IP keyboard, and the result is stored only if it does not
 * duplicate another address. Apply and reset set the lanApply flag on a background coroutine and
 * lock both buttons for two seconds. The binding field holds the last inflated layout, so
 * language, edit and button-state changes all act on that layout.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilityEthernetItemBinding
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.NetInfoUtil
import com.galbero.util.NetworkUtil
import com.galbero.util.ToastUtil
import com.galbero.util.toInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mContext supplies string resources and the data source, and mView is the anchor passed to the IP
 * keyboard.
 */
class UtilityEthernetAdapter(private val mContext: Context, private val mView: View) :
    UtilityBaseAdapter<UtilityEthernetAdapter.LanViewHolder>() {
    /**
     * The inner parameter set of utilityParam2; the switches, the addresses and the lanApply and
     * updateNetInfo flags are read and written through it.
     */
    private var utilityParam: UtilityParam? = null
    /**
     * Set in onCreateViewHolder; with one item there is one holder. Methods outside binding reach
     * the views through this field, so they do nothing until the first inflation.
     */
    private var binding: AdapterUtilityEthernetItemBinding? = null
    /**
     * Wrapper read from the data source at inflation; its ipMode holds the recorded mode, and its
     * address values are what reStoreNetInfo and isNeedUpdateApply compare against live network
     * info.
     */
    private var utilityParam2: UtilityParamWrapper? = null
    /**
     * Mirrors the enabled state last set by setConfigButtonEnable.
     */
    private var isConfigButtonEnable=true;
    /**
     * Wraps the layout binding; the non-null assertion on the root means a null binding throws
     * when the holder is built.
     */
    class LanViewHolder(val binding: AdapterUtilityEthernetItemBinding?) :
        RecyclerView.ViewHolder(binding!!.root) {

    }

    /**
     * Each call inflates a fresh layout, replaces the shared binding field and re-reads the
     * current wrapper value from the data source. It then hands both the wrapper and its param to
     * the layout's data binding variables.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        binding =
            AdapterUtilityEthernetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        utilityParam2 = getUtilityDataSource(mContext).param.value
        utilityParam = utilityParam2?.param
        binding?.utilityParamWrapper = utilityParam2
        binding?.utilityParam = utilityParam
        // Data binding observes LiveData only when it has a lifecycle owner; the top activity is
        // used when it is one, otherwise no owner is set.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            binding?.lifecycleOwner = topActivity
        }
        return LanViewHolder(binding)
    }

    /**
     * Reloads every label and button text from string resources so the panel follows a language
     * switch without rebinding.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding?.stateText?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_network_state)
        binding?.ipDhcp?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_dhcp)
        binding?.ipAuto?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_auto_ip)
        binding?.ipManual?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_static_ip)
        binding?.ipAddressText?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_ip_address)
        binding?.subnetText?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_subnet)
        binding?.gateWayText?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_gateway)
        binding?.dnsText?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_dns)
        binding?.applyValue?.text = ContextUtil.getString(mContext, R.string.msg_afg_wave_basic_apply)
        binding?.resetButton?.text = ContextUtil.getString(mContext, R.string.api_fgen_utility_lxi_reset)
    }
    /**
     * Enables the four address fields when clickable is true and dims them to half opacity
     * otherwise. The takeIf guards change a view only when it is not already in the target state.
     * Alpha is switched only between exactly 1.0 and 0.5, so any other alpha is left as is.
     */
    fun setEditEnable(clickable: Boolean) {
        if (!clickable) {
            binding?.ipAddressValue?.takeIf { it.isEnabled }?.isEnabled = false
            binding?.subnetValue?.takeIf { it.isEnabled }?.isEnabled = false
            binding?.gateWayValue?.takeIf { it.isEnabled }?.isEnabled = false
            binding?.dnsValue?.takeIf { it.isEnabled }?.isEnabled = false
            binding?.ipAddressValue?.takeIf { it.alpha == 1.0f }
                ?.alpha = 0.5f
            binding?.subnetValue?.takeIf { it.alpha == 1.0f }
                ?.alpha = 0.5f
            binding?.gateWayValue?.takeIf { it.alpha == 1.0f }
                ?.alpha = 0.5f
            binding?.dnsValue?.takeIf { it.alpha == 1.0f }
                ?.alpha = 0.5f
        } else {
            binding?.ipAddressValue?.takeIf { !it.isEnabled }?.isEnabled = true
            binding?.subnetValue?.takeIf { !it.isEnabled }?.isEnabled = true
            binding?.gateWayValue?.takeIf { !it.isEnabled }?.isEnabled = true
            binding?.dnsValue?.takeIf { !it.isEnabled }?.isEnabled = true
            binding?.ipAddressValue?.takeIf { it.alpha == 0.5f }
                ?.alpha = 1.0f
            binding?.subnetValue?.takeIf { it.alpha == 0.5f }
                ?.alpha = 1.0f
            binding?.gateWayValue?.takeIf { it.alpha == 0.5f }
                ?.alpha = 1.0f
            binding?.dnsValue?.takeIf { it.alpha == 0.5f }
                ?.alpha = 1.0f
        }

    }

    /**
     * The panel is a single row, so there is exactly one holder.
     */
    override fun getItemCount(): Int {
        return  1
    }

    /**
     * Order: request fresh network info, set field editability from the current switches, wire the
     * listeners, then record the mode and fall back to DHCP plus auto IP if all switches are off.
     */
    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
        updateNetInfo()
        updateStatus()
        addListeners(holder)
        updateIpMode()
    }

    /**
     * Stores the current mode in the wrapper's ipMode. When every switch is off (mode 0), the
     * switches are saved back to DHCP and auto IP on and manual off.
     */
    private fun updateIpMode() {
        utilityParam2?.ipMode?.value = getIpMode()
        if(utilityParam2?.ipMode?.value==0){
            utilityParam?.dhcpSwitch?.save(true)
            utilityParam?.autoSwitch?.save(true)
            utilityParam?.manualSwitch?.save(false)
        }
    }

    /**
     * Each address field opens the IP keyboard for its own property. The subnet and gateway fields
     * pass their own units so checkValid compares them against the right fields, while IP address
     * and DNS use the default Unit.Ip.
     */
    private fun addListeners(holder: LanViewHolder) {
        holder.binding?.ipAddressValue?.setOnClickListener {
            showKeyBoardView(
                holder.binding!!.ipAddressValue,
                utilityParam?.ipAddress!!,R.string.msg_afg_wave_basic_ip_address
            )
        }
        holder.binding?.subnetValue?.setOnClickListener {
            showKeyBoardView(
                holder.binding!!.subnetValue,
                utilityParam?.subMaskAddress!!,
                R.string.msg_afg_wave_basic_subnet, Unit.SubMask
            )
        }
        holder.binding?.gateWayValue?.setOnClickListener {
            showKeyBoardView(
                holder.binding!!.gateWayValue,
                utilityParam?.gateAddress!!,
                R.string.msg_afg_wave_basic_gateway, Unit.GateWay
            )
        }
        holder.binding?.dnsValue?.setOnClickListener {
            showKeyBoardView(
                holder.binding!!.dnsValue,
                utilityParam?.dnsAddress!!,
                R.string.msg_afg_wave_basic_dns
            )
        }
        // Reset saves the DHCP plus auto IP combination, re-records the mode and applies it. It
        // runs in a main-dispatcher coroutine because configIp suspends during its button lock.
        holder.binding?.resetButton?.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                utilityParam?.dhcpSwitch?.save(true)
                utilityParam?.autoSwitch?.save(true)
                utilityParam?.manualSwitch?.save(false)
                updateIpMode()
                configIp()
            }

        }
        holder.binding?.applyValue?.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                configIp()
            }

        }
        // Every checkbox change goes through changeCheckState, which refuses a state where all
        // three are off.
        holder.binding?.ipDhcp?.setOnCheckedChangeListener { _, isChecked ->
            changeCheckState(utilityParam?.dhcpSwitch, isChecked)
        }
        holder.binding?.ipAuto?.setOnCheckedChangeListener { _, isChecked ->
            changeCheckState(utilityParam?.autoSwitch, isChecked)
        }
        holder.binding?.ipManual?.setOnCheckedChangeListener { _, isChecked ->
            changeCheckState(utilityParam?.manualSwitch, isChecked)
        }
    }

    /**
     * Writes the new checkbox value and recomputes the mode. If that leaves all switches off (0),
     * the property is set back to true and nothing else runs, so at least one switch stays on.
     * Otherwise editability is updated, and the address fields are reloaded from the live network
     * when the mode differs from the recorded ipMode. Example: with a recorded mode of 6 (DHCP and
     * auto), checking manual gives 7, which differs from 6, so reStoreNetInfo runs.
     */
    private fun changeCheckState(property: Property<Boolean>?, isCheck: Boolean) {
        property?.setValue(isCheck)
        val ipMode = getIpMode()
        when (ipMode) {
            0 -> {
                //关闭
                property?.setValue(true)
                return
            }
        }
        updateStatus()
        if (utilityParam2?.ipMode?.value != ipMode) {
            reStoreNetInfo()
        }
        return
    }

    /**
     * Stops with a toast when the LAN check fails. Otherwise the lanApply flag is set on an IO
     * coroutine that is not awaited. Meanwhile the caller's coroutine disables apply and reset,
     * waits two seconds and enables them again.
     */
    private suspend fun configIp() {
        if (!NetworkUtil.checkLan()) {
            ToastUtil.showShort(R.string.msg_afg_network_is_not_available, arrayOf(), true)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            utilityParam?.lanApply?.setValue(true)
        }
        setConfigButtonEnable(false)
        // keep the buttons disabled while the configuration is applied
        delay(2000L)
        setConfigButtonEnable(true)
    }

    /**
     * The three switch queries run on an IO coroutine that is not awaited, so the updateNetInfo
     * flag and setNetworkState calls that follow do not wait for them.
     */
    private fun updateNetInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            utilityParam?.dhcpSwitch?.querySync()
            utilityParam?.autoSwitch?.querySync()
            utilityParam?.manualSwitch?.querySync()
        }
        utilityParam?.updateNetInfo?.setValue(true)
        utilityParam2?.setNetworkState()
    }

    /**
     * Masking with 7 keeps the three switch bits; only mode 1 (manual on, DHCP and auto off) makes
     * the address fields editable. Example: DHCP on, auto off and manual on gives 4 + 0 + 1 = 5,
     * so the fields stay locked.
     */
    private fun updateStatus() {
        when (getIpMode() and 7) {
            0, 2, 3, 4, 5, 6 -> {
                setEditEnable(false)
            }
            7 -> {
                setEditEnable(false)
            }
            1 -> {
                //manual 手动静态IP
                setEditEnable(true)
            }
        }
    }

    // DHCP, auto IP and manual switches as bits 4, 2 and 1
    private fun getIpMode(): Int {
        // When the DHCP switch property is missing, the mode defaults to 6, the same as DHCP and
        // auto IP on; a missing auto or manual switch counts as 0.
        utilityParam?.dhcpSwitch?.let { dhcpSwitch ->
            val dhcp = dhcpSwitch.value.toInt() * 4
            val auto = utilityParam?.autoSwitch?.let { it.value.toInt() * 2 } ?: 0
            val manual = utilityParam?.manualSwitch?.let { it.value.toInt() } ?: 0
            return dhcp + auto + manual
        }
        return 6
    }

    /**
     * Opens the IP keyboard anchored on mView, seeded with the property's current value and three
     * fixed address strings. The unit inside the callback is the one the keyboard reports, which
     * shadows this parameter.
     */
    private fun showKeyBoardView(
        editText: TextView,
        property: Property<String>,
        txtTitleResId: Int,
        unit: Unit = Unit.Ip
    ) {
        ViewUtil.showIpKeyboard(
            mView,
            editText, txtTitleResId,
            unit,
            "255.255.255.254",
            "0.0.0.0",
            "192.168.1.1",
            property.value,
            false,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T,
                    unit: Unit?,
                    isChangUnit: Boolean
                ) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // checkValid returns true on a clash. A clash shows the error toast and
                        // leaves the property unchanged, so only a non-clashing value is written.
                        if (checkValid(
                                unit!!, machineValue.toString()
                            )
                        ) {
                            ToastUtil.show(
                                ContextUtil.getString(mContext, R.string.msg_afg_ip_config_error),
                                0,
                                false
                            )
                        } else {
                            property.setValue(machineValue.toString())
                        }
                    }
                }
            }
        )
    }

    private fun checkValid(unit: Unit, machineValue: String): Boolean {
        return unit == Unit.Ip && (machineValue == utilityParam?.subMaskAddress?.value || machineValue == utilityParam?.gateAddress?.value) ||
                unit == Unit.SubMask && (machineValue == utilityParam?.ipAddress?.value || machineValue == utilityParam?.gateAddress?.value) ||
                unit == Unit.GateWay && (machineValue == utilityParam?.subMaskAddress?.value || machineValue == utilityParam?.ipAddress?.value)
    }
    /**
     * Returns false only when all four stored addresses match the live IP, mask, gateway and DNS;
     * any single difference returns true.
     */
    private fun isNeedUpdateApply(): Boolean {
        if (utilityParam2?.ipAddress?.value?.value == NetInfoUtil.ipAddress &&
                    utilityParam2?.subMaskAddress?.value?.value == NetInfoUtil.subnetMask &&
                    utilityParam2?.gateAddress?.value?.value == NetInfoUtil.gateWay &&
                    utilityParam2?.dnsAddress?.value?.value == NetInfoUtil.getDns(mContext)
        ) {
            return false
        }
        return true
    }

    /**
     * Copies the live network values into the parameters. Each field is compared against the
     * wrapper's value, and only fields that differ are written, so unchanged properties get no
     * setValue call.
     */
    private fun reStoreNetInfo() {
        val ipAddress: String = NetInfoUtil.ipAddress
        if (utilityParam2?.ipAddress?.value?.value != ipAddress) {
            utilityParam?.ipAddress?.setValue(ipAddress)
        }
        val subnetMask: String = NetInfoUtil.subnetMask
        if (utilityParam2?.subMaskAddress?.value?.value != subnetMask) {
            utilityParam?.subMaskAddress?.setValue(subnetMask)
        }
        val gateWay: String = NetInfoUtil.gateWay
        if (utilityParam2?.gateAddress?.value?.value != gateWay) {
            utilityParam?.gateAddress?.setValue(gateWay)
        }
        val dns: String = NetInfoUtil.getDns(mContext)
        if (utilityParam2?.dnsAddress?.value?.value != dns) {
            utilityParam?.dnsAddress?.setValue(dns)
        }
    }
    /**
     * Enables or disables apply and reset together and dims them to 0.7 while disabled; configIp
     * calls it around its two-second wait.
     */
    private fun setConfigButtonEnable(enable: Boolean) {
        isConfigButtonEnable = enable
        binding?.applyValue?.isEnabled = enable
        binding?.applyValue?.alpha = if (enable) 1.0f else 0.7f
        binding?.resetButton?.isEnabled = enable
        binding?.resetButton?.alpha = if (enable) 1.0f else 0.7f
    }


}
