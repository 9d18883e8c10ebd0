/*
 * Hilt-injected ViewModel whose only member is the injected ContDataSource, exposed publicly; it
 * holds no state or logic of its own.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.lifecycle.ViewModel
import com.galbero.afg.data.cont.ContDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContViewModel2 @Inject constructor(
    val contDataSource: ContDataSource
) : ViewModel()
