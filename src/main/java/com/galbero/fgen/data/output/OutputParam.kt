/*
 * Holds one output channel's settings as Property objects, each given a name, serviceID, a numeric
 * identifier and a default. All but trigOutAndType and impedType override getSaveCommand and
 * getQueryCommand to build SCPI strings prefixed with :OUTP and the channelID, so the same class
 * serves every channel. Enum-typed settings keep the enum's value1 as their value and look it up
 * to send its value2, using a fixed constant when the int matches no entry. idleLevelType's save
 * command reads idleLevel's current value, and impedCachedValue sits beside imped for the helpers
 * in OutputParamKt.
 */
package com.galbero.fgen.data.output

import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSyncMode
import com.galbero.fgen.cil.TApiTrigOutTypeEnum
import com.galbero.fgen.cil.TApiTrigSlopeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.cil.getTApiBurstIdleEnumFromValue1
import com.galbero.fgen.cil.getTApiSyncModeFromValue1
import com.galbero.fgen.cil.getTApiTrigOutTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiTrigSlopeEnumFromValue1
import com.galbero.fgen.cil.getTapiOutputSyncPortEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSavePol
import com.galbero.fgen.util.convertScpiSaveValue

/**
 * channelID only shapes command strings, while serviceID is passed to every property except the
 * two built with -1.
 */
