/*
 * Singleton constrain block that pins a composable to the parent's top-end corner; it holds no
 * references, so one shared instance serves every use.
 */
package com.galbero.fgen.main.menu

import androidx.constraintlayout.compose.ConstrainScope

internal object XNQSettingConstraint34 : (ConstrainScope) -> Unit {
  override fun invoke(constrainScope: ConstrainScope) {
    constrainScope.end.linkTo(constrainScope.parent.end);
    constrainScope.top.linkTo(constrainScope.parent.top);
  }
}
