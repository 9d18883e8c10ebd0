/*
 * Groups instrument-wide utility settings as Property objects on a BaseParam subclass. These cover
 * LAN and mDNS settings, beeper and key lock, UI language, power and reference clock source,
 * screenshot format, channel selection, copy modes and identity strings. Each property is an
 * anonymous IntProperty, BooleanProperty or StringProperty carrying a name, syncLevel, addressId,
 * default value and, for enum-backed ints, the enum class; its getQueryCommand and getSaveCommand
 * overrides build SCPI command text. Enum-backed int setters look up the stored value1 through a
 * getXFromValue1 function, mostly sending the entry's value2 and a fixed entry when the lookup
 * gives null. Two groups of methods touch several properties together: the language init and save
 * methods are meant to run in that order, and setDecimalAndSeparateType stops the decimal mark and
 * the thousands separator from being the same.
 */
package com.galbero.afg.data.utility

import com.blankj.utilcode.util.LanguageUtils
import com.galbero.afg.cil.LoadLast
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.cil.TApiDecimalTypeEnum
import com.galbero.afg.cil.TApiOutputCopyModeEnum
import com.galbero.afg.cil.TApiPanelKeyEnum
import com.galbero.afg.cil.TApiPowerSetTypeEnum
import com.galbero.afg.cil.TApiSeparateTypeEnum
import com.galbero.afg.cil.TApiTrigOutSourceEnum
import com.galbero.afg.cil.TParseTypeEnum
import com.galbero.afg.cil.TUISystemLanguage
import com.galbero.afg.cil.TapiDisplayFormatEnum
import com.galbero.afg.cil.getLoadLastFromValue1
import com.galbero.afg.cil.getTApiOutputCopyModeEnumFromValue1
import com.galbero.afg.cil.getTApiPanelKeyEnumFromValue1
import com.galbero.afg.cil.getTApiPowerSetTypeEnumFromValue1
import com.galbero.afg.cil.getTApiTrigOutSourceEnumFromValue1
import com.galbero.afg.cil.getTUISystemLanguageFromValue1
import com.galbero.afg.cil.getTapiDisplayFormatEnumFromValue1
import com.galbero.afg.data.BooleanProperty
import com.galbero.afg.data.IntProperty
import com.galbero.afg.data.StringProperty
import com.galbero.afg.data.base.BaseParam
import com.galbero.afg.data.base.Property
import com.galbero.afg.util.convertLocale2Language
import com.galbero.afg.util.convertScpiSaveValue
import com.galbero.util.LogUtil

/**
 * Holds one Property per utility setting, all created eagerly when the object is constructed.
 * Properties that override only getQueryCommand get no save command of their own here, and those
 * with no overrides rely entirely on the base Property classes.
 */
class UtilityParam : BaseParam() {
    /**
     * 网络状态
     */
    val networkState: Property<Int>
            = object : IntProperty(
                propertyName = "NetworkState",
                syncLevel = 40,
                addressId = 4392,
                value = NetworkState.DISCONNECTED.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = NetworkState::class.java,
                needSync = true,
            ) {
                // Only a query is defined; the reply is parsed as a NetworkState enum, and the
                // default before any value is set is DISCONNECTED.
                override fun getQueryCommand(): String {
                    return ":LXI:STAT?"
                }
            }

