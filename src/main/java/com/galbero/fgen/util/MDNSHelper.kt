/*
 * Turns local service advertising on and off by pairing an Android network service discovery (NSD)
 * registration with a JmDNS instance bound to a given address and host name. turnmDNSOn checks its
 * input and registers the NSD service. It builds the JmDNS instance only if that registration call
 * returned without throwing. turnmDNSOff unregisters the NSD service and then closes JmDNS. One
 * shared registration listener forwards each result to the callback last set through addCallback.
 * Creation, stop and restart all replace one shared nullable JmDNS field.
 */
package com.galbero.fgen.util

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.galbero.util.LogUtil
import java.net.InetAddress
import javax.jmdns.impl.JmDNSImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MDNSHelper {

    /**
     * The same listener object is passed to both registerService and unregisterService, because
     * NsdManager identifies the registration to remove by the listener used to create it.
     */
    private val nsdRegistrationListener = object : NsdRegistrationListener() {
        override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
            super.onServiceRegistered(nsdServiceInfo)
            callback?.onServiceRegistered(nsdServiceInfo)
        }

        override fun onRegistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
            super.onRegistrationFailed(nsdServiceInfo, errorCode)
            callback?.onRegistrationFailed(nsdServiceInfo, errorCode)
        }

        override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
            super.onServiceUnregistered(nsdServiceInfo)
            callback?.onServiceUnregistered(nsdServiceInfo)
        }

        override fun onUnregistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
            super.onUnregistrationFailed(nsdServiceInfo, errorCode)
            callback?.onUnregistrationFailed(nsdServiceInfo, errorCode)
        }
    }

    /**
     * Only one callback is kept: a later addCallback replaces the earlier one, and passing null
     * stops forwarding.
     */
    private var callback: NsdRegistrationListener? = null
    private var jmDNS: JmDNSImpl? = null

    fun addCallback(callback: NsdRegistrationListener?) {
        this.callback = callback
    }

    /**
     * Nothing happens if any of the three strings is null or empty. JmDNS starts only when
     * registerNsdService returns true, which means registerService did not throw. The actual
     * registration result arrives later on the listener.
     */
    suspend fun turnmDNSOn(context: Context, serviceName: String?, ipAddress: String?, hostName: String?) {
        // Check input.
        if (
            serviceName.isNullOrEmpty()
            || ipAddress.isNullOrEmpty()
            || hostName.isNullOrEmpty()
        ) {
            return
        }
        // Start JmDNS.
        if (registerNsdService(context, serviceName)) {
            createAndStartJmDNS(ipAddress, hostName)
        }
    }

    suspend fun turnmDNSOff(context: Context, callback: UnregisteredCallback? = null) {
        // The callback is stored before unregistering so that onServiceUnregistered can run it.
        nsdRegistrationListener.unregisteredCallback = callback
        unregisterNsdService(context)
        stopJmDNS()
    }

    private suspend fun registerNsdService(context: Context, serviceName: String): Boolean {
        try {
            val nsdManager =
                context.getSystemService(Context.NSD_SERVICE) as NsdManager
            val serviceInfo = withContext(Dispatchers.IO) {
                NsdServiceInfo().apply {
                    this.serviceName = serviceName
                    this.serviceType = "_http._tcp."
                    // getLocalHost may block on a name lookup, which is why this block runs on the
                    // IO dispatcher.
                    this.host = InetAddress.getLocalHost()
                    this.port = 80
                }
            }
            // Register service info.
            nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, nsdRegistrationListener)
            return true
        } catch (exception: Exception) {
            LogUtil.w(exception)
        }
        return false
    }

    private fun unregisterNsdService(context: Context) {
        try {
            val nsdManager =
                context.getSystemService(Context.NSD_SERVICE) as NsdManager
            nsdManager.unregisterService(nsdRegistrationListener)
        } catch (exception: Exception) {
            LogUtil.w(exception)
        }
    }

    internal suspend fun createAndStartJmDNS(ipAddress: String, hostName: String) {
        withContext(Dispatchers.IO) {
            try {
                jmDNS = JmDNSImpl(InetAddress.getByName(ipAddress), hostName)
            } catch (exception: Exception) {
                // If construction throws, the field was not reassigned and still holds any earlier
                // instance, so stopJmDNS closes it and leaves the field null.
                stopJmDNS()
                LogUtil.w(exception)
            }
        }
    }

    internal suspend fun stopJmDNS() {
        withContext(Dispatchers.IO) {
            // Services are unregistered before the instance is closed, and the field is cleared so
            // a repeated stop does nothing.
            jmDNS?.unregisterAllServices()
            jmDNS?.close()
            jmDNS = null
        }
    }

    fun restartJmDNS(scope: CoroutineScope, ipAddress: String, hostName: String) {
        scope.launch {
            // Both steps run in order inside one coroutine, so the new instance is built only
            // after the old one is closed.
            stopJmDNS()
            createAndStartJmDNS(ipAddress, hostName)
        }
    }

}
