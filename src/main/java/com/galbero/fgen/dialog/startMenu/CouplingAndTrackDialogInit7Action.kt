/*
 * Runs a synchronous frequency query on both channel parameters the dialog holds, skipping any
 * that are absent.
 */
package com.galbero.fgen.dialog.startMenu

internal class CouplingAndTrackDialogInit7Action(
    private val dialog: CouplingAndTrackDialog
) {
    operator fun invoke() {
        dialog.contParamWrapper?.param?.freq?.querySync()
        dialog.baseChanContParam2?.param?.freq?.querySync()
    }
}
