/*
 * Copies one channel's settings onto a target channel, once the UI reports it is finished; the
 * String passed to onChanged is ignored. On a two-channel DG5000 the origin is the base channel
 * ID. Otherwise it is the zero-based baseChanCopy index plus one. The origin is stored as the
 * selected channel, and then copyBaseChannelData copies from origin to target.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource

class ChannelCopyApplyObserver(
    private val seqDataSource: SequenceDataSource,
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource: OutputDataSource,
    private val contDataSource: ContDataSource,
    private val utilityDataSource: UtilityDataSource,
    private val modDataSource: ModDataSource,
    private val sweepDataSource: SweepDataSource,
    private val burstDataSource: BurstDataSource,
    private val triggerDataSource: TriggerDataSource,
) : Observer<String> {

    override fun onChanged(value: String) {
        // check ui init finish
        if (!utilityDataSource.isUIFinish()) return

        var originID = 0
         if (utilityDataSource.isTwoChannelAndDG5000()){
             originID = utilityDataSource.getBaseChannelID()
         }
        else{
            // A missing value falls back to index 0, which gives origin 1. Index 1 gives origin 2,
            // saved as "CH2".
            val originIndex = utilityDataSource.param.value?.param?.baseChanCopy?.value ?: 0
            originID = originIndex+1
        }
        val targetID = utilityDataSource.getTargetChannelID()

        // The selected channel is saved only for a positive origin. The copy below is called
        // whatever the origin is.
        if (originID > 0)
            utilityDataSource.param.value?.param?.selectedChannel?.save("CH${originID}")

        // The call passes the flags true then false, whereas the bundle observer passes true for
        // both.
        copyBaseChannelData(targetID,originID,contDataSource,modDataSource,outputDataSource,channelDataSource,sweepDataSource,burstDataSource,triggerDataSource,true,false)
    }
}
