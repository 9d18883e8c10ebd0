/*
 * Takes its horizontal place from syncButton, sharing that reference's start edge, and its
 * vertical place from invertButton, sitting 10 dp below that reference's bottom edge.
 */
package com.galbero.fgen.main.menu

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SyncButtonConstraint(private val syncButton: ConstrainedLayoutReference, private val invertButton: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(syncButton.start)
        scope.top.linkTo(invertButton.bottom, 10.dp)
    }

}
