/*
 * Calls convertFPGAString2Array on the utility parameters whenever the observed string changes;
 * the string itself is not passed, and nothing happens while param is null.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.utility.UtilityDataSource

class FpgaVersionObserver(val utilityDataSource: UtilityDataSource) : Observer<String> {

    override fun onChanged(value: String) {
        utilityDataSource.param.value?.convertFPGAString2Array()
    }
}
