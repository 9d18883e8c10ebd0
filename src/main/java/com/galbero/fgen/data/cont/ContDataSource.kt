/*
 * Keeps one observable list of per-channel parameter wrappers, finds an entry by its 1-based
 * channel id, and re-queries each channel's main and harmonic parameters in list order.
 */
package com.galbero.fgen.data.cont

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * 可用通道参数集合，长度与硬件可用通道数量一致
 * 通过通道id访问参数集合时，通道id需要减一
 *
 * @property contList 可用通道参数集合
 *
 */
@Singleton
class ContDataSource @Inject constructor() {

    val contList = MutableLiveData<ArrayList<ContParamWrapper>>(arrayListOf())

    /**
     * 获取给定id的参数
     *
     * @param channelId 通道id
     * @return 通道id对应的参数
     */
    fun getParamWrapper(channelId: Int): ContParamWrapper? {
        // Channel ids start at 1 and the index is id minus 1: with three entries, ids 1 to 3
        // return an entry, while 0, 4 or a null list give null.
        return if (channelId - 1 in 0 until (contList.value?.size ?: 0))
            contList.value?.get(channelId - 1) else null
    }

    /**
     * 查询所有通道和谐波的参数
     *
     * @param chanCount 硬件可用通道数量
     */
    fun readAll(chanCount: Int = 8) {
        contList.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
            it.harmListData.forEach { param -> param.param.queryAllSync() }
        }
    }
}
