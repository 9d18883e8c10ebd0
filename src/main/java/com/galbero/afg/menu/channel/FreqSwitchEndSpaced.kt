/*
 * Constraint block filling the space after freqSwitch's end, past an itemSpace gap, up to the
 * parent's end, spanning freqSwitch's height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class FreqSwitchEndSpaced(
    private val freqSwitch: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(freqSwitch.end, itemSpace)
        constrain.end.linkTo(constrain.parent.end)
        // Width becomes the space between the two horizontal links, so if freqSwitch ends at 100
        // dp, itemSpace is 8 dp and the parent ends at 300 dp, the width is 192 dp.
        constrain.width = Dimension.fillToConstraints
        constrain.top.linkTo(freqSwitch.top)
        constrain.bottom.linkTo(freqSwitch.bottom)
        // Height likewise spans freqSwitch from top to bottom.
        constrain.height = Dimension.fillToConstraints
    }
}
