/*
 * Returns constraints that pin a widget to the parent's top-end corner.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal fun Lambda26(): ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
