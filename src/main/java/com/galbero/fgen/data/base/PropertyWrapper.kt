/*
 * Pairs a Property with two pieces of UI state in LiveData, an availability flag that starts true
 * and a selected digit that starts at the given default, and forwards every change of the property
 * to an overridable hook.
 */
package com.galbero.fgen.data.base

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class PropertyWrapper<T>(val property: Property<T>, defaultSelectDigit: Int = 0) {

    protected val _available = MutableLiveData(true)
    val available: MutableLiveData<Boolean> = _available

    protected val _selectDigit = MutableLiveData(defaultSelectDigit)
    val selectDigit: LiveData<Int> = _selectDigit

    init {
        addCallback(property)
    }

    fun updateAvailable(value: Boolean) {
        _available.value = value
    }

    /**
     * Called once from init, so each wrapper adds one listener to its property; the base hook does
     * nothing with it.
     */
    private fun addCallback(property: Property<T>) {
        property.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onPropertyChangedCallback(sender, propertyId)
            }
        })
    }

    protected open fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
    }
}
