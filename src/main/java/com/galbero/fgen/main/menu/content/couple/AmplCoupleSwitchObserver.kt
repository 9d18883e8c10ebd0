/*
 * Sets the utility channel-bundle flag to true when an observed amplitude couple switch state
 * differs from the Boolean held by the couple wrapper.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer

import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

class AmplCoupleSwitchObserver(
    val coupleParamWrapper: CoupleParamWrapper,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // A null stored value never equals the incoming Boolean, so it counts as a change.
        if (value != coupleParamWrapper.amplCoupleSwitch.value.value) {
            utilityDataSource.param.value?.isChannelBundleEnable?.value =
                true
        }
    }
}
