/*
 * Builds, for one channel, the Property objects behind the ':SOUR<n>:FUNC:ADV' command tree:
 * sequence, arbitrary-wave, multi-pulse, IQ, multi-tone, PRBS and pattern settings. Each field is
 * an anonymous subclass of IntProperty, DoubleProperty, BooleanProperty or StringProperty. These
 * subclasses override getQueryCommand and/or getSaveCommand to build the command text, splicing in
 * the constructor's channelID. Enum-backed Int fields store an enum's value1 and send its value2,
 * found through a lookup that may return null, in which case a fixed entry is sent instead. Apply,
 * clear and add fields send a bare command that ignores the value, and the fields ending in All
 * only build queries.
 */
package com.galbero.fgen.data.seq

import androidx.lifecycle.MutableLiveData

import com.galbero.fgen.cil.TAPIAdvancePatternDisparityEnum
import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.cil.TAPISeqManualTypeEnum
import com.galbero.fgen.cil.TAPISeqTriggerEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiFileDataTypeEnum
import com.galbero.fgen.cil.TApiIQFilterTypeEnum
import com.galbero.fgen.cil.TApiIQModeTypeTypeEnum
import com.galbero.fgen.cil.TApiIQSignCodeTypeEnum
import com.galbero.fgen.cil.TApiIQSourceCodeTypeEnum
import com.galbero.fgen.cil.TApiMpulseIdleEnum
import com.galbero.fgen.cil.TApiPatternCodeFormatTypeEnum
import com.galbero.fgen.cil.TApiPatternDataTypeEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TDrvAmplFormatEnum
import com.galbero.fgen.cil.TDrvListFilterEnum
import com.galbero.fgen.cil.TDrvPRBSTypeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.getTApiSequenceTypeEnumFromValue1
import com.galbero.fgen.cil.getTDrvListFilterEnumFromValue1
import com.galbero.fgen.cil.getTDrvPRBSTypeEnumFromValue1
import com.galbero.fgen.cil.getTDrvAmplFormatEnumFromValue1
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.getTUIMPulseSourceEnumFromValue1
import com.galbero.fgen.cil.getTAPISeqTriggerEnumFromValue1
import com.galbero.fgen.cil.getTApiMpulseIdleEnumFromValue1
import com.galbero.fgen.cil.getTApiIQSignCodeTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiIQModeTypeTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiIQSourceCodeTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiIQFilterTypeEnumFromValue1
import com.galbero.fgen.cil.getTAPISeqManualTypeEnumFromValue1
import com.galbero.fgen.cil.getTAPIAdvancePatternSourceEnumFromValue1
import com.galbero.fgen.cil.getTAPIAdvancePatternDisparityEnumFromValue1
import com.galbero.fgen.cil.getTApiPatternDataTypeEnumFromValue1
import com.galbero.fgen.cil.getTApiPatternCodeFormatTypeEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.StringProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiSaveValue
import com.galbero.util.isArbFile

/**
 * channelID is fixed at construction and is concatenated into the command strings built below. A
 * second instance with another number yields commands for that channel, e.g. channelID 2 gives
 * ':SOUR2:FUNC:ADV:...'. Two MutableLiveData fields hold UI state that has no command of its own.
 */
