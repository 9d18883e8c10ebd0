/*
 * Two action codes: 0 runs an operation and 1 undoes it.
 */
package com.galbero.fgen.cil

enum class AutoExecuteType(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    EXECUTE(0, "", "", ""),//Execute
    UNDO(1, "", "", ""),//Undo
}
