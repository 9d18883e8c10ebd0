@file:JvmName("DataSourceHelperKt")
@file:JvmMultifileClass

package com.galbero.fgen.util

import android.content.Context
import com.galbero.fgen.data.battery.BatteryDataSource
import com.galbero.fgen.data.battery.BatteryEntryPoint
import dagger.hilt.android.EntryPointAccessors

/*
 * The battery data source getters of DataSourceHelperKt, kept apart from DataSourceHelperKt.kt
 * because BatteryParamWrapper opens the battery dialogs through PopupWindowManager; the same JVM
 * class DataSourceHelperKt holds both files.
 */
fun getBatteryDataSource(context: Context): BatteryDataSource {
    return EntryPointAccessors.fromApplication(
        context,
        BatteryEntryPoint::class.java
    ).getBatteryDataSource()
}

@JvmName("receiverGetBatteryDataSource")
fun Context.getBatteryDataSource(): BatteryDataSource = getBatteryDataSource(this)
