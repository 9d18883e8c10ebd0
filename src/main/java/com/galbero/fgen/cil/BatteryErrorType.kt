package com.galbero.fgen.cil

/**
 * Codes 0 to 8 are contiguous and equal the ordinal. NO_ERROE at 0 is the no-fault value.
 */
enum class BatteryErrorType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    NO_ERROE(0, "", "", ""),// no error
    ABNORMAL_TEMP(1, "", "", ""),// over temperature.
    ABNORMAL_CELL_VOLTAGE_BALANCE(2, "", "", ""),//bad voltage balance.
    ABNORMAL_CHARGE_CURRENT(3, "", "", ""),//over charge current.
    ABNORMAL_DISCHARGE_CURRENT(4, "", "", ""),//over discharge current.
    ABNORMAL_VOLTAGE(5, "", "", ""),//over voltage alarm.
    INNER_ABNORMAL_VOLTAGE(6, "", "", ""),//over inner voltage alarm.
    PD_STATUS_ERROR(7, "", "", ""),//error in pd status.
    SELF_TEST_ERROR(8, "", "", ""),//error after self test
}
