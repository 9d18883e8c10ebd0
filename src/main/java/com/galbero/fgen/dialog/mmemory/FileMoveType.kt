/*
 * Result codes, as strings, reported after a file move or rename.
 */
package com.galbero.fgen.dialog.mmemory

object FileMoveType {
    val FAIL = "0"
    val MOVE_SUCCESS = "1"
    val RENAME_SUCCESS = "2"
}
