package com.galbero

import android.app.Application

/**
 * Base of the application classes. onCreate keeps the application in [instance] for code that
 * has no Context at hand.
 */
abstract class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: CoreApplication
            private set
    }
}
