package com.galbero.afg.cil

/**
 * value1 runs 0 to 12: four AFE paths, four ADC paths, then clock, DAC and ZBD paths.
 */
enum class MuxChannel(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    CH1_AFE(0,"","",""), //通道1信号到CIL模拟前端的通路
    CH2_AFE(1,"","",""), //通道2信号到CIL模拟前端的通路
    CH3_AFE(2,"","",""), //通道3信号到CIL模拟前端的通路
    CH4_AFE(3,"","",""), //通道4信号到CIL模拟前端的通路
    CH1_ADC(4,"","",""), //通道1信号到ADC的通路
    CH2_ADC(5,"","",""), //通道2信号到ADC的通路
    CH3_ADC(6,"","",""), //通道3信号到ADC的通路
    CH4_ADC(7,"","",""), //通道4信号到ADC的通路
    PLL_ADC(8,"","",""), //时钟源信号到ADC采样时钟模块的通路
    PLL_CAL(9,"","",""), //时钟源信号到DAC的校准通路
    DAC_AFE(10,"","",""), //DAC信号至通道1模拟前端的校准通路
    DAC_EXT(11,"","",""), //DAC信号至仪器外通路
    ZBD(12,"","","") //ZBD探测信号到DAC校准模块的通路
}
