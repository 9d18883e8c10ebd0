/*
 * Gives each panel LED a numeric code in value1, with value2, pic1 and pic2 left empty. The codes
 * run 0x01–0x1e without gaps over 30 entries.
 */
package com.galbero.fgen.cil

/**
 * LED
 * @param value1 对应KEY码
 * @param value2 助记符
 */
enum class TUILedEnum(val value1: Int, val value2: String, val pic1:String, val pic2: String) {
    LED_SINE(0x01, "", "", ""),
    LED_SQUARE(0x02, "", "", ""),
    LED_RAMP(0x03, "", "", ""),
    LED_PULSE(0x04, "", "", ""),
    LED_NOISE(0x05, "", "", ""),
    LED_ARB(0x06, "", "", ""),
    LED_MOD(0x07, "", "", ""),
    LED_SWEEP(0x08, "", "", ""),
    LED_BURST(0x09, "", "", ""),
    LED_SEQ(0x0a, "", "", ""),

    /**
     * From here on, LED codes no longer match key codes: LED_TOUCH_OFF is 0x0b while KEY_TOUCH_OFF
     * is 0x35, so past 0x0a a key code cannot stand in for an LED code.
     */
    LED_TOUCH_OFF(0x0b, "", "", ""),//触摸开关
    LED_TRIGGER(0x0c, "", "", ""),//触发
    LED_CH1(0x0d, "", "", ""),
    LED_CH2(0x0e, "", "", ""),
    LED_CH3(0x0f, "", "", ""),
    LED_CH4(0x10, "", "", ""),
    LED_CH5(0x11, "", "", ""),
    LED_CH6(0x12, "", "", ""),
    LED_CH7(0x13, "", "", ""),
    LED_CH8(0x14, "", "", ""),
    LED_CH1_ON_OFF(0x15, "", "", ""),
    LED_CH2_ON_OFF(0x16, "", "", ""),
    LED_CH3_ON_OFF(0x17, "", "", ""),
    LED_CH4_ON_OFF(0x18, "", "", ""),
    LED_COUNTER(0x19, "", "", ""),
    LED_COUNTER_ON_OFF(0x1a, "", "", ""),
    /**
     * The CH5–CH8 on/off LEDs take 0x1b–0x1e, after the counter LEDs, instead of following CH4
     * on/off at 0x18.
     */
    LED_CH5_ON_OFF(0x1b, "", "", ""),
    LED_CH6_ON_OFF(0x1c, "", "", ""),
    LED_CH7_ON_OFF(0x1d, "", "", ""),
    LED_CH8_ON_OFF(0x1e, "", "", ""),
}
