/*
 * Each new KLock flag value shows a short toast with isBlocked set, picking the enable or disable
 * message.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.R
import com.galbero.util.ToastUtil

class KLockSwitchObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            ToastUtil.showShort(R.string.inf_klock_enable, isBlocked = true)
        } else {
            ToastUtil.showShort(R.string.inf_klock_disable, isBlocked = true)
        }
    }
}
