/*
 * Singleton store of per-channel ModParamWrapper objects kept in LiveData, with 1-based channel
 * lookup and a blocking refresh of the first channels.
 */
package com.galbero.fgen.data.mod

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModDataSource @Inject constructor() {

    val modList = MutableLiveData<ArrayList<ModParamWrapper>>(arrayListOf())

    /**
     * Channel ids are 1-based, so id 1 reads index 0. With three wrappers, id 0, id 4 or a null
     * list value return null instead of throwing.
     */
    fun getParamWrapper(channelId: Int): ModParamWrapper? =
        (channelId - 1).let { if (it in 0 until (modList.value?.size ?: 0)) modList.value?.get(it) else null }

    /**
     * take() tolerates a short list: with four wrappers and the default of eight, all four are
     * queried in list order, and a null list value skips the loop.
     */
    fun readAll(chanCount: Int = 8) {
        modList.value?.take(chanCount)?.forEach { modParamWrapper ->
            modParamWrapper.param.queryAllSync()
        }
    }
}
