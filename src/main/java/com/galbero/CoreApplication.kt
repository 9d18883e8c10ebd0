package com.galbero

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Base of the application classes. onCreate keeps the application in [instance] for code that
 * has no Context at hand.
 */
abstract class CoreApplication : Application(), LifecycleOwner by ProcessLifecycleOwner.get() {

    open fun getInstance(): CoreApplication = this

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: CoreApplication
            private set
    }
}
