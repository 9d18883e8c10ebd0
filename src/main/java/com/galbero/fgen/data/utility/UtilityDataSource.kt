package com.galbero.fgen.data.utility

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.util.isDG5000
import com.galbero.util.isDG6000
import com.galbero.util.isDG6000FourChan
import com.galbero.util.isDG6000TwoChan
import javax.inject.Inject
import javax.inject.Singleton

/**
 * only use utility param
 */
@Singleton
class UtilityDataSource @Inject constructor() {
    /**
     * This stays null until a wrapper is posted, and the queries below then return their
     * fallbacks.
     */
    val param=MutableLiveData<UtilityParamWrapper?>(null)
    /**
     * 恢复默认界面，选中CH1
     */
    fun resetToDefaultInterface(){
        param.value?.param?.apply {
            // The channel is stored as text, "CH" followed by the CH1 id.
            this.selectedChannel?.save("CH${E_SERVICE_ID_CH1}")
        }
    }

    fun getCurrentSelectChannel():Int=param.value?.currentSelectChannel?:E_SERVICE_ID_CH1
    fun selectChannel(channelId: Int){
        param.value?.param?.selectChannel(channelId)
    }

    fun isDG6000():Boolean=param.value?.param?.model?.value?.isDG6000()?:false
    /**
     * Unlike the other checks, this returns null rather than false when no wrapper is set.
     */
    fun isSingleChannel():Boolean?=param.value?.isSingleChannel()
    /**
     * A missing channel count is taken as 1, so the two, four and eight channel checks are then
     * false.
     */
    fun isTwoChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==2
    fun isTwoChannelAndDG5000():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==2)&&(param.value?.param?.model?.value?.isDG5000()?:false)
    fun isTwoChannelAndSingle():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==4)&&(param.value?.param?.model?.value?.isDG6000TwoChan()?:false)
    fun isFourChannelAndDiff():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==4)&&(param.value?.param?.model?.value?.isDG6000FourChan()?:false)
    fun isFourChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==4
    fun isEightChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==8
    fun isEightPreview(): Boolean =param.value?.isEightChannelMode()==true&&param.value?.param?.showPreview?.value==true

    /**
     * The stored index is zero-based and adding 1 gives the channel ID, so a missing value gives
     * 1.
     */
    fun getBaseChannelID(): Int=(param.value?.param?.baseChannel?.value?:0)+1
    fun getTargetChannelID():Int=(param.value?.param?.targetChannel?.value?:0)+1


    fun isUIFinish():Boolean= param.value?.isUIFinish()?.value==true

    fun getChanNum():Int=param.value?.param?.channelNum?.value?:0

    fun readAll(){
        param.value?.param?.queryAllSync()
    }
}
