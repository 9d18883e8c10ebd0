/*
 * Reacts to each new triple by checking its third element against sequence advance types, then
 * updates the trigger LED, channel availability and, for sequence advance, the wave list. Only the
 * third element of the triple is read; the first two are ignored. The steps run in a fixed order
 * on every change: LED first, then channel availability, then padding.
 */
package com.galbero.fgen.main.menu.content.seq

import android.content.Context

import androidx.lifecycle.Observer

import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TUILedEnum
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.padSeqWaveList
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.setChannelAvailableByIQ
import com.galbero.fgen.util.LEDHelper

class AdvanceTypeObserver(
    val context: Context,
    val utilityDataSource: UtilityDataSource,
    val contDataSource: ContDataSource,
    val channelDataSource: ChannelDataSource,
    val triggerDataSource: TriggerDataSource,
    val sequenceParamWrapper: SequenceParamWrapper
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {

        // Lit when the pulse source is manual with M-pulse advance, or seqTriState is true with
        // sequence advance. A null seqTriState fails the == true test and counts as off.
        val isHighLight =
            ((sequenceParamWrapper.param.mPulseSourceType.value == TUIMPulseSourceEnum.UI_MPULSE_MANUAL.value1 &&
                    value.third == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1) ||
                    ((sequenceParamWrapper.param.seqTriState.value) == true &&
                            value.third == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1))

        // Runs on every change, so the LED is turned off as well as on, and a repeated value sets
        // the same state again.
        LEDHelper.setLedState(TUILedEnum.LED_TRIGGER, isHighLight).apply()

        // Runs for every advance type, not only the sequence case below.
        setChannelAvailableByIQ(
            sequenceParamWrapper.param.channelID,
            utilityDataSource,
            channelDataSource,
            sequenceParamWrapper
        )

        // Padding runs only for API_ADVANCE_SEQ. Other types leave seqWaveList as it is.
        if (value.third == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1) {
            sequenceParamWrapper.padSeqWaveList(context)
        }
    }
}
