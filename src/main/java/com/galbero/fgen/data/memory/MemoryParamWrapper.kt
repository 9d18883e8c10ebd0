/*
 * Pairs a MemoryParam with its preset wrappers and the selected index; createPresetList builds
 * that preset list.
 */
package com.galbero.fgen.data.memory

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper

class MemoryParamWrapper(
    val param: MemoryParam,
    val presetListData: List<PresetParamWrapper>
) : BaseParamWrapper() {

    /**
     *    [-1, presetCount)
     */
    val currentSelectIndex = MutableLiveData(-1)
    val presetProgress = StringPropertyWrapper(param.presetProgress)
    val channelCopyProgress = StringPropertyWrapper(param.channelCopyProgress)

    init {
        // This runs after the wrappers above exist, since Kotlin runs initializers in declaration
        // order.
        addAllProperty()
    }

    fun getPresetWrapper(index: Int?) : PresetParamWrapper? {
        // A null index is treated as -1; with 3 presets, index 2 returns the third and index 3 or
        // -1 returns null.
        return if((index ?: -1) in 0 until presetListData.size) presetListData[index ?: -1] else null
    }
}

fun createPresetList(num: Int) : List<PresetParamWrapper> {
    val list = ArrayList<PresetParamWrapper>()
    for(i in 0 until num) {
        val param = PresetParam(i)
        val wrapper = PresetParamWrapper(param)
        list.add(wrapper)
    }
    return list
}
