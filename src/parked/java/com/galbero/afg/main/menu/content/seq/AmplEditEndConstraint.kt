/*
 * Constrains a widget to start 5 dp after the end of the amplEdit reference passed in and to share
 * its top edge; nothing pins its bottom.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 使位置在幅度设置编辑控件的终止位置断并对齐顶部
 */
internal class AmplEditEndConstraint(private val amplEdit: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(amplEdit.end, margin = 5.dp)
            top.linkTo(amplEdit.top)
        }
    }
}
