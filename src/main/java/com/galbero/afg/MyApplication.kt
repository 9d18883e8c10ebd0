/*
 * Hilt application class. After the base onCreate runs, it assigns the numeric service IDs for
 * CH1, OUTPUT1, MEMORY, MMEMORY, DISPLAY, COUNTER, IO, UTILITY and SYNCTRACK_START.
 */
package com.galbero.afg

import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_COUNTER
import com.galbero.fgen.cil.E_SERVICE_ID_DISPLAY
import com.galbero.fgen.cil.E_SERVICE_ID_IO
import com.galbero.fgen.cil.E_SERVICE_ID_MEMORY
import com.galbero.fgen.cil.E_SERVICE_ID_MMEMORY
import com.galbero.fgen.cil.E_SERVICE_ID_OUTPUT1
import com.galbero.fgen.cil.E_SERVICE_ID_SYNCTRACK_START
import com.galbero.fgen.cil.E_SERVICE_ID_UTILITY
import com.galbero.fgen.DolphinfishApp
import dagger.hilt.android.HiltAndroidApp

/**
 * 自定义应用类，继承自Hilt的Application类。
 * Hilt是一个依赖注入库，用于在Android应用程序中简化依赖项管理。
 */
@HiltAndroidApp(DolphinfishApp::class)
class MyApplication : Hilt_MyApplication() {

    /**
     * 应用类的onCreate方法在应用程序启动时调用。
     * 在这里，初始化了一些服务ID。
     */
    override fun onCreate() {
        // The IDs are assigned only after this call returns, so anything run inside the base
        // onCreate still sees the earlier values.
        super.onCreate() // 调用父类的onCreate方法

        // 初始化各个服务ID
        E_SERVICE_ID_CH1 = 0x0001
        // In decimal the IDs here are 101, 301, 302, 400, 500, 501, 502 and 701, and CH1 is 1.
        E_SERVICE_ID_OUTPUT1 = 0x0065
        E_SERVICE_ID_MEMORY = 0x012D
        E_SERVICE_ID_MMEMORY = 0x012E
        E_SERVICE_ID_DISPLAY = 0x0190
        E_SERVICE_ID_COUNTER = 0x01F4
        E_SERVICE_ID_IO = 0x01F5
        E_SERVICE_ID_UTILITY = 0x01F6
        E_SERVICE_ID_SYNCTRACK_START = 0x02BD
    }
}
