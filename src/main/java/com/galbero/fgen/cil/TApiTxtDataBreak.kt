/*
 * Lists enter, comma and semicolon text-data separators with codes 0 to 2 and their names spelled
 * out as tokens.
 */
package com.galbero.fgen.cil

enum class TApiTxtDataBreak(val value1: Int, val value2: String, val pic1: String, val pic2: String) {
    API_FILE_BREAK_ENTER(0, "ENTER", "", ""),
    API_FILE_BREAK_COMMA(1, "COMMA", "", ""),
    API_FILE_BREAK_SEMICOLON(2, "SEMICOLON", "", "");
}
