/*
 * Loading popup that closes itself after 90000 ms unless dismissed sooner.
 */
package com.galbero.fgen.dialog

class ExportLoading constructor(delay: Long = 90000): LoadDialog(delay)
