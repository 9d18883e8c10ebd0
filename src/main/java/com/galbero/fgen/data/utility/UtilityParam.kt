/*
 * UtilityParam gathers the instrument's utility, display, LAN, output-copy, sync/track and
 * system-information settings as Property objects, each tied to a service ID and a message ID.
 * Most properties pair a SCPI query command with a save command built from the new value.
 * Enum-backed properties map the stored int to an enum through a getXFromValue1 lookup, send that
 * enum's value2 text, and fall back to a fixed enum when the int is unknown. A few save commands
 * read other properties (channelCopyApply, fanSpeed), so those must be set first. Top-level
 * functions derive channel counts and output kind from model, channelNum and outputType, and
 * get/save pairs keep some UI settings in SharedPreferences through SPUtils.
 */
package com.galbero.fgen.data.utility

import com.blankj.utilcode.util.LanguageUtils
import com.galbero.fgen.cil.E_SERVICE_ID_DISPLAY
import com.galbero.fgen.cil.E_SERVICE_ID_IO
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.cil.E_SERVICE_ID_OUTPUT1
import com.galbero.fgen.cil.E_SERVICE_ID_SYNCTRACK_START
import com.galbero.fgen.cil.E_SERVICE_ID_UTILITY
import com.galbero.fgen.cil.LoadLast
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.cil.TApiBaseChannelEnum
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiDecimalTypeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiOutputCopyModeEnum
import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.TApiPowerSetTypeEnum
import com.galbero.fgen.cil.TApiSeparateTypeEnum
import com.galbero.fgen.cil.TApiTargetChannelEnum
import com.galbero.fgen.cil.TApiTrigOutSourceEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.cil.TUISystemLanguage
import com.galbero.fgen.cil.TapiDisplayFormatEnum
import com.galbero.fgen.cil.getLoadLastFromValue1
import com.galbero.fgen.cil.getTApiBaseChannelEnumFromValue1
import com.galbero.fgen.cil.getTApiChannelDisplayModeEnumFromValue1
import com.galbero.fgen.cil.getTApiDeviceOutputTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiOutputCopyModeEnumFromValue1
import com.galbero.fgen.cil.getTApiPanelKeyEnumFromValue1
import com.galbero.fgen.cil.getTApiPowerSetTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiTargetChannelEnumFromValue1
import com.galbero.fgen.cil.getTApiTrigOutSourceEnumFromValue1
import com.galbero.fgen.cil.getTUISystemLanguageFromValue1
import com.galbero.fgen.cil.getTapiDisplayFormatEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertLocale2Language
import com.galbero.fgen.util.convertScpiSaveValue
import com.blankj.utilcode.util.SPUtils
import com.galbero.fgen.cil.AppUtilityHdmiColorMode
import com.galbero.util.getLastDigit
import com.galbero.util.isDG5000
import com.galbero.util.isDG6000
import com.galbero.util.isDG6000FourChan
import com.galbero.util.isDG6000TwoChan

/**
 * Each member is built eagerly in declaration order. A property whose callbacks read another
 * property must not have those callbacks fire before the later property has been initialized.
 */
class UtilityParam : BaseParam() {
    //显示模式
    val channelDisplayMode: Property<Int> = object : IntProperty(
        "channelDisplayMode",
        E_SERVICE_ID_DISPLAY,
        1889,
        TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1,
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        TApiChannelDisplayModeEnum::class.java,
        false,
        true
    ) {
        // An int with no matching enum becomes API_CHANNEL_AUTO, so a save always yields a
        // well-formed :DISP:VIEW command.
        override fun getSaveCommand(newValue: Int): String {
            val displayModeEnum = getTApiChannelDisplayModeEnumFromValue1(newValue)
                ?: TApiChannelDisplayModeEnum.API_CHANNEL_AUTO
            return ":DISP:VIEW ${displayModeEnum.value2}"
        }

        // Raises changeDisplayModeFromSingle only when the value actually changes and the old mode
        // was API_CHANNEL_1. Going from API_CHANNEL_2 to API_CHANNEL_4 leaves the flag untouched.
        // Nothing in this class sets the flag back to false, so whoever reads it must clear it.
        override fun onValueChanged(newValue: Int, oldValue: Int) {
            if(newValue != oldValue && oldValue == TApiChannelDisplayModeEnum.API_CHANNEL_1.value1){
                changeDisplayModeFromSingle.setValue(true)
            }
        }

        override fun getQueryCommand(): String {
            return ":DISP:VIEW?"
        }
    }

    /**
     * A local flag with no service or message ID (-1, -1) and sync turned off. It is written only
     * from channelDisplayMode.onValueChanged. It is declared after that property, so the callback
     * must not run while UtilityParam is still being constructed.
     */
    val changeDisplayModeFromSingle: Property<Boolean> = BooleanProperty("changeDisplayModeFromSingle", -1, -1, false, syncEnable = false)

