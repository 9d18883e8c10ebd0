/*
 * Draws a waveform thumbnail in up to three stacked layers: a background image, an optional
 * waveform drawable and an optional edit badge. A ConstraintLayout holds the layers, and later
 * children draw above earlier ones. The background has a fixed size and centres in the layout. The
 * waveform is constrained to the background's edges, so it takes the background's bounds. Two
 * previews show an editable tinted variant and a default one.
 */
package com.galbero.fgen.main.menu.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.galbero.fgen.R
import com.galbero.fgen.main.theme.channel1On

/**
 * waveformDrawableRes has no default, so every caller must pass it, even as null; null skips the
 * waveform layer and leaves only the background.
 */
@Composable
fun WaveformDiagram(
    modifier: Modifier = Modifier,
    @DrawableRes waveformDrawableRes: Int?,
    tintColor: Color? = null,
    isEditable: Boolean = false,
    vertical: Dp = 5.dp,
    waveImgSize: DpSize = DpSize(110.dp, 60.dp),
    editImgSize: DpSize = DpSize(20.dp, 20.dp)
) {
    ConstraintLayout(modifier = modifier) {
        val (bg, waveform, editicon) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_waveform_bg),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(bg) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(waveImgSize),
            contentScale = ContentScale.FillBounds
        )

        waveformDrawableRes?.let {
            Image(
                painter = painterResource(id = waveformDrawableRes),
                contentDescription = "Waveform Diagram",
                modifier = Modifier
                    .constrainAs(waveform) {
                        start.linkTo(bg.start)
                        end.linkTo(bg.end)
                        top.linkTo(bg.top)
                        bottom.linkTo(bg.bottom)
                        // fillToConstraints gives the waveform the background's full width and
                        // height; the vertical padding then insets it, e.g. a 60dp tall box with
                        // 5dp padding leaves 50dp for the drawing.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .padding(vertical = vertical),
                colorFilter = tintColor?.let { color ->
                    ColorFilter.tint(color = color)
                }
            )
        }

        if (isEditable) {
            Image(
                painter = painterResource(id = R.drawable.ic_plotview_edit),
                contentDescription = "ContWaveForm3",
                modifier = Modifier
                    .constrainAs(editicon) {
                        // Only top and end are linked, so the badge sits in the layout's top-end
                        // corner at editImgSize, drawn over the layers before it.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .size(editImgSize)
            )
        }
    }
}

@Composable
@Preview
fun WaveformDiagramPreview() {
    WaveformDiagram(
        waveformDrawableRes = R.drawable.ic_blaseiwav,
        tintColor = channel1On,
        isEditable = true,
        vertical = 12.dp,
        waveImgSize = DpSize(198.dp, 108.dp),
        editImgSize = DpSize(30.dp, 30.dp)
    )
}

@Composable
@Preview
fun WaveformDiagramNonEditablePreview() {
    WaveformDiagram(
        waveformDrawableRes = R.drawable.ic_sine
    )
}
