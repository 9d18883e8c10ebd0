/*
 * Declares the string IDs that tie the setting panel's composables to a Compose ConstraintLayout,
 * and builds the ConstraintSet that places them. createSettingContentConstraintSet creates one
 * reference per ID, then attaches constraint blocks, most of them made by helper functions that
 * take the neighbouring references they anchor to. Two arguments switch the impedance and
 * idle-level rows between two layouts each. The set is built once from those arguments, so the
 * caller must build a new set whenever either selection changes. A composable is placed only if
 * its Modifier.layoutId equals one of these strings.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.cil.TApiBurstIdleEnum
import com.galbero.afg.cil.TApiOutputLoadEnum

/**
 * ConstraintLayout matches a child by the string value, not by the constant's name, so the values
 * must stay distinct for each reference to map to one composable.
 */
const val SETTING_SYNC_BUTTON_REF = "syncButton"

const val SETTING_SYNC_TITLE_REF = "syncTitle"

const val SETTING_INVERT_TITLE_REF = "invertTitle"

const val SETTING_INVERT_BUTTON_REF = "invertButton"

const val SETTING_MARK_TITLE_REF = "markTitle"

const val SETTING_MARK_SWITCH_REF = "markSwitch"

const val SETTING_MARK_FREQ_TITLE_REF = "markFreqTitle"

const val SETTING_MARK_FREQ_EDIT_REF = "markFreqEdit"

const val SETTING_TRACK_TITLE_REF = "trackTitle"

const val SETTING_TRACK_SPINNER_REF = "trackSpinner"

const val SETTING_SYNCPORT_TITLE_REF = "syncPortTitle"

const val SETTING_SYNCPORT_SPINNER_REF = "syncPortSpinner"

const val SETTING_POLARITY_TITLE_REF = "polarityTitle"

const val SETTING_POLARITY_SPINNER_REF = "polaritySpinner"

const val SETTING_TRIG_OUT_TITLE_REF = "trigOutTitle"

const val SETTING_TRIG_OUT_SPINNER_REF = "trigOutSpinner"

const val SETTING_DEBOUNCE_TITLE_REF = "debounceTitle"

const val SETTING_DEBOUNCE_BUTTON_REF = "debounceButton"

const val SETTING_IMPLED_TITLE_REF = "impledTitle"

const val SETTING_IMPLED_SPINNER_REF = "impledSpinner"

const val SETTING_IMPLED_EDIT_REF = "impledEdit"

const val SETTING_IDLELEVEL_TITLE_REF = "idleLevelTitle"

const val SETTING_IDLELEVEL_SPINNER_REF = "idleLevelSpinner"

const val SETTING_IDLELEVEL_EDIT_REF = "idleLevelEdit"

/**
 * settingLine is a shared anchor. Its own block is built from markFreqEdit, and it is passed to
 * both invertButton's and sumButton's blocks.
 */
const val SETTING_LINE_REF = "settingLine"

const val SETTING_SUM_TITLE_REF = "sumTitle"

const val SETTING_SUM_BUTTON_REF = "sumButton"

const val SETTING_SCALE_TITLE_REF = "scaleTitle"

const val SETTING_SCALE_EDIT_REF = "scaleEdit"

const val SETTING_WAVEFORM_TITLE_REF = "waveFormTitle"

const val SETTING_WAVEFORM_SPINNER_REF = "waveFormSpinner"

const val SETTING_FREQ_TITLE_REF = "freqTitle"

const val SETTING_FREQ_EDIT_REF = "freqEdit"

/**
 * Only the third element of each nullable Triple is read, and it is compared with an enum's value1
 * to choose a branch. A null impledType falls to the else branch, so the impedance edit field does
 * get constraints. A null idleLevelType also falls to its else branch, where the idle-level edit
 * field gets none. For example, Triple(a, b, API_LOAD_HIGHZ.value1) uses the high-Z spinner block
 * and leaves impledEdit unconstrained.
 */
