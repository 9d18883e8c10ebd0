package com.galbero.fgen.data.seq

import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.util.putProperty

// Registers every property wrapper field under its value key, and range keys for ranged doubles.
fun SeqWaveParamWrapper.resetAllProperty() {
    // declaredFields lists only this class's own fields. Non-wrapper fields such as loopFormat are
    // skipped by the type check below.
    val fields = this.javaClass.declaredFields
    fields.forEach {
        it.isAccessible = true
        val value = it.get(this)
        if(value is PropertyWrapper<*>){
            putProperty(value.property.valueKey, value)
            if(value is DoublePropertyWrapper){
                // Ranged doubles are also registered under their min and max keys, so range
                // updates reach the same wrapper.
                if(value.property.readRange){
                    putProperty(value.property.maxValueKey, value)
                    putProperty(value.property.minValueKey, value)
                }
            }
        }
    }
}
