/*
 * Enumerates five import modes, starting with DEFAULT, as plain constants without data.
 */
package com.galbero.afg.dialog.mmemory

enum class ImportType{
    DEFAULT,
    SEQ_LOAD,
    SEQ_ARB,
    CONT_ARB,
    ADV_ARB
}
