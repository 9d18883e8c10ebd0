/*
 * Constraint block that puts a ConstraintLayout child itemSpace before the start of arbWaveName,
 * vertically centred on it.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ArbWaveNameEndSpaced(
    private val arbWaveName: ConstrainedLayoutReference,
    private val itemSpace: Dp
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(arbWaveName.start, itemSpace)
        // Linking both top and bottom, with the default height, centres this child on arbWaveName
        // even when their heights differ.
        constrain.top.linkTo(arbWaveName.top)
        constrain.bottom.linkTo(arbWaveName.bottom)
    }
}