    //工程模式
    val isEngineeringMode: Property<Boolean> = object : BooleanProperty(
        tag = "isEngineeringMode",
        serviceID = E_SERVICE_ID_UTILITY,
        messageID = -1,
        defaultValue = false,
        syncEnable = false
    ) {
        // Has no message ID (-1) and sync turned off, so the engineering-mode state is reached
        // through these two commands.
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:EMOD:STAT ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:EMOD:STAT?"
        }
    }

    // 网络连接状态
    val networkState: Property<Int> = object : IntProperty(
        "NetworkState",
        E_SERVICE_ID_IO,
        1620,
        NetworkState.DISCONNECTED.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        NetworkState::class.java,
        true
    ) {
        // Read-only, because only a query command is given. The reply is parsed as an enum into
        // NetworkState. The value stays DISCONNECTED until the first reply arrives.
        override fun getQueryCommand(): String {
            return ":LXI:STAT?"
        }
    }

    //蜂鸣器开关
    val beepSwitch: Property<Boolean> = object : BooleanProperty(
        "BeepSwitch",
        E_SERVICE_ID_UTILITY,
        1583,
        false
    ) {
        // The boolean is turned into its SCPI text by convertScpiSaveValue, as in every other
        // boolean save command in this class.
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:BEEP:STAT ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:BEEP:STAT?"
        }
    }

    // 外触发-触发电平
    val trigLevel: Property<Double> = object : DoubleProperty(
        "trigLevel",
        E_SERVICE_ID_UTILITY,
        1896,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION
    ) {
        // The Double is written with Kotlin's default formatting, so 0.0001 goes out as "1.0E-4"
        // and 2.5 as "2.5". Replies are parsed as scientific notation, so both forms round-trip.
        override fun getSaveCommand(input: Double): String {
            return ":SYST:TRIG:LEV $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:TRIG:LEV?"
        }
    }

    // 键盘锁定
    val kLockSwitch: Property<Boolean> = object : BooleanProperty(
        "KeyLockSwitch",
        E_SERVICE_ID_UTILITY,
        1598,
        false
    ) {
        // Used by updateKeyLockSwitch below, which saves with a second argument of false.
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:KLOC ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:KLOC?"
        }
    }
    // 键盘模拟
    val clickedKey: Property<Int> = object : IntProperty(
        "ClickedKey",
        E_SERVICE_ID_UTILITY,
        1616,
        TApiPanelKeyEnum.API_KEY_SINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiPanelKeyEnum::class.java,
        false,
        false
    ) {
        // Sends a key name to the instrument. An int with no matching TApiPanelKeyEnum is sent as
        // API_KEY_SINE's text instead of failing.
        override fun getSaveCommand(input: Int): String {
            val keyEnum = getTApiPanelKeyEnumFromValue1(input) ?: TApiPanelKeyEnum.API_KEY_SINE
            return ":SYST:KEY ${keyEnum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:KEY?"
        }
    }

    val recallType: Property<Int> = object : IntProperty(
        "RecallType",
        E_SERVICE_ID_MEMORY,
        1477,
        LoadLast.Default.value1,
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        LoadLast::class.java,
        true
    ) {
        // Unlike the other enum properties here, this command carries the enum's value1 rather
        // than its value2. Unknown ints fall back to LoadLast.Default.
        override fun getSaveCommand(input: Int): String {
            val memoryEnum = getLoadLastFromValue1(input) ?: LoadLast.Default
            return ":MEM:STAT:REC:AUTO ${memoryEnum.value1}"
        }

        override fun getQueryCommand(): String {
            return ":MEM:STAT:REC:AUTO?"
        }
    }

    /**
     * Empty until the first :SYST:MOD? reply, and sync is off. The channel-count helpers below
     * pass this string to isDG6000 and read its last digit, so they use channelNum alone until the
     * model is known.
     */
    val model: Property<String> = object : StringProperty(
        "Model",
        E_SERVICE_ID_UTILITY,
        1604,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        syncEnable = false
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:MOD?"
        }
    }

    /**
     * This and the next four properties are query-only identity and version strings. Each is empty
     * until answered, and none has a save command.
     */
    val serial: Property<String> = object : StringProperty(
        "Serial",
        E_SERVICE_ID_UTILITY,
        1605,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:SER?"
        }
    }

    val fgenSoftVersion: Property<String> = object : StringProperty(
        "FGenSoftVersion",
        E_SERVICE_ID_UTILITY,
        1610,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:SOFT?"
        }
    }

    val fpgaVersion: Property<String> = object : StringProperty(
        "FpgaVersion",
        E_SERVICE_ID_UTILITY,
        1612,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:FPG?"
        }
    }

    val analogHardVersion: Property<String> = object : StringProperty(
        "AnalogHardVersion",
        E_SERVICE_ID_UTILITY,
        1611,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:HARD?"
        }
    }

    val calTime: Property<String> = object : StringProperty(
        "CalTime",
        E_SERVICE_ID_UTILITY,
        1607,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:CALT?"
        }
    }

    /**
     * Query-only. The MAC address is reported, never set, from this class.
     */
    val macAddress: Property<String> = object : StringProperty(
        "MAC Address",
        E_SERVICE_ID_IO,
        1637,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:MAC?"
        }
    }

    val ipAddress: Property<String> = object : StringProperty(
        "IP Address",
        E_SERVICE_ID_IO,
        1625,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The input is appended verbatim, with no validation or quoting. The subnet, gateway, DNS,
        // host-name and service-name properties below follow the same pattern.
        override fun getSaveCommand(input: String): String {
            return ":SYST:COMM:LAN:IPAD $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:IPAD?"
        }
    }

    val subMaskAddress: Property<String> = object : StringProperty(
        "SubMaskAddress",
        E_SERVICE_ID_IO,
        1626,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            return ":SYST:COMM:LAN:SMAS $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:SMAS?"
        }
    }

    val gateAddress: Property<String> = object : StringProperty(
        "GateAddress",
        E_SERVICE_ID_IO,
        1627,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            return ":SYST:COMM:LAN:GAT $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:GAT?"
        }
    }

    val dnsAddress: Property<String> = object : StringProperty(
        "Dns",
        E_SERVICE_ID_IO,
        1629,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            return ":SYST:COMM:LAN:DNS $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:DNS?"
        }
    }

    /**
     * Toggles mDNS through the LXI subsystem. serviceName below holds the mDNS service description
     * text.
     */
    val mDNSSwitch: Property<Boolean> = object : BooleanProperty(
        "MDNSSwitch",
        E_SERVICE_ID_IO,
        1622,
        false
    ) {
        override fun getSaveCommand(input: Boolean): String {
            return ":LXI:MDNS:STAT ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":LXI:MDNS:STAT?"
        }
    }

    val hostName: Property<String> = object : StringProperty(
        "HostName",
        E_SERVICE_ID_IO,
        1628,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            return ":SYST:COMM:LAN:HOST $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:HOST?"
        }
    }

    val serviceName: Property<String> = object : StringProperty(
        "ServiceName",
        E_SERVICE_ID_IO,
        1635,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getSaveCommand(input: String): String {
            return ":LXI:MDNS:SNAM:DES $input"
        }

        override fun getQueryCommand(): String {
            return ":LXI:MDNS:SNAM:DES?"
        }
    }

    /**
     * DHCP, auto-IP (:AUT) and manual (:STAT) are three separate booleans, each with its own save
     * and query. Nothing here keeps them consistent with one another.
     */
    val dhcpSwitch: Property<Boolean> = object : BooleanProperty(
        "DhcpSwitch",
        E_SERVICE_ID_IO,
        1621,
        false
    ) {
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:COMM:LAN:DHCP ${input.convertScpiSaveValue()}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:DHCP?"
        }
    }

    val autoSwitch: Property<Boolean> = object : BooleanProperty(
        "AutoSwitch",
        E_SERVICE_ID_IO,
        1623,
        false
    ) {
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:COMM:LAN:AUT ${
                input.convertScpiSaveValue(
                )
            }"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:AUT?"
        }
    }

    val manualSwitch: Property<Boolean> = object : BooleanProperty(
        "ManualSwitch",
        E_SERVICE_ID_IO,
        1624,
        false
    ) {
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:COMM:LAN:STAT ${
                input.convertScpiSaveValue(
                )
            }"
        }

        override fun getQueryCommand(): String {
            return ":SYST:COMM:LAN:STAT?"
        }
    }

    /**
     * All输出开关状态，没有查询相关的指令
     */
    val outputAllState: Property<Boolean> = object : BooleanProperty(
        "outputAllState",
        E_SERVICE_ID_OUTPUT1,
        1890,
        false
    ) {
        // Only a save command is defined, so this state is written but never read back from the
        // instrument.
        override fun getSaveCommand(input: Boolean): String {
            return "ALL:STAT ${input.convertScpiSaveValue()}"
        }
    }
    /**
     * 应用新的网络信息
     */
    val lanApply: Property<Boolean> = object : BooleanProperty(
        "lanApply",
        E_SERVICE_ID_IO,
        1630,
        false
    ) {
    }
    /**
     * 更新当前网络信息
     */
    val updateNetInfo: Property<Boolean> = object : BooleanProperty(
        "updateNetInfo",
        -1,
        -1,
        false
    ) {
    }

    /**
     * Sync for this property is switched off and on by initLanguageTypeAndDisableSync and
     * saveLanguageTypeAndEnableSync below. An int with no matching language is sent as English.
     */
    val languageType: Property<Int> = object : IntProperty(
        "LanguageType",
        E_SERVICE_ID_UTILITY,
        1589,
        TUISystemLanguage.LANGUAGE_ENGLISH.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TUISystemLanguage::class.java,
        false,
        false
    ) {
        override fun getSaveCommand(input: Int): String {
            val enum = getTUISystemLanguageFromValue1(input) ?: TUISystemLanguage.LANGUAGE_ENGLISH
            return ":SYST:LANG ${enum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:LANG?"
        }
    }

    /**
     * 电源状态
     */
    val powStatus: Property<Int> = object : IntProperty(
        "PowStatus",
        E_SERVICE_ID_UTILITY,
        1588,
        TApiPowerSetTypeEnum.API_MANUAL.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiPowerSetTypeEnum::class.java,
        false,
        true
    ) {
        // Unknown ints are sent as API_AUTO's text. getPowStatus and savePowStatus at the bottom
        // keep a separate copy under the "powStatus" preference key, which this property does not
        // read or write.
        override fun getSaveCommand(input: Int): String {
            val enum = getTApiPowerSetTypeEnumFromValue1(input)
                ?: TApiPowerSetTypeEnum.API_AUTO
            return ":SYST:PST ${enum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:PST?"
        }
    }

    val roscSourceType: Property<Int> = object : IntProperty(
        "RoscSourceType",
        E_SERVICE_ID_UTILITY,
        1594,
        TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiTrigOutSourceEnum::class.java,
        true
    ) {
        // The reference-oscillator source reuses TApiTrigOutSourceEnum. An int with no match is
        // sent as API_TRIG_INTERNAL.
        override fun getSaveCommand(input: Int): String {
            val sourceenum = getTApiTrigOutSourceEnumFromValue1(input)
                ?: TApiTrigOutSourceEnum.API_TRIG_INTERNAL
            return ":SYST:ROSC:SOUR ${sourceenum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:ROSC:SOUR?"
        }
    }

    /**
     * 截屏类型
     */
    val printScreenType: Property<Int> = object : IntProperty(
        "PrintScreenType",
        E_SERVICE_ID_DISPLAY,
        1470,
        TapiDisplayFormatEnum.API_DISPFORMAT_PNG.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TapiDisplayFormatEnum::class.java,
        true
    ) {
        // Sets the screenshot data format. Unknown ints become API_DISPFORMAT_PNG.
        override fun getSaveCommand(input: Int): String {
            val displayFormatEnum = getTapiDisplayFormatEnumFromValue1(input)
                ?: TapiDisplayFormatEnum.API_DISPFORMAT_PNG
            return ":HCOP:SDUM:DATA:FORM ${displayFormatEnum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":HCOP:SDUM:DATA:FORM?"
        }
    }

    /**
     * Local-only (service and message ID -1) and has no commands. Its value is loaded from
     * preferences by setDecimalAndSeparateType, as is separateType below.
     */
    val decimalType: Property<Int> = object : IntProperty(
        "DecimalType",
        -1,
        -1,
        TApiDecimalTypeEnum.API_POINT.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiDecimalTypeEnum::class.java,
        false,
        true
    ) {}


    val separateType: Property<Int> = object : IntProperty(
        "SeparateType",
        -1,
        -1,
        TApiSeparateTypeEnum.separate_comma.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiSeparateTypeEnum::class.java,
        false,
        true
    ) {}

    /**
     * A local-only switch that defaults to true and has no commands.
     */
    val showTimeSwitch: Property<Boolean> = object : BooleanProperty(
        "ShowTimeSwitch",
        -1,
        -1,
        true
    ) {}


    //当前选择通道
    val selectedChannel: Property<String> = object : StringProperty(
        "SelectedChannel",
        E_SERVICE_ID_UTILITY,
        1585,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        // The channel identifier is passed as a raw string, unchecked against channelNum.
        override fun getSaveCommand(input: String): String {
            return ":SYST:CHAN:CURR $input"
        }

        override fun getQueryCommand(): String {
            return ":SYST:CHAN:CURR?"
        }
    }
    //获取当前设备的通道数
    val channelNum: Property<Int> = object : IntProperty(
        "ChannelNum",
        E_SERVICE_ID_UTILITY,
        1586,
        4,
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        syncEnable = false
    ) {
        // Query-only with sync off, and defaults to 4 until the instrument answers.
        // initChannelDisplayModeAndDisableSync and the channel-count helpers below all branch on
        // it.
        override fun getQueryCommand(): String {
            return ":SYST:CHAN:NUMB?"
        }
    }

    //基准通道
    val baseChannel: Property<Int> = object : IntProperty(
        "baseChannel",
        E_SERVICE_ID_SYNCTRACK_START,
        1801,
        TApiBaseChannelEnum.API_BASE_CHANNEL_1.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBaseChannelEnum::class.java,
        true
    ) {
        // Unknown ints are sent as API_BASE_CHANNEL_1. baseChanCopy, declared next, shares the
        // enum but has no commands and feeds channelCopyApply.
        override fun getSaveCommand(input: Int): String {
            val baseChannelEnum = getTApiBaseChannelEnumFromValue1(input)
                ?: TApiBaseChannelEnum.API_BASE_CHANNEL_1
            return ":SYNC:BENC ${baseChannelEnum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYNC:BENC?"
        }
    }

    //基准通道
    val baseChanCopy: Property<Int> = IntProperty(
        "baseChanCopy",
        E_SERVICE_ID_SYNCTRACK_START,
        1897,
        TApiBaseChannelEnum.API_BASE_CHANNEL_1.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBaseChannelEnum::class.java,
        true
    )

    /**
     * Holds no commands of its own. It is read only by channelCopyApply's save command, so it must
     * be set before that property is saved.
     */
    val targetChannel: Property<Int> = IntProperty(
        "targetChannel",
        E_SERVICE_ID_SYNCTRACK_START,
        1802,
        TApiTargetChannelEnum.API_TARGET_CHANNEL_2.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiTargetChannelEnum::class.java,
        true
    )

    val channelCopyApply: Property<String> = object : StringProperty(
        "channelCopyApply",
        E_SERVICE_ID_SYNCTRACK_START,
        1803,
        "",
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        syncEnable = false
    ) {
        // The input string is ignored. The command is assembled from targetChannel and
        // baseChanCopy, so both must already hold the wanted values. A target int with no match
        // becomes API_TARGET_CHANNEL_2.
        override fun getSaveCommand(input: String): String {
            val targetEnum: TApiTargetChannelEnum =
                getTApiTargetChannelEnumFromValue1(targetChannel.value)
                    ?: TApiTargetChannelEnum.API_TARGET_CHANNEL_2


            // The source number is baseChanCopy's int plus one. A value of 0 produces
            // ":SOUR1:PAR:COPY" followed by the target enum's value2, and a value of 1 produces
            // ":SOUR2:...".
            return ":SOUR${baseChanCopy.value + 1}:PAR:COPY ${targetEnum.value2}"
        }

    }

    /**
     * Defaults to true, meaning touch is enabled until the instrument reports otherwise.
     * toggleTouchState and updateTouchState below write it.
     */
    val touchState: Property<Boolean> = object : BooleanProperty(
        "TouchState",
        E_SERVICE_ID_UTILITY,
        1597,
        true
    ) {
        override fun getSaveCommand(input: Boolean): String {
            return ":SYST:TOUCH ${
                input.convertScpiSaveValue(
                )
            }"
        }

        override fun getQueryCommand(): String {
            return ":SYST:TOUCH?"
        }
    }

    /**
     * Has only a service and message binding, with no query or save command.
     */
    val remoteState: Property<Boolean> = BooleanProperty(
        "RemoteState",
        E_SERVICE_ID_UTILITY,
        1599,
        false
    )


    val outputType: Property<Int> = object : IntProperty(
        "outputType",
        E_SERVICE_ID_UTILITY,
        1903,
        TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiDeviceOutputTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(input: Int): String {
            // An int with no matching enum is sent as API_OUTPUT_HBW_DIFF's text, even though the
            // default value is API_OUTPUT_SINGLE.
            val enum = getTApiDeviceOutputTypeEnumFromValue1(input)
            val outModeEnum = enum ?: TApiDeviceOutputTypeEnum.API_OUTPUT_HBW_DIFF
            return ":SYST:MODE ${outModeEnum.value2}"
        }

        override fun getQueryCommand(): String {
            return ":SYST:MODE?"
        }
    }

    /**
     * Shares its service and message ID (E_SERVICE_ID_OUTPUT1, 1561) with copyWform below. The two
     * differ only in the parameter-copy versus waveform-copy command they send.
     */
    val copyState: Property<Int> = object : IntProperty(
        "CopyState",
        E_SERVICE_ID_OUTPUT1,
        1561,
        TApiOutputCopyModeEnum.API_CH1_CH2.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiOutputCopyModeEnum::class.java,
        true
    ) {
        override fun getSaveCommand(input: Int): String {
            val copyEnum = getTApiOutputCopyModeEnumFromValue1(input)
                ?: TApiOutputCopyModeEnum.API_CH1_CH2
            // The source is picked from the raw input. API_CH1_CH2 copies from SOUR1, and any
            // other int, including unknown ones, copies from SOUR2. An unknown int still sends
            // API_CH1_CH2's text, because copyEnum fell back to it.
            if (input == TApiOutputCopyModeEnum.API_CH1_CH2.value1) {
                return ":SOUR1:PAR:COPY ${copyEnum.value2}"

            } else {
                return ":SOUR2:PAR:COPY ${copyEnum.value2}"
            }
        }
    }

    /**
     * Query-only. The reply to the full license catalog query is kept as one unparsed string.
     */
    val catOption: Property<String> = object : StringProperty(
        "catOption",
        E_SERVICE_ID_UTILITY,
        1733,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:LIC:CAT:ALL?"
        }
    }

    /**
     * Bound to a message ID but has no commands. Its value arrives only through that binding or
     * through setValue.
     */
    val optionUpdateResult: Property<Boolean> = BooleanProperty(
        "optionUpdateResult",
        E_SERVICE_ID_UTILITY,
        1831,
        false
    )

    /**
     * Query-only with sync off. It holds the whole :SYST:XADC? reply as a single string.
     */
    val boardTestResult: Property<String> = object : StringProperty(
        "boardTestResult",
        E_SERVICE_ID_UTILITY,
        1887,
        "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        syncEnable = false
    ) {
        override fun getQueryCommand(): String {
            return ":SYST:XADC?"
        }
    }

    /**
     * Local-only (service and message ID -1) with no commands, and starts at MENU_NONE.
     */
    val startMenuType: Property<Int> = IntProperty(
        "startMenuType",
        -1,
        -1,
        TUIStartMenuTypeEnum.MENU_NONE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TUIStartMenuTypeEnum::class.java,
        true
    )


    //copy wform

    val copyWform: Property<Int> = object : IntProperty(
        "CopyWform",
        E_SERVICE_ID_OUTPUT1,
        1561,
        TApiOutputCopyModeEnum.API_CH1_CH2.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiOutputCopyModeEnum::class.java,
        true
    ) {
        override fun getSaveCommand(input: Int): String {
            val copyEnum = getTApiOutputCopyModeEnumFromValue1(input)
                ?: TApiOutputCopyModeEnum.API_CH1_CH2
            // Uses the same source-selection rule as copyState. API_CH1_CH2 goes to SOUR1 and
            // every other int goes to SOUR2, with unknown ints sending API_CH1_CH2's text.
            if (input == TApiOutputCopyModeEnum.API_CH1_CH2.value1) {
                return ":SOUR1:WAV:COPY ${copyEnum.value2}"

            } else {
                return ":SOUR2:WAV:COPY ${copyEnum.value2}"
            }
        }
    }

    //通道组
    val channelGroupApply: Property<Boolean> = BooleanProperty(
        "channelGroupApply",
        -1, -1, false
    )

    //绑定 applay
    val channelBundleApply: Property<Boolean> = BooleanProperty(
        "channelBundleApply",
        E_SERVICE_ID_SYNCTRACK_START,
        1810,
        false,
        syncEnable = false
    )

    //绑定界面状态
    val bundleApplyState: Property<Boolean> = BooleanProperty(
        "channelBundleApply",
        E_SERVICE_ID_SYNCTRACK_START,
        1863, true, syncEnable = false
    )

    //跟踪 apply
    val trackApply: Property<Boolean> = BooleanProperty(
        "trackApply",
        E_SERVICE_ID_SYNCTRACK_START,
        1858, false, syncEnable = false
    )

    val coupApply: Property<String> = object : StringProperty(
        "coupApply",
        E_SERVICE_ID_SYNCTRACK_START,
        1864, "",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        syncEnable = false
    ) {
        // The input is appended verbatim after :COUP:APPL, so callers must pass text the
        // instrument accepts.
        override fun getSaveCommand(input: String): String {
            return ":COUP:APPL $input"
        }
    }


    /**
     * 显示预览
     */
    val showPreview: Property<Boolean> = BooleanProperty(
        "showPreview",
        E_SERVICE_ID_UTILITY,
        -1, false
    )

    /**
     * 风扇ID
     */
    val fanSpeedID: Property<Int> = IntProperty(
        "fanSpeedID",
        E_SERVICE_ID_UTILITY,
        -1,
        1,
        TParseTypeEnum.PARSE_TYPE_NUMBER,
        syncEnable = false
    )

    /**
     * 风扇转速
     */
    val fanSpeed: Property<String> = object : StringProperty(
        "fanSpeed",
        -1,
        -1,
        "40",
        TParseTypeEnum.PARSE_TYPE_ENUM,
        syncEnable = false
    ) {
        // The command joins fanSpeedID's current int and the input with "~". An ID of 1 and an
        // input of "40" give ":SYST:FAN:CONT 1~40", so fanSpeedID must be set before saving.
        override fun getSaveCommand(input: String): String {
            return ":SYST:FAN:CONT ${fanSpeedID.value}~$input"
        }
    }

    /**
     * Seeds languageType from the device locale, then switches sync off; sync stays off until
     * saveLanguageTypeAndEnableSync runs. The !! throws if LanguageUtils reports no system
     * language.
     */
    fun initLanguageTypeAndDisableSync() {
        val systemLanguage = LanguageUtils.getSystemLanguage()!!
        val language = convertLocale2Language(systemLanguage)
        languageType.setValue(language.value1)
        languageType.syncEnable = false
    }

    /**
     * Saves before re-enabling sync, so the chosen language is written out once through save. Sync
     * is then back on for later changes.
     */
    fun saveLanguageTypeAndEnableSync() {
        languageType.save(languageType.value)
        languageType.syncEnable = true
    }

    /**
     * Starts from the mode stored in preferences and narrows it to what channelNum allows. With 2
     * channels, AUTO, 4 or 8 becomes API_CHANNEL_2. With 4 channels, 8 becomes API_CHANNEL_4. Any
     * other channel count keeps the stored mode. The local variable shadows the property, hence
     * the explicit this below.
     */
    fun initChannelDisplayModeAndDisableSync() {
        // 按通道数限制可用的显示模式
        var channelDisplayMode = getChannelDisplayMode()
        when (channelNum.value) {
            2 -> {
                if (channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1
                    || channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_4.value1
                    || channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1
                ) {
                    channelDisplayMode = TApiChannelDisplayModeEnum.API_CHANNEL_2.value1
                }
            }

            4 -> {
                if (channelDisplayMode == TApiChannelDisplayModeEnum.API_CHANNEL_8.value1) {
                    channelDisplayMode = TApiChannelDisplayModeEnum.API_CHANNEL_4.value1
                }
            }
        }
        this.channelDisplayMode.setValue(channelDisplayMode)
        this.channelDisplayMode.syncEnable = false
    }

    /**
     * Mirrors saveLanguageTypeAndEnableSync: the current mode is saved first, and only then does
     * sync resume.
     */
    fun saveChannelDisplayModeAndEnableSync() {
        channelDisplayMode.save(channelDisplayMode.value)
        channelDisplayMode.syncEnable = true
    }

    /**
     * Copies the persisted decimal and separator choices into the local-only properties. Neither
     * property has commands, so nothing goes to the instrument.
     */
    fun setDecimalAndSeparateType() {
        val decimalType = getDecimalType()
        val separateType = getSeparateType()
        this.decimalType.setValue(decimalType)
        this.separateType.setValue(separateType)
    }

}