fun createSettingContentConstraintSet(
    impledType: Triple<Int, Int, Int>?,
    idleLevelType: Triple<Int, Int, Int>?
) = ConstraintSet {
    // createRefFor only registers an ID. A reference that never reaches constrain gets no
    // constraints in this set: impledEdit on the high-Z path and idleLevelEdit on the default
    // path.
    val syncTitleRef = createRefFor(SETTING_SYNC_TITLE_REF)
    val syncButtonRef = createRefFor(SETTING_SYNC_BUTTON_REF)
    val invertTitleRef = createRefFor(SETTING_INVERT_TITLE_REF)
    val invertButtonRef = createRefFor(SETTING_INVERT_BUTTON_REF)
    val markTitleRef = createRefFor(SETTING_MARK_TITLE_REF)
    val markSwitchRef = createRefFor(SETTING_MARK_SWITCH_REF)
    val markFreqTitleRef = createRefFor(SETTING_MARK_FREQ_TITLE_REF)
    val markFreqEditRef = createRefFor(SETTING_MARK_FREQ_EDIT_REF)
    val trackTitleRef = createRefFor(SETTING_TRACK_TITLE_REF)
    val trackSpinnerRef = createRefFor(SETTING_TRACK_SPINNER_REF)
    val syncPortTitleRef = createRefFor(SETTING_SYNCPORT_TITLE_REF)
    val syncPortSpinnerRef = createRefFor(SETTING_SYNCPORT_SPINNER_REF)
    val polarityTitleRef = createRefFor(SETTING_POLARITY_TITLE_REF)
    val polaritySpinnerRef = createRefFor(SETTING_POLARITY_SPINNER_REF)
    val trigOutTitleRef = createRefFor(SETTING_TRIG_OUT_TITLE_REF)
    val trigOutSpinnerRef = createRefFor(SETTING_TRIG_OUT_SPINNER_REF)
    val debounceTitleRef = createRefFor(SETTING_DEBOUNCE_TITLE_REF)
    val debounceButtonRef = createRefFor(SETTING_DEBOUNCE_BUTTON_REF)
    val impledTitleRef = createRefFor(SETTING_IMPLED_TITLE_REF)
    val impledSpinnerRef = createRefFor(SETTING_IMPLED_SPINNER_REF)
    val impledEditRef = createRefFor(SETTING_IMPLED_EDIT_REF)
    val idleLevelTitleRef = createRefFor(SETTING_IDLELEVEL_TITLE_REF)
    val idleLevelSpinnerRef = createRefFor(SETTING_IDLELEVEL_SPINNER_REF)
    val idleLevelEditRef = createRefFor(SETTING_IDLELEVEL_EDIT_REF)
    val settingLineRef = createRefFor(SETTING_LINE_REF)
    val sumTitleRef = createRefFor(SETTING_SUM_TITLE_REF)
    val sumButtonRef = createRefFor(SETTING_SUM_BUTTON_REF)
    val scaleTitleRef = createRefFor(SETTING_SCALE_TITLE_REF)
    val scaleEditRef = createRefFor(SETTING_SCALE_EDIT_REF)
    val waveFormTitleRef = createRefFor(SETTING_WAVEFORM_TITLE_REF)
    val waveFormSpinnerRef = createRefFor(SETTING_WAVEFORM_SPINNER_REF)
    val freqTitleRef = createRefFor(SETTING_FREQ_TITLE_REF)
    val freqEditRef = createRefFor(SETTING_FREQ_EDIT_REF)
    // This ID is a literal rather than a shared constant, so the composable using it must repeat
    // the exact same string.
    val renderingTimeRef = createRefFor("renderingTime")

    // This title pattern is repeated for syncPort and polarity. The title's end sits 5 dp before
    // the control's start, and its top and bottom are both tied to the control's. That centres the
    // title vertically on the control whatever their heights.
    constrain(syncTitleRef) {
        end.linkTo(anchor = syncButtonRef.start, margin = 5.dp)
        top.linkTo(anchor = syncButtonRef.top)
        bottom.linkTo(anchor = syncButtonRef.bottom)
    }
    constrain(
        ref = syncButtonRef,
        constrainBlock = syncButtonConstraints()
    )
    constrain(
        ref = invertTitleRef,
        constrainBlock = invertTitleConstraints(invertButtonRef)
    )
    constrain(
        ref = invertButtonRef,
        constrainBlock = invertButtonConstraints(syncButtonRef, settingLineRef)
    )
    // markSwitch is anchored through polaritySpinner, which itself hangs off syncButton.
    // markSwitch then feeds the mark title and frequency edit, debounceButton and the idle-level
    // controls. Through markFreqEdit it also feeds settingLine.
    constrain(
        ref = markSwitchRef,
        constrainBlock = markSwitchConstraints(polaritySpinnerRef)
    )
    constrain(
        ref = markTitleRef,
        constrainBlock = markTitleConstraints(markSwitchRef)
    )
    constrain(
        ref = markFreqEditRef,
        constrainBlock = markFreqEditConstraints(markSwitchRef)
    )
    constrain(
        ref = markFreqTitleRef,
        constrainBlock = markFreqTitleConstraints(markFreqEditRef)
    )
    constrain(
        ref = trackTitleRef,
        constrainBlock = trackTitleConstraints(trackSpinnerRef)
    )
    // Both right-hand spinners are pinned to the parent's end. trackSpinner shares invertButton's
    // top, and syncPortSpinner shares syncButton's top, so each spinner stays on the row of the
    // button whose top it copies.
    constrain(trackSpinnerRef) {
        end.linkTo(anchor = parent.end)
        top.linkTo(anchor = invertButtonRef.top)
    }
    constrain(syncPortTitleRef) {
        end.linkTo(anchor = syncPortSpinnerRef.start, margin = 5.dp)
        top.linkTo(anchor = syncPortSpinnerRef.top)
        bottom.linkTo(anchor = syncPortSpinnerRef.bottom)
    }
    constrain(syncPortSpinnerRef) {
        end.linkTo(anchor = parent.end)
        top.linkTo(anchor = syncButtonRef.top)
    }
    constrain(polarityTitleRef) {
        end.linkTo(anchor = polaritySpinnerRef.start, margin = 5.dp)
        top.linkTo(anchor = polaritySpinnerRef.top)
        bottom.linkTo(anchor = polaritySpinnerRef.bottom)
    }
    constrain(
        ref = polaritySpinnerRef,
        constrainBlock = polaritySpinnerConstraints(syncButtonRef)
    )
    constrain(
        ref = trigOutSpinnerRef,
        constrainBlock = trigOutSpinnerConstraints(polaritySpinnerRef)
    )
    constrain(
        ref = trigOutTitleRef,
        constrainBlock = trigOutTitleConstraints(trigOutSpinnerRef)
    )
    constrain(
        ref = debounceTitleRef,
        constrainBlock = debounceTitleConstraints(debounceButtonRef)
    )
    constrain(
        ref = debounceButtonRef,
        constrainBlock = debounceButtonConstraints(trigOutSpinnerRef, markSwitchRef)
    )
    constrain(
        ref = impledTitleRef,
        constrainBlock = impledTitleConstraints(impledSpinnerRef)
    )
    // The impedance edit field is only laid out when the load is not high-Z
    if (impledType != null && impledType.third == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
        // On the high-Z path only the spinner is constrained. It uses a different helper, but the
        // same two anchors as the other path.
        constrain(
            ref = impledSpinnerRef,
            constrainBlock = impledSpinnerHighZConstraints(syncButtonRef, invertButtonRef)
        )
    } else {
        // This uses the same anchors as the high-Z block; only the helper differs. impledEdit is
        // then chained to this spinner.
        constrain(
            ref = impledSpinnerRef,
            constrainBlock = impledSpinnerVisibleConstraints(syncButtonRef, invertButtonRef)
        )
        constrain(
            ref = impledEditRef,
            constrainBlock = impledEditConstraints(impledSpinnerRef)
        )
    }
    constrain(
        ref = idleLevelTitleRef,
        constrainBlock = idleLevelTitleConstraints(idleLevelSpinnerRef)
    )
    // The idle level edit field is only laid out for a user-defined idle level
    if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
        // For a user-set idle level, the spinner's block is built from idleLevelEdit rather than
        // markSwitch. The edit field takes markSwitch, so the link to markSwitch passes through
        // the edit field.
        constrain(
            ref = idleLevelSpinnerRef,
            constrainBlock = idleLevelSpinnerUserSetConstraints(idleLevelEditRef)
        )
        constrain(
            ref = idleLevelEditRef,
            constrainBlock = idleLevelEditConstraints(markSwitchRef)
        )
    } else {
        // Without a user-set level, the spinner anchors directly to markSwitch, the same reference
        // the edit field uses in the other branch.
        constrain(
            ref = idleLevelSpinnerRef,
            constrainBlock = idleLevelSpinnerDefaultConstraints(markSwitchRef)
        )
    }
    // The line depends on markFreqEdit, which depends on markSwitch. Changing either of those
    // helpers moves invertButton and sumButton, since both are anchored to this line.
    constrain(
        ref = settingLineRef,
        constrainBlock = settingLineConstraints(markFreqEditRef)
    )
    constrain(
        ref = sumTitleRef,
        constrainBlock = sumTitleConstraints(sumButtonRef)
    )
    constrain(
        ref = sumButtonRef,
        constrainBlock = sumButtonConstraints(trackSpinnerRef, settingLineRef)
    )
    constrain(
        ref = scaleTitleRef,
        constrainBlock = scaleTitleConstraints(scaleEditRef)
    )
    // scaleEdit takes syncPortSpinner and sumButton. waveFormSpinner then hangs off scaleEdit, and
    // freqEdit off waveFormSpinner, so each of these rows is anchored to the one before it.
    constrain(
        ref = scaleEditRef,
        constrainBlock = scaleEditConstraints(syncPortSpinnerRef, sumButtonRef)
    )
    constrain(
        ref = waveFormTitleRef,
        constrainBlock = waveFormTitleConstraints(waveFormSpinnerRef)
    )
    constrain(
        ref = waveFormSpinnerRef,
        constrainBlock = waveFormSpinnerConstraints(scaleEditRef)
    )
    constrain(
        ref = freqTitleRef,
        constrainBlock = freqTitleConstraints(freqEditRef)
    )
    constrain(
        ref = freqEditRef,
        constrainBlock = freqEditConstraints(waveFormSpinnerRef)
    )
    // renderingTime's block takes no other reference, so its position comes only from
    // renderingTimeConstraints.
    constrain(
        ref = renderingTimeRef,
        constrainBlock = renderingTimeConstraints()
    )
}
