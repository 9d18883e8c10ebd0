package com.galbero.afg.menu.channel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

// Preview of the sequence channel menu, filled with fake data for channel 1.
@Preview
@Composable
fun ChannelMenuSeqContentPreview() {
    // LocalContext is a composition local, so it is read here in the composable scope and handed
    // to every fake wrapper below.
    val context = LocalContext.current
    // Each channel-scoped wrapper gets channel 1 so the preview shows one consistent channel. The
    // utility wrapper takes only the context.
    ChannelMenuSeqContent(
        cont = fakeContParamWrapper(1, context),
        sequence = fakeSequenceParamWrapper(1, context),
        utility = fakeUtilityParamWrapper(context),
        output = fakeOutputParamWrapper(1, 1, context),
        burst = fakeBurstParamWrapper(1, context),
        trigger = fakeTriggerParamWrapper(1, context),
        channel = fakeChannelParamWrapper(1, context),
    )
}