const val isTest = false

//------------------------------touch state-------------------------------------------------
fun UtilityParam.toggleTouchState() {
    // Inverts the current value and saves it. If touchState has not been read yet, its default of
    // true becomes false.
    this.updateTouchState(!this.touchState.value)
}

fun UtilityParam.updateTouchState(state: Boolean) {
    // Saves with a second argument of false, as do the key-lock and beeper updaters below.
    this.touchState.save(state, false)
}
//-------------------------------------------------------------------------------------------

//-------------------------------------key lock------------------------------------
fun UtilityParam.updateKeyLockSwitch(state: Boolean) {
    this.kLockSwitch.save(state, false)
}
//----------------------------------------------------------------------------------------


//-------------------------------beeper switch---------------------------------------
fun UtilityParam.toggleBeeperSwitch() {
    // Inverts beepSwitch; its default of false becomes true on the first toggle.
    this.updateBeeperSwitch(!this.beepSwitch.value)
}

fun UtilityParam.updateBeeperSwitch(state: Boolean) {
    this.beepSwitch.save(state, false)
}


//------------------------------------single or diff------------------------------------
fun UtilityParam.isSingleOutput(): Boolean {
    // True only when outputType's int equals API_OUTPUT_SINGLE's value1. Every differential type
    // counts as not single.
    return this.outputType.value == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
}

