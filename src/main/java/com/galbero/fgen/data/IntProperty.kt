/*
 * Turns the text of SCPI query replies into Int values for a Property<Int>. Each instance is fixed
 * at construction to one parse mode. For PARSE_TYPE_ENUM, the reply goes to the String lookup
 * extension of the enum class given as enumTypeClass, and the matched constant's value1 is
 * returned. For PARSE_TYPE_NUMBER, the reply is read as a decimal Int and enumTypeClass is
 * ignored. The enum path is a chain of class checks, so every enum a property may name needs its
 * own branch here, and anything the chain does not cover ends in -1.
 */
package com.galbero.fgen.data

import com.galbero.fgen.cil.BatteryErrorType
import com.galbero.fgen.cil.BatteryInitPass
import com.galbero.fgen.cil.BatteryPDStatus
import com.galbero.fgen.cil.BatteryWorkStatus
import com.galbero.fgen.cil.LoadLast
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.cil.TAPIAdvancePatternDisparityEnum
import com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum
import com.galbero.fgen.cil.TAPISeqTriggerEnum
import com.galbero.fgen.cil.TApiBaseChannelEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstGatPolEnum
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiCounterCoupleModeEnum
import com.galbero.fgen.cil.TApiCounterFreqRangeEnum
import com.galbero.fgen.cil.TApiCounterGateTimeEnum
import com.galbero.fgen.cil.TApiCounterImpedEnum
import com.galbero.fgen.cil.TApiCounterStatus
import com.galbero.fgen.cil.TApiCounterValueTypeEnum
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiFileDataTypeEnum
import com.galbero.fgen.cil.TApiFreqUnitEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.cil.TApiIQFilterTypeEnum
import com.galbero.fgen.cil.TApiIQModeTypeTypeEnum
import com.galbero.fgen.cil.TApiIQSignCodeTypeEnum
import com.galbero.fgen.cil.TApiIQSourceCodeTypeEnum
import com.galbero.fgen.cil.TApiModPolarityEnum
import com.galbero.fgen.cil.TApiModPortEnum
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiMpulseIdleEnum
import com.galbero.fgen.cil.TApiOutputCopyModeEnum
import com.galbero.fgen.cil.TApiOutputCopyTypeEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiPRBSTypeEnum
import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.TApiPatternCodeFormatTypeEnum
import com.galbero.fgen.cil.TApiPatternDataTypeEnum
import com.galbero.fgen.cil.TApiPowerSetTypeEnum
import com.galbero.fgen.cil.TApiPulseUnitEnum
import com.galbero.fgen.cil.TApiRS232CheckBitEnum
import com.galbero.fgen.cil.TApiRS232CycleTypeEnum
import com.galbero.fgen.cil.TApiRS232DataBitEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSumWaveEnum
import com.galbero.fgen.cil.TApiSweepTypeEnum
import com.galbero.fgen.cil.TApiSweepUnitEnum
import com.galbero.fgen.cil.TApiSyncMode
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TApiTargetChannelEnum
import com.galbero.fgen.cil.TApiTrigInTypeEnum
import com.galbero.fgen.cil.TApiTrigOutSourceEnum
import com.galbero.fgen.cil.TApiTrigOutTypeEnum
import com.galbero.fgen.cil.TApiTrigSlopeEnum
import com.galbero.fgen.cil.TApiTrigSourceEnum
import com.galbero.fgen.cil.TApiVoltUnitEnum
import com.galbero.fgen.cil.TDrvListFilterEnum
import com.galbero.fgen.cil.TDrvPRBSTypeEnum
import com.galbero.fgen.cil.TDrvRS232StopBitEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.TUISystemLanguage
import com.galbero.fgen.cil.TUIVoltageUnit
import com.galbero.fgen.cil.TapiDisplayFormatEnum
import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.cil.getBatteryErrorType
import com.galbero.fgen.cil.getBatteryInitPass
import com.galbero.fgen.cil.getBatteryPDStatus
import com.galbero.fgen.cil.getBatteryWorkStatus
import com.galbero.fgen.cil.getLoadLast
import com.galbero.fgen.cil.getNetworkState
import com.galbero.fgen.cil.getTAPIAdvancePatternDisparityEnum
import com.galbero.fgen.cil.getTAPIAdvancePatternSourceEnum
import com.galbero.fgen.cil.getTAPISeqTriggerEnum
import com.galbero.fgen.cil.getTApiBaseChannelEnum
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnum
import com.galbero.fgen.cil.getTApiBurstGatPolEnum
import com.galbero.fgen.cil.getTApiBurstIdleEnum
import com.galbero.fgen.cil.getTApiBurstTypeEnum
import com.galbero.fgen.cil.getTApiCounterCoupleModeEnum
import com.galbero.fgen.cil.getTApiCounterFreqRangeEnum
import com.galbero.fgen.cil.getTApiCounterGateTimeEnum
import com.galbero.fgen.cil.getTApiCounterImpedEnum
import com.galbero.fgen.cil.getTApiCounterStatus
import com.galbero.fgen.cil.getTApiCounterValueTypeEnum
import com.galbero.fgen.cil.getTApiCoupleModeEnum
import com.galbero.fgen.cil.getTApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.getTApiFileDataTypeEnum
import com.galbero.fgen.cil.getTApiFreqUnitEnum
import com.galbero.fgen.cil.getTApiHarmonicTypeEnum
import com.galbero.fgen.cil.getTApiIQFilterTypeEnum
import com.galbero.fgen.cil.getTApiIQModeTypeTypeEnum
import com.galbero.fgen.cil.getTApiIQSignCodeTypeEnum
import com.galbero.fgen.cil.getTApiIQSourceCodeTypeEnum
import com.galbero.fgen.cil.getTApiModPolarityEnum
import com.galbero.fgen.cil.getTApiModPortEnum
import com.galbero.fgen.cil.getTApiModShapeEnum
import com.galbero.fgen.cil.getTApiModSourceTypeEnum
import com.galbero.fgen.cil.getTApiModTypeEnum
import com.galbero.fgen.cil.getTApiMpulseIdleEnum
import com.galbero.fgen.cil.getTApiOutputCopyModeEnum
import com.galbero.fgen.cil.getTApiOutputCopyTypeEnum
import com.galbero.fgen.cil.getTApiOutputLoadEnum
import com.galbero.fgen.cil.getTApiOutputTrackEnum
import com.galbero.fgen.cil.getTApiPRBSTypeEnum
import com.galbero.fgen.cil.getTApiPanelKeyEnum
import com.galbero.fgen.cil.getTApiPatternCodeFormatTypeEnum
import com.galbero.fgen.cil.getTApiPatternDataTypeEnum
import com.galbero.fgen.cil.getTApiPowerSetTypeEnum
import com.galbero.fgen.cil.getTApiPulseUnitEnum
import com.galbero.fgen.cil.getTApiRS232CheckBitEnum
import com.galbero.fgen.cil.getTApiRS232CycleTypeEnum
import com.galbero.fgen.cil.getTApiRS232DataBitEnum
import com.galbero.fgen.cil.getTApiSequenceTypeEnum
import com.galbero.fgen.cil.getTApiSumWaveEnum
import com.galbero.fgen.cil.getTApiSweepTypeEnum
import com.galbero.fgen.cil.getTApiSweepUnitEnum
import com.galbero.fgen.cil.getTApiSyncMode
import com.galbero.fgen.cil.getTApiSysModeEnum
import com.galbero.fgen.cil.getTApiTargetChannelEnum
import com.galbero.fgen.cil.getTApiTrigInTypeEnum
import com.galbero.fgen.cil.getTApiTrigOutSourceEnum
import com.galbero.fgen.cil.getTApiTrigOutTypeEnum
import com.galbero.fgen.cil.getTApiTrigSlopeEnum
import com.galbero.fgen.cil.getTApiTrigSourceEnum
import com.galbero.fgen.cil.getTApiVoltUnitEnum
import com.galbero.fgen.cil.getTDrvListFilterEnum
import com.galbero.fgen.cil.getTDrvPRBSTypeEnum
import com.galbero.fgen.cil.getTDrvRS232StopBitEnum
import com.galbero.fgen.cil.getTUIMPulseSourceEnum
import com.galbero.fgen.cil.getTUISystemLanguage
import com.galbero.fgen.cil.getTUIVoltageUnit
import com.galbero.fgen.cil.getTapiDisplayFormatEnum
import com.galbero.fgen.cil.getTapiOutputSyncPortEnum

