/*
 * Queries a whole parameter set by reflection. It scans every field declared on the runtime class
 * and runs a synchronous query for each Property whose queryEnable flag is set. The elapsed time
 * in milliseconds is logged at the end.
 */
package com.galbero.fgen.data.base

import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.util.LogUtil

open class BaseParam {
    //查询所有同步
    fun queryAllSync(port: Int = TSocketPortEnum.SCPI_PORT.value1) {
        LogUtil.d("${javaClass.simpleName} queryAll start...")
        val startTime = System.currentTimeMillis()
        // declaredFields lists only fields declared on the concrete class, so properties held in
        // superclass fields are not queried.
        javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            val property = field.get(this)
            if (property is Property<*>) {
                if (property.queryEnable) {
                    // Each query runs on the calling thread, one after another, so the total time
                    // is the sum of all the queries.
                    property.querySync(port)
                }
            }
        }
        LogUtil.d("${javaClass.simpleName} queryAll end... ${System.currentTimeMillis() - startTime}")
    }


}
