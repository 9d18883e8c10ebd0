/*
 * Tells whether a mode value is sweep or burst; null counts as neither.
 */
@file:JvmName("ChannelParamKt")

package com.galbero.afg.data.setting

import com.galbero.afg.cil.TApiSysModeEnum

fun isSweepOrBurstMode(modeType: Int?): Boolean {
    return modeType != null && (modeType == TApiSysModeEnum.API_MODE_SWEEP.value1 || modeType == TApiSysModeEnum.API_MODE_BURST.value1)
}
