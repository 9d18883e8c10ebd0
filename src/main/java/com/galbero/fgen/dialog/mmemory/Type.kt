/*
 * Declares the four constants REFRESH, SELECT_DISK, BACK and CLICK.
 */
package com.galbero.fgen.dialog.mmemory

enum class Type {
    REFRESH, SELECT_DISK, BACK, CLICK
}
