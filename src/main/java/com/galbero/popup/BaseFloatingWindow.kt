package com.galbero.popup

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Base of the windows that a subclass adds to the WindowManager itself (outside any activity).
 * It is their lifecycle owner: resumed while shown, created while hidden, so LiveData observed
 * with [myLifecycleOwner] is delivered only while the window shows. [setStoreOwner] gives the
 * window's views the owners that Compose content and view models look up in the view tree.
 */
abstract class BaseFloatingWindow : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore = ViewModelStore()

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    val myLifecycleOwner: LifecycleOwner
        get() = this

    init {
        savedStateRegistryController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /** Makes this window the lifecycle, view-model and saved-state owner of [view]'s tree. */
    fun setStoreOwner(view: View?) {
        view ?: return
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeViewModelStoreOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
    }

    open fun show() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    open fun hide() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
