/*
 * Holds one storage location (path, root, display name, removable flag) as a data-binding
 * observable; every setter stores the value first and then fires its BR id, so bound views re-read
 * the new value. Path, root and name start from the defaults in DiskParamKt.
 */
package com.galbero.fgen.data.mmemory

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class DiskParam : BaseObservable() {
    @get:Bindable
    var path: String = DEFAULT_PATH
        set(value) {
            field = value
            notifyPropertyChanged(BR.path)
        }

    @get:Bindable
    var root: String = DEFAULT_PATH
        set(value) {
            field = value
            notifyPropertyChanged(BR.root)
        }

    @get:Bindable
    var name: String = DEFAULT_NAME
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var removable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.removable)
        }

    override fun toString(): String {
        return "DiskParam(path='$path', root='$root', name='$name', removable=$removable)"
    }
}
