/*
 * Reference-clock settings whose value1 codes run 1, 0, 3 against declaration order, so use value1
 * rather than ordinal.
 */
package com.galbero.afg.cil

enum class RefClock(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    REF_10MHz_OFF(1,"","",""), //关闭10MHz参考时钟
    REF_10MHz_IN(0,"","",""), //输入10MHz参考时钟
    REF_10MHz_OUT(3,"","","") //输出10MHz参考时钟
}
