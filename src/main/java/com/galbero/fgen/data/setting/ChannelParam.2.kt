package com.galbero.fgen.data.setting

import com.galbero.fgen.cil.TApiSelectTitleEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum

/**
 * Any value other than TITLE2 counts as title 1, so an unset or unknown selection falls back to
 * title 1.
 */
fun Int.isSelectTitle1Type() = this != TApiSelectTitleEnum.API_SELECT_TITLE2.value1

//扫频或脉冲串模式
fun isSweepOrBurstMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SWEEP.value1 || modeType == TApiSysModeEnum.API_MODE_BURST.value1

/**
 * True only in sequence mode with SEQ or M_PULSE advance; a null mode or advance type gives false.
 */
fun isSeqOrMPulMode(modeType: Int?, advanceType: Int?) =
    (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1)
            || (modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1)

fun isSeqMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1

fun isMPulMode(modeType: Int?, advanceType: Int?) =
    modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1 && advanceType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1
