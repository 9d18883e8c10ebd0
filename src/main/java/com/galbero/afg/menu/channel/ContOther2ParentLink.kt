/*
 * Pins an element to the parent's top-start corner; it holds no references, so it is a stateless
 * singleton.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

internal object ContOther2ParentLink : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.top.linkTo(p1.parent.top)
    }
}
