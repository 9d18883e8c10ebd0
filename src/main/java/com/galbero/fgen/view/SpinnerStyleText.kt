/*
 * Renders a single row of an optional tinted icon, a text label and a tinted down-arrow. A
 * ConstraintLayout chains the three pieces from start to end and centres each one vertically in
 * the parent. The icon and text resource ids come from lambdas that are read once at the top of
 * each composition. A missing icon id hides the icon slot, and a missing text id falls back to the
 * app name string. Two night-mode previews show the row with and without the icon.
 */
package com.galbero.fgen.view

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.editTextStyle

/**
 * SpinnerStyleText : 图标+文本+箭头
 *
 */
@Composable
fun SpinnerStyleText(
    modifier: Modifier = Modifier,
    @StringRes getTextStrResId: () -> Int? = { null },
    @DrawableRes getIconResId: () -> Int? = { null },
    color: Color? = null,
    triangleColor: Color = Color.White,
    showBackground: Boolean = false,
    style: TextStyle = editTextStyle
) {
    // Both lambdas run during composition, so every recomposition picks up whatever ids they
    // return at that moment.
    val textStrResId = getTextStrResId()
    val iconResId = getIconResId()

    ConstraintLayout(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = 7.dp)
    ) {
        // All three refs must exist before any constrainAs block runs, because each block links to
        // its neighbours, for example the icon's end links to textRef.
        val (iconRef, textRef, triangleIconRef) = createRefs()

        //icon
        Box(
            modifier = Modifier.constrainAs(iconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(textRef.start, 5.dp)

                //default gone
                visibility = if (iconResId == null) Visibility.Gone else Visibility.Visible
            }
        ) {
            // The Image is emitted only for a non-null id, because painterResource needs a real id
            // and Visibility.Gone alone would not stop that call.
            if (iconResId != null) {
                // A null color skips the filter, so the drawable keeps its own colours.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    colorFilter = color?.let { ColorFilter.tint(it) },
                )
            }
        }

        val textModifier = Modifier.constrainAs(textRef) {
            start.linkTo(iconRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(triangleIconRef.start, 5.dp)

            // The text box stretches across the gap between the icon's end and the arrow's start,
            // less 5.dp, and over the full height, so AutoSizeText gets exactly that area to
            // shrink into.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        Box(
            modifier = if (showBackground) {
                // The red fill marks the text area's bounds; the first preview turns it on.
                textModifier.background(Color.Red)
            } else {
                textModifier
            }
        ) {
            val string = buildAnnotatedString {
                // With no text id, the label shows R.string.app_name.
                append(stringResource(id = textStrResId ?: R.string.app_name))
            }
            // Fills the constrained box, shrinking the text in steps of 1.sp until it fits.
            AutoSizeText(
                text = string,
                modifier = Modifier.fillMaxSize(),
                stepSize = 1.sp,
                showBackground = showBackground,
                style = style,
            )
        }

        //icon
        Box(
            modifier = Modifier.constrainAs(triangleIconRef) {
                // The arrow is always drawn at the end of the row and tinted with triangleColor,
                // which defaults to white.
                start.linkTo(textRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_bottom),
                contentDescription = null,
                colorFilter = ColorFilter.tint(triangleColor),
            )
        }
    }
}

/**
 * The uiMode flags are combined with a bitwise or, so this preview renders in night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SpinnerStyleTextPreview() {
    SpinnerStyleText(
        getTextStrResId = { R.string.msg_afg_wave_basic_param_linear },
        getIconResId = { R.drawable.ic_ramp },
        color = Color.Yellow,
        showBackground = true,
    )
}

@Preview(uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SpinnerStyleTextNoIconPreview() {
    // The icon lambda is left at its default of null, so this preview shows the icon slot gone.
    SpinnerStyleText(
        getTextStrResId = { R.string.msg_afg_wave_basic_param_linear },
        color = Color.Yellow,
    )
}
