/*
 * Defines one channel's instrument settings as properties: mode, tracking, channel-group
 * membership, marker frequency and two further flags, each with a name, the channel ID, a numeric
 * code and a default. Properties that talk to the instrument build SCPI save and query commands
 * that carry the channel number. Enum properties translate between the internal value1 and the
 * command token value2. Top-level helpers classify a pair of mode and sequence advance type.
 */
package com.galbero.fgen.data.setting

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TApiSelectTitleEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.cil.getTApiOutputTrackEnumFromValue1
import com.galbero.fgen.cil.getTApiSysModeEnumFromValue1
import com.galbero.fgen.data.BooleanProperty
import com.galbero.fgen.data.DoubleProperty
import com.galbero.fgen.data.IntProperty
import com.galbero.fgen.data.base.BaseParam
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.convertScpiNum
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.cil.TApiSequenceTypeEnum

class ChannelParam(val channelID: Int) : BaseParam() {

    val modeType: Property<Int> = object : IntProperty(
        "ModeType",
        channelID,
        1281,
        TApiSysModeEnum.API_MODE_CONT.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiSysModeEnum::class.java
    ) {
        // An input with no matching mode falls back to continuous, so a token is always sent; e.g.
        // channel 2 sends ":SOUR2:MODE " followed by the continuous mode's value2.
        override fun getSaveCommand(input: Int) = ":SOUR$channelID:MODE ${
            (getTApiSysModeEnumFromValue1(input)
                ?: TApiSysModeEnum.API_MODE_CONT).value2
        }"

        override fun getQueryCommand() = ":SOUR$channelID:MODE?"
    }

    val modeTypeWait: Property<Boolean> = object : BooleanProperty(
        "modeTypeWait",
        channelID,
        1732,
        false
    ) {}

    val trackType: Property<Int> = object : IntProperty(
        "TrackType",
        channelID,
        1558,
        TApiOutputTrackEnum.API_TRACK_OFF.value1,
        parseType = TParseTypeEnum.PARSE_TYPE_ENUM,
        enumTypeClass = TApiOutputTrackEnum::class.java
    ) {
        // Same fallback as the mode: an unknown input saves the tracking-off token.
        override fun getSaveCommand(input: Int) = ":SOUR$channelID:TRAC ${
            (getTApiOutputTrackEnumFromValue1(input)
                ?: TApiOutputTrackEnum.API_TRACK_OFF).value2
        }"

        override fun getQueryCommand() = ":SOUR$channelID:TRAC?"

        override fun onValueChanged(value: Int, old: Int) {
            // Only a real change of tracking state posts true to the utility data source's
            // channel-bundle flag, found through the current top activity. If that source's param
            // value is null, nothing is posted.
            if (value != old){
                getUtilityDataSource(ActivityUtils.getTopActivity()).param.value?.isChannelBundleEnable?.postValue(true)
            }
        }
    }

    val inChannelGroup: Property<Boolean> = object : BooleanProperty(
        "inChannelGroup",
        channelID,
        1888,
        false
    ) {
        // Group membership is set per channel on the bundle command, with the boolean converted to
        // a SCPI number; e.g. channel 3 sends ":SYNC:BUND CH3," followed by that number.
        override fun getSaveCommand(input: Boolean): String = ":SYNC:BUND CH$channelID,${input.convertScpiNum()}"

        override fun getQueryCommand(): String = ":SYNC:BUND? CH${channelID}"

    }

    val markerFreq: Property<Double> = object : DoubleProperty(
        "MarkerFreq",
        channelID,
        1377,
        0.0,
        readRange = true,
        parseType = TParseTypeEnum.PARSE_TYPE_SCIENTIFIC_NOTATION,
        step = 1e-06
    ) {
        override fun getSaveCommand(input: Double) = ":SOUR$channelID:MARK:FREQ $input"

        override fun getQueryCommand() = ":SOUR$channelID:MARK:FREQ?"
    }

    val selectTitle: Property<Int> = object : IntProperty(
        "selectTitle",
        channelID,
        -1,
        TApiSelectTitleEnum.API_SELECT_TITLE1.value1,
        TParseTypeEnum.PARSE_TYPE_ENUM,
        TApiSelectTitleEnum::class.java,
        false,
        false
    ) {}
}

/**
 * Any value other than the second title counts as the first, including values matching no title.
 */
fun Int.isSelectTitle1Type() = this != TApiSelectTitleEnum.API_SELECT_TITLE2.value1

//扫频或脉冲串模式
fun isSweepOrBurstMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SWEEP.value1 || modeType == TApiSysModeEnum.API_MODE_BURST.value1

/**
 * True only in sequence mode with an advance type of sequence or M_PULSE; isSeqMode and isMPulMode
 * below each check one of those two cases alone.
 */
fun isSeqOrMPulMode(modeType: Int?, advanceType: Int?) =
    (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1)
            || (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1)

fun isSeqMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1

fun isMPulMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1
