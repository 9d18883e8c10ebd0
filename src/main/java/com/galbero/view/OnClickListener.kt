package com.galbero.view

import android.view.View

/**
 * Base of click listeners whose subclasses override onClick and call super first; the base
 * itself does nothing on a click.
 */
abstract class OnClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
