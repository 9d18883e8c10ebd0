/*
 * Plays BeeperHelper's normal beep in the caller's coroutine scope for key buttons.
 */
package com.galbero.fgen.dialog.waveform

import com.galbero.fgen.util.BeeperHelper
import kotlinx.coroutines.CoroutineScope

fun playKeyButtonBeep(scope: CoroutineScope) = BeeperHelper.normal(scope)
