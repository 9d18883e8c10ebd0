/*
 * Lists an OK result and upper and lower limit errors with codes 0 to 2 and empty text fields.
 */
package com.galbero.fgen.cil

enum class TApiVerifyStatusEnum(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_VERIFY_OK(0, "", "", ""),
    API_VERIFY_ERROR_UP_LIMIT(1, "", "", ""),
    API_VERIFY_ERROR_LOW_LIMIT(2, "", "", "");
}
