/*
 * Builds the constraint block that places an item just after the nav2 reference and stretches it
 * to the parent's full height.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChannelMenuNavigationNav3Modifier1Constraints(
    private val nav2: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(nav2.end, 5.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // With both top and bottom linked to the parent, the height runs exactly from the
            // parent's top edge to its bottom edge.
            height = Dimension.fillToConstraints
        }
    }
}
