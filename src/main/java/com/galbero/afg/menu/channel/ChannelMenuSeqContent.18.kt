package com.galbero.afg.menu.channel

import androidx.constraintlayout.compose.ConstraintSet

// Builds the sequence constraint set with no spacing between items.
fun createSeqContentConstraintSet2_3ABfNKs(
  sequenceType: Triple<Int, Int, Int>,
): ConstraintSet {
  // Delegates to the itemSpace overload, passing sequenceType through unchanged.
  return createSeqContentConstraintSet2_3ABfNKs(sequenceType = sequenceType, itemSpace = 0.0f)
}
