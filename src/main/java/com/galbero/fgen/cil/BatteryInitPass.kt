package com.galbero.fgen.cil

/**
 * Codes 0 to 3 equal the ordinal. Init_Un_know is the explicit unknown state.
 */
enum class BatteryInitPass(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    StartInit(0, "", "", ""),//Start of initialization
    Init_Complete(1, "", "", ""),//All initialization complete
    Init_Error(2, "", "", ""),//An error occurred during initialization
    Init_Un_know(3, "", "", ""),//Unknown initialization state
}
