/*
 * Aligns a composable's end edge with bitRateEdit's end and its top with offsetSwitch's top. With
 * no start link, it keeps its default width and is anchored by its right edge.
 */
package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChannelSeqConstraint19(
    val bitRateEdit: ConstrainedLayoutReference,
    val offsetSwitch: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(bitRateEdit.end)

            top.linkTo(offsetSwitch.top)
        }
    }
}
