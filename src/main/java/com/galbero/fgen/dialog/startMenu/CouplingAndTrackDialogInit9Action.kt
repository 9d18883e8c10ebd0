/*
 * Synchronously queries the dialog's amplitude parameter and does nothing if any link in the chain
 * is null.
 */
package com.galbero.fgen.dialog.startMenu

internal class CouplingAndTrackDialogInit9Action(
    private val dialog: CouplingAndTrackDialog
) {
    operator fun invoke() {
        dialog.contParamWrapper?.param?.amp?.querySync()
    }
}
