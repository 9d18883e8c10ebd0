/*
 * Pairs a MemoryParam with its preset wrappers, wraps its two progress properties and keeps a
 * selected index. That index starts at -1, which getPresetWrapper maps to null.
 */
package com.galbero.afg.data.memory

import androidx.lifecycle.MutableLiveData
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper

class MemoryParamWrapper(val param: MemoryParam, val presetListData: List<PresetParamWrapper>) :
    BaseParamWrapper() {

    val currentSelectIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val presetProgress: StringPropertyWrapper = StringPropertyWrapper(param.presetProgress)
    val channelCopyProgress: StringPropertyWrapper = StringPropertyWrapper(param.channelCopyProgress)

    init {
        // Runs after the field initialisers above, because Kotlin runs initialisers and init
        // blocks in declaration order.
        addAllProperty()
    }

    /**
     * Returns the preset at [index], or null when the index is null or out of range.
     */
    fun getPresetWrapper(index : Int?): PresetParamWrapper?{
        // A null index becomes -1 and fails the lower bound check. With 5 presets, index 4 returns
        // the last preset and index 5 returns null.
        return if((index ?: -1) >= 0 && (index ?: -1) < presetListData.size) presetListData[index ?: -1] else null
    }
}

/**
 * Builds num presets numbered 0 to num-1; a num of zero or less gives an empty list.
 */
fun createPresetList(num : Int): List<PresetParamWrapper>{
    return ArrayList<PresetParamWrapper>().apply {
        for(index in 0 until num){
            add(PresetParamWrapper(PresetParam(index)))
        }
    }
}
