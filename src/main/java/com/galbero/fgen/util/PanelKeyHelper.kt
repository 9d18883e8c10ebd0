package com.galbero.fgen.util

import com.galbero.fgen.cil.TApiPanelKeyEnum
import com.galbero.fgen.cil.TUIKeyEnum

/**
 * 前面板按键
 */
object PanelKeyHelper{
    //按键扫描键值要+1073741824
    private const val KEY_CORRECT_VAL = 0x40000000
    fun getNumberStr(keyEnum : TUIKeyEnum?):String{
        return when(keyEnum){
            TUIKeyEnum.KEY_0 -> "0"
            TUIKeyEnum.KEY_1 -> "1"
            TUIKeyEnum.KEY_2 -> "2"
            TUIKeyEnum.KEY_3 -> "3"
            TUIKeyEnum.KEY_4 -> "4"
            TUIKeyEnum.KEY_5 -> "5"
            TUIKeyEnum.KEY_6 -> "6"
            TUIKeyEnum.KEY_7 -> "7"
            TUIKeyEnum.KEY_8 -> "8"
            TUIKeyEnum.KEY_9 -> "9"
            // A leading point becomes "0.", so the entry never starts with ".".
            TUIKeyEnum.KEY_POINT -> "0."
            else ->{
                ""
            }
        }
    }

    /**
     * 获取按键扫描码
     * 按键扫描十六进制值 + 将其转为int + 修正值
     * */
    fun getScanPanelKeyCode(tapke: TApiPanelKeyEnum?):Int{
        // pic1 is parsed as hex. A null key or an unparseable value falls back to 0x01.
        return (tapke?.pic1?.toIntOrNull(16) ?: 0x01) + KEY_CORRECT_VAL
    }

    /**
     * @return 还原前面板按键
     * */
    fun getPanelKey(keyCode: Int):Int{
        // This is the inverse of getScanPanelKeyCode.
        return keyCode - KEY_CORRECT_VAL
    }
}
