/*
 * Keeps the app-wide display parameter wrapper, which is null until set, and can ask it to query
 * all its values.
 */
package com.galbero.afg.data.display

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisplayDataSource @Inject constructor() {

    val param = MutableLiveData<DisplayParamWrapper?>(null)


    fun readAll() {
        // Does nothing while no wrapper has been set.
        param.value?.param?.queryAllSync()
    }

}
