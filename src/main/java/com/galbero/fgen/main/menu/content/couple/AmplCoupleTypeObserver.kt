/*
 * Sets the utility channel-bundle flag to true when an observed amplitude couple type triple
 * differs from the stored one.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer

import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class AmplCoupleTypeObserver(
    val coupleParamWrapper: CoupleParamWrapper,
    val utilityDataSource: UtilityDataSource
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(value: Triple<Int, Int, Int>) {
        // Only the third Int is compared, so changes to the first two alone do not set the flag.
        if (value.third != coupleParamWrapper.amplCoupleType.value.value?.third) {
            utilityDataSource.param.value?.isChannelBundleEnable?.value =
                true
        }
    }
}
