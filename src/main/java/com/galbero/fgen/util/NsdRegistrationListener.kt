/*
 * Logs each NSD registration and unregistration outcome and, on a successful unregistration, runs
 * a one-shot callback. Subclasses override these methods and call super, so logging and the
 * callback still happen.
 */
package com.galbero.fgen.util

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.galbero.util.LogUtil

open class NsdRegistrationListener : NsdManager.RegistrationListener {

    var unregisteredCallback: UnregisteredCallback? = null

    override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
        LogUtil.d("onServiceRegistered, info: $nsdServiceInfo")
    }

    override fun onRegistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
        LogUtil.d("onRegistrationFailed, info: $nsdServiceInfo, errorCode: $errorCode")
    }

    override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
        LogUtil.d("onServiceUnregistered, info: $nsdServiceInfo")
        unregisteredCallback?.callback()
        // Clearing here makes the callback run at most once per assignment. A failed
        // unregistration leaves it set for a later attempt.
        unregisteredCallback = null
    }

    override fun onUnregistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
        LogUtil.d("onUnregistrationFailed, info: $nsdServiceInfo, errorCode: $errorCode")
    }

}
