/*
 * On any sync-port change it re-runs the coupling-availability check. It then finds which channel
 * routes its sync output to the front port and updates the third flag of every channel's
 * availability triple. When such a channel exists, only it gets true and all others get false;
 * when none does, every channel gets true.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.cil.TapiOutputSyncPortEnum
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.getIsCouplingAvailable

class OutputSyncPortObserver(
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource,
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(sourceSet: Triple<Int, Int, Int>) {
        getIsCouplingAvailable(
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )
        // Last channel whose sync output is routed to the front port, -1 if none
        var channelID = -1
        // If several outputs use the front port, the last one in list order wins; for example,
        // outputs for channels 1 and 2 both set to front give channelID 2.
        outputDataSource.getOutputList().value?.let {
            it.forEach { wrapper ->
                if (wrapper.param.syncPort.value == TapiOutputSyncPortEnum.API_SYNC_FRONT.value1) {
                    channelID = wrapper.param.channelID
                }
            }
        }

        if (channelID != -1) {
            channelDataSource.getChannelList().value?.let {

                it.forEach {
                    if (it.param.channelID == channelID) {
                        // copy keeps the first two flags unchanged; if the triple is null, null is
                        // written back.
                        it.isChannelAvailable().setValue(it.isChannelAvailable().value?.copy(third = true))
                    } else {
                        it.isChannelAvailable().setValue(it.isChannelAvailable().value?.copy(third = false))
                    }
                }
            }
        } else {
            channelDataSource.getChannelList().value?.let {

                it.forEach {
                    it.isChannelAvailable().setValue(it.isChannelAvailable().value?.copy(third = true))
                }
            }
        }
    }

}
