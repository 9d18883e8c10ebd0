/*
 * Wraps a UtilityParam so the UI can bind to each setting, and adds helpers for the channel
 * layouts, firmware versions, network identity and USB storage. Each persisted field gets an Int,
 * Double, Boolean or String property wrapper built from the matching param entry, while purely
 * visual state lives in plain MutableLiveData. The top-level extensions decide whether one, two,
 * four or eight channels are shown, from a fixed display mode or from autoDisplayType when the
 * mode is auto. They keep twoChannelQueue and fourChannelQueue of channel ids, which are sorted
 * and copied into the per-slot item id LiveData once a queue holds enough ids.
 * updateChannelQueue(isInit = true) seeds both queues, and updateAutoDisplayType reacts to the
 * output data source by choosing the new auto layout and the channels shown in it.
 */
package com.galbero.fgen.data.utility

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.common.util.StorageUtil
import com.galbero.data.MessageQueue
import com.galbero.fgen.R
import com.galbero.fgen.cil.AppUtilityHdmiColorMode
import com.galbero.fgen.cil.AppUtilityHdmiRatio
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiOutputCopyTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.save
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.NetworkUtil
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.util.isMainThread
import com.galbero.util.LogUtil
import com.galbero.util.RegexUtil

class UtilityParamWrapper(
    val context: Context, val param: UtilityParam,
) : BaseParamWrapper() {

    /**
     * Number format used for the trigger level
     */
    private val brightFormat = NumberFormat().apply {
        // Lets the trigger level scale only between the milli prefix and no prefix, so values come
        // out in mV or V with "," as the split symbol.
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.MILLI)
        setMaxSI(UnitFormat.SI.NONE)
    }


    /**
     * Flipped by toggleShift and read by getRealChannelID, which offsets channel ids while it is
     * true.
     */
    val isShift = MutableLiveData(false)
    /**
     * Ids of the channels in the two slots of the two-channel layout; only setChannelItemID writes
     * them, and they start as channels 1 and 2.
     */
    val twoChannelItem1ID = MutableLiveData(1)
    val twoChannelItem2ID = MutableLiveData(2)

    /**
     * Ids of the channels in the four slots of the four-channel layout, starting as 1 to 4 and
     * written only by setChannelItemID.
     */
    val fourChannelItem1ID = MutableLiveData(1)
    val fourChannelItem2ID = MutableLiveData(2)
    val fourChannelItem3ID = MutableLiveData(3)
    val fourChannelItem4ID = MutableLiveData(4)

    /**
     * The queues are created with 2 and 4, matching the slot counts, and updateDisplayChannelID
     * copies them into the slots only once they hold that many ids.
     */
    val twoChannelQueue: MessageQueue<Int> = MessageQueue(2)
    val fourChannelQueue: MessageQueue<Int> = MessageQueue(4)

    //UI渲染完成
    val isUIFinish: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * updateAutoDisplayType sets this false before it switches layout, and updateChannelItem later
     * posts it back to true.
     */
    val isUpdateChannelUI: MutableLiveData<Boolean> = MutableLiveData(true)
    val isPreViewEditAvailable: MutableLiveData<Boolean> = MutableLiveData(true)

    val appType: MutableLiveData<TApiAppTypeEnum> = MutableLiveData(TApiAppTypeEnum.API_XIAO_NI_QIU)

    // < APPLICATION

    /** Channel display mode */
    val channelDisplayMode = IntPropertyWrapper(
        context, param.channelDisplayMode, -1
    )

    val changeDisplayModeFromSingle = BooleanPropertyWrapper(param.changeDisplayModeFromSingle)

    /**
     * The layout in use while the display mode is auto; it starts as the two-channel value and
     * only updateAutoDisplayType replaces it.
     */
    val autoDisplayType =
        MutableLiveData(TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)

    /** Engineering mode */
    val isEngineeringMode = BooleanPropertyWrapper(param.isEngineeringMode)

    /** Show debug information dialog or not */
    val isShowDebugDialog = MutableLiveData(false)

    /** Show rendering time or not */
    val isShowRenderingTime = MutableLiveData(false)

    /** Show startup process or not */
    val isShowStartupProcess = MutableLiveData(false)

    // < SOURCE

    /** Screenshot option enable status */
    val isScreenshotEnable = MutableLiveData(true)

    /** Channel copy option enable status */
    val isChannelCopyEnable = MutableLiveData(true)
    /**
     * updateChannelCopyState sets this flag and isChannelCopyEnable to true.
     */
    val isPhaseSyncEnable = MutableLiveData(true)
    /**
     * Written by setUsbExistence and checked by setUsbPath, so the existence check has to run
     * before the path is sent.
     */
    val isUsbExists = MutableLiveData(false)

    /** Default option enable status */
    val isDefaultEnable = MutableLiveData(true)

    /**
     * Mutable only inside the wrapper through updateMenuFocus, and read elsewhere through
     * menuFocus; it starts on the first channel's service id.
     */
    private val _menuFocus = MutableLiveData(E_SERVICE_ID_CH1)
    val menuFocus: LiveData<Int> = _menuFocus
    /** < BASIC: local date and time */
    val dataLocal = MutableLiveData("")

    val timeLocal = MutableLiveData("")

    /**
     * Filled by convertFPGAString2Array: index 0 is read as the AFG version, childBoardIndex (1 by
     * default) as AWG and index 2 as the counter.
     */
    private val _fpgaVersions = MutableLiveData<Array<String>>(arrayOf())
    val fpgaVersions: LiveData<Array<String>> = _fpgaVersions

    // < NETWORK
    /** Lan network status */
    val networkState = IntPropertyWrapper(
        context,
        param.networkState,
        R.array.api_fgen_utility_lan_network_status
    )
    /** < Beep */
    val beepSwitch = BooleanPropertyWrapper(param.beepSwitch)

    /** < Trigger level */
    val trigLevel = DoublePropertyWrapper(
        param.trigLevel, brightFormat, Unit.V
    )

    /** Key lock */
    val kLockSwitch = BooleanPropertyWrapper(param.kLockSwitch)

    /** Key action which triggered Key */
    val clickedKey = IntPropertyWrapper(
        context, param.clickedKey, -1
    )

    val recallType = IntPropertyWrapper(
        context, param.recallType, R.array.msg_afg_wave_basic_load_last
    )

    // < SYSTEM
    /** Model */
    val model = StringPropertyWrapper(param.model)

    /** Serial number */
    val serial = StringPropertyWrapper(param.serial)

    /** FGen (System) software version */

    val fgenSoftVersion = StringPropertyWrapper(param.fgenSoftVersion)

    /** UI software version */
    val uiSoftVersion = MutableLiveData("")

    /** Web server version */
    val webServerVersion = MutableLiveData("")

    /** Runtime system version */
    val runtimeSystemVersion = MutableLiveData("")

    /** FPGA firmware version */
    val fpgaVersion = StringPropertyWrapper(param.fpgaVersion)

    /** Analog hardware version */
    val analogHardVersion = StringPropertyWrapper(
        param.analogHardVersion
    )

    /** Digital hardware version */
    val digitalHardVersion = MutableLiveData("")

    /** Calibration time */
    val calTime = StringPropertyWrapper(param.calTime)

    /** MAC address */
    val macAddress = StringPropertyWrapper(param.macAddress)

    /**
     * The IP, subnet mask and gateway are both written into the identification file and saved back
     * to param by lxiIdentification.
     */
    val ipAddress = StringPropertyWrapper(param.ipAddress)
    val subMaskAddress = StringPropertyWrapper(param.subMaskAddress)
    val gateAddress = StringPropertyWrapper(param.gateAddress)

    /** < DNS address */
    val dnsAddress = StringPropertyWrapper(param.dnsAddress)

    val mDNSSwitch = BooleanPropertyWrapper(param.mDNSSwitch)

    val hostName = StringPropertyWrapper(param.hostName)

    val serviceName = StringPropertyWrapper(param.serviceName)

    /**
     * Together with autoSwitch, this flag is passed to the identification file as the address mode
     * flags.
     */
    val dhcpSwitch = BooleanPropertyWrapper(param.dhcpSwitch)

    val autoSwitch = BooleanPropertyWrapper(param.autoSwitch)

    val manualSwitch = BooleanPropertyWrapper(param.manualSwitch)

    /** < Output status of all channels */
    val outputAllState = BooleanPropertyWrapper(param.outputAllState)

    /** < LAN apply */
    val lanApply = BooleanPropertyWrapper(param.lanApply)

    /** < IP Address has updated */
    val updateNetInfo = BooleanPropertyWrapper(param.updateNetInfo)

    /** < IP mode*/
    val ipMode = MutableLiveData(6)

    /** Language type */
    val languageType = IntPropertyWrapper(
        context,
        param.languageType,
        R.array.msg_afg_wave_basic_language
    )

    /** Power on status */
    val powStatus = IntPropertyWrapper(
        context,
        param.powStatus,
        R.array.msg_afg_wave_basic_power_set
    )

    /** ROSC source type
     * */
    val roscSourceType = IntPropertyWrapper(
        context,
        param.roscSourceType,
        R.array.api_fgen_source_mod_pwm_source
    )

    /** Screen Touch setting
     *
     * */
    val printScreenType = IntPropertyWrapper(
        context,
        param.printScreenType,
        R.array.api_fgen_utility_creen_touch
    )

    /**
     * Decimal separator
     */
    val decimalType = IntPropertyWrapper(
        context,
        param.decimalType,
        R.array.msg_afg_wave_basic_decimal
    )

    /**
     * Group separator
     */
    val separateType = IntPropertyWrapper(
        context,
        param.separateType,
        R.array.msg_afg_wave_basic_separate
    )

    /**
     * Show time on home page or not
     */
    val showTimeSwitch = BooleanPropertyWrapper(param.showTimeSwitch)

    /**
     * Selected channel
     */
    val selectedChannel = StringPropertyWrapper(param.selectedChannel)

    /**
     * channel count
     * */
    val channelNum = IntPropertyWrapper(
        context,
        param.channelNum,
        -1
    )

    /**
     * 基本通道选项，用于Utility Channel Copy
     * */
    val baseChannel = IntPropertyWrapper(
        context, param.baseChannel, R.array.msg_afg_channel_list
    )
    val baseChanCopy = IntPropertyWrapper(
        context, param.baseChanCopy, R.array.msg_afg_channel_list
    )
    /**
     * 目标通道选项，用于Utility Channel Copy
     * */
    val targetChannel = IntPropertyWrapper(
        context, param.targetChannel, R.array.msg_afg_channel_list
    )

    /** Channel copy apply */
    val channelCopyApply = StringPropertyWrapper(param.channelCopyApply)

    /** Touch screen status */
    val touchState = BooleanPropertyWrapper(param.touchState)

    /** Remote status */
    val remoteState = BooleanPropertyWrapper(param.remoteState)
    /**
     *  Output type
     * */
    val outputType = IntPropertyWrapper(
        context, param.outputType, R.array.api_fgen_output_type
    )

    /**
     *  Copy Type
     * */
    val copyType = MutableLiveData(TApiOutputCopyTypeEnum.API_COPY_STATE.value1)

    val catOption = StringPropertyWrapper(param.catOption)

    /**
     *  Options
     * */
    val optionsMap = HashMap<String, String>()

    /**
     *  Options Update Result
     * */
    val optionUpdateResult = BooleanPropertyWrapper(param.optionUpdateResult)

    /**
     *  Result of Board Test
     * */
    val boardTestResult = StringPropertyWrapper(param.boardTestResult)

    /**
     * Default Start Menu
     */
    val startMenuType = IntPropertyWrapper(
        context, param.startMenuType, R.array.msg_afg_start_menu_list
    )

    /**
     *  Channel Group Apply
     * */
    val channelGroupApply = BooleanPropertyWrapper(param.channelGroupApply)
    val channelBundleApply = BooleanPropertyWrapper(param.channelBundleApply)
    val bundleApplyState = BooleanPropertyWrapper(param.bundleApplyState)

    /**
     *  Channel Bundle Enable
     * */
    val isChannelBundleEnable = MutableLiveData(false)
    /**
     *  Channel Track Enable
     * */
    val trackApply = BooleanPropertyWrapper(param.trackApply)

    /**
     *  Channel Coup Enable
     * */
    val coupApply = StringPropertyWrapper(param.coupApply)

    /**
     *  Channel Wave Preview Enable
     * */
    val showPreview = BooleanPropertyWrapper(param.showPreview)

    /**
     *  Channel Group
     * */
    val channelGroup = MutableLiveData<Boolean>(false)

    val batteryState: MutableLiveData<Triple<Boolean, Pair<Int, Int>, Double>> =
        MutableLiveData(
            Triple<Boolean, Pair<Int, Int>, Double>(
                false, Pair(0, 0), 0.0
            )
        )

    /**
     *  HDMI Ratio
     * */
    val hdmiRatio = MutableLiveData(AppUtilityHdmiRatio.HDMI_1920x1080.value1)

    /**
     *  HDMI Color mode
     * */
    val hdmiColor = MutableLiveData(AppUtilityHdmiColorMode.HDMI_COLOR_RGB.value1)

    /**
     * 当前风扇转速模式
     * */
    val fanSpeedID = IntPropertyWrapper(
        context, param.fanSpeedID, R.array.api_fgen_fan_speed_list
    )

    /**
     * Fan speed
     * */
    val fanSpeed = StringPropertyWrapper(param.fanSpeed)

    val fan1Speed = MutableLiveData(40)

    val fan2Speed = MutableLiveData(40)

    val fan3Speed = MutableLiveData(40)

    val fan4Speed = MutableLiveData(40)



    /**
     * Both connected and connecting map to green; any other value, including numbers that match no
     * NetworkState, gets the error color.
     */
    fun getNetworkStateColor(networkState: Int): Int {
        return when (networkState) {
            NetworkState.CONNECTED.value1, NetworkState.CONNECTING.value1 -> ContextCompat.getColor(
                context, R.color.state_on_green
            )

            else -> ContextCompat.getColor(
                context, R.color.design_default_color_error
            )
        }
    }

    /**
     * Reads the current FPGA version text. When it is null, the array is left as it was; otherwise
     * it is split on commas, e.g. "a,b,c" becomes ["a","b","c"]. An empty string splits into [""],
     * so the getters below then return "".
     */
    fun convertFPGAString2Array() {
        val value = fpgaVersion.value.value
        if (value != null) {
            val list = convertFPGAString2Array(value)
            _fpgaVersions.value = list ?: arrayOf()
        }
    }

    /**
     * Returns "" for a null or empty array, otherwise the first entry.
     */
    fun getAfgFPGAVersion(fpgaVersions: Array<String>?): String {
        return if ((fpgaVersions?.isNotEmpty() == true)) {
            fpgaVersions[0]
        } else ""
    }

    fun getAwgFPGAVersion(
        fpgaVersions: Array<String>?,
        childBoardIndex: Int = 1,
    ): String {
        // Needs size greater than childBoardIndex; with the default index 1, a single-entry array
        // returns "".
        return if (fpgaVersions?.isNotEmpty() == true && fpgaVersions.size > childBoardIndex) {
            fpgaVersions[childBoardIndex]
        } else ""
    }

    fun getCounterFPGAVersion(fpgaVersions: Array<String>?): String {
        // Needs at least three entries, since the counter version sits at index 2.
        return if (fpgaVersions?.isNotEmpty() == true && fpgaVersions.size > 2) {
            fpgaVersions[2]
        } else ""
    }

    /**
     * Uses the same shortening rule as getSoftVersionStr, and so does the web control variant
     * below.
     */
    fun getFGenSoftVersionStr(
        softVersion: String?,
        isEngineeringMode: Boolean?,
    ) = getSoftVersionStr(softVersion, isEngineeringMode)

    fun getWebControlSoftVersionStr(
        softVersion: String?,
        isEngineeringMode: Boolean?,
    ) = getSoftVersionStr(softVersion, isEngineeringMode)

    fun getUISoftVersionStr(
        softVersion: String?,
        isEngineeringMode: Boolean?,
    ): String {
        // A null engineering flag counts as off. A fixed build tag is appended in both modes, and
        // in engineering mode it also carries an R marker.
        val version = getSoftVersionStr(softVersion, isEngineeringMode)
        return if (isEngineeringMode != true) {
            version + "(2026-01-21)"
        } else {
            version + "(R, 2026-01-21)"
        }
    }

    // Outside engineering mode only the first three dot-separated parts are shown
    private fun getSoftVersionStr(
        softVersion: String?,
        isEngineeringMode: Boolean?,
    ): String {
        if (isEngineeringMode != true) {
            val versions = softVersion?.split(".")
            if ((versions?.size ?: 0) >= 3) return "${versions?.get(0)}.${versions?.get(1)}.${versions?.get(2)}"
        }
        return softVersion.toString()
    }

    fun toggleEngineeringMode() {
        // Saves the inverted persisted value instead of changing the isEngineeringMode wrapper
        // directly.
        param.isEngineeringMode.save(!param.isEngineeringMode.value)
    }
    fun updateMenuFocus(newFocus: Int) {
        _menuFocus.value = newFocus
    }

    fun isSingleChannel(): Boolean {
        // Uses the third component of channelNum's value. A missing value counts as one channel,
        // and only exactly 1 reports single.
        return if ((channelNum.value.value?.third ?: 1) == 1) {
            true
        } else {
            false
        }
    }
    fun updateChannelCopyState(
        counterDataSource: CounterDataSource,
        channelDataSource: ChannelDataSource,
        utilityDataSource: UtilityDataSource,
    ) {
        isChannelCopyEnable.value = true

        isPhaseSyncEnable.value = true
    }

    fun setUsbExistence() {
        // Asks StorageUtil whether a removable volume is mounted and stores the answer in
        // isUsbExists.
        setUsbExistence(StorageUtil.hasRemovableVolume(context))
    }

    private fun setUsbExistence(isExists: Boolean) {
        isUsbExists.value = isExists
    }
    fun setUsbPath() {
        // Does nothing unless setUsbExistence has found a volume. The "MMEM:USB <path>" command
        // goes out on a new IO coroutine that the caller does not wait for.
        if (isUsbExists.value == true) {
            val usbPath = StorageUtil.getRemovableVolumePath(context)
            CoroutineScope(Dispatchers.IO).launch {
                SocketClient.save("MMEM:USB $usbPath")
            }
        }
    }


    fun lxiIdentification() {
        // Writes the current model, serial, version and address fields to a fixed identification
        // path, with ".local" appended to the host name and "" or false for null fields.
        NetworkUtil.identification(
            "/mnt/tmp/identification",
            model.value.value?:"",
            serial.value.value?:"",
            fgenSoftVersion.property.value,
            ipAddress.value.value?:"",
            hostName.value.value + ".local",
            subMaskAddress.value.value?:"",
            macAddress.value.value?:"",
            gateAddress.value.value?:"",
            dhcpSwitch.value.value?:false,
            autoSwitch.value.value?:false
        )

        // After the file is written, the four address fields are saved into param, with null
        // stored as "".
        param.ipAddress.save(
            ipAddress.value.value ?: ""
        )
        param.subMaskAddress.save(
            subMaskAddress.value.value ?: ""
        )
        param.gateAddress.save(
            gateAddress.value.value ?: ""
        )
        param.dnsAddress.save(
            dnsAddress.value.value ?: ""
        )
    }

    fun setNetworkState() {
        // Sets the persisted state to either CONNECTED or DISCONNECTED, depending only on whether
        // NetworkUtil reports the network as enabled; CONNECTING is never set here.
        val state = param.networkState
        state.setValue(
            if (NetworkUtil.isNetworkEnabled()) NetworkState.CONNECTED.value1
            else NetworkState.DISCONNECTED.value1
        )
    }

    fun checkAndRestoreChannelFocus() {
        // When focus is on the counter service, it moves back to the number of the currently
        // selected channel.
        if (menuFocus.value == E_SERVICE_ID_COUNTER) {
            updateMenuFocus(getCurrentSelectChannel())
        }
    }


    fun getCurrentSelectChannel(): Int {
        // Parses the persisted selectedChannel string through the top-level
        // getCurrentSelectChannel.
        return getCurrentSelectChannel(
            param.selectedChannel.value
        )
    }


    /**
     * The init block comes after every property declaration, so addAllProperty runs only when all
     * wrapper fields above have been initialized.
     */
    init {
        addAllProperty()
    }
}

