/*
 * Hilt-injected ViewModel that only exposes the burst data source.
 */
package com.galbero.fgen.main.menu.content.burst

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import com.galbero.fgen.data.burst.BurstDataSource

import javax.inject.Inject

@HiltViewModel
class BurstViewModel2 @Inject constructor(
    val burstDataSource: BurstDataSource
) : ViewModel()
