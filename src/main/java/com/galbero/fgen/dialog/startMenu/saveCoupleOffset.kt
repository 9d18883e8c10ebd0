/*
 * Strips commas before parsing, so "1,250.5" saves 1250.5, while unparsable text saves nothing.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.data.base.Property

internal fun saveCoupleOffset(strValue:String,coupleOffset: Property<Double>?){
    strValue.replace(",","").toDoubleOrNull()?.let {
        coupleOffset?.save(it)
    }
}
