/*
 * Wraps a Property in LiveData that holds its availability and selected digit. It forwards every
 * change notification from the property to a hook that subclasses can override and that does
 * nothing by default.
 */
package com.galbero.afg.data.base

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class PropertyWrapper<T>(
    val property: Property<T>,
    defaultSelectDigit: Int = 0,
) {
    protected val _available = MutableLiveData(true)
    /**
     * The mutable object itself is exposed, so callers can set it directly as well as through
     * updateAvailable.
     */
    val available: MutableLiveData<Boolean> = _available

    protected val _selectDigit = MutableLiveData(defaultSelectDigit)
    val selectDigit: LiveData<Int> = _selectDigit

    /**
     * propertyId is the id passed to notifyPropertyChanged, for example 33 when setValue notifies.
     */
    protected open fun onPropertyChangedCallback(sender: Observable?, i: Int) = Unit

    init {
        addCallback(property)
    }

    fun updateAvailable(value: Boolean) {
        _available.value = value
    }

    /**
     * The listener is added in init and never removed, so the property keeps a reference to this
     * wrapper for as long as the property exists.
     */
    private fun addCallback(property: Property<T>) {
        property.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onPropertyChangedCallback(sender, propertyId)
            }
        })
    }
}
