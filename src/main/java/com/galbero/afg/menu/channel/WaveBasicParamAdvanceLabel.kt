/*
 * Lambda returning one fixed string resource id for a label.
 */
package com.galbero.afg.menu.channel

import com.galbero.afg.R

object WaveBasicParamAdvanceLabel : () -> Int {
    override fun invoke(): Int {
        return R.string.msg_afg_wave_basic_param_advance
    }

}
