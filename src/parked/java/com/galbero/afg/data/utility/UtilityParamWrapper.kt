/*
 * Wraps a UtilityParam as observable LiveData and property wrappers for the utility screens to
 * bind to, and adds the helpers those screens call to format what they show. The wrapped
 * properties are built from the param's fields when the object is constructed, and the init block
 * then calls addAllProperty. Kotlin runs initializers in declaration order, so any wrapper
 * declared below init would still be null at that point. Plain MutableLiveData fields hold state
 * that lives only in the UI, such as engineering mode, menu focus, USB presence and the copy/align
 * enable flags, and only the methods here set them. FPGA versions flow from fpgaVersion through
 * convertFPGAString2Array into fpgaVersions, and the three getters then pick entries by position.
 */
package com.galbero.afg.data.utility

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.galbero.afg.R
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.cil.TApiOutputCopyTypeEnum
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.common.util.StorageUtil
import com.galbero.util.NetworkUtil

class UtilityParamWrapper(val context: Context, val param: UtilityParam) : BaseParamWrapper() {

    // <editor-fold defaultstate="collapsed" desc="简单的输入参数">
    val isEngineeringMode = MutableLiveData(false) // 工程模式，默认为false
    val rank = MutableLiveData("") // 权限等级
    val isShowDebugDialog = MutableLiveData(false) // 显示debug info dialog，默认为false
    val isShowRenderingTime = MutableLiveData(false)
    val isShowStartupProcess = MutableLiveData(false)
    val isScreenshotEnable = MutableLiveData(true)
    val isChannelCopyEnable = MutableLiveData<Boolean>(true)
    val isAlignPhaseEnable = MutableLiveData<Boolean>(true)
    val isUsbExists = MutableLiveData(false)

    /**
     * 当前UI关注的最底层标题，默认为1
     */
    private val _menuFocus: MutableLiveData<Int> = MutableLiveData(1)
    /**
     * Read-only view of the focus; writes go through updateMenuFocus so outside code cannot set it
     * directly.
     */
    val menuFocus: LiveData<Int> = _menuFocus

    val dataLocal = MutableLiveData("")
    val timeLocal = MutableLiveData("")
    /**
     * Stays empty until convertFPGAString2Array() is called, and only that method writes it.
     */
    private val _fpgaVersions = MutableLiveData<Array<String>>(arrayOf())
    val fpgaVersions: LiveData<Array<String>> = _fpgaVersions
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="brief描述的Getter">
    val networkState = IntPropertyWrapper(
        context, param.networkState,
        arrayRes = R.array.api_fgen_utility_lan_network_status,
    )
    val beepSwitch = BooleanPropertyWrapper(param.beepSwitch)
    val kLockSwitch = BooleanPropertyWrapper(param.kLockSwitch)
    val clickedKey = IntPropertyWrapper(
        context, param.clickedKey,
        -1
    )
    val recallType = IntPropertyWrapper(
        context, param.recallType,
        arrayRes = R.array.msg_afg_wave_basic_load_last,
    )
    val model = StringPropertyWrapper(param.model)
    val serial = StringPropertyWrapper(param.serial)
    val fgenSoftVersion = StringPropertyWrapper(param.fgenSoftVersion)
    val uiSoftVersion = MutableLiveData("")
    val webServerVersion = MutableLiveData("")
    val runtimeSystemVersion = MutableLiveData("")
    val fpgaVersion = StringPropertyWrapper(param.fpgaVersion)
    val analogHardVersion = StringPropertyWrapper(param.analogHardVersion)
    val digitalHardVersion = MutableLiveData("")
    val calTime = StringPropertyWrapper(param.calTime)
    val macAddress = StringPropertyWrapper(param.macAddress)
    val ipAddress = StringPropertyWrapper(param.ipAddress)
    val subMaskAddress = StringPropertyWrapper(param.subMaskAddress)
    val gateAddress = StringPropertyWrapper(param.gateAddress)
    val dnsAddress = StringPropertyWrapper(param.dnsAddress)
    val mDNSSwitch = BooleanPropertyWrapper(param.mDNSSwitch)
    val hostName = StringPropertyWrapper(param.hostName)
    val serviceName = StringPropertyWrapper(param.serviceName)
    val dhcpSwitch = BooleanPropertyWrapper(param.dhcpSwitch)
    val autoSwitch  = BooleanPropertyWrapper(param.autoSwitch)
    val manualSwitch = BooleanPropertyWrapper(param.manualSwitch)
    val lanApply = BooleanPropertyWrapper(param.lanApply)
    val updateNetInfo = BooleanPropertyWrapper(param.updateNetInfo)
    val ipMode = MutableLiveData(6)
    val languageType = IntPropertyWrapper(
        context, param.languageType,
        arrayRes = R.array.msg_afg_wave_basic_language,
    )
    val powStatus = IntPropertyWrapper(
        context, param.powStatus,
        arrayRes = R.array.msg_afg_wave_basic_power_set,
    )
    val roscSourceType = IntPropertyWrapper(
        context, param.roscSourceType,
        arrayRes = R.array.api_fgen_source_base_pwm_source,
    )
    val printScreenType = IntPropertyWrapper(
        context, param.printScreenType,
        arrayRes = R.array.api_fgen_utility_creen_touch,
    )
    val decimalType = IntPropertyWrapper(
        context, param.decimalType,
        arrayRes = R.array.msg_afg_wave_basic_decimal,
    )
    val separateType = IntPropertyWrapper(
        context, param.separateType,
        arrayRes = R.array.msg_afg_wave_basic_separate,
    )
    val showTimeSwitch = BooleanPropertyWrapper(param.showTimeSwitch)
    val selectedChannel: StringPropertyWrapper = StringPropertyWrapper(param.selectedChannel)
    val channelNum = IntPropertyWrapper(context, param.channelNum, -1)
    val touchState = BooleanPropertyWrapper(param.touchState)
    val remoteState = BooleanPropertyWrapper(param.remoteState)
    /**
     * Starts at the copy-state enum value and is not read from the param.
     */
    val copyType = MutableLiveData(TApiOutputCopyTypeEnum.API_COPY_STATE.value1)
    val catOption = StringPropertyWrapper(param.catOption)
    val dualPulseEnable = BooleanPropertyWrapper(param.dualPulseEnable)
    // </editor-fold>

