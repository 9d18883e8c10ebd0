/*
 * Loading popup that closes itself after 20000 ms unless dismissed sooner.
 */
package com.galbero.fgen.dialog

class PresetLoading constructor(delay: Long = 20000) : LoadDialog(delay)