/**
 * For a nullable int, null compares unequal and so yields false.
 */
fun Int?.isSingleOutput(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
}

/**
 * For models that isDG6000 accepts, the count comes from the model's last digit: doubled for
 * single output, as is for differential. A model ending in 4 gives 8 when single and 4 when
 * differential. Other models return channelNum unchanged.
 */
fun UtilityParam.getRealChanNum(): Int {
    var realChnNum = this.channelNum.value
    if (isDG6000(this.model.value)) {
        realChnNum = if (isSingleOutput()) {
            (this.model.value.getLastDigit() * 2)
        } else {
            this.model.value.getLastDigit()
        }
    }
    return realChnNum
}

//-----------------------------------------------------------------------------------------------



fun UtilityParam.getMaxChanNum(): Int {
    // Gives the last digit times two for models isDG6000 accepts, whatever the output type. A
    // model ending in 2 gives 4.
    var maxChnNum: Int = this.channelNum.value
    if (isDG6000(this.model.value)) {
        maxChnNum = this.model.value.getLastDigit() * 2
    }
    return maxChnNum
}

/**
 * Gives the model's last digit undoubled for models isDG6000 accepts, whatever the output type.
 * Other models fall back to channelNum.
 */
fun UtilityParam.getMinChanNum(): Int {
    var maxChnNum: Int = this.channelNum.value
    if (isDG6000(this.model.value)) {
        maxChnNum = this.model.value.getLastDigit()
    }
    return maxChnNum
}

