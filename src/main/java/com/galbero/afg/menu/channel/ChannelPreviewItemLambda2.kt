/*
 * Callback taking no arguments that toggles the output parameter's state using the utility
 * parameter. Each call reads both wrappers' current param, so it uses the values at click time
 * rather than at construction.
 */
package com.galbero.afg.menu.channel

import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.toggleState
import com.galbero.fgen.data.utility.UtilityParamWrapper

internal class ChannelPreviewItemLambda2(
    private val outputParamWrapper: OutputParamWrapper,
    private val utilityParamWrapper: UtilityParamWrapper
) : () -> Unit {
    override fun invoke() {
        outputParamWrapper.param.toggleState(utilityParamWrapper.param)
    }
}
