/*
 * Builds the app's themed panel looks as Modifier extensions. Each one fills the node with a
 * package-level theme colour clipped to a rounded shape, and most also draw a border with that
 * same shape. Where several layers are used, the chain runs background, then border, then alpha.
 * Because of that order, the alpha layer fades only what comes after it, so the enable-aware
 * variants also fade the border colour themselves. Selection swaps the neutral border for the
 * caller's colour and thickens it, usually from 0.5dp to 1.5dp or 1.0dp.
 */
package com.galbero.fgen.main.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// 通用低等级背景
fun Modifier.primaryBackground(): Modifier {
    val shape = RoundedCornerShape(3.dp)
    return this.background(primaryBackground, shape)
}

/**
 * Same 3dp fill as the plain overload, plus a border. roundSize and boardWidth let callers change
 * the corner radius and stroke; the defaults give a 1.5dp border.
 */
fun Modifier.primaryBackground(borderColor: Color, roundSize: Dp = 3.dp , boardWidth : Dp = 1.5f.dp): Modifier {
    val shape = RoundedCornerShape(roundSize)
    return this.background(primaryBackground, shape).border(boardWidth, borderColor, shape)
}

// 次等级背景
fun Modifier.secondaryBackground(): Modifier {
    val shape = RoundedCornerShape(3.dp)
    return this.background(secondaryBackground, shape)
}

// 导航和菜单组件小组件背景
fun Modifier.navigationMenuWidgetBackground(): Modifier {
    val shape = RoundedCornerShape(4.dp)
    return this
        .background(navigationMenuWidgetBackground, shape)
        .border(0.5f.dp, primaryBorder, shape)
}

// 导航和菜单组件小组件背景(有选中状态时候的边框)
fun Modifier.navigationMenuWidgetBackground(isSelected : Boolean, borderColor: Color): Modifier {
    val shape = RoundedCornerShape(4.dp)
    // An unselected widget keeps the thin primaryBorder whatever borderColor is passed. Only
    // selection shows the caller's colour, at 1.5dp.
    return this
        .background(navigationMenuWidgetBackground, shape)
        .border(if(isSelected) 1.5f.dp else 0.5f.dp, if(!isSelected) primaryBorder else borderColor, shape)
}

// 主要等级菜单的背景
fun Modifier.primaryMenuWidgetBackground(): Modifier {
    val shape = RoundedCornerShape(4.dp)
    return this
        .background(primaryMenuWidgetBackground, shape)
        .border(0.5f.dp, primaryBorder, shape)
}

// 主要等级菜单的背景（有选中状态）
fun Modifier.primaryMenuWidgetBackground(isSelected: Boolean, borderColor: Color): Modifier {
    val shape = RoundedCornerShape(4.dp)
    return this
        .background(primaryMenuWidgetBackground, shape)
        .border(if (isSelected) 1.5f.dp else 0.5f.dp, if (!isSelected) primaryBorder else borderColor, shape)
}

// 主要等级菜单的背景（有选中状态，有可否点击状态）
fun Modifier.primaryMenuWidgetBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color, borderWidth: Dp = 1.5f.dp): Modifier {
    val shape = RoundedCornerShape(4.dp)
    // Only an explicit false dims the widget, so enable = null gives alpha 1f.
    val alpha = if(enable == false) 0.5f else 1f
    // The selected stroke width comes from borderWidth, while an unselected one stays at 0.5dp.
    // Both border colours are copied with the alpha, so a disabled, selected entry draws
    // borderColor at 0.5 opacity.
    return this
        .background(primaryMenuWidgetBackground, shape)
        .border(if (!isSelected) 0.5f.dp else borderWidth, if (isSelected) borderColor.copy(alpha = alpha) else primaryBorder.copy(alpha = alpha) , shape)
        .alpha(alpha)
}

// 主要等级菜单的背景（有可否点击状态）
fun Modifier.primaryMenuWidgetBackground(enable: Boolean?): Modifier {
    val shape = RoundedCornerShape(4.dp)
    // Unlike the other enable-aware overloads, this one needs enable == true to stay opaque. A
    // null value dims it to 0.5f just like false.
    val alpha = if(enable == true) 1f else 0.5f
    return this
        .background(primaryMenuWidgetBackground, shape)
        .border(0.5f.dp, primaryBorder.copy(alpha = alpha), shape)
        .alpha(alpha)
}

