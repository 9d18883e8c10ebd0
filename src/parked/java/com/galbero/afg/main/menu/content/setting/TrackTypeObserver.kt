/*
 * Refreshes channel availability whenever the observed Int triple changes, without reading the
 * triple's content. It recomputes coupling availability from the data sources and finds the
 * channel whose tracking is on. It then sets each channel's second availability flag from that
 * result and finally recomputes the channel copy state.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.afg.cil.TApiOutputTrackEnum
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.getIsCouplingAvailable

class TrackTypeObserver(private val channelDataSource: ChannelDataSource,
                        private val outputDataSource: OutputDataSource,
                        private val counterDataSource: CounterDataSource,
                        private val displayDataSource: DisplayDataSource,
                        private val contDataSource: ContDataSource,
                        private val utilityDataSource: UtilityDataSource) : Observer<Triple<Int,Int,Int>>{

    override fun onChanged(value: Triple<Int,Int,Int>) {
        //根据当前各个页面的配置更新耦合的使能状态
        getIsCouplingAvailable(channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource)
        // Stays -1 when every channel's track is off; if several channels are on, the last one in
        // the list wins.
        var channelId = -1
        channelDataSource.channelList.value?.forEach {
            if(it.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1){
                channelId = it.param.channelID
            }
        }
        // 同时需要统一通道的耦合使能状态
        if(channelId!=-1 ){
            // Only the tracking channel gets true, e.g. with channels 1 and 2 and tracking on 2,
            // channel 1 becomes false and channel 2 true.
            channelDataSource.channelList.value?.forEach {
                if(it.param.channelID == channelId){
                    it.isChannelAvailable().value = it.isChannelAvailable().value?.copy(second = true)
                }else{
                    it.isChannelAvailable().value = it.isChannelAvailable().value?.copy(second = false)
                }
            }
        }else{
            // With no tracking channel, every channel's second flag is set to true.
            channelDataSource.channelList.value?.forEach {
                it.isChannelAvailable().value = it.isChannelAvailable().value?.copy(second = true)
            }
        }

        //更新channelCopyState
        utilityDataSource.param.value?.updateChannelCopyState(counterDataSource,channelDataSource)
    }
}
