/*
 * Lists network connection states; value1 equals ordinal, and value2 matches the entry name except
 * IP_CONFLICT, which uses a space.
 */
package com.galbero.fgen.cil

enum class NetworkState(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 未连接  */
    DISCONNECTED(0x00, "DISCONNECTED", "", ""),

    /** 正在连接  */
    CONNECTING(0x01, "CONNECTING", "", ""),

    /** 已经连接  */
    CONNECTED(0x02, "CONNECTED", "", ""),

    /** 正在断开连接  */
    DISCONNECTING(0x03, "DISCONNECTING", "", ""),

    /** IP地址冲突  */
    IP_CONFLICT(0x04, "IP CONFLICT", "", "")
}
