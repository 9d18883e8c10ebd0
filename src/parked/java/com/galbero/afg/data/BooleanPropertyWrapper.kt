/*
 * Mirrors a Boolean Property into LiveData: the Property's change callback is routed here, and its
 * value and availability are reposted for observers.
 */
package com.galbero.afg.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galbero.afg.data.base.Property
import com.galbero.afg.data.base.PropertyWrapper
import com.galbero.util.LogUtil

/**
 * defaultValue falls back to property.default, and the !! throws if that is null.
 */
class BooleanPropertyWrapper(
    property: Property<Boolean>,
    defaultValue: Boolean = property.default!!
) : PropertyWrapper<Boolean>(property) {
    private val _value = MutableLiveData(defaultValue)
    val value = _value as LiveData<Boolean>

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        when (propertyId) {
            // 33: value
            33 -> {
                LogUtil.d(javaClass.simpleName, "[${property.pName}] value: ${property.value}")
                // postValue allows the callback to run off the main thread, and quick successive
                // posts may collapse into the last one.
                _value.postValue(property.value)
            }
            // 1: available
            1 -> _available.postValue(property.available)
        }
    }
}