    /**
     * 蜂鸣器开关
     */
    val beepSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "BeepSwitch",
                syncLevel = 41,
                addressId = 4355,
                value = false,
            ) {
                // The boolean is passed through convertScpiSaveValue, the same helper the key
                // lock, mDNS, DHCP, auto, manual and touch switches use, so all of them format on
                // and off the same way.
                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:BEEP:STAT ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:BEEP:STAT?"
                }
            }

    /**
     * 按键锁
     */
    val kLockSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "KeyLockSwitch",
                syncLevel = 41,
                addressId = 4370,
                value = false,
            ) {
                // Same pattern as the beeper: the converted boolean follows the command header
                // after a single space.
                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:KLOC ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:KLOC?"
                }
            }
    /**
     * Panel key to press remotely; needSync is false, unlike most enum-backed properties here, and
     * the default is the sine key.
     */
    val clickedKey: Property<Int>
        = object : IntProperty(
            propertyName = "ClickedKey",
            syncLevel = 41,
            addressId = 4388,
            value = TApiPanelKeyEnum.API_KEY_SINE.value1,
            parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            tClass = TApiPanelKeyEnum::class.java,
            needSync = false
        ) {
            // Maps the stored value1 back to a TApiPanelKeyEnum and sends that key's value2; a
            // number that matches no key falls back to API_KEY_SINE, so an out-of-range int sends
            // the sine key instead of failing.
            override fun getSaveCommand(int: Int): String {
                val key = getTApiPanelKeyEnumFromValue1(int)
                return ":SYST:KEY ${(key ?: TApiPanelKeyEnum.API_KEY_SINE).value2}"
            }

            override fun getQueryCommand(): String {
                return ":SYST:KEY?"
            }
        }

    /**
     * 自动Recall类型
     */
    val recallType: Property<Int>
            = object : IntProperty(
                propertyName = "RecallType",
                syncLevel = 35,
                addressId = 2308,
                value = LoadLast.Default.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_NUMBER,
                tClass = LoadLast::class.java,
                needSync = true
            ) {
                // Auto-recall mode is parsed as a number rather than an enum, although tClass is
                // still LoadLast.
                override fun getQueryCommand(): String {
                    return ":MEM:STAT:REC:AUTO?"
                }

                // Unlike the other enum-backed ints, this sends value1 rather than value2. The
                // lookup only checks that the number is a known LoadLast; if it is, the same
                // number goes back out, and otherwise LoadLast.Default's value1 is sent.
                override fun getSaveCommand(int: Int): String {
                    val recall = getLoadLastFromValue1(int)
                    return ":MEM:STAT:REC:AUTO ${recall?.value1 ?: LoadLast.Default.value1}"
                }
            }

    /**
     * 机型
     */
    val model: Property<String>
            = object : StringProperty(
                propertyName = "Model",
                syncLevel = 41,
                addressId = 4376,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Identity string with an empty default; only a query is defined, so it cannot be
                // written from here.
                override fun getQueryCommand(): String {
                    return ":SYST:MOD?"
                }
            }

    /**
     * 序列号
     */
    val serial: Property<String>
            = object : StringProperty(
                propertyName = "Serial",
                syncLevel = 41,
                addressId = 4377,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Same read-only pattern as the model string.
                override fun getQueryCommand(): String {
                    return ":SYST:SER?"
                }
            }

    /**
     * Software version string, query only, with an empty default and no save command.
     */
    val fgenSoftVersion: Property<String>
            = object : StringProperty(
                propertyName = "FGenSoftVersion",
                syncLevel = 41,
                addressId = 4382,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                override fun getQueryCommand(): String {
                    return ":SYST:SOFT?"
                }
            }
    /**
     * Query-only version string with an empty default.
     */
    val fpgaVersion: Property<String>
        = object : StringProperty(
            propertyName = "FpgaVersion",
            syncLevel = 41,
            addressId = 4384,
            value = "",
            parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        ) {
            override fun getQueryCommand(): String {
                return ":SYST:FPG?"
            }
        }

    /**
     * Query-only hardware version string with an empty default.
     */
    val analogHardVersion: Property<String>
            = object : StringProperty(
                propertyName = "AnalogHardVersion",
                syncLevel = 41,
                addressId = 4383,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                override fun getQueryCommand(): String {
                    return ":SYST:HARD?"
                }
            }

    /**
     * 仪器校准时间
     */
    val calTime: Property<String>
            = object : StringProperty(
                propertyName = "CalTime",
                syncLevel = 41,
                addressId = 4379,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Calibration time is kept as the raw reply string; no date parsing or conversion
                // happens here.
                override fun getQueryCommand(): String {
                    return ":SYST:CALT?"
                }
            }

    /**
     * Mac Address
     */
    val macAddress: Property<String>
            = object : StringProperty(
                propertyName = "MAC Address",
                syncLevel = 40,
                addressId = 4409,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Only queried; unlike the IP, mask, gateway, DNS and host name properties that
                // follow, it has no save command.
                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:MAC?"
                }
            }

    /**
     * IP Address
     */
    val ipAddress: Property<String>
            = object : StringProperty(
                propertyName = "IP Address",
                syncLevel = 40,
                addressId = 4397,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // The input is appended unchanged after one space, with no quoting or validation,
                // so callers must pass the address already in the form the instrument accepts.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:COMM:LAN:IPAD $input"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:IPAD?"
                }
            }

    /**
     * Subnet Mask Address
     */
    val subMaskAddress: Property<String>
            = object : StringProperty(
                propertyName = "SubMaskAddress",
                syncLevel = 40,
                addressId = 4398,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Same raw-append rule as the IP address: the mask text follows the header as
                // given.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:COMM:LAN:SMAS $input"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:SMAS?"
                }
            }

    /**
     * Gate Address
     */
    val gateAddress: Property<String>
            = object : StringProperty(
                propertyName = "GateAddress",
                syncLevel = 40,
                addressId = 4399,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // Gateway text is appended as given, like the other LAN address fields.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:COMM:LAN:GAT $input"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:GAT?"
                }
            }

    /**
     * DNS Address
     */
    val dnsAddress: Property<String>
            = object : StringProperty(
                propertyName = "Dns",
                syncLevel = 40,
                addressId = 4401,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // DNS text is appended as given, like the other LAN address fields.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:COMM:LAN:DNS $input"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:DNS?"
                }
            }

    /**
     * MDNS enable switch
     */
    val mDNSSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "MDNSSwitch",
                syncLevel = 40,
                addressId = 4394,
                value = false,
            ) {
                // The mDNS switch uses the LXI subsystem rather than SYST:COMM:LAN, as do the
                // network state and service name.
                override fun getSaveCommand(input: Boolean): String {
                    return ":LXI:MDNS:STAT ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":LXI:MDNS:STAT?"
                }
            }

    /**
     * Host Name
     */
    val hostName: Property<String>
            = object : StringProperty(
                propertyName = "HostName",
                syncLevel = 40,
                addressId = 4400,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // The host name is inserted unquoted, so any spaces in it are sent as they are.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:COMM:LAN:HOST $input"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:HOST?"
                }
            }

    /**
     * mDNS service description string under the LXI subsystem; the save command inserts the text
     * unquoted, so any spaces are sent as they are.
     */
    val serviceName: Property<String>
            = object : StringProperty(
                propertyName = "ServiceName",
                syncLevel = 40,
                addressId = 4407,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                override fun getSaveCommand(input: String): String {
                    return ":LXI:MDNS:SNAM:DES $input"
                }

                override fun getQueryCommand(): String {
                    return ":LXI:MDNS:SNAM:DES?"
                }
            }

    /**
     * DHCP enable switch
     */
    val dhcpSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "DhcpSwitch",
                syncLevel = 40,
                addressId = 4393,
                value = false,
            ) {
                // DHCP, auto and manual are three independent booleans; nothing in this class
                // keeps only one of them on.
                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:COMM:LAN:DHCP ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:DHCP?"
                }
            }

    /**
     * Auto enable switch
     */
    val autoSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "AutoSwitch",
                syncLevel = 40,
                addressId = 4395,
                value = false,
            ) {
                // Same boolean formatting as the DHCP switch, sent under the LAN AUT header.
                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:COMM:LAN:AUT ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:AUT?"
                }
            }

    /**
     * Manual enable switch
     */
    val manualSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "ManualSwitch",
                syncLevel = 40,
                addressId = 4396,
                value = false,
            ) {
                // The manual switch is sent under the LAN STAT header, so searching the commands
                // for a manual keyword will not find it.
                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:COMM:LAN:STAT ${convertScpiSaveValue(input)}"
                }

                override fun getQueryCommand(): String {
                    return ":SYST:COMM:LAN:STAT?"
                }
            }

    /**
     * Boolean with no overrides, so no query or save command is defined here; it shares syncLevel
     * 40 with the other LAN properties.
     */
    val lanApply: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "lanApply",
                syncLevel = 40,
                addressId = 4402,
                value = false,
            ) {
            }
    /**
     * syncLevel and addressId are both -1, the same values used by decimalType, separateType and
     * showTimeSwitch, and no commands are defined.
     */
    val updateNetInfo: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "updateNetInfo",
                syncLevel = -1,
                addressId = -1,
                value = false,
            ) {
            }

    /**
     * 语言
     */
    val languageType: Property<Int>
            = object : IntProperty(
                propertyName = "LanguageType",
                syncLevel = 41,
                addressId = 4361,
                value = TUISystemLanguage.LANGUAGE_ENGLISH.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TUISystemLanguage::class.java,
                needSave = false,
                needSync = false,
            ) {
                // Query for the UI language; the property is built with needSave and needSync
                // false, and the two methods below switch its syncEnable flag off and on.
                override fun getQueryCommand(): String {
                    return ":SYST:LANG?"
                }

                // Looks up the TUISystemLanguage for the stored value1 and sends its value2; a
                // number matching no language sends English's value2.
                override fun getSaveCommand(int: Int): String {
                    val tUISystemLanguage = getTUISystemLanguageFromValue1(int)
                    return ":SYST:LANG ${tUISystemLanguage?.value2 ?: TUISystemLanguage.LANGUAGE_ENGLISH.value2}"
                }
            }

    /**
     * First of a pair: derives the language from the system locale through convertLocale2Language,
     * sets it locally, then clears syncEnable, which stays off until saveLanguageTypeAndEnableSync
     * runs.
     */
    fun initLanguageTypeAndDisableSync() {
        // The system locale is forced non-null with !!, so a null result throws a
        // NullPointerException here.
        val locale = LanguageUtils.getSystemLanguage()!!
        val language = convertLocale2Language(locale)
        languageType.setValue(language.value1)
        languageType.syncEnable = false
    }

    /**
     * Second of the pair: passes whatever languageType holds now (the locale-derived value or any
     * later setValue) to save, and only then sets syncEnable back to true. Called without the init
     * method, it still saves the current value, which is English unless something set it.
     */
    fun saveLanguageTypeAndEnableSync() {
        // The save happens before sync is switched back on, so the flag is not true again until
        // the save call has been made.
        languageType.save(languageType.getValue())
        languageType.syncEnable = true
    }

    /**
     * 电源维护类型
     */
    val powStatus: Property<Int>
            = object : IntProperty(
                propertyName = "PowStatus",
                syncLevel = 41,
                addressId = 4360,
                value = TApiPowerSetTypeEnum.API_MANUAL.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TApiPowerSetTypeEnum::class.java,
                needSave = false,
                needSync = true
            ) {
                // Power setting type, built with needSave false but needSync true.
                override fun getQueryCommand(): String {
                    return ":SYST:PST?"
                }

                // Translates the stored value1 into the matching TApiPowerSetTypeEnum and sends
                // its value2.
                override fun getSaveCommand(int: Int): String {
                    val type = getTApiPowerSetTypeEnumFromValue1(int)
                    return ":SYST:PST ${type?.value2 ?: TApiPowerSetTypeEnum.API_AUTO.value2}"
                }
            }

    /**
     * Rosc
     */
    val roscSourceType: Property<Int>
            = object : IntProperty(
                propertyName = "RoscSourceType",
                syncLevel = 41,
                addressId = 4366,
                value = TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TApiTrigOutSourceEnum::class.java,
                needSync = true
            ) {
                // Reference clock source reuses TApiTrigOutSourceEnum for its values, with the
                // internal source as default.
                override fun getQueryCommand(): String {
                    return ":SYST:ROSC:SOUR?"
                }

                // A number matching no entry sends API_TRIG_INTERNAL's value2, the same entry as
                // the default.
                override fun getSaveCommand(int: Int): String {
                    val type = getTApiTrigOutSourceEnumFromValue1(int)
                    return ":SYST:ROSC:SOUR ${type?.value2 ?: TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value2}"
                }
            }

    /**
     * 截图类型
     */
    val printScreenType: Property<Int>
            = object : IntProperty(
                propertyName = "PrintScreenType",
                syncLevel = 37,
                addressId = 3909,
                value = TapiDisplayFormatEnum.API_DISPFORMAT_PNG.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TapiDisplayFormatEnum::class.java,
                needSync = true
            ) {
                // Screenshot format property with syncLevel 37, below the 40 and 41 used by most
                // settings here.
                override fun getQueryCommand(): String {
                    return ":HCOP:SDUM:DATA:FORM?"
                }

                // A number matching no format falls back to PNG, the same as the default.
                override fun getSaveCommand(int: Int): String {
                    val type = getTapiDisplayFormatEnumFromValue1(int)
                    return ":HCOP:SDUM:DATA:FORM ${type?.value2 ?: TapiDisplayFormatEnum.API_DISPFORMAT_PNG.value2}"
                }
            }

    /**
     * 小数点类型
     */
    val decimalType: Property<Int>
            = object : IntProperty(
                propertyName = "DecimalType",
                syncLevel = -1,
                addressId = -1,
                value = TApiDecimalTypeEnum.API_POINT.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TApiDecimalTypeEnum::class.java,
                needSave = false,
                needSync = true
            ) {
            }

    /**
     * 千分位类型
     */
    val separateType: Property<Int>
            = object : IntProperty(
                propertyName = "SeparateType",
                syncLevel = -1,
                addressId = -1,
                value = TApiSeparateTypeEnum.separate_comma.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TApiSeparateTypeEnum::class.java,
                needSave = false,
                needSync = true
            ) {
            }

    /**
     * 时钟显示开关
     */
    val showTimeSwitch: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "ShowTimeSwitch",
                syncLevel = -1,
                addressId = -1,
                value = true,
            ) {
            }

    /**
     * 当前选中通道
     */
    val selectedChannel: Property<String>
            = object : StringProperty(
                propertyName = "SelectedChannel",
                syncLevel = 41,
                addressId = 4357,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                // The selected channel is held as a string with an empty default.
                override fun getQueryCommand(): String {
                    return ":SYST:CHAN:CURR?"
                }

                // The channel text goes into the command as given, after one space.
                override fun getSaveCommand(input: String): String {
                    return ":SYST:CHAN:CURR $input"
                }
            }

    /**
     * 通道数
     */
    val channelNum: Property<Int>
        = object : IntProperty(
            propertyName = "ChannelNum",
            syncLevel = 41,
            addressId = 4358,
            value = 1,
            parseType = TParseTypeEnum.PARSE_TYPE_NUMBER,
            needSave = false,
        ) {
            // Channel count is parsed as a number with default 1 and needSave false; only a query
            // is defined.
            override fun getQueryCommand(): String {
                return ":SYST:CHAN:NUMB?"
            }
        }
    /**
     * 触摸状态
     */
    val touchState: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "TouchState",
                syncLevel = 41,
                addressId = 4369,
                value = true,
            ) {
                // Touch state defaults to true; showTimeSwitch is the only other boolean here that
                // does.
                override fun getQueryCommand(): String {
                    return ":SYST:TOUCH?"
                }

                override fun getSaveCommand(input: Boolean): String {
                    return ":SYST:TOUCH ${convertScpiSaveValue(input)}"
                }
            }

    /**
     * 远程状态
     */
    val remoteState: Property<Boolean>
            = object : BooleanProperty(
                propertyName = "RemoteState",
                syncLevel = 41,
                addressId = 4371,
                value = false,
            ) {
            }

    /**
     * Parameter copy between channels; it shares addressId 3350, syncLevel 5, default and enum
     * with copyWform, and defines only a save command.
     */
    val copyState: Property<Int>
            = object : IntProperty(
                propertyName = "CopyState",
                syncLevel = 5,
                addressId = 3350,
                value = TApiOutputCopyModeEnum.API_CH1_CH2.value1,
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
                tClass = TApiOutputCopyModeEnum::class.java,
                needSync = true
            ) {
                // The source channel comes from the raw value: exactly API_CH1_CH2.value1 goes
                // under SOUR1, and any other value goes under SOUR2. The copy mode's value2
                // follows the header, so passing API_CH1_CH2.value1 yields ":SOUR1:PAR:COPY "
                // followed by that entry's value2.
                override fun getSaveCommand(value: Int): String {
                    val type = getTApiOutputCopyModeEnumFromValue1(value) ?: TApiOutputCopyModeEnum.API_CH1_CH2
                    if (value == TApiOutputCopyModeEnum.API_CH1_CH2.value1) {
                        return ":SOUR1:PAR:COPY ${type.value2}"
                    } else {
                        return ":SOUR2:PAR:COPY ${type.value2}"
                    }
                }
            }

    /**
     * License catalogue string, query only, with an empty default.
     */
    val catOption: Property<String>
            = object : StringProperty(
                propertyName = "catOption",
                syncLevel = 41,
                addressId = 4537,
                value = "",
                parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            ) {
                override fun getQueryCommand(): String {
                    return ":SYST:LIC:CAT:ALL?"
                }
            }
    /**
     * Waveform counterpart of copyState, with the same address, default and enum, but sending a
     * WAV:COPY command instead of PAR:COPY.
     */
    val copyWform: Property<Int>
        = object : IntProperty(
            propertyName = "CopyWform",
            syncLevel = 5,
            addressId = 3350,
            value = TApiOutputCopyModeEnum.API_CH1_CH2.value1,
            parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
            tClass = TApiOutputCopyModeEnum::class.java,
            needSync = true
        ) {
            // Same branch rule as copyState: only API_CH1_CH2.value1 goes to SOUR1, and every
            // other value goes to SOUR2.
            override fun getSaveCommand(value: Int): String {
                val type = getTApiOutputCopyModeEnumFromValue1(value) ?: TApiOutputCopyModeEnum.API_CH1_CH2
                if (value == TApiOutputCopyModeEnum.API_CH1_CH2.value1) {
                    return ":SOUR1:WAV:COPY ${type.value2}"
                } else {
                    return ":SOUR2:WAV:COPY ${type.value2}"
                }
            }
        }
    /**
     * Passes onOff = false to BooleanProperty, the only property here that sets that argument;
     * only a query is defined.
     */
    val dualPulseEnable: Property<Boolean>
        = object : BooleanProperty(
            propertyName = "dualPulseEnable",
            syncLevel = 41,
            addressId = 4179,
            value = false,
            onOff = false,
        ) {
            override fun getQueryCommand(): String {
                return ":SOUR:FUNC:SEQ:DPUL:SHOW?"
            }
        }
    /**
     * Reads both the decimal and the separator type, stores the decimal, and if the two are equal,
     * replaces the separator with the other mark. For example, if both equal
     * separate_point.value1, the separator becomes separate_comma.value1 and is both saved and
     * set; if they differ, the separator read is stored unchanged.
     */
    fun setDecimalAndSeparateType() {
        val decimal = getDecimalType()
        val separate = getSeparateType()
        decimalType.setValue(decimal)
        // The decimal is compared with TApiSeparateTypeEnum values, so a swap happens only when
        // the shared number is separate_point's or separate_comma's value1. A match on any other
        // number leaves separateType without a setValue call.
        if (decimal == separate){
            if (decimal == TApiSeparateTypeEnum.separate_point.value1){
                // saveSeparateType is called with the new mark, then the property is set to the
                // same value, so both agree after the branch.
                saveSeparateType(TApiSeparateTypeEnum.separate_comma.value1)
                separateType.setValue(TApiSeparateTypeEnum.separate_comma.value1)
            }
            if (decimal == TApiSeparateTypeEnum.separate_comma.value1){
                saveSeparateType(TApiSeparateTypeEnum.separate_point.value1)
                separateType.setValue(TApiSeparateTypeEnum.separate_point.value1)
            }
        }else{
            separateType.setValue(separate)
        }
        // Logs the values as first read, so after a swap the logged separateType is the old one,
        // not the value just stored.
        LogUtil.TimberWrapper.w("decimalType: $decimal,  separateType: $separate")
    }
}
