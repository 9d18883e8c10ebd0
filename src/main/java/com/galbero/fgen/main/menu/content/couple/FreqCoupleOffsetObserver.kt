/*
 * Sets the utility channel-bundle flag to true when an observed frequency offset differs, by its
 * first string, from the one held by the couple wrapper.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer

import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class FreqCoupleOffsetObserver(
    val coupleParamWrapper: CoupleParamWrapper,
    val utilityDataSource: UtilityDataSource
) : Observer<Pair<String, String>> {

    override fun onChanged(value: Pair<String, String>) {
        // The second strings are ignored, and a null stored value counts as a change.
        if (value.first != coupleParamWrapper.freqCoupleOffset.value.value?.first) {
            utilityDataSource.param.value?.isChannelBundleEnable?.value =
                true
        }
    }
}
