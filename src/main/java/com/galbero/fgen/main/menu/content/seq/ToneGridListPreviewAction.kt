/*
 * An action that does nothing when invoked.
 */
package com.galbero.fgen.main.menu.content.seq

object ToneGridListPreviewAction : () -> Unit {

    override fun invoke() {

    }

}
