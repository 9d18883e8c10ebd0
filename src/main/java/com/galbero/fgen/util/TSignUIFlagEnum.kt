/*
 * Each constant pairs a UI redraw flag with a short string tag held in value1.
 */
package com.galbero.fgen.util

/**
 * 触发UI绘制标志
 */
enum class TSignUIFlagEnum(val value1: String) {
    SIGN_UI_UPDATE(""),
    SIGN_UI_MENU_UPDATE("menu"),
    SIGN_UI_MIN_UPDATE("min"),
    SIGN_UI_MAX_UPDATE("max"),
    SIGN_UI_WARNING("warning"),
    SIGN_UI_PARMLIMIT("limit"),
}
