/*
 * Marks channel bundling as enabled on the utility parameters whenever an observed phase-couple
 * switch value differs from the stored one.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper

class PhaseCoupleSwitchObserver (val coupleParamWrapper: CoupleParamWrapper, val utilityDataSource: UtilityDataSource) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value != coupleParamWrapper.phaseCoupleSwitch.value.value) {
            // A null param leaves everything unchanged, but a non-null value that is not a
            // UtilityParamWrapper throws ClassCastException.
            val param = utilityDataSource.param.value as UtilityParamWrapper?
            param?.isChannelBundleEnable?.value = true
        }
    }

}
