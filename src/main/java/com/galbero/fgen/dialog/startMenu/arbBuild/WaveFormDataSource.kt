/*
 * Holds one app-wide LiveData list of wave parameter wrappers, which starts empty and is shared
 * through injection.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WaveFormDataSource @Inject constructor() {

    val param = MutableLiveData<ArrayList<CreateWaveParamWrapper>>(arrayListOf())

}
