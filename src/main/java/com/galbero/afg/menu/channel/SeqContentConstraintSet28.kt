package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the item end with the trigger delay edit and its top with the offset switch
 */
internal class SeqContentConstraintSet28(
        private val triggerDelayEdit: ConstrainedLayoutReference,
        private val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The column comes from the trigger delay edit (end edges aligned), while the row
            // comes from the offset switch.
            end.linkTo(triggerDelayEdit.end)
            // Only the tops align, so differing heights extend downward.
            top.linkTo(offsetSwitch.top)
        }
    }
}
