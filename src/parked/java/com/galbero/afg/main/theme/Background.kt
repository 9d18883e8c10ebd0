/*
 * Extension functions that paint a themed rounded-rectangle panel behind a composable, with an
 * optional outline. Each one applies a fill first and then a border on the same corner shape, so
 * the outline is drawn over the fill's edge. The selected variants switch the outline from a fixed
 * theme border to the caller's color and thicken it from 0.5dp to 1dp. The variants that take an
 * enable flag dim only when it is false, and treat null as enabled.
 */
package com.galbero.afg.main.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * This is a plain filled panel with 3dp corners and no outline. The bordered overload below uses
 * the same fill and radius.
 */
fun Modifier.primaryBackground(): Modifier = background(
        color = PrimaryBackground,
        shape = RoundedCornerShape(3.dp)
)

/**
 * One shape value is shared so the fill and the 1.5dp outline have matching corners.
 */
fun Modifier.primaryBackground(borderColor: Color): Modifier {
    val cornerShape = RoundedCornerShape(3.dp)
    return background(
            color = PrimaryBackground,
            shape = cornerShape,
    ).border(1.5.dp, borderColor, cornerShape)
}

fun Modifier.secondaryBackground(): Modifier = background(
        color = SecondaryBackground,
        shape = RoundedCornerShape(3.dp)
)


fun Modifier.navigationMenuWidgetBackground(): Modifier = background(
        color = NavigationMenuWidgetBackground,
        shape = RoundedCornerShape(4.dp)
).border(
        0.5.dp,
        PrimaryBorder,
        RoundedCornerShape(4.dp)
)


/**
 * If isSelected is false, the outline is 0.5dp in PrimaryBorder and borderColor is ignored. If it
 * is true, the outline is 1dp in borderColor.
 */
fun Modifier.navigationMenuWidgetBackground(isSelected: Boolean, borderColor: Color): Modifier {
    val finalBordelColor = if (!isSelected) PrimaryBorder else borderColor
    val cornerShape = RoundedCornerShape(4.dp)
    val borderW = if (isSelected) 1.0f else 0.5f
    return background(
            color = NavigationMenuWidgetBackground,
            shape = cornerShape,
    ).border(borderW.dp, finalBordelColor, cornerShape)
}

fun Modifier.primaryMenuWidgetBackground(): Modifier = background(
        color = PrimaryMenuWidgetBackground,
        shape = RoundedCornerShape(4.dp)
).border(
        0.5.dp,
        PrimaryBorder,
        RoundedCornerShape(4.dp)
)

fun Modifier.primaryMenuWidgetBackground(isSelected: Boolean, borderColor: Color): Modifier {
    val finalBordelColor = if (!isSelected) PrimaryBorder else borderColor
    val cornerShape = RoundedCornerShape(4.dp)
    val borderW = if (isSelected) 1.0f else 0.5f
    return background(
            color = PrimaryMenuWidgetBackground,
            shape = cornerShape,
    ).border(borderW.dp, finalBordelColor, cornerShape)
}


/**
 * With enable set to false, alpha is 0.5: the border color is copied at half opacity, and the
 * alpha modifier halves everything wrapped after it in the chain. The fill and border come before
 * alpha, so the fill keeps full opacity, and only the explicit copy fades the outline.
 */
fun Modifier.primaryMenuWidgetBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color): Modifier {
    val cornerShape = RoundedCornerShape(4.dp)
    val borderW = if (isSelected) 1.0f else 0.5f
    val alpha = if (enable == false) 0.5f else 1f
    return background(
            color = PrimaryMenuWidgetBackground,
            shape = cornerShape,
    ).border(borderW.dp, (if (!isSelected) PrimaryBorder else borderColor).copy(alpha = alpha), cornerShape)
            .alpha(alpha)
}

fun Modifier.secondaryMenuWidgetBackground(): Modifier = background(
        color = SecondaryMenuWidgetBackground,
        shape = RoundedCornerShape(3.dp)
).border(
        0.5.dp,
        SecondaryBorder,
        RoundedCornerShape(3.dp)
)

fun Modifier.secondaryMenuWidgetBackground(isSelected: Boolean, borderColor: Color): Modifier {
    val finalBordelColor = if (!isSelected) SecondaryBorder else borderColor
    val cornerShape = RoundedCornerShape(3.dp)
    val borderW = if (isSelected) 1.0f else 0.5f
    return background(
            color = SecondaryMenuWidgetBackground,
            shape = cornerShape,
    ).border(borderW.dp, finalBordelColor, cornerShape)
}

/**
 * This behaves like the primary variant with the enable flag, but uses 3dp corners and
 * SecondaryBorder as the unselected outline.
 */
fun Modifier.secondaryMenuWidgetBackground(isSelected: Boolean, enable: Boolean?, borderColor: Color): Modifier {
    val cornerShape = RoundedCornerShape(3.dp)
    val borderW = if (isSelected) 1.0f else 0.5f
    val alpha = if (enable == false) 0.5f else 1f
    return background(
            color = SecondaryMenuWidgetBackground,
            shape = cornerShape,
    ).border(borderW.dp, (if (!isSelected) SecondaryBorder else borderColor).copy(alpha = alpha), cornerShape)
            .alpha(alpha)
}

/**
 * The outline is always 0.7dp in PrimaryBorder. Only the trailing alpha modifier reacts to enable
 * being false, and the border color is not faded the way it is in the menu-widget variants.
 */
fun Modifier.globalButtonBackground(enable: Boolean?): Modifier {
    val cornerShape = RoundedCornerShape(4.5.dp)
    val alpha = if (enable == false) 0.5f else 1f
    return background(
            color = GlobalButtonBackground,
            shape = cornerShape,
    ).border(0.7.dp, PrimaryBorder, cornerShape).alpha(alpha)
}
