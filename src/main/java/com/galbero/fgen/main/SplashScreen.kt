/*
 * Draws the startup splash screen: a black full-screen layout with a centred logo, an animated GIF
 * below it and, when enabled, a progress prompt in the bottom-left corner. The caller passes a
 * pair of progress value and prompt text, and each recomposition with a new pair updates the
 * prompt, the GIF and the IP text. At progress 5 a faint IP address appears bottom-right. Taps on
 * it update the top-level progressCount LiveData, which the screen observes to pick that text's
 * colour.
 */
package com.galbero.fgen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.GifSurfaceView
import com.galbero.util.NetInfoUtil

/**
 * Top-level state, so the tap count is kept across recompositions and shared by every
 * SplashScreen; only the IP text's click handler changes it.
 */
val progressCount = MutableLiveData(0)
@Composable
fun SplashScreen(progressAndPrompt: Pair<Int, String?>?, isShowStartupProcess: Boolean) {

    // The background gets a click handler with an empty body on the whole layout.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.Black)
            .noRippleClickable { }) {
        val (logo, gif, prompt, ip) =createRefs()

        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "GALBERO",
            modifier = Modifier
                .constrainAs(logo) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        GifSurfaceImage(
            modifier = Modifier
                .constrainAs(gif) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The GIF sits horizontally centred, 40dp below the logo's bottom edge.
                    top.linkTo(logo.bottom, 40.dp)
                }
                .size(50.dp),
            progressAndPrompt
        )

        // When the pair or its text is null, the prompt shows "Init...".
        if (isShowStartupProcess) {
            Text(
                text = progressAndPrompt?.second ?: "Init...",
                modifier = Modifier
                    .constrainAs(prompt) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(10.dp), color = Color.White
            )
        }

        val progressState = progressCount.observeAsState()

        // The IP text exists only while the progress value is exactly 5.
        if (progressAndPrompt?.first == 5) {

            // Nearly hidden IP address; each tap counts up and from 10 taps on it is drawn visibly
            Text(
                text = NetInfoUtil.getIpAddress(),
                modifier = Modifier
                    .constrainAs(ip) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .wrapContentSize()
                    .padding(10.dp)
                    .alpha(0.15f)
                    .clickable {
                        // Counts 0 to 11 and then wraps: a tap at 10 posts 11, and a tap at 11
                        // (greater than 10) posts 0. postValue applies the new value
                        // asynchronously.
                        progressCount.value?.let { value ->
                            progressCount.postValue(
                                if (value > 10) 0 else {
                                    progressCount.value?.plus(1)
                                } ?: 0
                            )
                        }
                    }, color = if (progressState.value ?: 0 < 10) {
                    Color.Black
                } else {
                    Color.DarkGray
                }
            )
        }
    }


}

@Composable
@Preview
fun SplashScreenPreview() {
    // With null progress, the preview shows "Init...", no IP text, and a GIF that is never
    // stopped.
    SplashScreen(null, true)
}


@Composable
fun GifSurfaceImage(modifier: Modifier = Modifier, progressAndPrompt: Pair<Int, String?>?) {
    // The factory builds the view once. setZOrderOnTop places its surface above the window so the
    // animation shows over the Compose content.
    AndroidView(factory = {
        return@AndroidView GifSurfaceView(it, "loading.gif").apply {
            this.setZOrderOnTop(true)
        }
    }, modifier = modifier, update = {

        if ((progressAndPrompt?.first ?: 0) == 100) {
            it.stop()
        }

    })
}
