/*
 * Maps an integer property to a triple of string resource, drawable resource and raw value for the
 * UI. The mapping list comes from an array resource. An arrayResourceId of -1 means no mapping,
 * and the triple is then (-1, -1, value). The LiveData starts from a lookup made at construction.
 * Later value changes rerun convertType, and availability changes are forwarded.
 */
package com.galbero.fgen.data

import android.content.Context
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.data.Mapping
import com.galbero.fgen.BR
import com.galbero.fgen.R
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper

open class IntPropertyWrapper(
    val context: Context,
    property: Property<Int>,
    private val arrayResourceId: Int,
    val defaultStr: Int = R.string.app_name,
    val defaultPic: Int = R.drawable.ic_sine
) : PropertyWrapper<Int>(property) {
    // Starts from the mapping of the value the property holds (its default until a value comes),
    // so a property that is never queried or pushed still shows its text.
    private val _value = MutableLiveData(
        (if (arrayResourceId == -1) null else MappingHelper.getList(context, arrayResourceId).firstOrNull { it.value == property.value })
            .let { if (arrayResourceId == -1) Triple(-1, -1, property.value) else Triple(it?.strResId ?: defaultStr, it?.picResId ?: defaultPic, property.value) })
    val value: LiveData<Triple<Int,Int,Int>> = _value

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)

        if (propertyId == BR.value) {
            convertType(context, property, arrayResourceId ,_value)
        } else if (propertyId == BR.available) {
            _available.postValue(property.available)
        }
    }

    open fun convertType(
        context: Context,
        property: Property<Int>,
        arrayResourceId: Int,
        liveData: MutableLiveData<Triple<Int,Int,Int>>
    ) {
        // -1 marks a property with no resource array; the raw value alone is posted.
        if(arrayResourceId == -1) {
            LogUtil.d(javaClass.simpleName, "[${property.pName}] arrayResourceId == -1")
            val value = property.value
            liveData.postValue(Triple(-1,-1, value))
            return
        }
        // The list is fetched again on every value change, not cached.
        val list = MappingHelper.getList(context, arrayResourceId)
        var foundMapping: Mapping? = null
        for (mapping in list) {
            if (property.value == mapping.value) {
                foundMapping = mapping
                break
            }
        }
        // If the current value has no entry, the default's entry is used. For example, with value
        // 7 unmapped and default 0 mapped, the UI gets 0's text and picture, while the third
        // element stays 7. If neither matches, defaultStr and defaultPic are used.
        if (foundMapping == null) {
            for (mapping in list) {
                if (property.default == mapping.value) {
                    foundMapping = mapping
                    break
                }
            }
        }
        val strResId = foundMapping?.strResId ?: defaultStr
        val picResId = foundMapping?.picResId ?: defaultPic
        LogUtil.d(javaClass.simpleName, "[${property.pName}] convertType, strResId: $strResId, picResId: $picResId")

        liveData.postValue(Triple(strResId,picResId, property.value))
    }
}
