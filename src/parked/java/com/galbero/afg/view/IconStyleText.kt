/*
 * Lays out an optional icon to the left of auto-sized text using Compose. Both IconStyleText
 * overloads resolve the text from a string resource and take the icon from either a drawable
 * resource id or a ready Painter. They pass both as slots to BasicIconStyleText.
 * BasicIconStyleText places the two in a horizontal ConstraintLayout, and the text takes whatever
 * width the icon leaves. A non-null color tints only the icon.
 */
package com.galbero.afg.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.galbero.afg.R
import com.galbero.afg.main.theme.editTextStyle

/**
 * @Description: 带Icon的文本
 *
 */


@Composable
fun IconStyleText(
    modifier: Modifier = Modifier,
    getTextStrResId: () -> Int? = { null },
    getIconResId: () -> Int? = { null },
    color: Color? = null,
) {
    // Both lambdas are invoked during composition, so their results are read again on every
    // recomposition rather than cached.
    val textStrResId = getTextStrResId()
    val iconResId = getIconResId()
    BasicIconStyleText(
        modifier = modifier,
        isShowIcon = iconResId != null,
        textContent = {
            AutoSizeText(
                text = buildAnnotatedString {
                    // A null resource id falls back to R.string.app_name, so the text slot always
                    // shows some string.
                    append(stringResource(textStrResId ?: R.string.app_name))
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = editTextStyle
            )
        },
        iconContent = {
            if (iconResId != null) {
                // With no content description, accessibility services treat the icon as
                // decorative.
                Image(
                    painterResource(iconResId),
                    contentDescription = null,
                    colorFilter = color?.let { ColorFilter.tint(it) },
                )
            }
        },
    )
}

@Composable
fun IconStyleText(
    modifier: Modifier = Modifier,
    getTextStrResId: () -> Int? = { null },
    painter: Painter? = null,
    color: Color? = null,
) {
    // Unlike the resource-id overload, the icon's presence here depends only on whether a Painter
    // was passed.
    val textStrResId = getTextStrResId()
    BasicIconStyleText(
        modifier = modifier,
        isShowIcon = painter != null,
        textContent = {
            AutoSizeText(
                text = buildAnnotatedString {
                    append(stringResource(textStrResId ?: R.string.app_name))
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = editTextStyle
            )
        },
        iconContent = {
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    colorFilter = color?.let { ColorFilter.tint(it) },
                )
            }
        },
    )
}


@Composable
fun BasicIconStyleText(
    modifier: Modifier = Modifier,
    isShowIcon: Boolean,
    textContent: @Composable () -> Unit,
    iconContent: @Composable () -> Unit,
) {
    // The caller's modifier is applied first, then the layout fills the remaining space inside 7dp
    // of horizontal padding.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 7.dp)
    ) {
        val (iconRef, textRef) = createRefs()

        Box(modifier = Modifier.constrainAs(iconRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The 5dp margin is the gap between icon and text when the icon is visible.
            end.linkTo(textRef.start, margin = 5.dp)
            // Gone collapses the icon box to zero size, so the text starts at the parent's start
            // edge.
            visibility = if (isShowIcon) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }, contentAlignment = Alignment.TopStart) {
            // This guard keeps the icon slot from being composed at all while it is hidden.
            if (isShowIcon) {
                iconContent()
            }
        }

        Box(modifier = Modifier.constrainAs(textRef) {
            start.linkTo(iconRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            // fillToConstraints sizes the text box from the icon's end to the parent's end, which
            // gives AutoSizeText's fillMaxWidth a bounded width to fit against.
            width = Dimension.fillToConstraints
        }, contentAlignment = Alignment.TopStart) {
            textContent()
        }
    }

}

@Preview(showBackground = true)
@Composable
fun IconStyleTextPreview() {
    IconStyleText(getTextStrResId = {
        R.string.msg_afg_wave_basic_param_linear
    }, getIconResId = {
        R.drawable.ic_ramp
    }, color = Color.Yellow)

}


@Preview(showBackground = true)
@Composable
fun IconStyleTextNoIconPreview() {
    // Passing painter = null selects the Painter overload, so no icon is drawn and the yellow tint
    // has nothing to apply to.
    IconStyleText(getTextStrResId = {
        R.string.api_fgen_source_amplitude
    }, painter = null, color = Color.Yellow)

}
