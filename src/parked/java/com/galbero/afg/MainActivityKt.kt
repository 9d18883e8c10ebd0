/*
 * Builds a splash screen: a logo centred on a black background, a 50dp animated GIF surface below
 * it, and optionally a status line in the bottom-left corner. The nullable pair carries a progress
 * number and a prompt string. The string becomes the status text, and the number decides when the
 * GIF stops.
 */
package com.galbero.afg

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.util.noRippleClickable
import com.galbero.afg.view.GifSurfaceView

private const val MSG_UPDATE_TIME = 0

@Composable
fun SplashScreen(
    progressAndPrompt: Pair<Int, String>?,
    isShowStartupProcess: Boolean
) {
    val rModifier = Modifier
        .background(Color.Black)
        .noRippleClickable { }
    ConstraintLayout(modifier = rModifier) {
        val (logo, progress, prompt) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "GALBERO",
            Modifier.constrainAs(logo) {
                // Linking all four edges to the parent centres the logo on both axes, and the
                // other elements are placed relative to it.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
        GifSurfaceImage(
            modifier = Modifier
                .constrainAs(progress) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The GIF is centred horizontally and sits 40dp below the logo.
                    top.linkTo(logo.bottom, 40.dp)
                }
                .size(50.dp),
            progressAndPrompt
        )
        if (isShowStartupProcess) {
            // "Init..." stays on screen until a non-null pair arrives.
            var rPrompt = "Init..."
            if (null != progressAndPrompt) {
                rPrompt = progressAndPrompt.second
            }
            Text(
                text = rPrompt, modifier = Modifier
                    .constrainAs(prompt) {
                        start.linkTo(parent.start)
                        // Only the start and bottom edges are linked, so the text rests in the
                        // bottom-left corner.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(10.dp),
                color = Color.White
            )
        }
    }
}

@Preview
@Composable
fun SplashScreenPreview() {
    SplashScreen(null, true)
}

@Composable
fun GifSurfaceImage(
    modifier: Modifier = Modifier,
    prompt: Pair<Int, String>?
) {
    // The factory creates the view once, while update runs again on each recomposition with the
    // latest pair. A pair such as (100, "Done") stops the animation, but (99, ...) or null leaves
    // it running.
    AndroidView(
        factory = { context ->
            GifSurfaceView(context, "loading.gif")
                .apply {
                    // This places the surface above the window, so the GIF is not hidden behind
                    // the black background.
                    setZOrderOnTop(true)
                }
        }, modifier = modifier,
        update = { view ->
            // stop the animation once progress reaches 100
            if (100 == prompt?.first) {
                view.stop()
            }
        }
    )
}
