package com.galbero.fgen.dialog.startMenu.arbBuild

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import java.util.ArrayList

/**
 * Resolved through a Hilt entry point on the application, so callers need no injection of their
 * own.
 */
fun getWaveFormDataSource(context: Context): WaveFormDataSource {
    val entryPoint =
        EntryPointAccessors.fromApplication(context, WaveFormEntryPoint::class.java)
    return entryPoint.getWaveFormDataSource()
}

/**
 * Always builds exactly two wrappers, with ids 0 and 1 matching ID_CREATEWAVE and ID_ARBBUILD.
 */
fun createWaveFormList(context: Context): ArrayList<CreateWaveParamWrapper>{
    val arrayList = ArrayList<CreateWaveParamWrapper>()
    for (id in 0 until 2){
        val waveItem = CreateWaveParam(id)
        arrayList.add(CreateWaveParamWrapper(context, waveItem))
    }
    return arrayList
}



/**
 * Positions in the list from createWaveFormList.
 */
const val ID_CREATEWAVE = 0
const val ID_ARBBUILD = 1