class OutputParam(
    val serviceID: Int,
    val channelID: Int
) : BaseParam() {

    /**
     * The set command is :OUTPn:STAT followed by what convertScpiSaveValue returns for the flag,
     * e.g. :OUTP2:STAT plus that value for channelID 2; the query is the same path with a question
     * mark.
     */
    val channelState: Property<Boolean> =
        object : BooleanProperty(
            "ChannelState",
            serviceID, 1537, false
        ) {
            override fun getSaveCommand(input: Boolean): String {
                val value = input.convertScpiSaveValue()
                // The labelled this takes channelID from the enclosing OutputParam rather than
                // from the anonymous property object; every override below uses the same form.
                return ":OUTP${this@OutputParam.channelID}:STAT $value"
            }

            override fun getQueryCommand(): String {
                return ":OUTP${this@OutputParam.channelID}:STAT?"
            }
        }

    /**
     * Built with -1 in place of serviceID and the identifier and with no command overrides, so its
     * strings come from whatever IntProperty provides; the default is API_TRIG_OFF's value1.
     */
    val trigOutAndType: Property<Int> = object : IntProperty(
        "TrigOutAndType",
        -1,
        -1,
        TApiTrigOutTypeEnum.API_TRIG_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiTrigOutTypeEnum::class.java,
        false,
        true
    ) { }

    /**
     * Same shape as channelState, on the :TRIG path.
     */
    val trigOutSwitch: Property<Boolean> =
        object: BooleanProperty("TrigOutSwitch",
            serviceID,
            1553,
            false) {
            override fun getSaveCommand(input: Boolean): String {
                val value = input.convertScpiSaveValue()
                return ":OUTP${this@OutputParam.channelID}:TRIG $value"
            }

            override fun getQueryCommand(): String {
                return ":OUTP${this@OutputParam.channelID}:TRIG?"
            }
        }

    /**
     * Defaults to true, matching the fallback of getDebounceState; initDebounceAndDisableSync and
     * saveDebounceAndEnableSync switch its syncEnable around a local edit.
     */
    val debounce: Property<Boolean> = object : BooleanProperty(
        "debounce",
        serviceID,
        1902,
        true,
    ) {
        override fun getSaveCommand(input: Boolean): String {
            val value = input.convertScpiSaveValue()
            return ":OUTP${this@OutputParam.channelID}:DEB $value"
        }

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:DEB?"
        }
    }

    /**
     * Stores value1 and sends value2 under :TRIG:SLOP; an int that
     * getTApiTrigOutTypeEnumFromValue1 cannot map falls back to API_TRIG_UP, the same as the
     * default.
     */
    val trigOutType: Property<Int> =
        object: IntProperty("TrigOutType",
            serviceID,
            1554,
            TApiTrigOutTypeEnum.API_TRIG_UP.value1,
            TParseTypeEnum.PARSE_TYPE_ENUM,
            TApiTrigOutTypeEnum::class.java,
            false, true) {

            override fun getSaveCommand(input: Int): String {
                val value = getTApiTrigOutTypeEnumFromValue1(input)
                    ?:TApiTrigOutTypeEnum.API_TRIG_UP
                return ":OUTP${this@OutputParam.channelID}:TRIG:SLOP ${value.value2}"
            }

            override fun getQueryCommand(): String {
                return ":OUTP${this@OutputParam.channelID}:TRIG:SLOP?"
            }
        }


    /**
     * On/off flag under :SYNC, encoded like channelState.
     */
    val syncSwitch: Property<Boolean> = object : BooleanProperty(
        "SyncSwitch",
        serviceID,
        1540,
        false,
    ) {

        override fun getSaveCommand(input: Boolean): String {
            val value = input.convertScpiSaveValue()
            return ":OUTP${this@OutputParam.channelID}:SYNC $value"
        }

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:SYNC?"
        }

    }

    /**
     * Sends the port's value2 under :SYNC:SOUR; the default is API_SYNC_BACK's value1.
     */
    val syncPort: Property<Int> = object: IntProperty("SyncPort",
        serviceID,
        1541,
        TapiOutputSyncPortEnum.API_SYNC_BACK.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TapiOutputSyncPortEnum::class.java,
        false,
        true) {

        override fun getSaveCommand(input: Int): String {
            val value = getTapiOutputSyncPortEnumFromValue1(input)
                ?: TapiOutputSyncPortEnum.API_SYNC_FRONT
            return ":OUTP${this@OutputParam.channelID}:SYNC:SOUR ${value.value2}"
        }

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:SYNC:SOUR?"
        }
    }

    /**
     * Polarity reuses TApiTrigSlopeEnum, and unknown ints send API_TRIG_SLOPE_POS's value2 under
     * :SYNC:POL.
     */
    val syncPolarity: Property<Int> = object: IntProperty("SyncPolarity",
        serviceID,
        1542,
        TApiTrigSlopeEnum.API_TRIG_SLOPE_POS.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiTrigSlopeEnum::class.java,
        false,
        true,
    ){
        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:SYNC:POL?"
        }

        override fun getSaveCommand(input: Int): String {
            val value = getTApiTrigSlopeEnumFromValue1(input)
                ?:TApiTrigSlopeEnum.API_TRIG_SLOPE_POS
            return ":OUTP${this@OutputParam.channelID}:SYNC:POL ${value.value2}"
        }

    }

    /**
     * Unlike the other switches, the flag goes through convertScpiSavePol, not
     * convertScpiSaveValue, before being sent under :POL.
     */
    val invertSwitch: Property<Boolean> = object : BooleanProperty(
        "InvertSwitch",
        serviceID,
        1545,
        false,
        true,
    ){

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:POL?"
        }

        override fun getSaveCommand(input: Boolean): String {
            val value = input.convertScpiSavePol()
            return ":OUTP${this@OutputParam.channelID}:POL $value"
        }

    }

    /**
     * Like trigOutAndType, built with -1 for serviceID and identifier and no command overrides;
     * the default is API_LOAD_HIGHZ's value1.
     */
    val impedType: Property<Int> = object: IntProperty(
        "ImpedType",
        -1,
        -1,
        TApiOutputLoadEnum.API_LOAD_HIGHZ.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiOutputLoadEnum::class.java,
        false,
        true,
    ){

    }

    /**
     * Defaults to DEFAULT_IMPED_VALUE (50.0) and is parsed as scientific notation; isImpedInf and
     * the cache helpers treat 9.9E37 as high-Z.
     */
    val imped: Property<Double> =
        object: DoubleProperty(
            "Imped",
            serviceID,
            1538,
            DEFAULT_IMPED_VALUE,
            true,
            TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION) {

            override fun getSaveCommand(input: Double): String {
                // The 9.9E37 marker is sent as the literal INF and any other load as the Double's
                // string, e.g. channelID 1 with 9.9E37 gives :OUTP1:LOAD INF and with 50.0 gives
                // :OUTP1:LOAD 50.0.
                return if(isImpedInf(input)) {
                    ":OUTP${this@OutputParam.channelID}:LOAD INF"
                } else{
                    ":OUTP${this@OutputParam.channelID}:LOAD $input"
                }

            }

            override fun getQueryCommand(): String {
                return ":OUTP${this@OutputParam.channelID}:LOAD?"
            }
        }

    /*
   * 用户设置的阻抗值, 只用于在阻抗HighZ和其他数值切换时使用
   * */
    var impedCachedValue: Double = DEFAULT_IMPED_VALUE

    /**
     * Differential output flag under :DIFF:STAT, encoded like channelState.
     */
    val diffSwitch: Property<Boolean> = object : BooleanProperty(
        "diffSwitch",
        serviceID,
        1546,
        false,
        true,
    ){

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:DIFF:STAT?"
        }

        override fun getSaveCommand(input: Boolean): String {
            val value = input.convertScpiSaveValue()
            return ":OUTP${this@OutputParam.channelID}:DIFF:STAT $value"

        }

    }

    /**
     * Shares the :IDLE path and query with idleLevel; this property parses the reply as an enum,
     * idleLevel parses it as a number.
     */
    val idleLevelType: Property<Int> = object : IntProperty(
        "IdleLevelType",
        serviceID,
        1549,
        TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiBurstIdleEnum::class.java,
        false,
        true,
        ){
        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:IDLE?"
        }

        // An unmappable input is treated as API_IDEL_FIRST_POINT; any type outside the four named
        // ones sends idleLevel.value as read at call time, so idleLevel must already hold the
        // wanted level before this is saved.
        override fun getSaveCommand(input: Int): String {
            val type = getTApiBurstIdleEnumFromValue1(input)
                ?: TApiBurstIdleEnum.API_IDEL_FIRST_POINT

            // Named idle positions are sent as-is, anything else sends the numeric idle level
            return if (type.value2 == TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value2 ||
                type.value2 == TApiBurstIdleEnum.API_IDEL_TOP.value2 ||
                type.value2 == TApiBurstIdleEnum.API_IDEL_CENTER.value2 ||
                type.value2 == TApiBurstIdleEnum.API_IDEL_BOTTOM.value2) {
                ":OUTP${this@OutputParam.channelID}:IDLE ${type.value2}"
            }else {
                ":OUTP${this@OutputParam.channelID}:IDLE ${idleLevel.value}"
            }
        }
    }

    /**
     * Sends its own input under :IDLE directly, without consulting idleLevelType.
     */
    val idleLevel: Property<Double> = object: DoubleProperty(
        "IdleLevel",
        serviceID,
        1550,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        ){

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:IDLE?"
        }

        override fun getSaveCommand(input: Double): String {
            return ":OUTP${this@OutputParam.channelID}:IDLE $input"
        }

    }

    /**
     * Built on SkewDoubleProperty with an extra 0.1 argument; both commands use the :SKEW:TIME
     * path, and the value is sent in the Double's string form.
     */
    val skew: Property<Double> = object : SkewDoubleProperty(
        "skew",
        serviceID,
        1849,
        0.0,
        true,
        TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        0.1,
    ) {

        override fun getSaveCommand(input: Double): String {
            return ":OUTP${this@OutputParam.channelID}:SKEW:TIME $input"
        }

        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:SKEW:TIME?"
        }
    }

    /**
     * Defaults to API_NORM, and toggleSyncMode switches it between API_MARK and API_NORM; unknown
     * ints are sent as API_NORM's value2.
     */
    val syncMode: Property<Int> = object: IntProperty(
        "SyncMode",
        serviceID,
        1372,
        TApiSyncMode.API_NORM.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiSyncMode::class.java,
        false,
        true,
        ){
        override fun getQueryCommand(): String {
            return ":OUTP${this@OutputParam.channelID}:SYNC:MODE?"
        }

        override fun getSaveCommand(input: Int): String {
            val value = getTApiSyncModeFromValue1(input)
                ?:TApiSyncMode.API_NORM
            return ":OUTP${this@OutputParam.channelID}:SYNC:MODE ${value.value2}"
        }

    }
}
