/*
 * Pins a composable to its parent's bottom-end corner with no margin. It keeps no state, so one
 * shared object serves every use.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object ConstrainParentEndAndBottom : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end, 0.dp, 0.dp)
        constrain.bottom.linkTo(constrain.parent.bottom, 0.dp, 0.dp)
    }
}