    init {
        // Runs after every property initializer above it, so all wrappers already exist when
        // addAllProperty is called.
        addAllProperty()
    }

    /**
     * Connected and connecting both map to green; any other code, including an unknown one, gets
     * the error color.
     */
    fun getNetworkStateColor(networkState: Int): Int {
        return when(networkState) {
            NetworkState.CONNECTED.value1,
            NetworkState.CONNECTING.value1
            -> ContextCompat.getColor(context, R.color.state_on_green)
            else -> ContextCompat.getColor(context, R.color.design_default_color_error)
        }
    }

    /**
     * A null fpgaVersion leaves fpgaVersions unchanged, while a non-null one replaces it. For
     * example, "A,B,C" becomes [A, B, C], and the AFG, AWG and counter getters then return A, B
     * and C.
     */
    fun convertFPGAString2Array() {
        val value = this.fpgaVersion.value.value
        if (value != null) {
            _fpgaVersions.value = convertFPGAString2Array(value) ?: arrayOf()
        }
    }

    /**
     * Returns index 0; a null or empty array gives an empty string.
     */
    fun getAfgFPGAVersion(fpgaVersions: Array<String>?): String {
        if (!fpgaVersions.isNullOrEmpty()) {
            return fpgaVersions[0]
        }
        return ""
    }

    fun getAwgFPGAVersion(fpgaVersions: Array<String>?): String {
        // The isNullOrEmpty check smart-casts the array to non-null so its size can be read. An
        // array such as ["A"] has no index 1 and gives "".
        if (!fpgaVersions.isNullOrEmpty() && fpgaVersions.size > 1) {
            return fpgaVersions[1]
        }
        return ""
    }

    fun getCounterFPGAVersion(fpgaVersions: Array<String>?): String {
        // Needs at least three entries; with two entries the counter version is "".
        if (!fpgaVersions.isNullOrEmpty() && fpgaVersions.size > 2) {
            return fpgaVersions[2]
        }
        return ""
    }

    fun getFGenSoftVersionStr(softVersion: String?, isEngineeringMode: Boolean?): String {
        return getSoftVersionStr(softVersion, isEngineeringMode)
    }

    fun getWebControlSoftVersionStr(softVersion: String?, isEngineeringMode: Boolean?): String {
        return getSoftVersionStr(softVersion, isEngineeringMode)
    }