/**
 * Returns the receiver unchanged unless the model passes isDG6000. In that case it gives the same
 * digit-based count as UtilityParam.getRealChanNum, and the receiver is ignored.
 */
fun Int.getRealChanNum(utilityParam: UtilityParam): Int {
    var maxChnNum: Int = this
    if (isDG6000(utilityParam.model.value)) {
        if (utilityParam.isSingleOutput()) {
            maxChnNum = (utilityParam.model.value.getLastDigit() * 2)
        } else {
            maxChnNum = utilityParam.model.value.getLastDigit()
        }
    }
    return maxChnNum
}

fun UtilityParam.isTwoChannel(): Boolean {
    return (this.channelNum.value == 2)
}

/**
 * Requires both a reported channelNum of 2 and a model accepted by isDG5000.
 */
fun UtilityParam.isTwoChannelAndDG5000(): Boolean {
    return (this.channelNum.value == 2) && isDG5000(this.model.value)
}

/**
 * Decided from the model string alone through isDG6000TwoChan; channelNum is not consulted.
 */
fun UtilityParam.isTwoChannelAndDG6000(): Boolean {
    return isDG6000TwoChan(this.model.value)
}

/**
 * Decided from the model string alone through isDG6000FourChan.
 */
fun UtilityParam.isFourChannelAndDG6000(): Boolean {
    return isDG6000FourChan(this.model.value)
}

