/*
 * Pins a child to the parent's bottom-end corner. It captures nothing, so one shared object
 * instance serves every call.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

private object ChannelMenuSeqContentConstraintSet2Lambda74 : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
