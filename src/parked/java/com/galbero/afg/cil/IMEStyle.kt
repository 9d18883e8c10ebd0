/*
 * Input-method layouts, each tagged with an integer code in value1 equal to its declaration order.
 */
package com.galbero.afg.cil

enum class IMEStyle (val value1: Int,val value2: String,val pic1: String, val pic2: String){
    CN9(0,"","",""), //九宫格中文拼音
    EN9(1,"","",""), //九宫格英文
    Num9(2,"","",""), //九宫格数字键控制界面
    Keyboard26(3,"","","") //键盘样式
}
