/*
 * Draws a waveform picture in layers inside a constraint layout. A fixed background image is
 * centred in the parent. An optional waveform drawable is stretched over the background's bounds,
 * with 5 dp of vertical padding and an optional tint. An edit icon sits in the top-end corner when
 * editing is allowed. The two previews render the diagram with and without the tint and icon.
 */
package com.galbero.afg.main.menu.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.R
import com.galbero.afg.main.theme.channel1On

@Composable
fun WaveformDiagram(
    modifier: Modifier = Modifier,
    @DrawableRes waveformDrawableRes: Int?,
    tintColor: Color? = null,
    isEditable: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // All three references are created up front. A reference whose image is not composed in
        // this pass simply goes unused.
        val (backgroundImage, waveformDiagram, contWaveForm) = createRefs()

        // Background image
        Image(
            painter = painterResource(id = R.drawable.ic_waveform_bg),
            contentDescription = "",
            modifier = Modifier.constrainAs(backgroundImage) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )

        // Waveform diagram
        if (waveformDrawableRes != null) {
            // Composed only when a drawable is given. With a null tint no color filter is applied,
            // so the drawable keeps its own colors.
            Image(
                painter = painterResource(id = waveformDrawableRes),
                contentDescription = "Waveform Diagram",
                modifier = Modifier
                    .constrainAs(waveformDiagram) {
                        start.linkTo(backgroundImage.start)
                        end.linkTo(backgroundImage.end)
                        top.linkTo(backgroundImage.top)
                        bottom.linkTo(backgroundImage.bottom)
                        // Filling the constraints makes the waveform take the background's size
                        // rather than its own intrinsic size.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .padding(vertical = 5.dp),
                colorFilter = tintColor?.let { ColorFilter.tint(it) }
            )
        }

        // Edit icon, shown only when editable
        if (isEditable) {
            Image(
                painter = painterResource(id = R.drawable.ic_plotview_edit),
                contentDescription = "ContWaveForm3",
                modifier = Modifier.constrainAs(contWaveForm) {
                    // Anchored to the parent rather than the background, so the icon overlays the
                    // layout's top-end corner.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

@Preview
@Composable
fun WaveformDiagramPreview() {
    WaveformDiagram(
        waveformDrawableRes = R.drawable.ic_sine,
        tintColor = channel1On,
        isEditable = true
    )
}

/**
 * Relies on the defaults, so there is no tint and no edit icon.
 */
@Preview
@Composable
fun WaveformDiagramNonEditablePreview() {
    WaveformDiagram(
        waveformDrawableRes = R.drawable.ic_sine
    )
}
