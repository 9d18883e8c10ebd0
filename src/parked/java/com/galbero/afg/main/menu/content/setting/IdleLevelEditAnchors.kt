/*
 * Places a view 5 dp before the idle level edit's start with tops aligned; without a bottom link
 * it hangs from that top instead of centring on the edit.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IdleLevelEditAnchors(
    private val idleLevelEdit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(idleLevelEdit.start, margin = 5.dp)
            top.linkTo(idleLevelEdit.top)
        }
    }
}
