package com.galbero.util

import android.os.Build
import com.blankj.utilcode.util.ShellUtils
import java.io.File
import java.net.NetworkInterface

/**
 * The instrument's LAN port (eth0): its state, address checks and the LXI identification file.
 */
object NetworkUtil {

    private const val TAG = "NetworkUtil"

    /** The LAN port. */
    const val INTERFACE = "eth0"

    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    /**
     * Whether the LAN port is enabled (the interface is up).
     */
    fun isNetworkEnabled(): Boolean =
        runCatching { NetworkInterface.getByName(INTERFACE)?.isUp == true }.getOrDefault(false)

    /**
     * Whether a LAN cable is connected: the port is up and has a carrier.
     */
    fun checkLan(): Boolean =
        isNetworkEnabled() && runCatching { File("/sys/class/net/$INTERFACE/carrier").readText().trim() == "1" }
            .getOrDefault(false)

    /**
     * A host address: dotted IPv4 whose first number is 1 to 223 (not 0.x, loopback, multicast or
     * broadcast).
     */
    fun checkIpAddress(ip: String?): Boolean {
        val parts = parse(ip) ?: return false
        return parts[0] in 1..223 && parts[0] != 127
    }

    /**
     * A subnet mask: dotted IPv4 whose bits are ones followed by zeros, not all zeros.
     */
    fun checkSubnetMask(mask: String?): Boolean {
        val parts = parse(mask) ?: return false
        val bits = parts.fold(0L) { acc, part -> (acc shl 8) or part.toLong() }
        if (bits == 0L) return false
        val inverted = bits.inv() and 0xFFFFFFFFL
        return inverted and (inverted + 1) == 0L
    }

    /**
     * A gateway: the same rules as a host address.
     */
    fun checkGateWay(gateway: String?): Boolean = checkIpAddress(gateway)

    /**
     * Whether another host on the LAN already answers for [ip]: ARP duplicate address detection
     * on the LAN port (arping -D exits 1 when a reply comes back). Runs as root.
     */
    fun checkIpConflict(ip: String?): Boolean {
        if (!checkIpAddress(ip)) return false
        val result = ShellUtils.execCmd("arping -D -c 2 -w 3 -I $INTERFACE $ip", true)
        LogUtil.d(TAG, "arping $ip: ${result.result} ${result.successMsg} ${result.errorMsg}")
        return result.result == 1
    }

    /**
     * Writes the LXI identification document that the instrument's web server publishes, at
     * [path]. Returns whether it was written.
     */
    fun identification(
        path: String,
        model: String,
        serial: String,
        softwareVersion: String?,
        ip: String,
        hostName: String,
        subnetMask: String,
        mac: String,
        gateway: String,
        dhcp: Boolean,
        autoIp: Boolean,
    ): Boolean {
        val xml = """
            |<?xml version="1.0" encoding="UTF-8"?>
            |<LXIDevice xmlns="http://www.lxistandard.org/InstrumentIdentification/1.0">
            |  <Manufacturer>${esc(Build.MANUFACTURER)}</Manufacturer>
            |  <Model>${esc(model)}</Model>
            |  <SerialNumber>${esc(serial)}</SerialNumber>
            |  <FirmwareRevision>${esc(softwareVersion)}</FirmwareRevision>
            |  <IdentificationURL>http://${esc(ip)}/lxi/identification</IdentificationURL>
            |  <Interface InterfaceType="LXI" IPType="IPv4" InterfaceName="$INTERFACE">
            |    <InstrumentAddressString>TCPIP::${esc(ip)}::INSTR</InstrumentAddressString>
            |    <Hostname>${esc(hostName)}</Hostname>
            |    <IPAddress>${esc(ip)}</IPAddress>
            |    <SubnetMask>${esc(subnetMask)}</SubnetMask>
            |    <MACAddress>${esc(mac)}</MACAddress>
            |    <Gateway>${esc(gateway)}</Gateway>
            |    <DHCPEnabled>$dhcp</DHCPEnabled>
            |    <AutoIPEnabled>$autoIp</AutoIPEnabled>
            |  </Interface>
            |</LXIDevice>
            |""".trimMargin()
        return try {
            File(path).writeText(xml)
            true
        } catch (e: Exception) {
            LogUtil.e(TAG, "identification: cannot write $path: $e")
            false
        }
    }

    private fun parse(address: String?): List<Int>? {
        if (address == null || !IPV4.matches(address)) return null
        return address.split('.').map { it.toInt() }
    }

    private fun esc(text: String?): String =
        (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
