/*
 * Parses each incoming string as a JSON array of OptionParam on the IO dispatcher, then copies
 * every entry's licType and validTime into the optionsMap of the wrapper currently held by the
 * data source's param.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *@Description  option字符串解析后写入optionsMap
 **/
class CatOptionObserver(lifecycleScope: CoroutineScope, utilityDataSource: UtilityDataSource): Observer<String> {
    val lifecycleScope = lifecycleScope
    val utilityDataSource = utilityDataSource

    override fun onChanged(value: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // When param holds no value, utilityParam is null and the puts below do nothing,
            // though parsing still runs.
            val utilityParam = utilityDataSource.param.value as UtilityParamWrapper?

            val tempList = ArrayList<OptionParam>()
            try {
                // Malformed JSON throws here inside the try, so the stack trace is printed and
                // optionsMap is left untouched.
                val optionsArray = Gson().fromJson(value, Array<OptionParam>::class.java)
                tempList.addAll(optionsArray)
                for (item in tempList){
                    utilityParam?.optionsMap?.put(item.licType,item.validTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
