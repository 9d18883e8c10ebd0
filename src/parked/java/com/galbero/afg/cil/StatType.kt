package com.galbero.afg.cil

/**
 * value1 runs 0 to 5 in declaration order, and STAT_CNT counts samples rather than measuring one.
 */
enum class StatType(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    STAT_MAX(0,"","",""),//最大值
    STAT_MIN(1,"","",""),//最小值
    STAT_CURR(2,"","",""),//当前值
    STAT_AVER(3,"","",""),//平均值
    STAT_DEV(4,"","",""),//标准差
    STAT_CNT(5,"","","") //统计次数
}
