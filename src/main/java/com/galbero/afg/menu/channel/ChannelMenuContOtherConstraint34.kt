/*
 * Stateless constraint block, so a single object serves every use: it pins a child to the parent's
 * bottom-end corner.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

object ChannelMenuContOtherConstraint34: (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain){
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

}
