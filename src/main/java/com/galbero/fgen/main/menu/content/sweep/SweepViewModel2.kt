/*
 * Hilt-provided ViewModel that only holds the injected SweepDataSource as a public property, with
 * no other behavior.
 */
package com.galbero.fgen.main.menu.content.sweep

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.sweep.SweepDataSource
import javax.inject.Inject

@HiltViewModel
class SweepViewModel2 @Inject constructor(val sweepDataSource: SweepDataSource) : ViewModel()