// 二级标题背景
fun Modifier.previewTitleBackground(isSelected: Boolean, isStatus: Boolean, enable: Boolean?, borderColor: Color, topStart : Dp = 4.dp, topEnd : Dp = 4.dp, bottomEnd : Dp = 0.dp, bottomStart : Dp = 0.dp): Modifier {
    // The default corners are 4dp on top and square on the bottom.
    val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
    val alpha = if(enable == false) 0.5f else 1f
    // isStatus picks the primary menu fill; otherwise the second-level fill is used.
    val backGround = if(isStatus) primaryMenuWidgetBackground else secondMenuWidgetBackground
    // This local shadows the borderColor parameter. When the title is unselected and not a status
    // title, the border gets the same colour as the fill, so it does not stand out from the
    // background.
    val borderColor = if(isSelected) borderColor.copy(alpha = alpha) else {
        if(isStatus) primaryBorder.copy(alpha = alpha) else secondMenuWidgetBackground
    }
    return this
        .background(backGround, shape)
        .border(if (isSelected) 1.0f.dp else 0.5f.dp, borderColor, shape)
        .alpha(alpha)
}

// 二级预览编辑区背景
fun Modifier.previewEditBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color): Modifier {
    // Only the top-start corner is square; the other three are 4dp.
    val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 4.dp, bottomStart = 4.dp, bottomEnd = 4.dp)
    val alpha = if(enable == false) 0.5f else 1f
    val borderColor = if(isSelected) borderColor.copy(alpha = alpha) else primaryBorder.copy(alpha = alpha)
    return this
        .background(primaryMenuWidgetBackground, shape)
        .border(if (isSelected) 1.0f.dp else 0.5f.dp, borderColor, shape)
        .alpha(alpha)
}

// 二级预览设置区背景
fun Modifier.previewSettingBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color): Modifier {
    // Uses the same border rules as previewEditBackground, but all four corners are rounded and
    // the fill is applicationBackground.
    val shape = RoundedCornerShape(4.dp)
    val alpha = if(enable == false) 0.5f else 1f
    val borderColor = if(isSelected) borderColor.copy(alpha = alpha) else primaryBorder.copy(alpha = alpha)
    return this
        .background(applicationBackground, shape)
        .border(if (isSelected) 1.0f.dp else 0.5f.dp, borderColor, shape)
        .alpha(alpha)
}

// 通道背景（有选中状态）
fun Modifier.channelBackBackground(isSelected : Boolean, borderColor: Color): Modifier {
    // Produces the same result as the selection-aware navigationMenuWidgetBackground overload.
    val shape = RoundedCornerShape(4.dp)
    return this
        .background(navigationMenuWidgetBackground, shape)
        .border(if(isSelected) 1.5f.dp else 0.5f.dp, if(!isSelected) primaryBorder else borderColor, shape)
}

// 次等级菜单背景
fun Modifier.secondaryMenuWidgetBackground(): Modifier {
    val shape = RoundedCornerShape(3.dp)
    return this
        .background(secondaryMenuWidgetBackground, shape)
        .border(0.5f.dp, secondaryBorder, shape)
}

/**
 * Selection variant of the 3dp secondary menu look; an unselected widget keeps secondaryBorder at
 * 0.5dp.
 */
fun Modifier.secondaryMenuWidgetBackground(isSelected: Boolean, borderColor: Color): Modifier {
    val shape = RoundedCornerShape(3.dp)
    return this
        .background(secondaryMenuWidgetBackground, shape)
        .border(if (isSelected) 1.5f.dp else 0.5f.dp, if (!isSelected) secondaryBorder else borderColor, shape)
}

fun Modifier.secondaryMenuWidgetBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color): Modifier {
    val shape = RoundedCornerShape(3.dp)
    // A null enable counts as enabled here, the same as in the selection-aware primary menu
    // overload.
    val alpha = if(enable == false) 0.5f else 1f
    return this
        .background(secondaryMenuWidgetBackground, shape)
        .border(if (isSelected) 1.5f.dp else 0.5f.dp, if (isSelected) borderColor.copy(alpha = alpha) else secondaryBorder.copy(alpha = alpha) , shape)
        .alpha(alpha)
}

// 全局按钮背景
fun Modifier.globalButtonBackground(
    enable: Boolean?,
    backgroundColor: Color = globalButtonBackground,
    borderColor: Color = primaryBorder,
    borderWidth: Dp = 0.7f.dp
): Modifier {
    // The background and border colours are drawn as given and never faded. So a button with
    // enable == false dims only its content to 0.5f, while null keeps it at 1f.
    val shape = RoundedCornerShape(4.5f.dp)
    val alpha = if (enable == false) 0.5f else 1f
    return this
        .background(backgroundColor, shape)
        .border(borderWidth, borderColor, shape)
        .alpha(alpha)
}
