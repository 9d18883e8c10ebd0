package com.galbero.fgen.dialog.waveform

import kotlin.jvm.internal.Ref

fun updateOrderText(dialog: PatternSettingsDialog, text: Ref.ObjectRef<String>) {
    // Does nothing when the binding or its order view is null.
    dialog.mBinding?.order?.text = text.element
}
