/*
 * Keeps one shared LiveData holding the utility parameter wrapper, and answers channel-count,
 * model and selection questions from it. Each query falls back to a default when the wrapper or a
 * nested value is null. The top-level suspend helpers read the system and keyboard-board version
 * strings on the IO dispatcher. setChannelAvailableByIQ reads the same wrapper to decide which
 * partner channel to enable or disable when a channel enters or leaves IQ mode. A wrapper must be
 * posted to param before any query gives a non-default answer.
 */
@file:JvmName("UtilityDataSourceKt")
@file:JvmMultifileClass

package com.galbero.fgen.data.utility

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.util.isDG5000
import com.galbero.util.isDG6000
import com.galbero.util.isDG6000FourChan
import com.galbero.util.isDG6000TwoChan
import javax.inject.Inject
import javax.inject.Singleton
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.isIqMode
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.keyboard.KeyboardManage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * only use utility param
 */
@Singleton
class UtilityDataSource @Inject constructor() {
    /**
     * Null until a wrapper is posted; every method below treats null as "no data".
     */
    val param=MutableLiveData<UtilityParamWrapper?>(null)
    /**
     * 恢复默认界面，选中CH1
     */
    fun resetToDefaultInterface(){
        // Nothing is saved while the wrapper is null.
        param.value?.param?.apply {
            this.selectedChannel?.save("CH${E_SERVICE_ID_CH1}")
        }
    }

    /**
     * With no wrapper, CH1 is returned.
     */
    fun getCurrentSelectChannel():Int=param.value?.getCurrentSelectChannel()?:E_SERVICE_ID_CH1
    fun selectChannel(channelId: Int){
        param.value?.param?.selectChannel(channelId)
    }

    fun isDG6000():Boolean=param.value?.param?.model?.value?.isDG6000()?:false
    fun isSingleChannel():Boolean?=param.value?.isSingleChannel()
    /**
     * The count is the third component of the nested channelNum value. A missing value counts as
     * 1, so this check and the checks below all return false until data arrives.
     */
    fun isTwoChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==2
    fun isTwoChannelAndDG5000():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==2)&&(param.value?.param?.model?.value?.isDG5000()?:false)
    /**
     * True only for a count of 4 on a two-channel DG6000 model.
     */
    fun isTwoChannelAndSingle():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==4)&&(param.value?.param?.model?.value?.isDG6000TwoChan()?:false)
    fun isFourChannelAndDiff():Boolean=((param.value?.channelNum?.value?.value?.third?:1)==4)&&(param.value?.param?.model?.value?.isDG6000FourChan()?:false)
    fun isFourChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==4
    fun isEightChannel():Boolean=(param.value?.channelNum?.value?.value?.third?:1)==8
    fun isEightPreview(): Boolean =param.value?.isEightChannelMode()==true&&param.value?.param?.showPreview?.value==true

    /**
     * The stored index is zero-based, so a missing value or 0 gives channel 1, and a stored 2
     * gives channel 3.
     */
    fun getBaseChannelID(): Int=(param.value?.param?.baseChannel?.value?:0)+1
    fun getTargetChannelID():Int=(param.value?.param?.targetChannel?.value?:0)+1


    fun isUIFinish():Boolean= param.value?.isUIFinish?.value==true

    /**
     * Unlike the checks above, a missing count here yields 0.
     */
    fun getChanNum():Int=param.value?.param?.channelNum?.value?:0

    fun readAll(){
        param.value?.param?.queryAllSync()
    }
}

/**
 * @return Android 系统版本和系统编译日期
 */
suspend fun getRuntimeSystemInfo(): String =
    withContext(Dispatchers.IO) {
        // The true argument asks ShellUtils to run the command as root.
        val result = ShellUtils.execCmd("getprop ro.galbero.system.version", true)
        // Build.TIME is in milliseconds and is formatted as a date only, dropping the time of day.
        val date = Date(Build.TIME)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val text: String = sdf.format(date)
            "Android ${Build.VERSION.RELEASE}(${result.successMsg}, $text)"
    }

/**
 * @return 数字板版本号
 */
suspend fun getDigitalHardVersion() =
    withContext(Dispatchers.IO) {
            KeyboardManage.getInstance().ApiKeyboard_GetVersion();

    }


/**
 * 根据IQ模式更新关联通道的可用状态
 * @param channelID 需要刷新的通道号
 */
fun setChannelAvailableByIQ(channelID:Int,utilityDataSource: UtilityDataSource,channelDataSource: ChannelDataSource,sequenceParamWrapper:SequenceParamWrapper){
    // Nothing changes while the wrapper is null.
    utilityDataSource.param.value?.let {
            if (it.param.isDG6000()) {

                val type = it.param.outputType.value
                // Only single output mode pairs channels; other output types leave availability
                // unchanged.
                if (type == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) {
                    // Channels are split into halves. With 4 channels the half is 2, so channel 1
                    // pairs with 3 and channel 2 pairs with 4, while channels 3 and 4 fall outside
                    // the check and are skipped.
                    val channelNum = it.param.channelNum.value / 2
                    if (channelID.toInt() <= channelNum) {
                        val isIQ = isIqMode(channelDataSource.getParamWrapper(channelID.toInt()), sequenceParamWrapper)
                        val resultID = channelID.toInt() + channelNum
                        Timber.e("setChannelAvailableByIQ channelID： $channelID, resultID: $resultID")

                        // The partner becomes unavailable while the source channel is in IQ mode,
                        // and available again when it leaves IQ mode.
                        channelDataSource.getParamWrapper(resultID)
                            ?.isChannelAvailable
                            ?.apply {
                                // copy only changes fourth. A null value stays null.
                                value = value?.copy(fourth = !isIQ)
                            }
                    }
                }
                // 差分不作处理
            } else {
                // 非DG6000机型
               if(channelID %2 ==1){
                  // Non-DG6000 models pair each odd channel with the next one, so 1 drives 2 and 3
                  // drives 4; even IDs change nothing.
                  val  isIQ = isIqMode(channelDataSource.getParamWrapper(channelID.toInt()), sequenceParamWrapper)
                   channelDataSource.getParamWrapper(channelID +1)
                       ?.isChannelAvailable
                       ?.apply {
                           value = value?.copy(fourth = !isIQ)
                       }

               }
            }
        }

}
