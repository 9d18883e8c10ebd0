/*
 * Parses a string property into FileParam entries for the UI. The value is split on double quotes.
 * A piece containing ",FOLD," becomes a folder, and a piece containing ",FILE," or both a dot and
 * a comma becomes a file. Its name is the text before the first comma, and its path is that name
 * with a leading slash. For example, "a,FOLD,","b.txt,FILE,12" yields folder a (/a) and file b.txt
 * (/b.txt). The "," and empty pieces between and around the quotes are dropped.
 */
package com.galbero.fgen.data

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.BR
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.base.PropertyWrapper
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.util.LogUtil

class ListPropertyWrapper(property: Property<String>):PropertyWrapper<String>(property) {
    private val _value = MutableLiveData(arrayListOf<FileParam>())
    val value: LiveData<ArrayList<FileParam>> = _value
    override fun onPropertyChangedCallback(sender: Observable?, propertyId: Int) {
        super.onPropertyChangedCallback(sender, propertyId)

        if (propertyId == BR.value) {
            LogUtil.d(javaClass.simpleName, "[${property.pName}] value: ${property.value}")
            val fileParams = arrayListOf<FileParam>()
            val strings = property.value.split("\"")
            for (str in strings) {
                // The folder check comes first, so a folder name containing a dot is still a
                // folder.
                if(str.contains(",FOLD,")) {
                    val split = str.split(",")
                    val fPath = split[0]
                    val fileParam = FileParam()
                    fileParam.apply {
                        name = fPath
                        path = "/$fPath"
                        type = "FOLD"
                    }
                    fileParams.add(fileParam)
                } else if(str.contains(",FILE,") || (str.contains(".") && str.contains(","))) {
                    val split = str.split(",")
                    val fPath = split[0]
                    val fileParam = FileParam()
                    fileParam.apply {
                        name = fPath
                        path = "/$fPath"
                        type = "FILE"
                    }
                    fileParams.add(fileParam)
                }
            }

            _value.postValue(fileParams)

        }
    }
}
