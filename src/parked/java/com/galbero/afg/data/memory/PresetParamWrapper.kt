/*
 * Wraps one PresetParam, exposing its name and valid flag as property wrappers that are registered
 * during construction.
 */
package com.galbero.afg.data.memory

import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper

class PresetParamWrapper(val param: PresetParam) : BaseParamWrapper() {
    val name = StringPropertyWrapper(param.name)
    val valid = BooleanPropertyWrapper(param.valid)

    init {
        addAllProperty()
    }
}