fun getCurrentSelectChannel(selectedChannel: String): Int {
    // Takes the number found in the text, such as the "CH<n>" strings that selectChannel saves.
    // Text whose number does not parse as an Int, e.g. "", falls back to E_SERVICE_ID_CH1.
    val numberStr = RegexUtil.getNumberStr(selectedChannel)
    val num = numberStr.toIntOrNull() ?: E_SERVICE_ID_CH1
    LogUtil.TimberWrapper.d("numberStr: $numberStr, num: $num")
    return num
}

fun convertFPGAString2Array(allVersion: String?): Array<String>? {
    // A null input returns null. Parts are not trimmed, so "a, b" keeps the space before "b".
    return allVersion?.split(',')?.toTypedArray()
}

fun UtilityParam.isAutoChannelMode(): Boolean {
    // True only for the auto value itself; the layout then in use is kept in
    // UtilityParamWrapper.autoDisplayType.
    return channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1
}

fun UtilityParamWrapper.isSingleChannelMode(): Boolean {
    // True for the fixed one-channel mode, or for auto mode when the auto layout is one channel;
    // the two-, four- and eight-channel checks below follow the same rule.
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isTwoChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isFourChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
                true
            } else {
                false
            }
}

fun isFourChannelMode(channelDisplayMode: Int?, autoDisplayType: Int?): Boolean {
    // Variant for raw nullable values; a null mode or null auto type never matches.
    return channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1 ||
            if (channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1 && autoDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
                true
            } else {
                false
            }
}

