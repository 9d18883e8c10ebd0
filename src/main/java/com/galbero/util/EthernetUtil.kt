package com.galbero.util

import android.content.Context
import java.net.InetAddress
import kotlin.random.Random

/**
 * Sets the IPv4 configuration of the LAN port through the system's EthernetManager (a hidden
 * system service that only a system app may use, so it is reached by reflection). With no such
 * service (null manager) nothing is changed.
 */
object EthernetUtil {

    private const val TAG = "EthernetUtil"

    /** The system's EthernetManager, or null where there is none. */
    @JvmStatic
    fun getEthernetManager(context: Context): Any? = context.getSystemService("ethernet")

    /** Addresses from the DHCP server. */
    @JvmStatic
    fun setDynamicIp(manager: Any?) {
        setConfiguration(manager, "DHCP", null)
    }

    /** A fixed address, subnet mask, gateway and DNS server. */
    @JvmStatic
    fun setStaticIp(manager: Any?, ip: String, mask: String, gateway: String, dns: String) {
        setConfiguration(manager, "STATIC", staticConfiguration(ip, maskToPrefix(mask), gateway, dns))
    }

    /**
     * Auto IP: a link-local address (169.254.1.0 to 169.254.254.255, /16) with no gateway, and
     * the given DNS server.
     */
    @JvmStatic
    fun setAutoIp(manager: Any?, dns: String) {
        val ip = "169.254.${Random.nextInt(1, 255)}.${Random.nextInt(0, 256)}"
        setConfiguration(manager, "STATIC", staticConfiguration(ip, 16, null, dns))
    }

    private fun maskToPrefix(mask: String): Int =
        mask.split('.').sumOf { Integer.bitCount(it.toIntOrNull() ?: 0) }

    private fun staticConfiguration(ip: String, prefix: Int, gateway: String?, dns: String?): Any? = try {
        val linkAddress = Class.forName("android.net.LinkAddress")
            .getConstructor(InetAddress::class.java, Int::class.javaPrimitiveType)
            .newInstance(InetAddress.getByName(ip), prefix)
        val builderClass = Class.forName("android.net.StaticIpConfiguration\$Builder")
        val builder = builderClass.getConstructor().newInstance()
        builderClass.getMethod("setIpAddress", linkAddress.javaClass).invoke(builder, linkAddress)
        if (!gateway.isNullOrEmpty()) {
            builderClass.getMethod("setGateway", InetAddress::class.java).invoke(builder, InetAddress.getByName(gateway))
        }
        if (!dns.isNullOrEmpty()) {
            builderClass.getMethod("setDnsServers", Iterable::class.java).invoke(builder, listOf(InetAddress.getByName(dns)))
        }
        builderClass.getMethod("build").invoke(builder)
    } catch (e: Exception) {
        LogUtil.e(TAG, "static configuration $ip/$prefix: ${e.cause ?: e}")
        null
    }

    /**
     * EthernetManager.setConfiguration(interface, IpConfiguration(assignment, no proxy, static)).
     */
    @Suppress("UNCHECKED_CAST")
    private fun setConfiguration(manager: Any?, assignment: String, staticConfiguration: Any?) {
        if (manager == null) {
            LogUtil.w(TAG, "no EthernetManager: $assignment not applied")
            return
        }
        if (assignment == "STATIC" && staticConfiguration == null) return
        try {
            val ipConfigurationClass = Class.forName("android.net.IpConfiguration")
            val assignmentClass = Class.forName("android.net.IpConfiguration\$IpAssignment") as Class<out Enum<*>>
            val proxyClass = Class.forName("android.net.IpConfiguration\$ProxySettings") as Class<out Enum<*>>
            val staticClass = Class.forName("android.net.StaticIpConfiguration")
            val proxyInfoClass = Class.forName("android.net.ProxyInfo")
            val configuration = ipConfigurationClass
                .getConstructor(assignmentClass, proxyClass, staticClass, proxyInfoClass)
                .newInstance(
                    assignmentClass.enumConstants!!.first { it.name == assignment },
                    proxyClass.enumConstants!!.first { it.name == "NONE" },
                    staticConfiguration,
                    null,
                )
            manager.javaClass.getMethod("setConfiguration", String::class.java, ipConfigurationClass)
                .invoke(manager, NetworkUtil.INTERFACE, configuration)
        } catch (e: Exception) {
            LogUtil.e(TAG, "setConfiguration $assignment: ${e.cause ?: e}")
        }
    }
}
