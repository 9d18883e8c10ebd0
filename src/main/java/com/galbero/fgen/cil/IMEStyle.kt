package com.galbero.fgen.cil

/** 控制输入法  */
enum class IMEStyle(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    /** 中九宫  */
    CN9(0, "", "", ""),

    /** 英九宫  */
    EN9(1, "", "", ""),

    /** 数字九宫  */
    Num9(2, "", "", ""),

    /** 26键键盘  */
    Keyboard26(3, "", "", "")
}
