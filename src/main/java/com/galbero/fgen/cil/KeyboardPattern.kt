package com.galbero.fgen.cil

/** 键盘模式  */
enum class KeyboardPattern(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 数字键盘  */
    NUM(0, "\u6570\u5b57\u952e\u76d8", "", ""),

    /** 中文键盘  */
    CN(1, "\u4e2d\u6587\u952e\u76d8", "", ""),

    /** 英文键盘  */
    EN(2, "\u82f1\u6587\u952e\u76d8", "", "")
}
