/*
 * Republishes a Boolean Property as LiveData. Data-binding change callbacks from the property
 * arrive in onPropertyChangedCallback. A value change posts the property's current value to the
 * public value LiveData, and an availability change posts to _available. The LiveData starts at
 * the property's default unless another start value is passed.
 */
package com.galbero.fgen.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.BR
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.util.LogUtil

open class BooleanPropertyWrapper (
    property: Property<Boolean>,
    booleanDefaultValue:Boolean = (property.default) as Boolean
) :
    PropertyWrapper<Boolean>(property) {

    private val _value: MutableLiveData<Boolean> =
        MutableLiveData(booleanDefaultValue)
    val value: LiveData<Boolean> = _value

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        when (propertyId) {
            BR.value -> {
                LogUtil.d(javaClass.simpleName, "[${(property as Property<Boolean>).pName}] value: ${(property as Property<Boolean>).value}")
                convertValue()
            } BR.available -> {
            _available.postValue(property.available)
        }
        }
    }



    /**
     * Subclasses can override this to transform the value before posting. postValue hands delivery
     * to the main thread, so several quick posts may reach observers only as the last one.
     */
    open fun convertValue() {
        _value.postValue((property as Property<Boolean>).value)
    }
}
