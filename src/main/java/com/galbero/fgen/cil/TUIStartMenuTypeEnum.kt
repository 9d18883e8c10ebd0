package com.galbero.fgen.cil

/**
 * 开始菜单类型
 */
enum class TUIStartMenuTypeEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String) {
    /**
     * MENU_NONE uses -1, outside the 0x00–0x07 range of the real menu choices. In every entry
     * value2, pic1 and pic2 are empty, so only value1 and the constant name tell entries apart.
     */
    MENU_NONE(-1, "", "", ""),
    MENU_UTILITY(0x00, "", "", ""),//功能
    MENU_PRESET(0x01, "", "", ""),//预设
    MENU_COUPLING(0x02, "", "", ""),//耦合
    MENU_HELP(0x03, "", "", ""),//帮助
    MENU_CHANNEL_BUNDLE(0x04, "", "", ""),//通道捆绑
    MENU_ARB_BUILD(0x05, "", "", ""),//ARB构建
    MENU_OUTP_TYPE(0x06, "", "", ""),//输出类型
    MENU_SHUT_DOWN(0x07, "", "", ""),//关机
}