/**
 * Decided from channelNum alone; the model string is not checked.
 */
fun UtilityParam.isEightChannelAndDG6000(): Boolean {
    return (this.channelNum.value == 8)
}

/**
 * The call inside resolves to the top-level isDG6000(String) imported above, not to this
 * extension, because it takes an argument.
 */
fun UtilityParam.isDG6000(): Boolean {
    return isDG6000(this.model.value)
}

/**
 * Needs both a DG6000 model and a non-single outputType. Any other model gives false whatever
 * outputType holds.
 */
fun UtilityParam.isDiff(): Boolean {
    return this.isDG6000() && !this.isSingleOutput()
}

/**
 * Unlike UtilityParam.isDiff, this has no model check. Null and every int other than the
 * single-output value give true.
 */
fun Int?.isDiff(): Boolean {
    return !this.isSingleOutput()
}

/**
 * True only for API_OUTPUT_AMP_DIFF's value1; null gives false.
 */
fun Int?.isAMP(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1
}

/**
 * True only for API_OUTPUT_HBW_DIFF's value1; null gives false.
 */
fun Int?.isHBW(): Boolean {
    return this == TApiDeviceOutputTypeEnum.API_OUTPUT_HBW_DIFF.value1
}

/**
 * Returns API_MANUAL's value1 when the "powStatus" key has never been written.
 */
