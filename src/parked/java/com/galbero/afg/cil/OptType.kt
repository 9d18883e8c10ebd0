/*
 * Option kinds whose value1 codes 0 to 3 follow declaration order, the last covering the unknown
 * case.
 */
package com.galbero.afg.cil

enum class OptType(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    OPT_CH(0,"","",""), //2个通道随机，外触发、外钟、相移
    OPT_2M_8M(1,"","",""), //任意波可以到8M
    OPT_16M_32M(2,"","",""), //任意波可以到32M
    OPT_UNKNOWN(3,"","","") //未获取
}
