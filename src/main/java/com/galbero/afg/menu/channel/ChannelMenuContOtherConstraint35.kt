/*
 * Stateless constraint block, held as a single object, that pins a child to the parent's top-end
 * corner.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

object ChannelMenuContOtherConstraint35: (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }

}