fun getPowStatus(): Int {
    return SPUtils.getInstance().getInt("powStatus", TApiPowerSetTypeEnum.API_MANUAL.value1)
}

/**
 * The third argument true makes SPUtils commit the write synchronously instead of applying it in
 * the background. Every saver below does the same.
 */
fun savePowStatus(value: Int) {
    SPUtils.getInstance().put("powStatus", value, true)
}

/**
 * Returns false when "startupProcess" has never been written.
 */
fun getStartupProcessState(): Boolean {
    return SPUtils.getInstance().getBoolean("startupProcess", false)
}

fun saveStartupProcessState(value: Boolean) {
    SPUtils.getInstance().put("startupProcess", value, true)
}

/**
 * Returns HDMI_COLOR_RGB's value1 when "hdmiColor" has never been written.
 */
fun getHdmiColor(): Int {
    return SPUtils.getInstance().getInt("hdmiColor", AppUtilityHdmiColorMode.HDMI_COLOR_RGB.value1)
}

fun saveHdmiColor(value: Int) {
    SPUtils.getInstance().put("hdmiColor", value, true)
}

/**
 * Returns API_CHANNEL_AUTO's value1 when nothing has been stored.
 * initChannelDisplayModeAndDisableSync then narrows that value by channelNum.
 */
fun getChannelDisplayMode(): Int {
    return SPUtils.getInstance().getInt("channelDisplayMode", TApiChannelDisplayModeEnum.API_CHANNEL_AUTO.value1)
}

/**
 * Writes the raw int with no clamping; clamping happens only when
 * initChannelDisplayModeAndDisableSync reads the value back.
 */
fun saveChannelDisplayMode(value: Int) {
    SPUtils.getInstance().put("channelDisplayMode", value, true)
}

/**
 * Returns API_POINT's value1 when nothing has been stored. This is read by
 * setDecimalAndSeparateType.
 */
fun getDecimalType(): Int {
    return SPUtils.getInstance().getInt("decimalType", TApiDecimalTypeEnum.API_POINT.value1)
}

fun saveDecimalType(value: Int) {
    SPUtils.getInstance().put("decimalType", value, true)
}

/**
 * Returns separate_comma's value1 when nothing has been stored. This is read by
 * setDecimalAndSeparateType.
 */
fun getSeparateType(): Int {
    return SPUtils.getInstance().getInt("separateType", TApiSeparateTypeEnum.separate_comma.value1)
}

fun saveSeparateType(value: Int) {
    SPUtils.getInstance().put("separateType", value, true)
}
