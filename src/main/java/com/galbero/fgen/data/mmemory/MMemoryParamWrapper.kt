/*
 * Adapts one MMemoryParam for the UI by wrapping each of its properties in a typed wrapper and
 * registering them with the BaseParamWrapper base in the init block. The Context is kept so the
 * Int wrappers can be given their string-array resources.
 */
package com.galbero.fgen.data.mmemory

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.ListPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper

class MMemoryParamWrapper(
    val context: Context,
    val param: MMemoryParam,
) : BaseParamWrapper() {

    val catalog = ListPropertyWrapper(param.catalog)
    val isMoveFinish = StringPropertyWrapper(param.isMoveFinish)
    val isPasteFinish = BooleanPropertyWrapper(param.isPasteFinish)
    val isDeleteFinish = BooleanPropertyWrapper(param.isDeleteFinish)
    val isSeqSaved = BooleanPropertyWrapper(param.isSeqSaved)
    val currentCdir = StringPropertyWrapper(param.currentCdir)
    val license = StringPropertyWrapper(param.license)
    /**
     * Only the Int wrappers receive the Context and a string-array resource along with their
     * property; the String, Boolean and List wrappers take the property alone.
     */
    val licenseSuccess = IntPropertyWrapper(context, param.licenseSuccess, R.array.api_fgen_memory_license_success_list)
    val txtDataType = IntPropertyWrapper(context, param.txtDataType, R.array.api_fgen_wave_txt_data_type_list)
    val txtDataBreak = IntPropertyWrapper(context, param.txtDataBreak, R.array.api_fgen_wave_txt_data_break_list)

    /**
     * Starts as an empty string and, unlike every field above, is not built from param.
     */
    val filePath = MutableLiveData<String>("")

    /**
     * Kotlin runs property initializers and init blocks in source order, so each wrapper above
     * already exists when addAllProperty runs; a field declared below this block would not.
     */
    init {
        addAllProperty()
    }
}
