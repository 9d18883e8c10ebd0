/*
 * Exposes a PresetParam's name and valid values as property wrappers and registers both through
 * addAllProperty in init, which runs after the two fields are built.
 */
package com.galbero.fgen.data.memory

import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper

class PresetParamWrapper(
    val param: PresetParam
) : BaseParamWrapper() {
    val name = StringPropertyWrapper(param.name)
    val valid = BooleanPropertyWrapper(param.valid)

    init {
        addAllProperty()
    }
}
