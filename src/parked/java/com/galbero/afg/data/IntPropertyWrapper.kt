/*
 * Maps an Int Property to a string resource, a picture resource and the raw value for the UI,
 * using a mapping list loaded from an array resource, and reposts availability changes as well.
 */
package com.galbero.afg.data

import android.content.Context

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galbero.afg.R
import com.galbero.afg.data.base.Property
import com.galbero.afg.data.base.PropertyWrapper
import com.galbero.data.Mapping
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper

class IntPropertyWrapper(
    val context: Context,
    property: Property<Int>,
    private val arrayResourceId: Int,
    val defaultStr: Int = R.string.app_name,
    val defaultPic: Int = R.drawable.ic_sine
) : PropertyWrapper<Int>(property) {
    /**
     * Starts with the default resources and the property value read at construction, before any
     * change callback arrives.
     */
    private val _value = MutableLiveData(Triple(defaultStr, defaultPic, property.value))
    val value = _value as LiveData<Triple<Int, Int, Int>>

    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)
        when (propertyId) {
            // 33: value, 1: available
            33 -> convertType(context, property, arrayResourceId, _value)
            1 -> _available.postValue(property.available)
        }
    }

    private fun convertType(
        context: Context,
        property: Property<Int>,
        arrayResourceId: Int,
        liveData: MutableLiveData<Triple<Int, Int, Int>>
    ) {
        // An arrayResourceId of -1 skips the update entirely, so the LiveData keeps its last
        // posted triple.
        if (arrayResourceId == -1) {
            return
        }
        val list = MappingHelper.getList(context, arrayResourceId)
        var mapping: Mapping? = null
        // The first entry whose value equals the property value wins. With no match, both
        // resources fall back to defaultStr and defaultPic, while the raw value is still posted.
        for (item in list) {
            if (property.value == item.value) {
                mapping = item
                break
            }
        }
        val strResId = mapping?.strResId ?: defaultStr
        val picResId = mapping?.picResId ?: defaultPic
        LogUtil.d(javaClass.simpleName, "[${property.pName}] convertType, strResId: ${strResId}, picResId: $picResId")
        liveData.postValue(
            Triple(strResId, picResId, property.value)
        )
    }
}
