/*
 * Stacks an item under phaseEdit with matching start edges.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**********************************************************
 * 位于相位下方，起始边对齐
 **********************************************************/
internal class ConstrainPhaseEditBelow(
    private val phaseEdit: ConstrainedLayoutReference,
    private val itemSpace: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(phaseEdit.start)
        // The vertical gap is itemSpace minus 3, so itemSpace 10f gives 7.dp, and values below 3f
        // give a negative margin.
        top.linkTo(phaseEdit.bottom, margin = (itemSpace - 3f).dp)
    }
}
