/*
 * Lets Hilt supply the counter data source to a ViewModel, which holds no other state or logic.
 */
package com.galbero.fgen.main.menu.counter

import dagger.hilt.android.lifecycle.HiltViewModel
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.galbero.fgen.data.counter.CounterDataSource
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class CounterViewModel2 @Inject constructor(
    val counterDataSource: CounterDataSource
) : ViewModel() {

}
