/*
 * Defines an injectable ViewModel that only holds the sweep data source.
 */
package com.galbero.afg.main.menu.content.sweep

import androidx.lifecycle.ViewModel

import com.galbero.afg.data.sweep.SweepDataSource

import javax.inject.Inject

class SweepViewModel2 @Inject constructor(
     val sweepDataSource: SweepDataSource
) : ViewModel()
