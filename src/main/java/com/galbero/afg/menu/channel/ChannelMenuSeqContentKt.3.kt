package com.galbero.afg.menu.channel

import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TUIWidgetTypeEnum

import kotlin.Pair
import kotlin.Triple

// Each helper reads the current value out of a Compose State holder for one widget.
private fun iqListPreviewFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * Reading value during composition subscribes the calling composable to this state, so it
 * recomposes on change; a result kept past that read will not update.
 */
private fun prbsSampleRateValue(rendererState: State<Int>) = rendererState.value

private fun prbsSampleRateWidgetType(rendererState: State<TUIWidgetTypeEnum>) =
    rendererState.value

private fun prbsSampleRateFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

private fun prbsSampleRateEnabled(rendererState: State<Boolean>) = rendererState.value

private fun prbsSampleRateCount(rendererState: State<Int>) = rendererState.value

/**
 * Both strings come from one read of a single Pair, so they always belong to the same update.
 */
private fun prbsSampleRateLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}

private fun seqBaudRateEnabled(rendererState: State<Boolean>) = rendererState.value

private fun seqBaudRateValue(rendererState: State<Int>) = rendererState.value

private fun seqBaudRateLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}

private fun patternListFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

private fun seqMPulseDelayValue(rendererState: State<Int>) = rendererState.value

private fun seqMPulseDelayWidgetType(rendererState: State<TUIWidgetTypeEnum>) =
    rendererState.value

private fun seqMPulseDelayFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * The three ints likewise come from one read of a single Triple, never from separate updates.
 */
private fun seqMPulseDelayTriple(
    rendererState: State<Triple<Int, Int, Int>>
) = rendererState.value

private fun seqMPulseDelayEnabled(rendererState: State<Boolean>) = rendererState.value

private fun seqMPulseDelayCount(rendererState: State<Int>) = rendererState.value

private fun seqMPulseDelayLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}
