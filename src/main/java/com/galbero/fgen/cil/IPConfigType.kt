package com.galbero.fgen.cil

/** 网口配置方式  */
enum class IPConfigType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 动态主机配置协议  */
    DHCP(0x01, "DHCP", "", ""),

    /** 自动分配 IP 模式  */
    AUTO_IP(0x02, "AUTO_IP", "", ""),

    /** 静态配置  */
    STATIC(0x04, "STATIC", "", "")
}