/**
 * Property receives the three flags in the order queryEnable, syncEnable, i18nEnable, which is not
 * the order they are declared in here. A change to either parameter list must keep the super call
 * lined up by hand. The sixth Property argument is passed as false for every instance of this
 * class. Only convertFromSCPI reads enumTypeClass. Its default, Any::class.java, matches no
 * branch, so an enum-typed property built without it converts every reply to -1.
 */
open class IntProperty (
    tag: String,
    serviceID: Int,
    messageID: Int,
    extra: Int = -1,
    i: Int,
    parseType: TParseTypeEnum,
    private val enumTypeClass: Class<*> = Any::class.java,
    queryEnable: Boolean = true,
    i18nEnable: Boolean = false,
    syncEnable: Boolean = true,
) : Property<Int>(tag, serviceID, messageID, extra, i, false, parseType, queryEnable,syncEnable,i18nEnable)
{
    /**
     * This block runs after the Property constructor has returned, so the assignment replaces
     * whatever logTag the base set. Code that runs inside the base constructor and reads logTag
     * still sees the base value.
     */
    init {
        logTag = "IntProperty"
    }

    /**
     * Shorthand without extra, which is fixed at -1. Its arguments land on queryEnable,
     * i18nEnable and syncEnable by position. Adding a parameter between them in the primary
     * constructor would silently shift these.
     */
    constructor(
        tag: String, serviceID: Int, messageID: Int,
        i: Int, parseType: TParseTypeEnum, enumTypeClass: Class<*> = Any::class.java, queryable: Boolean = true,
        languageAble: Boolean = false, syncEnable: Boolean = true
    ) : this(tag, serviceID, messageID, -1, i, parseType, enumTypeClass,queryable,languageAble,syncEnable) {
    }

    /**
     * Always returns a non-null Int: failed lookups become a
     * fixed default or -1. For PARSE_TYPE_NUMBER, "42" gives 42 and "-7" gives -7. Text that
     * toIntOrNull rejects gives -1, for example "", " 42" (not trimmed), "1.5", "3.0E+00" or
     * "3000000000" (beyond Int range). A genuine reply of -1 therefore looks the same as a parse
     * failure.
     */
    override fun convertFromSCPI(scpiResult: String): Int {
        // Class objects are compared with ==, so only the exact class passed in matches and at
        // most one branch can fire; the order of the branches has no effect on the result. In each
        // branch, a reply the lookup cannot map yields null, and the Elvis operator substitutes
        // that branch's default constant. An unrecognised reply is therefore returned as if the
        // device had reported the default, and callers cannot tell the two apart. Adding an enum
        // type needs both a branch here and an import of its lookup function.
        if (parseType == TParseTypeEnum.PARSE_TYPE_ENUM)
        {
            // Worked case for the pattern every branch follows: with enumTypeClass =
            // TApiSysModeEnum::class.java, a recognised reply gives the value1 of the matched
            // constant, and an unrecognised one gives TApiSysModeEnum.API_MODE_CONT.value1.
            if(enumTypeClass == TApiSysModeEnum::class.java)
            {
                return scpiResult.getTApiSysModeEnum()?.value1 ?: TApiSysModeEnum.API_MODE_CONT.value1
            }
            if(enumTypeClass == TApiModSourceTypeEnum::class.java)
            {
                return scpiResult.getTApiModSourceTypeEnum()?.value1 ?: TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1
            }
            if(enumTypeClass == TApiModShapeEnum::class.java)
            {
                return scpiResult.getTApiModShapeEnum()?.value1 ?: TApiModShapeEnum.API_MODSHAPE_SINE.value1
            }
            if(enumTypeClass == TApiModPolarityEnum::class.java)
            {
                return scpiResult.getTApiModPolarityEnum()?.value1 ?: TApiModPolarityEnum.API_MODPOLARITY_POSITIVE.value1
            }
            if(enumTypeClass == TApiSequenceTypeEnum::class.java)
            {
                return scpiResult.getTApiSequenceTypeEnum()?.value1 ?: TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1
            }
            if(enumTypeClass == TApiModTypeEnum::class.java)
            {
                return scpiResult.getTApiModTypeEnum()?.value1 ?: TApiModTypeEnum.API_MOD_AM.value1
            }
            if(enumTypeClass == TDrvListFilterEnum::class.java)
            {
                return scpiResult.getTDrvListFilterEnum()?.value1 ?: TDrvListFilterEnum.DRV_FILTER_OFF.value1
            }
            // TApiPRBSTypeEnum and TDrvPRBSTypeEnum (branch further down) are distinct classes
            // with different defaults, API_PRBS7 here and DRV_PRBS3 there. A property must name
            // the class whose lookup recognises the replies it actually receives.
            if(enumTypeClass == TApiPRBSTypeEnum::class.java)
            {
                return scpiResult.getTApiPRBSTypeEnum()?.value1 ?: TApiPRBSTypeEnum.API_PRBS7.value1
            }
            // The RS232 settings (data bits, stop bits, check bit, cycle type) each have their own
            // enum and default. The stop-bit enum is the Drv-prefixed one, so a stop-bit property
            // must pass TDrvRS232StopBitEnum to reach this chain's stop-bit branch.
            if(enumTypeClass == TApiRS232DataBitEnum::class.java)
            {
                return scpiResult.getTApiRS232DataBitEnum()?.value1 ?: TApiRS232DataBitEnum.API_RS232DATABIT_7.value1
            }
            if(enumTypeClass == TDrvRS232StopBitEnum::class.java)
            {
                return scpiResult.getTDrvRS232StopBitEnum()?.value1 ?: TDrvRS232StopBitEnum.DRV_RS232STOPBIT_1.value1
            }
            if(enumTypeClass == TApiRS232CheckBitEnum::class.java)
            {
                return scpiResult.getTApiRS232CheckBitEnum()?.value1 ?: TApiRS232CheckBitEnum.API_RS232CheckBit_NONE.value1
            }
            if(enumTypeClass == TApiRS232CycleTypeEnum::class.java)
            {
                return scpiResult.getTApiRS232CycleTypeEnum()?.value1 ?: TApiRS232CycleTypeEnum.API_RS232CYCLETYPE_FINITE.value1
            }
            // The trigger settings use five separate classes: output source, output type, input
            // type, source and slope. Each has its own lookup and default, so passing the wrong
            // one of them silently maps valid replies to that class's default.
            if(enumTypeClass == TApiTrigOutSourceEnum::class.java)
            {
                return scpiResult.getTApiTrigOutSourceEnum()?.value1 ?: TApiTrigOutSourceEnum.API_TRIG_INTERNAL.value1
            }
            if(enumTypeClass == TApiSweepTypeEnum::class.java)
            {
                return scpiResult.getTApiSweepTypeEnum()?.value1 ?: TApiSweepTypeEnum.API_SWEEP_LINEAR.value1
            }
            if(enumTypeClass == TApiTrigOutTypeEnum::class.java)
            {
                return scpiResult.getTApiTrigOutTypeEnum()?.value1 ?: TApiTrigOutTypeEnum.API_TRIG_OFF.value1
            }
            if(enumTypeClass == TApiTrigInTypeEnum::class.java)
            {
                return scpiResult.getTApiTrigInTypeEnum()?.value1 ?: TApiTrigInTypeEnum.API_RISING_EDGE.value1
            }
            if(enumTypeClass == TApiBurstTypeEnum::class.java)
            {
                return scpiResult.getTApiBurstTypeEnum()?.value1 ?: TApiBurstTypeEnum.API_BURST_GATE.value1
            }
            if(enumTypeClass == TApiTrigSourceEnum::class.java)
            {
                return scpiResult.getTApiTrigSourceEnum()?.value1 ?: TApiTrigSourceEnum.API_TRIG_IMM.value1
            }
            if(enumTypeClass == TApiTrigSlopeEnum::class.java)
            {
                return scpiResult.getTApiTrigSlopeEnum()?.value1 ?: TApiTrigSlopeEnum.API_TRIG_SLOPE_POS.value1
            }
            if(enumTypeClass == TApiBurstIdleEnum::class.java)
            {
                return scpiResult.getTApiBurstIdleEnum()?.value1 ?: TApiBurstIdleEnum.API_IDEL_FIRST_POINT.value1
            }
            if(enumTypeClass == TApiCounterImpedEnum::class.java)
            {
                return scpiResult.getTApiCounterImpedEnum()?.value1 ?: TApiCounterImpedEnum.API_COUNTERIMPED_HIGHZ.value1
            }
            // Here the default is applied to the enum before value1 is read, rather than after.
            // Both forms give the same Int. The NetworkState and TApiSyncMode branches use this
            // form as well.
            if(enumTypeClass == LoadLast::class.java)
            {
                return (scpiResult.getLoadLast() ?: LoadLast.Default).value1
            }
            // A reply the language lookup cannot map reads as LANGUAGE_ENGLISH.value1, so an
            // unknown language code is indistinguishable from English to callers of this method.
            if(enumTypeClass == TUISystemLanguage::class.java)
            {
                return scpiResult.getTUISystemLanguage()?.value1 ?: TUISystemLanguage.LANGUAGE_ENGLISH.value1
            }
            if(enumTypeClass == TApiPowerSetTypeEnum::class.java)
            {
                return scpiResult.getTApiPowerSetTypeEnum()?.value1 ?: TApiPowerSetTypeEnum.API_MANUAL.value1
            }
            if(enumTypeClass == TApiCoupleModeEnum::class.java)
            {
                return scpiResult.getTApiCoupleModeEnum()?.value1 ?: TApiCoupleModeEnum.API_MODE_OFFSET.value1
            }
            if(enumTypeClass == TApiBasicWaveTypeEnum::class.java)
            {
                return scpiResult.getTApiBasicWaveTypeEnum()?.value1 ?: TApiBasicWaveTypeEnum.API_ARB_SINC.value1
            }
            if(enumTypeClass == TApiHarmonicTypeEnum::class.java)
            {
                return scpiResult.getTApiHarmonicTypeEnum()?.value1 ?: TApiHarmonicTypeEnum.API_HARM_ORD.value1
            }
            if(enumTypeClass == TApiCounterValueTypeEnum::class.java)
            {
                return scpiResult.getTApiCounterValueTypeEnum()?.value1 ?: TApiCounterValueTypeEnum.API_COUNTERTYPE_FREQUENCY.value1
            }
            if(enumTypeClass == TApiSumWaveEnum::class.java)
            {
                return scpiResult.getTApiSumWaveEnum()?.value1 ?: TApiSumWaveEnum.API_SUMFUNCTION_SIN.value1
            }
            if(enumTypeClass == TApiOutputLoadEnum::class.java)
            {
                return scpiResult.getTApiOutputLoadEnum()?.value1 ?: TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
            }
            if(enumTypeClass == TApiCounterCoupleModeEnum::class.java)
            {
                return scpiResult.getTApiCounterCoupleModeEnum()?.value1 ?: TApiCounterCoupleModeEnum.API_COUNTERCOUPLEMODE_DC.value1
            }
            if(enumTypeClass == TApiCounterFreqRangeEnum::class.java)
            {
                 return scpiResult.getTApiCounterFreqRangeEnum()?.value1 ?: TApiCounterFreqRangeEnum.API_COUNTERFRange_UP250_LOW500.value1
            }
            if(enumTypeClass == TapiOutputSyncPortEnum::class.java)
            {
                return scpiResult.getTapiOutputSyncPortEnum()?.value1 ?: TapiOutputSyncPortEnum.API_SYNC_FRONT.value1
            }
            if(enumTypeClass == TApiCounterGateTimeEnum::class.java)
            {
                return scpiResult.getTApiCounterGateTimeEnum()?.value1 ?: TApiCounterGateTimeEnum.API_COUNTERGATETIME_1MS.value1
            }
            if(enumTypeClass == TapiDisplayFormatEnum::class.java)
            {
                return scpiResult.getTapiDisplayFormatEnum()?.value1 ?: TapiDisplayFormatEnum.API_DISPFORMAT_BMP.value1
            }
            // TUIVoltageUnit and TApiVoltUnitEnum (further down) are separate classes with
            // separate defaults, VOLT_UNIT_VPP here and API_AMPLITUDEOFF there. Which one a
            // property names decides both the lookup used and the fallback value.
            if(enumTypeClass == TUIVoltageUnit::class.java)
            {
                return scpiResult.getTUIVoltageUnit()?.value1 ?: TUIVoltageUnit.VOLT_UNIT_VPP.value1
            }
            // An unrecognised network reply reads as DISCONNECTED, so a garbled answer and a real
            // disconnect give the same Int.
            if(enumTypeClass == NetworkState::class.java)
            {
                return (scpiResult.getNetworkState() ?: NetworkState.DISCONNECTED).value1
            }
            if(enumTypeClass == TApiCounterStatus::class.java)
            {
                return scpiResult.getTApiCounterStatus()?.value1 ?: TApiCounterStatus.API_COUNTER_STATUS_OFF.value1
            }
            if(enumTypeClass == TApiOutputCopyTypeEnum::class.java)
            {
                return scpiResult.getTApiOutputCopyTypeEnum()?.value1 ?: TApiOutputCopyTypeEnum.API_COPY_STATE.value1
            }
            if(enumTypeClass == TApiOutputCopyModeEnum::class.java)
            {
                return scpiResult.getTApiOutputCopyModeEnum()?.value1 ?: TApiOutputCopyModeEnum.API_CH1_CH2.value1
            }
            if(enumTypeClass == TApiOutputTrackEnum::class.java)
            {
                return scpiResult.getTApiOutputTrackEnum()?.value1 ?: TApiOutputTrackEnum.API_TRACK_ON.value1
            }
            if(enumTypeClass == TApiPulseUnitEnum::class.java)
            {
                return scpiResult.getTApiPulseUnitEnum()?.value1 ?: TApiPulseUnitEnum.API_WIDTH.value1
            }
            if(enumTypeClass == TApiSyncMode::class.java)
            {
                return (scpiResult.getTApiSyncMode() ?: TApiSyncMode.API_NORM).value1
            }
            if(enumTypeClass == TApiBurstGatPolEnum::class.java)
            {
                return scpiResult.getTApiBurstGatPolEnum()?.value1 ?: TApiBurstGatPolEnum.API_BURS_GATE_POS.value1
            }
            if(enumTypeClass == TApiPanelKeyEnum::class.java)
            {
                return scpiResult.getTApiPanelKeyEnum()?.value1 ?: TApiPanelKeyEnum.API_KEY_SINE.value1
            }
            if(enumTypeClass == TApiSweepUnitEnum::class.java)
            {
                return scpiResult.getTApiSweepUnitEnum()?.value1 ?: TApiSweepUnitEnum.API_STARTSTOP.value1
            }
            if(enumTypeClass == TApiFreqUnitEnum::class.java)
            {
                return scpiResult.getTApiFreqUnitEnum()?.value1 ?: TApiFreqUnitEnum.API_FREQUENCY_BASIC.value1
            }
            if(enumTypeClass == TApiVoltUnitEnum::class.java)
            {
                return scpiResult.getTApiVoltUnitEnum()?.value1 ?: TApiVoltUnitEnum.API_AMPLITUDEOFF.value1
            }
            if(enumTypeClass == TAPIAdvancePatternSourceEnum::class.java)
            {
                return scpiResult.getTAPIAdvancePatternSourceEnum()?.value1 ?: TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.value1
            }
            if(enumTypeClass == TAPIAdvancePatternDisparityEnum::class.java)
            {
                return scpiResult.getTAPIAdvancePatternDisparityEnum()?.value1 ?: TAPIAdvancePatternDisparityEnum.API_DISPARITY_RD_UP.value1
            }
            if(enumTypeClass == TApiPatternDataTypeEnum::class.java)
            {
                return scpiResult.getTApiPatternDataTypeEnum()?.value1 ?: TApiPatternDataTypeEnum.API_BIN.value1
            }
            if(enumTypeClass == TApiPatternCodeFormatTypeEnum::class.java)
            {
                return scpiResult.getTApiPatternCodeFormatTypeEnum()?.value1 ?: TApiPatternCodeFormatTypeEnum.API_NRZ.value1
            }
            if(enumTypeClass == TApiIQSignCodeTypeEnum::class.java)
            {
                return scpiResult.getTApiIQSignCodeTypeEnum()?.value1 ?: TApiIQSignCodeTypeEnum.API_SIGN_ALL1.value1
            }
            if(enumTypeClass == TApiIQModeTypeTypeEnum::class.java)
            {
                return scpiResult.getTApiIQModeTypeTypeEnum()?.value1 ?: TApiIQModeTypeTypeEnum.API_BPSK.value1
            }
            if(enumTypeClass == TApiIQSourceCodeTypeEnum::class.java)
            {
                return scpiResult.getTApiIQSourceCodeTypeEnum()?.value1 ?: TApiIQSourceCodeTypeEnum.API_OFF.value1
            }
            if(enumTypeClass == TApiIQFilterTypeEnum::class.java)
            {
                return scpiResult.getTApiIQFilterTypeEnum()?.value1 ?: TApiIQFilterTypeEnum.API_COSINE.value1
            }
            // The base and target channel enums fall back to different constants,
            // API_BASE_CHANNEL_1 and API_TARGET_CHANNEL_2. Two properties fed the same
            // unrecognised reply therefore report different channels.
            if(enumTypeClass == TApiBaseChannelEnum::class.java)
            {
                return scpiResult.getTApiBaseChannelEnum()?.value1 ?: TApiBaseChannelEnum.API_BASE_CHANNEL_1.value1
            }
            if(enumTypeClass == TApiTargetChannelEnum::class.java)
            {
                return scpiResult.getTApiTargetChannelEnum()?.value1 ?: TApiTargetChannelEnum.API_TARGET_CHANNEL_2.value1
            }
            if(enumTypeClass == TUIMPulseSourceEnum::class.java)
            {
                return scpiResult.getTUIMPulseSourceEnum()?.value1 ?: TUIMPulseSourceEnum.UI_MPULSE_OFF.value1
            }
            if(enumTypeClass == TAPISeqTriggerEnum::class.java)
            {
                return scpiResult.getTAPISeqTriggerEnum()?.value1 ?: TAPISeqTriggerEnum.API_SEQ_TRIG_EXT_LEADING.value1
            }
            if(enumTypeClass == TApiModPortEnum::class.java)
            {
                return scpiResult.getTApiModPortEnum()?.value1 ?: TApiModPortEnum.API_MOD_PORT_FRONT.value1
            }
            if(enumTypeClass == TDrvPRBSTypeEnum::class.java)
            {
                return scpiResult.getTDrvPRBSTypeEnum()?.value1 ?: TDrvPRBSTypeEnum.DRV_PRBS3.value1
            }
            // An unmapped reply reads as API_FILE_EMPTY.value1, the same result a reply naming
            // that constant would give.
            if(enumTypeClass == TApiFileDataTypeEnum::class.java)
            {
                return scpiResult.getTApiFileDataTypeEnum()?.value1 ?: TApiFileDataTypeEnum.API_FILE_EMPTY.value1
            }
            // The four battery branches fall back to NO_ERROE, Init_Complete, STATUS_IDLE and Idle
            // respectively. An unrecognised battery reply is reported as one of these constants,
            // not as an error value such as -1.
            if(enumTypeClass == BatteryErrorType::class.java)
            {
                return scpiResult.getBatteryErrorType()?.value1 ?: BatteryErrorType.NO_ERROE.value1
            }
            if(enumTypeClass == BatteryInitPass::class.java)
            {
                return scpiResult.getBatteryInitPass()?.value1 ?: BatteryInitPass.Init_Complete.value1
            }
            if(enumTypeClass == BatteryPDStatus::class.java)
            {
                return scpiResult.getBatteryPDStatus()?.value1 ?: BatteryPDStatus.STATUS_IDLE.value1
            }
            if(enumTypeClass == BatteryWorkStatus::class.java)
            {
                return scpiResult.getBatteryWorkStatus()?.value1 ?: BatteryWorkStatus.Idle.value1
            }
            if(enumTypeClass == TApiMpulseIdleEnum::class.java)
            {
                return scpiResult.getTApiMpulseIdleEnum()?.value1 ?: TApiMpulseIdleEnum.API_MPULSE_IDEL_CENTER.value1
            }
            // This is the last enum branch. An enum class not listed above leaves the if block
            // here and does not enter the number branch, because that branch is an else-if. It
            // then falls to the final return below.
            if(enumTypeClass == TApiDeviceOutputTypeEnum::class.java)
            {
                return scpiResult.getTApiDeviceOutputTypeEnum()?.value1 ?: TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1
            }
        }
        else if(parseType == TParseTypeEnum.PARSE_TYPE_NUMBER) {
            //Integer类型
            return scpiResult.toIntOrNull()?:-1
        }
        // This line is reached in two cases: an ENUM property whose enumTypeClass has no branch
        // above, and a parseType that is neither PARSE_TYPE_ENUM nor PARSE_TYPE_NUMBER. The number
        // branch returns on its own, so NUMBER properties never arrive here. This -1 matches the
        // number branch's failure value, so callers see one sentinel for all unhandled cases.
        return -1
    }
}
