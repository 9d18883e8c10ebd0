/*
 * Sets the utility channel-bundle flag to true when an observed amplitude ratio differs, by its
 * first string, from the one held by the couple wrapper.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer

import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class AmplCoupleRatioObserver(
    val coupleParamWrapper: CoupleParamWrapper,
    val utilityDataSource: UtilityDataSource
) : Observer<Pair<String, String>> {

    override fun onChanged(value: Pair<String, String>) {
        if (value.first != coupleParamWrapper.amplCoupleRatio.value.value?.first) {
            // If the utility param is null, the safe calls skip the update and nothing happens.
            utilityDataSource.param.value?.isChannelBundleEnable?.value =
                true
        }
    }
}
