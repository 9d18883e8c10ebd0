package com.galbero.fgen.cil

/**
 * 物理定义值
 *
 */
enum class PhyDefineEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 物理通道数量  */
    MAX_AFE_COUNT(4, "", "", ""),

    /** 物理ADC数量  */
    MAX_ADC_COUNT(2, "", "", ""),

    /** 物理核的数量  */
    MAX_CORE_NUMS(8, "", "", ""),
    /** 自动模式支持的最大缓存数据长度  */
    MAX_AUTO_DEPTH(50000000, "", "", ""),
    /** 正常模式固定的缓冲区长度  */
    MAX_FIXED_DEPTH(50000000, "", "", "")
}
