/*
 * Holds five named port numbers in value1. They are not declared in numeric order, and all are
 * distinct and fall within the 0–65535 port range.
 */
package com.galbero.fgen.cil

public enum class TSocketPortEnum(
    public val value1: Int,
    public val value2: String,
    public val pic1: String,
    public val pic2: String,
) {
    SCPI_PORT(value1 = 55155, value2 = "", pic1 = "", pic2 = ""),
    UI_PORT(value1 = 8888, value2 = "", pic1 = "", pic2 = ""),
    SCPI_PC(value1 = 5025, value2 = "", pic1 = "", pic2 = ""),
    BEEPER_PORT(value1 = 7777, value2 = "", pic1 = "", pic2 = ""),
    BATTERY_PORT(value1 = 9999, value2 = "", pic1 = "", pic2 = ""),
}
