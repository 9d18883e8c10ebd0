/*
 * Loading popup that closes itself after 60000 ms unless dismissed sooner.
 */
package com.galbero.fgen.dialog

class SourceModeTypeLoading constructor(delay: Long = 60000) : LoadDialog(delay)
