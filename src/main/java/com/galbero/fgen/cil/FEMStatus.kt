/*
 * Lists status codes, where zero means no error and each failure code is negative.
 */
package com.galbero.fgen.cil

enum class FEMStatus(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    FEM_ERR_NONE(0, "", "", ""),
    /**
     * Codes count down by one in declaration order, so each value1 is minus its ordinal, e.g.
     * FEM_ERR_PARAMS_TOOMANY is ordinal 10 with code -10.
     */
    FEM_ERR_LOGGER_DISCONNECT(-1, "", "", ""),
    FEM_ERR_LOGGER_TIMEOUT(-2, "", "", ""),
    FEM_ERR_QUEUE_FULL(-3, "", "", ""),
    FEM_ERR_QUEUE_EMPTY(-4, "", "", ""),
    FEM_ERR_QUEUEE_INTERNALERROR(-5, "", "", ""),
    FEM_ERR_EXCUTE_TIMEOUT(-6, "", "", ""),
    FEM_ERR_EXCUTE_ERRPTR(-7, "", "", ""),
    FEM_ERR_EXCUTE_NULLPTR(-8, "", "", ""),
    FEM_ERR_EXCUTE_TIMEOUT_ERR(-9, "", "", ""),
    FEM_ERR_PARAMS_TOOMANY(-10, "", "", ""),
    FEM_ERR_FUNCTION_NOTEXIST(-11, "", "", "")
}
