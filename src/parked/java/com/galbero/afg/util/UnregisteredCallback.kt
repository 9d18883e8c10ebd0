/*
 * Declares a single no-argument callback that returns nothing.
 */
package com.galbero.afg.util

interface UnregisteredCallback {
    fun callback(): Unit
}
