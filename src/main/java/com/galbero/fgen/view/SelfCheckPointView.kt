/*
 * Holds an x/y float position whose setters are visible only within this module.
 */
package com.galbero.fgen.view

class SelfCheckPointView() {
    var x = 0.0f
        internal set

    var y = 0.0f
        internal set
}
