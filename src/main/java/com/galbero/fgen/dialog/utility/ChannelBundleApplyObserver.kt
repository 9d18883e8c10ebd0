/*
 * Copies the base channel's settings onto the channels that track or mirror it, then sends the
 * resulting channel state to the instrument over the socket. The Boolean passed to onChanged is
 * ignored, and nothing runs until the UI reports it is finished. Each target channel first gets
 * the base channel's data through copyBaseChannelData. After a 500 ms delay, its invert switch is
 * set equal to the base's when its track type is API_TRACK_ON, and opposite otherwise. Last, every
 * non-base channel's track-type save command and the coupling commands are joined with semicolons
 * and posted on an IO coroutine.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.getCoupCommands
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChannelBundleApplyObserver(
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource : OutputDataSource,
    private val contDataSource : ContDataSource,
    private val utilityDataSource : UtilityDataSource,
    private val modDataSource : ModDataSource,
    private val sweepDataSource: SweepDataSource,
    private val burstDataSource: BurstDataSource,
    private val triggerDataSource: TriggerDataSource,
    private val coupleDataSource: CoupleDataSource,
):Observer<Boolean> {

    /**
     * Channel IDs are 1-based, and each list is indexed by ID minus 1. All lists must hold an
     * entry at both indices, or the lookup throws IndexOutOfBoundsException.
     */
    private fun copyTrackData(
        contList: ArrayList<ContParamWrapper>,
        channelID : Int,
        baseChannelID: Int,
        modList: ArrayList<ModParamWrapper>,
        outputList: ArrayList<OutputParamWrapper>,
        channelList: ArrayList<ChannelParamWrapper>,
        sweepList: ArrayList<SweepParamWrapper>,
        burstList: ArrayList<BurstParamWrapper>,
        triggerList: ArrayList<TriggerParamWrapper>,
    ) {
        // Stops before any index can become -1 or lower. For example, channelID 0 would otherwise
        // read index -1.
        if ((channelID <= 0) || (baseChannelID <= 0)) return
        // The cloning runs only when at least two output entries exist. With fewer, nothing is
        // copied and no coroutine starts.
        if (outputList.size >= 2) {
            contList[channelID - 1].cloneAllPropertyValue(contList[baseChannelID - 1])
            modList[channelID - 1].cloneAllPropertyValue(modList[baseChannelID - 1])
            outputList[channelID - 1].cloneAllPropertyValue(outputList[baseChannelID - 1])
            channelList[channelID - 1].cloneAllPropertyValue(channelList[baseChannelID - 1])
            sweepList[channelID - 1].cloneAllPropertyValue(sweepList[baseChannelID - 1])
            burstList[channelID - 1].cloneAllPropertyValue(burstList[baseChannelID - 1])
            triggerList[channelID - 1].cloneAllPropertyValue(triggerList[baseChannelID - 1])
            // Harmonic entries are cloned pairwise by position. The base channel's harmonic list
            // must be at least as long as the target's.
            contList[channelID - 1].harmListData.forEachIndexed { index, harmParamWrapper ->
                harmParamWrapper.cloneAllPropertyValue(contList[baseChannelID - 1].harmListData[index])
            }

            // The scope is created fresh and is not bound to a lifecycle. The delayed write
            // therefore runs even if the observer is removed.
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                val baseChanInvert = outputDataSource.getParamWrapper(baseChannelID)?.param?.invertSwitch?.value
                val outputInvert = outputDataSource.getParamWrapper(channelID)?.param?.invertSwitch
                if (baseChanInvert != null && outputInvert != null) {
                    val trackType = channelDataSource.getParamWrapper(channelID)?.param?.trackType?.value
                    // A null track type counts as not tracking. For example, with base invert
                    // true, a target that is not API_TRACK_ON gets false.
                    if (trackType == null || trackType != TApiOutputTrackEnum.API_TRACK_ON.value1) {
                        outputInvert.setValue(!baseChanInvert)
                    } else {
                        outputInvert.setValue(baseChanInvert)
                    }
                }
            }
        }
    }

    override fun onChanged(value: Boolean) {
        // Until the UI is finished, neither the copy nor the socket message happens.
        if (!utilityDataSource.isUIFinish()) return

        val conversionList = channelDataSource.getTrackOnOrRevertCHs()
        var baseChannelID = utilityDataSource.getBaseChannelID()
        // The copy step needs at least one converted channel and a positive base ID. The
        // command-building below runs either way.
        if (conversionList.isNotEmpty() && baseChannelID > 0) {
            // Records the base as the selected channel. For example, base ID 2 saves "CH2".
            utilityDataSource.param.value?.param?.selectedChannel?.save("CH${baseChannelID}")
            // Each channel is copied from the base in turn, and each starts its own delayed invert
            // update.
            conversionList.forEach { channelID ->
                copyBaseChannelData(channelID,baseChannelID,contDataSource,modDataSource,outputDataSource,channelDataSource,sweepDataSource,burstDataSource,triggerDataSource,true,true)
                // Sync the channel's invert switch with the base channel after a short delay
                CoroutineScope(Dispatchers.IO).launch {
                    delay(500)
                    val baseChanInvert = outputDataSource.getParamWrapper(baseChannelID)?.param?.invertSwitch?.value
                    val outputInvert = outputDataSource.getParamWrapper(channelID)?.param?.invertSwitch
                    if (baseChanInvert != null && outputInvert != null) {
                        val trackType = channelDataSource.getParamWrapper(channelID)?.param?.trackType?.value
                        // When the track type is API_TRACK_ON, the target mirrors the base (true
                        // gives true). In every other case, including null, it gets the opposite
                        // value.
                        if (trackType == null || trackType != TApiOutputTrackEnum.API_TRACK_ON.value1) {
                            outputInvert.setValue(!baseChanInvert)
                        } else {
                            outputInvert.setValue(baseChanInvert)
                        }
                    }
                }
            }
        }

        var list: ArrayList<ChannelParamWrapper>
        val stringBuilder = StringBuilder()
        // When channelList holds no value, no track commands are added, and only the coupling
        // commands are sent.
        channelDataSource.channelList.value?.also {
            list = it
            list.forEach { channelParamWrapper: ChannelParamWrapper ->
                if (baseChannelID != channelParamWrapper.param.channelID) {
                    channelParamWrapper.isTrackType.value = true
                    val saveCommand: String =
                        channelParamWrapper.param.trackType.getSaveCommand(
                            channelParamWrapper.param.trackType.value
                        )
                    // Each command ends with ";", so the separators can be trimmed as a block
                    // later.
                    stringBuilder.append("$saveCommand;")
                }
            }
        }
        // The coupling commands go after all track commands, in the same message.
        stringBuilder.append(getCoupCommands(channelDataSource, coupleDataSource, utilityDataSource))
        CoroutineScope(Dispatchers.IO).launch {
            stringBuilder.toString().let {
                // Only one trailing semicolon is removed. For example, "A;B;" becomes "A;B", while
                // a string without a final ";" is sent unchanged.
                SocketClient.postMessage(if (it.endsWith(";")) it.dropLast(1) else it)
            }
        }
    }
}