    private fun getSoftVersionStr(softVersion: String?, isEngineeringMode: Boolean?): String {
        return if (isEngineeringMode == true)
            softVersion.toString()
        else
            softVersion?.split(".").let { if (it != null && it.size >= 3) "${it[0]}.${it[1]}.${it[2]}" else softVersion.toString() }
    }

    fun getUISoftVersionStr(softVersion: String?, isEngineeringMode: Boolean?): String {
        // A fixed parenthesised build label is appended after formatting, with an extra marker
        // inside it in engineering mode.
        val version: String = getSoftVersionStr(softVersion, isEngineeringMode)
        return if (isEngineeringMode != true)
            version + "(2025-12-24)"
        else
            version + "(R, 2025-12-24)"
    }

    fun toggleEngineeringMode() {
        // A null value counts as false, so the first toggle from null turns engineering mode on.
        isEngineeringMode.value = !(isEngineeringMode.value?: false)
    }

    fun updateMenuFocus(newFocus: Int) {
        _menuFocus.value = newFocus
    }

    /**
     * 检查当前是否为单通道
     */
    fun isSingleChannel(): Boolean {
        // Reads the third component of the channel-count wrapper's value. When that value is
        // unavailable it counts as 1, so a count that has not loaded yet is treated as a single
        // channel.
        return (channelNum.value.value?.third ?: 1) == 1
    }

    /**
     * 更新通道复制与相位对齐的可操作状态
     */
    fun updateChannelCopyState(counterDataSource: CounterDataSource, channelDataSource: ChannelDataSource) {
        val isSingleChannel = isSingleChannel()
        // A null counter param or a null stateSwitch counts as off.
        val stateOn = counterDataSource.param.value?.param?.stateSwitch?.value == true
        val hasSeqMode = channelDataSource.hasSeqMode()
        val hasTrackOnOrRevert = channelDataSource.hasTrackOnOrRevert()
        // Channel copy needs more than one channel, the counter off, no channel in sequence mode
        // and no tracking on or reverted. Phase alignment uses the same rules except that sequence
        // mode does not block it. For example, two channels with the counter off and one channel
        // in sequence mode give copy false and align true.
        isChannelCopyEnable.value = !isSingleChannel && !stateOn && !hasSeqMode && !hasTrackOnOrRevert
        isAlignPhaseEnable.value = !isSingleChannel && !stateOn && !hasTrackOnOrRevert
    }

    fun setUsbExistence() {
        // Queries storage once per call; the flag keeps its last value until this is called again.
        setUsbExistence(StorageUtil.hasRemovableVolume(context))
    }

    private fun setUsbExistence(exists: Boolean) {
        isUsbExists.value = exists
    }

    /**
     * 记录设备信息到指定文件
     */
    fun lxiIdentification() {
        // Missing values become empty strings or false, so the identification write always gets
        // non-null arguments.
        val model = model.value.value ?: ""
        val serial = serial.value.value ?: ""
        // The firmware version comes from the installed app's version name, not from
        // fgenSoftVersion.
        val fwVersion = AppUtils.getAppVersionName() ?: ""
        val ipAddress = ipAddress.value.value ?: ""
        // A host name such as "afg" is written as "afg.local", and a null host name stays "".
        val hostName = hostName.value.value?.let { "$it.local" } ?: ""
        val subMaskAddress = subMaskAddress.value.value ?: ""
        val macAddress = macAddress.value.value ?: ""
        val gateAddress = gateAddress.value.value ?: ""
        val dhcpSwitch = dhcpSwitch.value.value ?: false
        val autoSwitch = autoSwitch.value.value ?: false

        NetworkUtil.identification("/mnt/tmp/identification", model, serial, fwVersion, ipAddress, hostName, subMaskAddress, macAddress, gateAddress, dhcpSwitch, autoSwitch)
    }

    /**
     * 菜单焦点为38时，恢复为当前选中的通道
     */
    fun checkAndRestoreChannelFocus() {
        // Only this focus value is replaced, by the selected channel's number; for example, "CH2"
        // sets the focus to 2.
        if (menuFocus.value == 38) {
            updateMenuFocus(getCurrentSelectChannel())
        }
    }

    fun getCurrentSelectChannel(): Int {
        // Reads the raw string from the param rather than from the wrapper, and leaves the parsing
        // to the top-level function.
        return getCurrentSelectChannel(param.selectedChannel.value)
    }
}
