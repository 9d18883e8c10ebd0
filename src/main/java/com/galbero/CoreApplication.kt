package com.galbero

import android.app.Application

/**
 * Base of the application classes. Each subclass returns itself from getInstance(); onCreate
 * keeps it in [instance] for code that has no Context at hand.
 */
abstract class CoreApplication : Application() {

    abstract fun getInstance(): CoreApplication

    override fun onCreate() {
        super.onCreate()
        instance = getInstance()
    }

    companion object {
        lateinit var instance: CoreApplication
            private set
    }
}
