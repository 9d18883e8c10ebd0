/*
 * Navigation modes coded 0 to 4 in value1, in the same order as declared, so value1 equals the
 * ordinal.
 */
package com.galbero.afg.cil

enum class NavigationType(val value1: Int,val value2: String,val pic1: String, val pic2: String){
    FORWARD(0,"","",""), //正向播放
    BACKWARD(1,"","",""), //反向播放
    FIRST(2,"","",""), //播放到头停下来
    LAST(3,"","",""), //播放到尾部停下来
    STATELESS(4,"","","") //直接跳到固定位置
}
