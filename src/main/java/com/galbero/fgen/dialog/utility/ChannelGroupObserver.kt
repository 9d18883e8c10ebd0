/*
 * Observes a Boolean flag with a UtilityDataSource at hand; its onChanged body is empty, so a
 * change has no effect.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource

class ChannelGroupObserver(val utilityDataSource: UtilityDataSource) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
    }
}
