/*
 * Writes the mapping's value into the couple-type property, and skips a null property.
 */
package com.galbero.fgen.dialog.startMenu

import com.galbero.data.Mapping
import com.galbero.fgen.data.base.Property

internal suspend fun saveCoupleType(
    coupleType: Property<Int>?,
    mapping: Mapping,
) {
    coupleType?.save(mapping.value)
}
