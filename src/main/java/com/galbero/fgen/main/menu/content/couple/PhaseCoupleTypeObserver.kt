/*
 * Enables channel bundling on the utility parameters when an observed phase-couple type differs
 * from the stored one.
 */
package com.galbero.fgen.main.menu.content.couple

import androidx.lifecycle.Observer
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import kotlin.Triple

class PhaseCoupleTypeObserver  (val coupleParamWrapper: CoupleParamWrapper, val utilityDataSource: UtilityDataSource) :
    Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        val current = coupleParamWrapper.phaseCoupleType.value.value
        // Only the third elements are compared, so (0, 5, 2) against a stored (1, 1, 2) is not a
        // change, while a null stored triple always is.
        if (current == null || value.third != current.third) {
            val param = utilityDataSource.param.value as UtilityParamWrapper?
            param?.isChannelBundleEnable?.value = true
        }
    }

}
