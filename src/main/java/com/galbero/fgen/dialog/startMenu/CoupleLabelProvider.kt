/*
 * Supplies the fixed string resource id used as the base couple source label.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.R

internal object CoupleLabelProvider : () -> Int {
    override fun invoke(): Int {
        return R.string.api_fgen_source_base_couple
    }
}
