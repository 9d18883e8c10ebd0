/*
 * A Hilt view model that only exposes the injected couple data source and has no logic of its own.
 */
package com.galbero.fgen.main.menu.content.couple

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import com.galbero.fgen.data.couple.CoupleDataSource

import javax.inject.Inject

@HiltViewModel
class CoupleViewModel2 @Inject constructor(
    val coupleDataSource: CoupleDataSource
) : ViewModel()
