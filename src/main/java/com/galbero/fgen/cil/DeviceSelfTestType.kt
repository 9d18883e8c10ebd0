package com.galbero.fgen.cil

/**
 * Codes run 0x00 to 0x10 without gaps. Up to 0x09 even codes are chip temperatures and odd codes
 * the matching ambient sensor. Voltage rails start at 0x0A.
 */
enum class DeviceSelfTestType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {

    /** 内部温度：ADC 2 温度  */
    ADC2_CHIP_TEMP(0x00, "", "", ""),

    /** 外部温度：ADC 2 上的温度传感器  */
    ADC2_AMBIENT_TEMP(0x01, "", "", ""),

    /** 内部温度：ADC 1 温度  */
    ADC1_CHIP_TEMP(0x02, "", "", ""),

    /** 外部温度：ADC 1 上的温度传感器  */
    ADC1_AMBIENT_TEMP(0x03, "", "", ""),

    /** 内部温度：模拟前端 4 温度  */
    CH4_CHIP_TEMP(0x04, "", "", ""),

    /** 外部温度：模拟前端 4 上的温度传感器  */
    CH4_AMBIENT_TEMP(0x05, "", "", ""),

    /** 内部温度：模拟前端 1 温度  */
    CH1_CHIP_TEMP(0x06, "", "", ""),

    /** 外部温度：模拟前端 1 上的温度传感器  */
    CH1_AMBIENT_TEMP(0x07, "", "", ""),

    /** 内部温度：CPU 温度  */
    CPU_CHIP_TEMP(0x08, "", "", ""),

    /** 外部温度：CPU 上的温度传感器  */
    CPU_AMBIENT_TEMP(0x09, "", "", ""),

    /** SPU_VCC_INT：SPU电压 1  */
    SPU_VCCINT(0x0A, "", "", ""),

    /** MGT_AVIT：SPU电压 2  */
    SPU_MGTAVIT(0x0B, "", "", ""),

    /** SPU_VCC_DDR：SPU电压 3  */
    SPU_VCC_DDR(0x0C, "", "", ""),

    /** AFE 2/3 VCC：模拟前端 2/3 电压  */
    AFE23_VCC(0x0D, "", "", ""),

    /** AFE 0/1 VCC：模拟前端 0/1 电压  */
    AFE01_VCC(0x0E, "", "", ""),

    /** ADC_1 VCC：ADC 1 电源导轨  */
    ADC1_VCC(0x0F, "", "", ""),

    /** ADC_0 VCC：ADC 0 电源导轨  */
    ADC0_VCC(0x10, "", "", ""),
}
