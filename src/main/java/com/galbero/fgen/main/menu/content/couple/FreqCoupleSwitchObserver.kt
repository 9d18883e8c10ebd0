/*
 * Sets the utility channel-bundle flag to true when an observed frequency couple switch state
 * differs from the stored Boolean, and logs each emission first.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer

import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.LogUtil

class FreqCoupleSwitchObserver(
    val coupleParamWrapper: CoupleParamWrapper,
    val displayParamWrapper: DisplayParamWrapper,
    val utilityDataSource: UtilityDataSource
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Logs the incoming and stored values at warning level before the comparison, so every
        // emission is traced, including ones that cause no change.
        LogUtil.TimberWrapper.w("FreqCoupleSwitchObserver value: $value, ori: ${coupleParamWrapper.freqCoupleSwitch.value.value}")
        // A null stored value never equals the incoming Boolean, so it counts as a change.
        if (value != coupleParamWrapper.freqCoupleSwitch.value.value) {
            utilityDataSource.param.value?.isChannelBundleEnable?.value =
                true
        }
    }
}
