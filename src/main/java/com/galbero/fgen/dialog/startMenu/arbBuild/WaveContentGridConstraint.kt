package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 波形内容区域约束。
 *
 * 约束关系：
 *  - 右侧对齐到父容器，保留 30dp 边距
 *  - 顶部与 [grid] 顶部对齐
 *  - 底部对齐到父容器，保留 10dp 边距
 *  - 高度填充到约束区域
 *
 * @property grid 布局引用，作为当前区域的顶部参考。
 */
class WaveContentGridConstraint(
    private val grid: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // With no start link, the area keeps its own width and hugs the right edge.
        constrain.end.linkTo(constrain.parent.end, margin = 30.dp)
        constrain.top.linkTo(grid.top)
        constrain.bottom.linkTo(constrain.parent.bottom, margin = 10.dp)
        // Height spans from the grid's top to 10dp above the parent bottom, so both vertical links
        // must stay.
        constrain.height = Dimension.fillToConstraints
    }
}
