/*
 * Links a composable's end and bottom to the parent's, so the waveform diagram sits in the
 * parent's bottom-right corner.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.constraintlayout.compose.ConstrainScope

object BurstInfiniteFillParent : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
