/*
 * Keeps one shared, observable list of per-channel couple parameter wrappers, refreshes them, and
 * turns a single channel's frequency, phase or amplitude couple switch on or off. It also looks up
 * a channel's wrapper and lists channels with any switch on. Channel numbers are 1-based and map
 * to list index channel minus one.
 */
package com.galbero.fgen.data.couple

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoupleDataSource @Inject constructor() {
    val coupleList = MutableLiveData<ArrayList<CoupleParamWrapper>>(arrayListOf())

    /**
     * Queries at most the first chanCount wrappers; a shorter list is simply read in full.
     */
    fun readAll(chanCount: Int = 8) {
        coupleList.value?.take(chanCount)?.forEach {
            it.param.queryAllSync()
        }
    }

    fun setFreqCoupleEnable(enable: Boolean, selectedChannel: Int) {
        // Channel 3 maps to index 2, so the list needs at least 3 entries; a channel past the end
        // is ignored.
        if (coupleList.value != null && coupleList.value!!.size > selectedChannel - 1) {
            coupleList.value?.get(selectedChannel - 1)?.param?.freqCoupleSwitch?.save(enable)
        }
    }

    fun setPhaseCoupleEnable(enable: Boolean, selectedChannel: Int) {
        if (coupleList.value != null && coupleList.value!!.size > selectedChannel - 1) {
            coupleList.value?.get(selectedChannel - 1)?.param?.phaseCoupleSwitch?.save(enable)
        }
    }

    fun setAmplCoupleEnable(enable: Boolean, selectedChannel: Int) {
        if (coupleList.value != null && coupleList.value!!.size > selectedChannel - 1) {
            coupleList.value?.get(selectedChannel - 1)?.param?.amplCoupleSwitch?.save(enable)
        }
    }

    fun getParamWrapper(channelId: Int): CoupleParamWrapper? {
        // Checks both bounds, so id 0 or one past the list size returns null.
        return if (channelId - 1 in 0 until (coupleList.value?.size ?: 0)) {
            coupleList.value?.get(channelId - 1)
        } else {
            null
        }
    }

    fun getCoupleOnCHs(): List<Int> {
        val onCHs = mutableListOf<Int>()
        coupleList.value?.forEach {
            // A null switch value counts as off.
            if (it.param.freqCoupleSwitch.value == true || it.param.phaseCoupleSwitch.value == true || it.param.amplCoupleSwitch.value == true) {
                // Reports the wrapper's own channelID, not its list position.
                onCHs.add(it.param.channelID)
            }
        }
        return onCHs
    }
}
