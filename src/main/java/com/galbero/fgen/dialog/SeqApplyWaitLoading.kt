/*
 * Loading popup with no timeout; it stays until dismiss is called.
 */
package com.galbero.fgen.dialog

class SeqApplyWaitLoading constructor(delay: Long = -1) : LoadDialog(delay)
