/*
 * Maps each front-panel key, plus three knob actions, to a numeric key code in value1; value2,
 * pic1 and pic2 are empty in every entry. The codes run without gaps from 0x01 to 0x3C over 60
 * entries, so value1 equals the ordinal plus one throughout. For example, KEY_0 is ordinal 10 and
 * code 0x0B = 11.
 */
package com.galbero.fgen.cil

/**
 * 按键（含旋钮）
 * @param value1 对应KEY码
 * @param value2 助记符
 */
enum class TUIKeyEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String) {
    /**
     * The first ten codes, 0x01–0x0a, match the TUILedEnum codes of the same-named LEDs, such as
     * KEY_SINE and LED_SINE, both 0x01.
     */
    KEY_SINE(0x01, "", "", ""),
    KEY_SQUARE(0x02, "", "", ""),
    KEY_RAMP(0x03, "", "", ""),
    KEY_PULSE(0x04, "", "", ""),
    KEY_NOISE(0x05, "", "", ""),
    KEY_ARB(0x06, "", "", ""),
    KEY_MOD(0x07, "", "", ""),
    KEY_SWEEP(0x08, "", "", ""),
    KEY_BURST(0x09, "", "", ""),
    KEY_SEQ(0x0a, "", "", ""),
    KEY_0(0x0B, "", "", ""),
    KEY_1(0x0C, "", "", ""),
    KEY_2(0x0D, "", "", ""),
    KEY_3(0x0E, "", "", ""),
    KEY_4(0x0F, "", "", ""),
    KEY_5(0x10, "", "", ""),
    KEY_6(0x11, "", "", ""),
    KEY_7(0x12, "", "", ""),
    KEY_8(0x13, "", "", ""),
    KEY_9(0x14, "", "", ""),
    KEY_X1(0x15, "", "", ""),
    KEY_K_M(0x16, "", "", ""),
    KEY_M_U(0x17, "", "", ""),
    KEY_G_N(0x18, "", "", ""),

    KEY_POINT(0x19, "", "", ""),
    KEY_PLUS_MINUS(0x1A, "", "", ""),

    /**
     * The knob press and each turn direction get separate codes, 0x1B–0x1D, and no code carries
     * the amount of rotation.
     */
    KEY_KNOB_PRESS(0x1B, "", "", ""),//旋钮点击
    KEY_KNOB_TURN_LEFT(0x1C, "", "", ""),//旋钮向左
    KEY_KNOB_TURN_RIGHT(0x1D, "", "", ""),//旋钮向右

    KEY_LEFT(0x1E, "", "", ""),
    KEY_RIGHT(0x1F, "", "", ""),
    KEY_CH1(0x20, "", "", ""),
    KEY_CH2(0x21, "", "", ""),
    KEY_CH3(0x22, "", "", ""),
    KEY_CH4(0x23, "", "", ""),
    KEY_CH5(0x24, "", "", ""),
    KEY_CH6(0x25, "", "", ""),
    KEY_CH7(0x26, "", "", ""),
    KEY_CH8(0x27, "", "", ""),
    KEY_CH1_ON_OFF(0x28, "", "", ""),
    KEY_CH2_ON_OFF(0x29, "", "", ""),
    KEY_CH3_ON_OFF(0x2A, "", "", ""),
    KEY_CH4_ON_OFF(0x2b, "", "", ""),
    KEY_CH_ALL_ON_OFF(0x2c, "", "", ""),
    KEY_COUNTER(0x2d, "", "", ""),
    KEY_COUNTER_ON_OFF(0x2e, "", "", ""),
    KEY_DEFAULT(0x2F, "", "", ""),

    KEY_TRIGGER(0x30, "", "", ""),//触发
    KEY_ALIGN(0x31, "", "", ""),//相位对齐
    KEY_UTILITY(0x32, "", "", ""),//功能
    KEY_HELP(0x33, "", "", ""),//帮助
    KEY_SAVE_RECALL(0x34, "", "", ""),//保存调用
    KEY_TOUCH_OFF(0x35, "", "", ""),//触摸开关
    KEY_FREQ_PERIOD(0x36, "", "", ""),//频率
    KEY_PHASE_DELAY(0x37, "", "", ""),//相位|延迟
    KEY_AMPL_HIGH(0x38, "", "", ""),//幅度/高电平
    KEY_OFFSET_LOW(0x39, "", "", ""),//偏移/低电平
    KEY_POWER(0x3a, "", "", ""),//电源
    KEY_CH_COPY(0x3B, "", "", ""),//通道复制
    /**
     * KEY_SHIFT, at 0x3C, is the highest code. A key appended after it keeps the run gap-free and
     * code equal to ordinal plus one only if it takes 0x3D.
     */
    KEY_SHIFT(0x3C, "", "", "")
}
