/*
 * Copies a boolean switch into BeeperHelper.state and, when it turns on, calls BeeperHelper.normal
 * with the given scope.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope

class BeeperSwitchObserver(
    private val lifecycleScope: CoroutineScope
) : Observer<Boolean> {


    override fun onChanged(value: Boolean) {
        BeeperHelper.state = value

        if (value) {
            BeeperHelper.normal(lifecycleScope)
        }
    }

}
