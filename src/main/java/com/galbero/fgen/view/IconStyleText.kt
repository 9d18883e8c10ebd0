/*
 * Lays out a row with an optional tinted icon at the start and an auto-sized text filling the
 * remaining width. Both IconStyleText overloads resolve their inputs first: a string resource id,
 * plus either a drawable id or a painter. They then hand the text and icon to BasicIconStyleText
 * as slot lambdas, and it places them in a ConstraintLayout. The icon shows only when its input is
 * non-null, while a null text id falls back to R.string.app_name.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.editTextStyle

@Composable
fun IconStyleText(
    modifier: Modifier = Modifier,
    getTextStrResId: () -> Int? = { null },
    getIconResId: () -> Int? = { null },
    color: Color? = null, // 图标颜色
) {
    // Both getters run once per composition, outside the slot lambdas, so the visibility flag and
    // the icon slot always agree on the same id.
    val textStrResId = getTextStrResId()
    val iconResId = getIconResId()
    val isShowIcon = iconResId != null
    BasicIconStyleText(modifier = modifier,
        isShowIcon = isShowIcon,
        textContent = {
            val text = buildAnnotatedString {
                // stringResource needs a real id, so with no text id the app name is shown
                // instead.
                append(stringResource(textStrResId ?: R.string.app_name))
            }
            AutoSizeText(
                text,
                modifier = Modifier.fillMaxWidth(),
                style = editTextStyle,
            )
        },
        iconContent = {
            iconResId?.let {
                Image(
                    painterResource(it),
                    null,
                    colorFilter = if (null != color) ColorFilter.tint(color) else null,
                )
            }
        })
}

/**
 * Works like the id-based overload, but takes a ready Painter and lets the caller choose the text
 * style.
 */
@Composable
fun IconStyleText(
    modifier: Modifier = Modifier,
    getTextStrResId: () -> Int? = { null },
    painter: Painter? = null,
    color: Color? = null, // 图标颜色
    style: TextStyle =  editTextStyle,
) {
    val textStrResId = getTextStrResId()
    val isShowIcon = painter != null
    BasicIconStyleText(modifier = modifier,
        isShowIcon = isShowIcon,
        textContent = {
            val text = buildAnnotatedString {
                append(stringResource(textStrResId ?: R.string.app_name))
            }
            AutoSizeText(
                text,
                modifier = Modifier.fillMaxWidth(),
                style = style,
            )
        },
        iconContent = {
            if (painter != null)
                Image(
                    painter,
                    null,
                    colorFilter = if (null != color) ColorFilter.tint(color) else null,
                )
        })
}

@Composable
fun BasicIconStyleText(
    modifier: Modifier = Modifier,
    isShowIcon: Boolean,
    textContent: @Composable () -> Unit,
    iconContent: @Composable () -> Unit,
) {
    ConstraintLayout(modifier = modifier
        .fillMaxSize()
        .padding(horizontal = 7.dp)) {
        // The icon's end and the text's start are linked to each other with a 5dp gap, so the text
        // begins right after the icon.
        val (icon, text) = createRefs()
        //icon
        Box(modifier = Modifier.constrainAs(ref = icon) {
            start.linkTo(anchor = parent.start)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = text.start, margin = 5.dp)
            // Gone takes the icon out of the layout, so the text can span the full width; the
            // check below also skips composing iconContent.
            visibility = if (isShowIcon) Visibility.Visible else Visibility.Gone
        }) {
            if (isShowIcon) {
                iconContent()
            }
        }
        //text
        Box(modifier = Modifier.constrainAs(ref = text) {
            start.linkTo(anchor = icon.end)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = parent.end)
            // fillToConstraints sizes the text from the icon's end to the parent's end, so
            // AutoSizeText's fillMaxWidth only gets the space the icon leaves.
            width = Dimension.fillToConstraints
        }) {
            textContent()
        }
    }
}


@Composable
@Preview
fun IconStyleTextPreview() {
    // Previews the id-based overload with a yellow-tinted icon.
    IconStyleText(
        getTextStrResId = { R.string.msg_afg_wave_basic_param_linear },
        getIconResId = { R.drawable.ic_ramp },
        color = Color.Yellow,
    )
}

@Composable
@Preview
fun IconStyleTextNoIconPreview() {
    // Passing a null painter previews the text-only layout; the color is then unused.
    IconStyleText(
        getTextStrResId = { R.string.api_fgen_source_amplitude },
        painter = null,
        color = Color.Yellow,
    )
}
