/*
 * Supplies the fixed string resource id used as the track label.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.fgen.R

internal object TrackLabelProvider : () -> Int{
    override fun invoke(): Int {
        return R.string.api_fgen_track_track
    }
}
