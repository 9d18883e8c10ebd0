/*
 * Declares the per-channel Boolean property named seqApplyWait, defaulting to false.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.data.BooleanProperty

class SeqApplyWaitProperty(channelID: Int) : BooleanProperty("seqApplyWait", channelID, 1410, false)
