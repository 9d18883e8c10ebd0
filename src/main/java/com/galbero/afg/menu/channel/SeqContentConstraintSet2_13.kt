/*
 * Places a composable itemSpace before offsetEdit, while its top follows amplEdit, so its column
 * and its row come from different references.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("CheckResult")
internal class SeqContentConstraintSet2_13(
    private val offsetEdit: ConstrainedLayoutReference,
    private val itemSpace: Dp,
    private val amplEdit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(offsetEdit.start, itemSpace)
            // The top comes from amplEdit, not offsetEdit. If the two edits sit on different rows,
            // this composable lines up with amplEdit's row.
            top.linkTo(amplEdit.top)
        }
    }
}
