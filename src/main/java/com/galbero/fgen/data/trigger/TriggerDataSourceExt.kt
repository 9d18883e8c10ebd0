/*
 * Decides whether an immediate trigger should be fired on the selected channel by scanning every
 * sequence wrapper. There are three tests: the sequence's channel is in sequence mode with an
 * advance sequence and seqTriState true; it is in sweep or burst mode with the manual UI trigger
 * source; or it is in multi-pulse mode with a manual pulse source. The first sequence that passes
 * any test causes one trigImmediate save, and the scan stops there.
 */
@file:JvmName("TriggerDataSourceKt")

package com.galbero.fgen.data.trigger

import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.isMPulMode
import com.galbero.fgen.data.setting.isSweepOrBurstMode

/**
 * 检查 Trig Immediate 与 Trig Source Type
 */
fun checkTrigImmediateAndSourceType(
    selectChannel: Int,
    triggerDataSource: TriggerDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
) {
    // If the selected channel has no wrapper, nothing is saved, but the loop still stops at the
    // first match.
    val targetWrapper = triggerDataSource.getParamWrapper(selectChannel)
    // A null sequence list is treated as empty, so no trigger is fired.
    for (sequenceWrapper in (sequenceDataSource.sequenceList.value ?: listOf())) {
        val sequenceChannelId = sequenceWrapper.param.channelID
        val channelModeType = channelDataSource.getParamWrapper(sequenceWrapper.param.channelID)?.param?.modeType?.value
        val sequenceSequenceType = sequenceWrapper.param.sequenceType.value
        val isAdvanceSequenceTrig = channelModeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1
                && sequenceSequenceType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1
                && sequenceWrapper.param.seqTriState.value == true
        val isCheckTrigImmediate = if (isSweepOrBurstMode(channelModeType, sequenceSequenceType)) {
            // The manual-source check looks up the trigger wrapper of the sequence's own channel,
            // not selectChannel.
            val sequenceSourceWrapper = triggerDataSource.getParamWrapper(sequenceChannelId)
            isManualType(sequenceSourceWrapper?.param?.trigSourceTypeAndSlopeType?.value)
        } else {
            false
        }
        val isCheckTrigSourceType = if (
            isMPulMode(channelModeType, sequenceSequenceType)
            && sequenceWrapper.param.mPulseSourceType.value == TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1
        ) {
            true
        } else {
            false
        }
        if (isAdvanceSequenceTrig || isCheckTrigImmediate || isCheckTrigSourceType) {
            // The content is ignored, because trigImmediate always sends "*TRG".
            targetWrapper?.param?.trigImmediate?.save("")
            break
        }
    }
}
