/*
 * Pins an item to the top-end corner of its parent layout.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * It holds no references or spacing values, so a single shared object serves every use.
 */
internal object ChannelMenuModContentKtCreateModConstraintSetLambda25 : Function1<
    ConstrainScope, Unit> {
  override operator fun invoke(constrain: ConstrainScope) {
    constrain.end.linkTo(anchor = constrain.parent.end)
    constrain.top.linkTo(anchor = constrain.parent.top)
  }
}
