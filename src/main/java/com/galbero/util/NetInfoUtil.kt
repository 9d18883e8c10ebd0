package com.galbero.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import com.blankj.utilcode.util.Utils
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The IPv4 settings of the active network: address, subnet mask, gateway, DNS and MAC address.
 * A setting the network lacks (or no network) reads "0.0.0.0" ("" for the MAC address).
 *
 * The plain getters and the properties read the same.
 */
object NetInfoUtil {

    private const val NONE = "0.0.0.0"

    val ipAddress: String
        @JvmName("ipAddressValue") get() = getIpAddress()

    val subnetMask: String
        @JvmName("subnetMaskValue") get() = getSubnetMask()

    val gateWay: String
        @JvmName("gateWayValue") get() = getGateWay()

    @JvmStatic
    fun getIpAddress(): String = ipv4(linkProperties(Utils.getApp()))?.address?.hostAddress ?: NONE

    @JvmStatic
    fun getSubnetMask(): String = ipv4(linkProperties(Utils.getApp()))?.prefixLength?.let { prefixToMask(it) } ?: NONE

    @JvmStatic
    fun getGateWay(): String = linkProperties(Utils.getApp())?.routes
        ?.firstOrNull { it.isDefaultRoute && it.gateway is Inet4Address }?.gateway?.hostAddress ?: NONE

    @JvmStatic
    fun getDns(context: Context): String =
        linkProperties(context)?.dnsServers?.firstOrNull { it is Inet4Address }?.hostAddress ?: NONE

    /**
     * The MAC address of the active network's interface, e.g. "00:1a:2b:3c:4d:5e"; "" when unknown.
     */
    @JvmStatic
    fun getMacAddress(context: Context): String {
        val name = linkProperties(context)?.interfaceName ?: return ""
        val mac = runCatching { NetworkInterface.getByName(name)?.hardwareAddress }.getOrNull() ?: return ""
        return mac.joinToString(":") { "%02x".format(it) }
    }

    /**
     * [IP address, subnet mask, gateway, DNS, MAC address].
     */
    @JvmStatic
    fun getNetInfo(context: Context): Array<String> =
        arrayOf(getIpAddress(), getSubnetMask(), getGateWay(), getDns(context), getMacAddress(context))

    private fun linkProperties(context: Context): LinkProperties? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return manager.getLinkProperties(manager.activeNetwork ?: return null)
    }

    private fun ipv4(properties: LinkProperties?) = properties?.linkAddresses?.firstOrNull { it.address is Inet4Address }

    /**
     * 24 gives "255.255.255.0".
     */
    private fun prefixToMask(prefix: Int): String {
        val mask = if (prefix == 0) 0 else -1 shl (32 - prefix)
        return (3 downTo 0).joinToString(".") { ((mask ushr (it * 8)) and 0xff).toString() }
    }
}
