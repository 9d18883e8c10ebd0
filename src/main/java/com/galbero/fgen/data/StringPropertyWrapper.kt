/*
 * Bridges a string Property to LiveData for the UI. Data-binding change callbacks from the
 * property drive it. A value change is copied into both value and value2, and value2 pairs the
 * string with an empty second element. A selectDigit change is forwarded to the inherited
 * selectDigit LiveData. Writes are made directly on the main thread and posted from any other
 * thread.
 */
package com.galbero.fgen.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.BR
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.util.isMainThread
import com.galbero.util.LogUtil

open class StringPropertyWrapper(
    property: Property<String>,
    defaultValue: String = property.default,
    defaultSelectDigit: Int = 0
) : PropertyWrapper<String>(property, defaultSelectDigit) {

    private val _value = MutableLiveData(defaultValue)
    val value: LiveData<String> = _value

    /**
     * The second element of the pair starts empty and stays empty, because convertValue here
     * always writes "".
     */
    private val _value2 = MutableLiveData(Pair(defaultValue, ""))
    val value2: LiveData<Pair<String, String>> = _value2

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        if (propertyId == BR.value) {
            convertValue(property.value)
        } else if (propertyId == BR.selectDigit) {
            LogUtil.d("String_property", property.selectDigit)
            // This always uses postValue, even on the main thread, so the selected digit reaches
            // observers only on a later main-loop pass.
            _selectDigit.postValue(property.selectDigit)
        }
    }

    open fun convertValue(input: String) {
        val mainThread = isMainThread()
        LogUtil.d(javaClass.simpleName, "[${property.pName}] value: $input, isMainThread: $mainThread")
        // LiveData's value setter may only be called on the main thread. The other branch posts
        // instead, and if several posts land before dispatch, observers see only the last one.
        if (mainThread) {
            _value.value = input
            _value2.value = Pair(input, "")
        } else {
            _value.postValue(input)
            _value2.postValue(Pair(input, ""))
        }
    }
}
