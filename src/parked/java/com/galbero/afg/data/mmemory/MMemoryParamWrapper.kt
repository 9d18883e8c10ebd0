/*
 * Wraps each MMemoryParam property in a typed wrapper for the UI. The Int wrappers pair a property
 * with a string-array resource from the context. filePath is local LiveData with no backing
 * property.
 */
package com.galbero.afg.data.mmemory

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.afg.R
import com.galbero.afg.data.BooleanPropertyWrapper
import com.galbero.afg.data.IntPropertyWrapper
import com.galbero.afg.data.ListPropertyWrapper
import com.galbero.afg.data.StringPropertyWrapper
import com.galbero.afg.data.base.BaseParamWrapper

class MMemoryParamWrapper(val context: Context, val param: MMemoryParam) : BaseParamWrapper() {
    val catalog = ListPropertyWrapper(param.catalog)
    val isMoveFinish = BooleanPropertyWrapper(param.isMoveFinish)
    val isPasteFinish = BooleanPropertyWrapper(param.isPasteFinish)
    val isDeleteFinish = BooleanPropertyWrapper(param.isDeleteFinish)
    val isSeqSaved = BooleanPropertyWrapper(param.isSeqSaved)
    val currentCdir = StringPropertyWrapper(param.currentCdir)
    val license = StringPropertyWrapper(param.license)
    /**
     * These three wrappers need the context to load their string arrays.
     */
    val licenseSuccess = IntPropertyWrapper(context, param.licenseSuccess, R.array.api_fgen_memory_license_success_list)
    val txtDataType = IntPropertyWrapper(context, param.txtDataType, R.array.api_afg_wave_txt_data_type_list)
    val txtDataBreak = IntPropertyWrapper(context, param.txtDataBreak, R.array.api_afg_wave_txt_data_break_list)
    /**文件的path*/
    val filePath = MutableLiveData("")
    /**
     * This init block runs after all the property initializers above it, so every wrapper exists
     * when addAllProperty is called.
     */
    init {
        addAllProperty()
    }
}
