/*
 * Single-method callback interface whose callback takes no arguments and returns nothing.
 */
package com.galbero.fgen.util

interface UnregisteredCallback {
    fun callback()
}