class SequenceParam(val channelID: Int) : BaseParam() {
    /**
     * Stored as an enum value1, with API_ADVANCE_ARB's value1 as the starting value. The query
     * reads the type back, and the save sends the matching value2 text.
     */
    val sequenceType: Property<Int> = object : IntProperty(
        "SequenceType",
        channelID,
        1398,
        TApiSequenceTypeEnum.API_ADVANCE_ARB.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiSequenceTypeEnum::class.java,
        false,
        true,
    ) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:TYPE?"
        }

        override fun getSaveCommand(value: Int): String {

            // The lookup yields null for an integer that no TApiSequenceTypeEnum entry carries as
            // value1. API_ADVANCE_SEQ is then used, so this method never builds a command without
            // an argument.
            var taste = getTApiSequenceTypeEnumFromValue1(value)
            if (taste == null) taste = TApiSequenceTypeEnum.API_ADVANCE_SEQ
            // With channelID 1 this produces ':SOUR1:FUNC:ADV:TYPE ' followed by the chosen
            // entry's value2.
            return ":SOUR" + channelID + ":FUNC:ADV:TYPE " + taste.value2
        }

    }
    /**
     * It is the one field here created without channelID, and it adds no command overrides of its
     * own.
     */
    val name: Property<String> = SequenceNameProperty(TParseTypeEnum.PARSE_TYPE_NUMBER)
    /**
     * Only a query is overridden; saving is left to StringProperty's own getSaveCommand. The item
     * count is read back as a String rather than an Int.
     */
    val seqItemCount: Property<String> = object : StringProperty("seqItemCount",channelID, 1399, "", TParseTypeEnum.PARSE_TYPE_NUMBER, queryEnable = false) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:COUN?"
        }
    }

    /**
     * The sequence sample rate, read and written through the SEQ:SRAT header.
     */
    val sampleRate: Property<Double> = object : DoubleProperty("SeqSampleRate", channelID,1411, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-07) {
        override fun getSaveCommand(value: Double): String {
            // The Double is turned into text by Kotlin's toString. For example, 1e9 becomes
            // '1.0E9' and 250000.0 becomes '250000.0', so the device receives either a decimal
            // point or an exponent.
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:SRAT " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:SRAT?"
        }
    }

    /**
     * The field is called startFreq but maps to the multi-tone LOW header.
     */
    val startFreq: Property<Double> = object : DoubleProperty("startFreq", channelID,1807, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-06) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:LOW " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:LOW?"
        }
    }

    /**
     * The IQ signal centre frequency lives under IQ:SIGN, next to iqLength and iqSymbolRate.
     */
    val centerFreq: Property<Double> = object : DoubleProperty("centerFreq", channelID,1413, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1.0) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:CENT " + value
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:CENT?"
        }
    }

    /**
     * IQ power sits directly under IQ rather than under IQ:SIGN or IQ:SOUR.
     */
    val iqPower: Property<Double> = object : DoubleProperty("iqPower",channelID, 1861, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 0.1) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:POW " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:POW?"
        }
    }

    /**
     * Only a query is overridden, so writing this flag relies on BooleanProperty's default save
     * command.
     */
    val seqTriState: Property<Boolean> = object : BooleanProperty("seqTriState", channelID, 1830, false) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:MAN? "
        }
    }

    /**
     * The PRBS rate uses the RATE header, whereas the sequence and arbitrary-wave rates use SRAT.
     */
    val prbsSampleRate: Property<Double> = object : DoubleProperty("prbsSampleRate", channelID,1432, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-06) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:RATE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:RATE?"
        }
    }

    /**
     * The pattern rate is written with the same Double formatting as the other rates. A value of
     * 1e-07 would be sent as '1.0E-7'.
     */
    val patternSampleRate: Property<Double> = object : DoubleProperty("patternSampleRate", channelID,1785, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-07) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:RATE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:RATE?"
        }
    }

    /**
     * Multi-pulse delay in the MPUL subsystem. A value of 2.5e-9 is sent as '2.5E-9' because of
     * Double.toString.
     */
    val mPulseDelay: Property<Double> = object : DoubleProperty("mPulseDelay", channelID,1450, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:DEL " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:DEL?"
        }
    }

    /**
     * The multi-pulse trigger source starts at UI_MPULSE_OFF's value1.
     */
    val mPulseSourceType: Property<Int> = object : IntProperty("mPulseSourceType", channelID,1451,
        TUIMPulseSourceEnum.UI_MPULSE_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TUIMPulseSourceEnum::class.java,
        false,
        true,
        ) {
        override fun getSaveCommand(value: Int): String {
            // The nullable local starts as null and is then overwritten by the lookup. The check
            // below swaps in UI_MPULSE_OFF, so an unknown integer sends the same entry as the
            // default.
            var saveCmd:TUIMPulseSourceEnum?=null
            saveCmd = getTUIMPulseSourceEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TUIMPulseSourceEnum.UI_MPULSE_OFF
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:SOUR " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:SOUR?"
        }
    }

    /**
     * Uses the same TAPISeqTriggerEnum as the sequence trigger field further down, but writes
     * under MPUL:TRIG:TTYP.
     */
    val mPulseTriggerType: Property<Int> = object : IntProperty("mPulseTriggerType", channelID, 1820,
        TAPISeqTriggerEnum.API_SEQ_TRIG_EXT_LEADING.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TAPISeqTriggerEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var  savedCmd:TAPISeqTriggerEnum? = null
            savedCmd = getTAPISeqTriggerEnumFromValue1(value)
           // An integer not found in TAPISeqTriggerEnum falls back to API_SEQ_TRIG_EXT_LEADING,
           // which is also the starting value.
           if(savedCmd == null) savedCmd = TAPISeqTriggerEnum.API_SEQ_TRIG_EXT_LEADING
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:TTYP " + savedCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:TTYP?"
        }
    }

    /**
     * A multi-pulse trigger time written to MPUL:TRIG:TIM, with the same Double-to-text formatting
     * as the rates.
     */
    val mPulseSourceTime: Property<Double> = object : DoubleProperty("mPulseSourceTime", channelID,1819, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:TIM " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:TRIG:TIM?"
        }
    }

    /**
     * The multi-pulse edge time under MPUL:EDGE, separate from the PRBS, sequence and
     * arbitrary-wave edge times.
     */
    val mPulseEdgeTime: Property<Double> = object : DoubleProperty("mPulseEdgeTime", channelID, 1454, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:EDGE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:EDGE?"
        }
    }

    /**
     * The idle-level choice for multi-pulse, defaulting to the API_MPULSE_IDEL_CENTER entry.
     */
    val mPulseIdleLevelType: Property<Int> = object : IntProperty("mPulseIdleLevelType", channelID, 1860,
        TApiMpulseIdleEnum.API_MPULSE_IDEL_CENTER.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiMpulseIdleEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiMpulseIdleEnum?=null
            saveCmd =  getTApiMpulseIdleEnumFromValue1(value)
            // When the integer is unknown to TApiMpulseIdleEnum, the same API_MPULSE_IDEL_CENTER
            // entry is sent.
            if(saveCmd == null) saveCmd = TApiMpulseIdleEnum.API_MPULSE_IDEL_CENTER
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:IDLE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:IDLE?"
        }
    }

    /**
     * Although it holds a count, it is a Double starting at 2.0. Saving 5 therefore sends
     * ':SOUR1:FUNC:ADV:MPUL:NUMB 5.0' for channel 1.
     */
    val pulseCount: Property<Double> = object : DoubleProperty("pulseCount", channelID, 1449, 2.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 0.01) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:NUMB " + value
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:NUMB?"
        }
    }

    /**
     * A LiveData starting at 1 and declared var, so the whole holder can be replaced. It has no
     * command of its own.
     */
    var pulseSN : MutableLiveData<Int?> = MutableLiveData(1)

    /**
     * An action property with queryEnable false: saving sends the apply command for the
     * multi-pulse settings.
     */
    val pulseApply: Property<Boolean> = object : BooleanProperty("pulseApply", channelID, 1845, true, queryEnable = false) {
        override fun getSaveCommand(value: Boolean): String {
            // The Boolean is not used, so saving true or false sends the identical bare command.
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:APPL"
        }
    }

    /**
     * The PRBS edge time, written to PRBS:EDGE.
     */
    val prbsEdgeTime: Property<Double> = object : DoubleProperty("prbsEdgeTime", channelID,1433, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:EDGE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:EDGE?"
        }
    }


    /**
     * The IQ signal code type under IQ:SIGN:CTYP, defaulting to API_SIGN_ALL1.
     */
    val iqDataType: Property<Int> = object : IntProperty("iqDataType", channelID, 1736,
        TApiIQSignCodeTypeEnum.API_SIGN_ALL1.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiIQSignCodeTypeEnum::class.java,
        false,
        true) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiIQSignCodeTypeEnum?=null
            saveCmd =  getTApiIQSignCodeTypeEnumFromValue1(value)
            // An integer with no matching entry sends API_SIGN_ALL1's value2.
            if(saveCmd == null) saveCmd = TApiIQSignCodeTypeEnum.API_SIGN_ALL1
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:CTYP " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:CTYP?"
        }
    }

    /**
     * The IQ modulation type under IQ:SOUR:TYPE, with API_BPSK as both the start value and the
     * fallback.
     */
    val iqModeType: Property<Int> = object : IntProperty("iqModeType", channelID, 1737,
        TApiIQModeTypeTypeEnum.API_BPSK.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiIQModeTypeTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiIQModeTypeTypeEnum?=null
            saveCmd =  getTApiIQModeTypeTypeEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TApiIQModeTypeTypeEnum.API_BPSK
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:TYPE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:TYPE?"
        }
    }

    /**
     * The IQ source code type under IQ:SOUR:CTYP. Note that IQ:SIGN:CTYP is a different header,
     * used by iqDataType.
     */
    val iqCodeType: Property<Int> = object : IntProperty("iqCodeType", channelID, 1738,
        TApiIQSourceCodeTypeEnum.API_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiIQSourceCodeTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiIQSourceCodeTypeEnum?=null
            saveCmd =  getTApiIQSourceCodeTypeEnumFromValue1(value)
            // An unknown integer falls back to API_OFF, which is also the starting value.
            if(saveCmd == null) saveCmd = TApiIQSourceCodeTypeEnum.API_OFF
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:CTYP " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:CTYP?"
        }
    }

    /**
     * The IQ filter shape under IQ:SOUR:FILT, with API_COSINE as both the default and the
     * fallback.
     */
    val iqFilterType: Property<Int> = object : IntProperty("iqFilterType", channelID, 1740,
        TApiIQFilterTypeEnum.API_COSINE.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiIQFilterTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiIQFilterTypeEnum?=null
            saveCmd =  getTApiIQFilterTypeEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TApiIQFilterTypeEnum.API_COSINE
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:FILT " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:FILT?"
        }
    }

    /**
     * The filter's alpha/BT value is written as a Double under IQ:SOUR:ALPH.
     */
    val iqAlphaBt: Property<Double> = object : DoubleProperty("iqAlphaBt", channelID, 1741, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1.0) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:ALPH " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:ALPH?"
        }
    }

    /**
     * Oversampling starts at 16.0 and is sent as text such as '16.0'.
     */
    val iqOverSampling: Property<Double> = object : DoubleProperty("iqOverSampling", channelID, 1742, 16.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 0.01) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:OVER " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SOUR:OVER?"
        }
    }

    /**
     * The IQ signal length is a Double, so a length of 1024 goes out as '1024.0'.
     */
    val iqLength: Property<Double> = object : DoubleProperty("iqLength", channelID, 1814, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1.0) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:LENG " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:LENG?"
        }
    }

    /**
     * The IQ symbol rate under IQ:SIGN:RATE.
     */
    val iqSymbolRate: Property<Double> = object : DoubleProperty("iqSymbolRate", channelID, 1743, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1.0) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:RATE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:SIGN:RATE?"
        }
    }

    /**
     * An IQ apply action typed as String with an empty default. The input is ignored and only the
     * bare IQ:APPL command is built.
     */
    val iqApply: Property<String> = object : StringProperty("iqApply", channelID, 1846, "", TParseTypeEnum.PARSE_TYPE_DEFAULT, queryEnable = false) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:IQ:APPL"
        }
    }

    /**
     * The tone count is a Double, so 8 is sent as '8.0' under MTON:NUMB.
     */
    val toneCount: Property<Double> = object : DoubleProperty("toneCount", channelID,1744, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 0.01) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:NUMB " + value
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:NUMB?"
        }
    }

    /**
     * Multi-tone apply: the Boolean argument does not reach the command text.
     */
    val toneApply: Property<Boolean> = object : BooleanProperty("toneApply", channelID, 1844, true, queryEnable = false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:APPL"
        }
    }

    /**
     * The spacing between tones, written under MTON:SPAC.
     */
    val toneSpacing: Property<Double> = object : DoubleProperty("toneSpacing", channelID, 1745, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 0.01) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:SPAC " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTON:SPAC?"
        }
    }

    /**
     * The sequence-level filter, defaulting to DRV_FILTER_OFF. The arbFilter field below uses the
     * same enum under ARB:FILT.
     */
    val filter: Property<Int> = object : IntProperty("SeqFilter", channelID, 1417,
        TDrvListFilterEnum.DRV_FILTER_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TDrvListFilterEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var  saveCmd:TDrvListFilterEnum?=null
            saveCmd = getTDrvListFilterEnumFromValue1(value)
            // An unknown integer falls back to DRV_FILTER_OFF, the same entry as the default.
            if(saveCmd == null) saveCmd = TDrvListFilterEnum.DRV_FILTER_OFF
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:FILT " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:FILT?"
        }

    }

    /**
     * The sequence edge time under SEQ:EDGE.
     */
    val seqEdgeTime: Property<Double> = object : DoubleProperty("seqEdgeTime", channelID, 1402, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:EDGE " + value
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:EDGE?"
        }
    }


    /**
     * The arbitrary-wave filter uses TDrvListFilterEnum and the DRV_FILTER_OFF fallback, exactly
     * as the sequence filter does, but under the ARB subsystem.
     */
    val arbFilter: Property<Int> = object : IntProperty("arbFilter", channelID, 1862,
        TDrvListFilterEnum.DRV_FILTER_OFF.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TDrvListFilterEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var  saveCmd:TDrvListFilterEnum?=null
            saveCmd = getTDrvListFilterEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TDrvListFilterEnum.DRV_FILTER_OFF
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:FILT " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:FILT?"
        }

    }

    /**
     * The arbitrary-wave edge time under ARB:EDGE.
     */
    val arbEdgeTime: Property<Double> = object : DoubleProperty("arbEdgeTime", channelID,1872, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:EDGE " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:EDGE?"
        }
    }

    /**
     * The sequence trigger type under SEQ:TTYP, with API_SEQ_TRIG_EXT_LEADING as both the default
     * and the fallback.
     */
    val trigger: Property<Int> = object : IntProperty("SeqTrigger", channelID, 1818,
        TAPISeqTriggerEnum.API_SEQ_TRIG_EXT_LEADING.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TAPISeqTriggerEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var  savedCmd:TAPISeqTriggerEnum? = null
            savedCmd = getTAPISeqTriggerEnumFromValue1(value)
            if(savedCmd == null) savedCmd = TAPISeqTriggerEnum.API_SEQ_TRIG_EXT_LEADING
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TTYP " + savedCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TTYP?"
        }

    }

    /**
     * The manual-advance choice from TAPISeqManualTypeEnum, defaulting to API_SEQ_MAN_TIMER.
     */
    val manual: Property<Int> = object : IntProperty("SeqManual", channelID, 1784,
        TAPISeqManualTypeEnum.API_SEQ_MAN_TIMER.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TAPISeqManualTypeEnum::class.java,
        false,
        true
    ) {
        override fun getSaveCommand(value: Int): String {
            var  saveCmd:TAPISeqManualTypeEnum?=null
            saveCmd = getTAPISeqManualTypeEnumFromValue1(value)
            // An integer with no entry sends API_SEQ_MAN_TIMER's value2.
            if(saveCmd == null) saveCmd = TAPISeqManualTypeEnum.API_SEQ_MAN_TIMER
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TIM " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TIM?"
        }
    }

    /**
     * The sequence timer is written as a Double; a value of 0.001 becomes '0.001'.
     */
    val seqTimer: Property<Double> = object : DoubleProperty("seqTimer", channelID,1817, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-10) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TIM " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:TIM?"
        }
    }

    /**
     * The PRBS polynomial type, with DRV_PRBS3 as both the starting value and the fallback.
     */
    val prbsType: Property<Int> = object : IntProperty("PrbsType", channelID, 1430,
        TDrvPRBSTypeEnum.DRV_PRBS3.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TDrvPRBSTypeEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TDrvPRBSTypeEnum?=null
            saveCmd =  getTDrvPRBSTypeEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TDrvPRBSTypeEnum.DRV_PRBS3
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:TYPE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PRBS:TYPE?"
        }
    }

    /**
     * The pattern amplitude format under PATT:VOLT:TYPE, with DRV_AMPL_FORMAT_USER as both the
     * default and the fallback.
     */
    val amplFormat: Property<Int> = object : IntProperty("amplFormat", channelID, 1756,
        TDrvAmplFormatEnum.DRV_AMPL_FORMAT_USER.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TDrvAmplFormatEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var  saveCmd:TDrvAmplFormatEnum?=null
            saveCmd = getTDrvAmplFormatEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TDrvAmplFormatEnum.DRV_AMPL_FORMAT_USER
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:VOLT:TYPE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:VOLT:TYPE?"
        }
    }

    /**
     * Selects the pattern source, defaulting to API_SOURCE_PATTERN. The fileDataType and
     * patternFilePath fields relate to the file side of the pattern subsystem.
     */
    val patternSourceType: Property<Int> = object : IntProperty("patternSourceType", channelID,1794,
        TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TAPIAdvancePatternSourceEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var   saveCmd:TAPIAdvancePatternSourceEnum?=null
            saveCmd = getTAPIAdvancePatternSourceEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:SOUR " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:SOUR?"
        }
    }

    /**
     * The 4B/5B coding switch. convertScpiSaveValue turns the Boolean into the argument text
     * placed after STAT.
     */
    val pattern4B5BEnable: Property<Boolean> = object : BooleanProperty("pattern4B5BEnable", channelID, 1789, false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B4B5:STAT " + value.convertScpiSaveValue()
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B4B5:STAT?"
        }
    }


    /**
     * The 8B/10B coding switch, built the same way as the 4B/5B one under B8B10:STAT. It is paired
     * with the disparity field that follows.
     */
    val pattern8B10BEnable: Property<Boolean> = object : BooleanProperty("pattern8B10BEnable", channelID,1790, false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B8B10:STAT " + value.convertScpiSaveValue()
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B8B10:STAT?"
        }
    }

    /**
     * The 8B/10B running disparity, with API_DISPARITY_RD_UP as both the default and the fallback.
     */
    val pattern8B10BDisparity: Property<Int> = object : IntProperty("pattern8B10BDisparity", channelID,1791,
        TAPIAdvancePatternDisparityEnum.API_DISPARITY_RD_UP.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TAPIAdvancePatternDisparityEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TAPIAdvancePatternDisparityEnum?=null
            saveCmd = getTAPIAdvancePatternDisparityEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TAPIAdvancePatternDisparityEnum.API_DISPARITY_RD_UP
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B8B10:DISP " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:B8B10:DISP?"
        }
    }

    /**
     * The pattern data type, defaulting to and falling back on API_BIN.
     */
    val patternDataType: Property<Int> = object : IntProperty("patternDataType", channelID, 1788,
        TApiPatternDataTypeEnum.API_BIN.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiPatternDataTypeEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiPatternDataTypeEnum?=null
            saveCmd = getTApiPatternDataTypeEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TApiPatternDataTypeEnum.API_BIN
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:UID:TYPE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:DATA:TYPE?"
        }
    }

    /**
     * This field only overrides the query, so no save text is built here; its start value is
     * API_FILE_EMPTY.
     */
    val fileDataType: Property<Int> = object : IntProperty("fileDataType", channelID,1793,
        TApiFileDataTypeEnum.API_FILE_EMPTY.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiFileDataTypeEnum::class.java,
        false,
        true) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:FILE:TYPE?"
        }
    }

    /**
     * The pattern file path is stored as a String. Saving appends the input as is, without
     * quoting, so an empty path leaves a trailing space after PATH.
     */
    val patternFilePath: Property<String> = object : StringProperty("patternFilePath", channelID,1792, "",TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:FILE:PATH " + input
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:FILE:PATH?"
        }
    }

    /**
     * The pattern line code, with API_NRZ as both the default and the fallback.
     */
    val patternEncodeType: Property<Int> = object : IntProperty("patternEncodeType", channelID,1787,
        TApiPatternCodeFormatTypeEnum.API_NRZ.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiPatternCodeFormatTypeEnum::class.java,
        false,
        true
        ) {
        override fun getSaveCommand(value: Int): String {
            var saveCmd:TApiPatternCodeFormatTypeEnum?=null
            saveCmd = getTApiPatternCodeFormatTypeEnumFromValue1(value)
            if(saveCmd == null) saveCmd = TApiPatternCodeFormatTypeEnum.API_NRZ
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:ENC:TYPE " + saveCmd.value2
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:ENC:TYPE?"
        }
    }


    /**
     * The user pattern text is passed through verbatim after the header, so any formatting the
     * device expects must already be present in the input.
     */
    val patternData: Property<String> = object : StringProperty("patternData",channelID, 1786, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:UID " + input
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:DATA?"
        }

    }
    /**
     * Pattern apply starts at false, unlike the other apply fields, and likewise ignores its value
     * when saving.
     */
    val patternApply: Property<Boolean> = object : BooleanProperty("patternApply", channelID, 1847, false, queryEnable = false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:PATT:APPL"
        }
    }

    /**
     * The arbitrary-wave sample rate under ARB:SRAT.
     */
    val arbSampleRate: Property<Double> = object : DoubleProperty("arbSampleRate", channelID,1828, 0.0, true, TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION, step = 1e-07) {
        override fun getSaveCommand(value: Double): String {
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:SRAT " + value
        }
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:ARB:SRAT?"
        }
    }

    /**
     * A single LOAD command carries either a file name or a built-in wave. Only saving is
     * overridden here.
     */
    val arbWave: Property<String> = object : StringProperty("arbWave", channelID,1829, "", TParseTypeEnum.PARSE_TYPE_DEFAULT) {
        override fun getSaveCommand(input: String): String {
            // isArbFile decides the branch: a matching input is sent unchanged as the argument.
            if (input.isArbFile()) {
                return ":SOUR" + channelID + ":FUNC:ADV:ARB:LOAD " + input
            } else {
                // Any other input is parsed as an integer value1. One that matches no
                // TApiBasicWaveTypeEnum entry loads API_ARB_SINC, so '99' with no such entry sends
                // that wave's value2.
                var tabwte = getTApiBasicWaveTypeEnumFromValue1(input.toInt())
                if (tabwte == null) tabwte = TApiBasicWaveTypeEnum.API_ARB_SINC
                return ":SOUR" + channelID + ":FUNC:ADV:ARB:LOAD " + tabwte.value2
            }
        }
    }

    /**
     * The fields ending in All are query-only Strings. Each asks for one column of the whole table
     * at once, here the item waves via the trailing ' ALL' argument.
     */
    val waveTypeAll: Property<String> = object : StringProperty("SeqWaveTypeAll", channelID, 1407, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:WAVE? ALL"
        }
    }

    /**
     * A LiveData starting at 1 and declared val, so observers keep the same holder. No command
     * uses it.
     */
    val currentIndex : MutableLiveData<Int?> = MutableLiveData(1)

    /**
     * Reads the repeat count of every sequence item in one reply.
     */
    val loopAll: Property<String> = object : StringProperty("SeqLoopAll", channelID,1401, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:PER? ALL"
        }
    }

    /**
     * Reads the length of every sequence item together.
     */
    val lengthAll: Property<String> = object : StringProperty("SeqLengthAll", channelID, 1421, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:LENG? ALL"
        }
    }

    /**
     * Reads each item's wait setting in a single query.
     */
    val waitAll: Property<String> = object : StringProperty("SeqWaitAll", channelID, 1423, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:WAIT? ALL"
        }
    }

    /**
     * Reads each item's event setting in a single query.
     */
    val eventAll: Property<String> = object : StringProperty("SeqEventAll", channelID,1425, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:EVEN? ALL"
        }
    }

    /**
     * Reads each item's jump target in a single query.
     */
    val jumpToAll: Property<String> = object : StringProperty("SeqJumpToAll", channelID, 1427, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:JUMP? ALL"
        }
    }

    /**
     * Reads each item's go-to target in a single query.
     */
    val goToAll: Property<String> = object : StringProperty("SeqGoToAll", channelID,1429, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ITEM:GOTO? ALL"
        }
    }

    /**
     * Unlike the sequence lists, this header ends in ':ALL?' instead of taking ' ALL' as an
     * argument.
     */
    val pulseHWidthAll: Property<String> = object : StringProperty("pulseHWidthAll", channelID, 1455, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:HWID:ALL?"
        }
    }

    /**
     * Reads the multi-pulse low widths, using the same ':ALL?' form as the high widths.
     */
    val pulseLWidthAll: Property<String> = object : StringProperty("pulseLWidthAll",channelID, 1456, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MPUL:LWID:ALL?"
        }
    }

    /**
     * Reads the on/off state of each tone as one String.
     */
    val toneStateAll: Property<String> = object : StringProperty("toneStateAll",channelID, 1811, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTONE:TONE:STAT? ALL"
        }
    }

    /**
     * Reads the power of each tone as one String.
     */
    val tonePowerAll: Property<String> = object : StringProperty("tonePowerAll",channelID, 1812, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTONE:TONE:POWER? ALL"
        }
    }

    /**
     * Reads the phase of each tone as one String.
     */
    val tonePhaseAll: Property<String> = object : StringProperty("tonePowerAll",channelID, 1813, "", TParseTypeEnum.PARSE_TYPE_NUMBER) {
        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:MTONE:TONE:PHAS? ALL"
        }
    }

    /**
     * Saving sends SEQ:CLEAR with no argument; the String input is not used.
     */
    val clear: Property<String> = object : StringProperty("SeqClear",channelID, 1798, "", TParseTypeEnum.PARSE_TYPE_NUMBER, queryEnable = false) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:CLEAR"
        }
    }

    /**
     * The sequence apply action. The Boolean is dropped on save, and a query form is also defined
     * under the same header.
     */
    val applyState: Property<Boolean> = object : BooleanProperty("SeqApplyState", channelID,1409, true, queryEnable = false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:APPL"
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:APPL?"
        }
    }

    /**
     * Shaped like applyState but for the SEQ:EDIT header. The start value is true and the save
     * text ignores the value.
     */
    val seqEditState: Property<Boolean> = object : BooleanProperty("seqEditState", channelID, 1800, true, queryEnable = false) {
        override fun getSaveCommand(value: Boolean): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:EDIT"
        }

        override fun getQueryCommand(): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:EDIT?"
        }
    }

    /**
     * Built from its own class with this channelID, so its commands come from that class.
     */
    val seqApplyWait: Property<Boolean> = SeqApplyWaitProperty(channelID)

    /**
     * Insert appends the input after SEQ:INS, so the caller must supply the argument text. The
     * default is '-1'.
     */
    val seqInsert: Property<String> = object : StringProperty("seqInsert", channelID, 1797, "-1", TParseTypeEnum.PARSE_TYPE_DEFAULT, queryEnable = false) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:INS " + input
        }
    }

    /**
     * Add ignores its input and always sends a bare SEQ:ADD, whatever the '-1' default is changed
     * to.
     */
    val seqAddItem: Property<String> = object : StringProperty("seqAddItem", channelID, 1796, "-1", TParseTypeEnum.PARSE_TYPE_DEFAULT, queryEnable = false) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:ADD"
        }
    }

    /**
     * Delete appends the input after SEQ:DEL in the same way as insert, with '-1' as the default.
     */
    val seqDeleteItem: Property<String> = object : StringProperty("seqDeleteItem", channelID,1799, "-1", TParseTypeEnum.PARSE_TYPE_DEFAULT, queryEnable = false) {
        override fun getSaveCommand(input: String): String {
            return ":SOUR" + channelID + ":FUNC:ADV:SEQ:DEL " + input
        }
    }

}