fun UtilityParamWrapper.isEightChannelMode(): Boolean {
    return param.channelDisplayMode.value == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1 ||
            if (param.isAutoChannelMode() && autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1) {
                true
            } else {
                false
            }
}

fun Int.isEightChannelMode(): Boolean {
    // Compares only against the fixed eight-channel value, so auto mode with an eight-channel
    // layout gives false.
    return this == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1
}

/**
 * As a top-level function, it shares one lock across all calls whatever the receiver, so queue
 * updates from different threads do not interleave.
 */
@Synchronized
fun UtilityParamWrapper.updateChannelQueue(channelId: Int = 0, isInit: Boolean = false) {
    if (isInit) {
        // Seeding goes through the private enqueueIfDiff, which pushes a list only when it has
        // exactly 2 or 4 entries.
        enqueueIfDiff(listOf(1, 2), TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
        enqueueIfDiff(listOf(1, 2, 3, 4), TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    } else {
        // Outside initialisation, the single channel id is pushed into both queues, so each layout
        // keeps track of recently used channels.
        twoChannelQueue.enqueueIfDiff(channelId)
        fourChannelQueue.enqueueIfDiff(channelId)
    }
    LogUtil.TimberWrapper.w("ChannelQueue twoChannelQueue: ${twoChannelQueue.getAllElements()}")
    LogUtil.TimberWrapper.w("ChannelQueue fourChannelQueue: ${fourChannelQueue.getAllElements()}")
}

fun UtilityParamWrapper.updateDisplayChannelID() {
    // The auto branch has to come first, because isTwoChannelMode and isFourChannelMode are also
    // true in auto mode, and there the layout is taken from autoDisplayType.
    if (param.isAutoChannelMode()) {
        if (autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
            // Sorting puts the slots in ascending order; with fewer ids than slots the function
            // returns and the current slot ids stay as they are.
            val channelList = twoChannelQueue.getAllElements().sorted()
            if (channelList.size < 2) return
            setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
        }
        if (autoDisplayType.value == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
            val channelList = fourChannelQueue.getAllElements().sorted()
            if (channelList.size < 4) return
            setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
        }
    } else if (isTwoChannelMode()) {
        LogUtil.TimberWrapper.d("TwoChannel ids update: ${twoChannelQueue.getAllElements()}")
        val channelList = twoChannelQueue.getAllElements().sorted()
        if (channelList.size < 2) return
        setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
    } else if (isFourChannelMode()) {
        LogUtil.TimberWrapper.d("FourChannel ids update: ${fourChannelQueue.getAllElements()}")
        val channelList = fourChannelQueue.getAllElements().sorted()
        if (channelList.size < 4) return
        setChannelItemID(channelList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    }
}

/**
 * Acts only when the output data source reports a different auto layout; otherwise, if
 * isNeedUpdate is set, it just refreshes the slot ids from the queues.
 */
fun UtilityParamWrapper.updateAutoDisplayType(outputDataSource: OutputDataSource, isNeedUpdate: Boolean = true) {
    val nowDisplayType = outputDataSource.getAutoChannelDisplayType()
    LogUtil.TimberWrapper.w("AutoDisplayTypeObserver updateAutoDisplayType: ${autoDisplayType.value}")
    if (autoDisplayType.value != nowDisplayType) {
        autoDisplayType.value = nowDisplayType
        // Ids of the channels reported as on, which take priority over the queue contents when the
        // slots are chosen.
        var stateOnList: List<Int> = outputDataSource.getStateOnList()
        isUpdateChannelUI.value = false
        if (nowDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${twoChannelQueue.getAllElements()}")
            val channelList =
                twoChannelQueue.getAllElements().sorted()
            if (channelList.size < 2) return
            // Example with the queue sorted as [1,2]: none on gives [1,2]; [3] on selects 3 and
            // gives [3,1]; two on are kept as they are; more than two selects the first and falls
            // back to [1,2].
            when (stateOnList.size) {
                0 -> {
                    stateOnList = channelList
                }

                1 -> {
                    param.selectChannel(stateOnList[0])
                    val item2 = channelList.find { it !in stateOnList } ?: channelList[1]
                    stateOnList = listOf(stateOnList[0], item2)
                }

                2 -> {
                    param.selectChannel(stateOnList[0])
                }

                else -> {
                    param.selectChannel(stateOnList[0])
                    stateOnList = channelList
                }
            }
            setChannelItemID(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
            enqueueIfDiff(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_2.value1)
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${twoChannelQueue.getAllElements()}")
        } else if (nowDisplayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
            LogUtil.TimberWrapper.w("AutoDisplayTypeObserver ids update AutoChannel: ${fourChannelQueue.getAllElements()}")
            val channelList =
                fourChannelQueue.getAllElements().sorted().toMutableList()
            if (channelList.size < 4) return
            // Example with the queue as [1,2,3,4] and [1,2,5] on: item4 is 3, the first queued id
            // not on, so the slots become [1,2,3,5]. Four on are kept as they are; any other count
            // uses the queue.
            if (stateOnList.isNotEmpty()) param.selectChannel(stateOnList[0])
            when (stateOnList.size) {
                3 -> {
                    val item4 = channelList.find { it !in stateOnList } ?: channelList[3]
                    channelList[0] = stateOnList[0]
                    channelList[1] = stateOnList[1]
                    channelList[2] = stateOnList[2]
                    channelList[3] = item4
                    stateOnList = listOf(
                        stateOnList[0], stateOnList[1], stateOnList[2], item4
                    ).sorted()
                }

                4 -> {
                }

                else -> {
                    stateOnList = channelList
                }
            }
            setChannelItemID(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
            enqueueIfDiff(stateOnList, TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
            LogUtil.TimberWrapper.w(
                "AutoDisplayTypeObserver fourChannelItem1ID: ${fourChannelItem1ID.value}, ${fourChannelItem2ID.value}, ${fourChannelItem3ID.value}, ${fourChannelItem4ID.value}"
            )
        } else {
            // Any auto layout other than two or four channels turns the persisted waveform preview
            // on.
            param.showPreview.setValue(true)
        }
        // Runs after the slot ids change, so isUpdateChannelUI goes back to true after the false
        // set above.
        updateChannelItem()
    } else if (isNeedUpdate) {
        updateDisplayChannelID()
    }
}

private fun UtilityParamWrapper.updateChannelItem() {
    // The value is posted from an IO coroutine, so it reaches observers on the main thread later,
    // after the synchronous false set in updateAutoDisplayType.
    CoroutineScope(Dispatchers.IO).launch {
        isUpdateChannelUI.postValue(true)
    }
}

/**
 * Lists whose length does not match the layout are ignored. On the main thread the ids are set at
 * once; elsewhere they are posted.
 */
private fun UtilityParamWrapper.setChannelItemID(list: List<Int>, displayType: Int) {
    if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
        if (list.size == 2) {
            if (isMainThread()) {
                twoChannelItem1ID.value = list[0]
                twoChannelItem2ID.value = list[1]
            } else {
                twoChannelItem1ID.postValue(list[0])
                twoChannelItem2ID.postValue(list[1])
            }
        }
    } else if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
        if (list.size == 4) {
            if (isMainThread()) {
                fourChannelItem1ID.value = list[0]
                fourChannelItem2ID.value = list[1]
                fourChannelItem3ID.value = list[2]
                fourChannelItem4ID.value = list[3]
            } else {
                fourChannelItem1ID.postValue(list[0])
                fourChannelItem2ID.postValue(list[1])
                fourChannelItem3ID.postValue(list[2])
                fourChannelItem4ID.postValue(list[3])
            }
        }
    }
}

/**
 * Pushes ids in list order, and only when the list length equals the slot count of the layout.
 */
private fun UtilityParamWrapper.enqueueIfDiff(list: List<Int>, displayType: Int) {
    if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_2.value1) {
        if (list.size == 2) {
            twoChannelQueue.enqueueIfDiff(list[0])
            twoChannelQueue.enqueueIfDiff(list[1])
        }
    } else if (displayType == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1) {
        if (list.size == 4) {
            fourChannelQueue.enqueueIfDiff(list[0])
            fourChannelQueue.enqueueIfDiff(list[1])
            fourChannelQueue.enqueueIfDiff(list[2])
            fourChannelQueue.enqueueIfDiff(list[3])
        }
    }
}

/**
 * Converts the zero-based persisted index to a channel number, e.g. index 0 gives 1.
 */
fun UtilityParamWrapper.getBaseChannelID(): Int = param.baseChannel.value + 1

fun UtilityParamWrapper.toggleShift() {
    // true becomes false, and false or null becomes true.
    isShift.value = isShift.value == false
}

/**
 * Example: with shift on, a single output and minChanNum 2, channel 1 maps to 3. In every other
 * case the id is returned unchanged.
 */
fun UtilityParamWrapper.getRealChannelID(channelID: Int): Int {
    var outID = channelID
    if (param.isDG6000()) {
        val minChanNum = param.getMinChanNum()
        // With shift on, a single-output DG6000 addresses the channels after the first minChanNum
        if (isShift.value == true && minChanNum <= 4 && param.isSingleOutput()) {
            outID += minChanNum
        }
    }
    return outID
}

fun UtilityParam.selectChannel(channelId: Int) {
    LogUtil.TimberWrapper.d("selectChannel, from ${selectedChannel.value} to CH$channelId")
    // The save is skipped when the channel is already selected, so repeated calls with the same id
    // persist nothing.
    if (selectedChannel.value != "CH$channelId") {
        selectedChannel.save("CH$channelId", updateUIValue = false)
    }
}
