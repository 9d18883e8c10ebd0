/*
 * Uses two references: the item's start lines up with syncButton's start, while its vertical place
 * comes from invertButton, with its top 10 dp below that reference's bottom.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SyncButtonAltConstraint(private val syncButton: ConstrainedLayoutReference, private val invertButton: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 10.dp)
    }

}
