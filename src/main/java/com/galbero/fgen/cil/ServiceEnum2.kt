/*
 * Maps raw codes back to enum constants, one pair of top-level lookups per enum. The first
 * function of each pair takes an Int and compares it with each constant's value1. The second is an
 * extension on String that compares the receiver with value2. Every lookup walks the enum's
 * entries in declaration order, returns the first match and returns null when nothing matches, so
 * callers must handle the null case. The functions share no state and need no call order; each
 * depends only on the named enum exposing value1 and value2.
 */
package com.galbero.fgen.cil

/**
 * Turns a numeric code into a TUIVoltageUnit by comparing it with each constant's value1. A code
 * that no constant carries falls through the loop and yields null instead of throwing.
 */
fun getTUIVoltageUnitFromValue1(value1: Int): TUIVoltageUnit? {
    for (unit in TUIVoltageUnit.entries) {
        if (value1 == unit.value1) {
            return unit
        }
    }
    // Reached only after every constant has been checked without a match; the caller decides
    // whether to ignore, default or report the unknown code.
    return null
}

/**
 * The receiver is compared with value2 using String equality, which is exact and case sensitive,
 * so extra spaces or a different letter case make the lookup return null.
 */
fun String.getTUIVoltageUnit(): TUIVoltageUnit? {
    for (unit in TUIVoltageUnit.entries) {
        if (this == unit.value2) {
            return unit
        }
    }
    return null
}

/**
 * If two TApiSyncMode constants shared one value1, the loop would stop at the one declared
 * earlier, so reordering constants can change which one is returned.
 */
fun getTApiSyncModeFromValue1(value1: Int): TApiSyncMode? {
    for (mode in TApiSyncMode.entries) {
        if (value1 == mode.value1) {
            return mode
        }
    }
    return null
}

/**
 * Called as text.getTApiSyncMode(); the receiver type is non-null String, so a nullable value
 * needs a safe call such as text?.getTApiSyncMode().
 */
fun String.getTApiSyncMode(): TApiSyncMode? {
    for (mode in TApiSyncMode.entries) {
        if (this == mode.value2) {
            return mode
        }
    }
    return null
}

/**
 * Each call scans TApiCyclescMode.entries from the start with no cached map. With n constants a
 * miss costs n comparisons, and a hit on the k-th constant costs k.
 */
fun getTApiCyclescModeFromValue1(value1: Int): TApiCyclescMode? {
    for (mode in TApiCyclescMode.entries) {
        if (value1 == mode.value1) {
            return mode
        }
    }
    // Returning null rather than a default constant keeps an unknown cycle code distinguishable
    // from a valid one.
    return null
}

/**
 * Matching uses value2, not the constant's name. Renaming a TApiCyclescMode constant leaves this
 * result unchanged, while editing its value2 changes which strings match.
 */
fun String.getTApiCyclescMode(): TApiCyclescMode? {
    for (mode in TApiCyclescMode.entries) {
        if (this == mode.value2) {
            return mode
        }
    }
    return null
}

/**
 * Negative or out-of-range numbers need no special handling: they match no constant and the
 * function returns null.
 */
fun getTApiDeviceTypeEnumFromValue1(value1: Int): TApiDeviceTypeEnum? {
    for (tadte in TApiDeviceTypeEnum.entries) {
        if (value1 == tadte.value1) {
            return tadte
        }
    }
    return null
}

/**
 * Behaves like TApiDeviceTypeEnum.entries.firstOrNull { it.value2 == this }, written as an
 * explicit loop with an early return.
 */
fun String.getTApiDeviceTypeEnum(): TApiDeviceTypeEnum? {
    for (tadte in TApiDeviceTypeEnum.entries) {
        if (this == tadte.value2) {
            return tadte
        }
    }
    return null
}

/**
 * For an input of 2, the result is the first TApiDiskEnum constant whose value1 is 2, or null if
 * no constant carries 2.
 */
fun getTApiDiskEnumFromValue1(value1: Int): TApiDiskEnum? {
    for (tade in TApiDiskEnum.entries) {
        if (value1 == tade.value1) {
            return tade
        }
    }
    return null
}

/**
 * The String and Int lookups are independent. A constant reachable here through value2 is found by
 * the Int lookup only when its value1 is passed instead.
 */
fun String.getTApiDiskEnum(): TApiDiskEnum? {
    for (tade in TApiDiskEnum.entries) {
        if (this == tade.value2) {
            return tade
        }
    }
    return null
}

/**
 * The early return inside the loop stops the scan at the first hit, so later TApiAppTypeEnum
 * constants are never compared.
 */
fun getTApiAppTypeEnumFromValue1(value1: Int): TApiAppTypeEnum? {
    for (taate in TApiAppTypeEnum.entries) {
        if (value1 == taate.value1) {
            return taate
        }
    }
    return null
}

/**
 * Text read from outside must match value2 exactly; trimming or normalising case, if wanted, has
 * to happen before this call.
 */
fun String.getTApiAppTypeEnum(): TApiAppTypeEnum? {
    for (taate in TApiAppTypeEnum.entries) {
        if (this == taate.value2) {
            return taate
        }
    }
    return null
}

/**
 * Same linear value1 search over TApiArbBuildPasteTypeEnum; an unmatched paste code yields null.
 */
fun getTApiArbBuildPasteTypeEnumFromValue1(value1: Int): TApiArbBuildPasteTypeEnum? {
    for (taabpte in TApiArbBuildPasteTypeEnum.entries) {
        if (value1 == taabpte.value1) {
            return taabpte
        }
    }
    return null
}

/**
 * Adding a TApiArbBuildPasteTypeEnum constant makes its value2 resolvable here with no change to
 * this function, because the loop reads entries at call time.
 */
fun String.getTApiArbBuildPasteTypeEnum(): TApiArbBuildPasteTypeEnum? {
    for (taabpte in TApiArbBuildPasteTypeEnum.entries) {
        if (this == taabpte.value2) {
            return taabpte
        }
    }
    return null
}

/**
 * For TApiBaseChannelEnum, a duplicated value1 resolves to the earlier constant, and the later one
 * is unreachable through this function.
 */
fun getTApiBaseChannelEnumFromValue1(value1: Int): TApiBaseChannelEnum? {
    for (tabce in TApiBaseChannelEnum.entries) {
        if (value1 == tabce.value1) {
            return tabce
        }
    }
    return null
}

/**
 * A null result means the text names no base channel, which callers must tell apart from a real
 * channel.
 */
fun String.getTApiBaseChannelEnum(): TApiBaseChannelEnum? {
    for (tabce in TApiBaseChannelEnum.entries) {
        if (this == tabce.value2) {
            return tabce
        }
    }
    return null
}

/**
 * Target-channel codes follow the same rule as base channels: first value1 match in declaration
 * order, otherwise null.
 */
fun getTApiTargetChannelEnumFromValue1(value1: Int): TApiTargetChannelEnum? {
    for (tatce in TApiTargetChannelEnum.entries) {
        if (value1 == tatce.value1) {
            return tatce
        }
    }
    return null
}

/**
 * The receiver is the string being decoded, so the call reads as code.getTApiTargetChannelEnum().
 */
fun String.getTApiTargetChannelEnum(): TApiTargetChannelEnum? {
    for (tatce in TApiTargetChannelEnum.entries) {
        if (this == tatce.value2) {
            return tatce
        }
    }
    return null
}

/**
 * Maps a numeric key code to a TUIKeyEnum constant; unknown key codes return null rather than a
 * placeholder key.
 */
fun getTUIKeyEnumFromValue1(value1: Int): TUIKeyEnum? {
    for (tuike in TUIKeyEnum.entries) {
        if (value1 == tuike.value1) {
            return tuike
        }
    }
    return null
}

/**
 * Exact-match lookup of a key by value2; a string that differs only in case from a value2 is not
 * found.
 */
fun String.getTUIKeyEnum(): TUIKeyEnum? {
    for (tuike in TUIKeyEnum.entries) {
        if (this == tuike.value2) {
            return tuike
        }
    }
    return null
}

/**
 * Resolves an operation code by value1 and stops at the first match.
 */
fun getTApiOperateTypeEnumFromValue1(value1: Int): TApiOperateTypeEnum? {
    for (taote in TApiOperateTypeEnum.entries) {
        if (value1 == taote.value1) {
            return taote
        }
    }
    return null
}

/**
 * For TApiOperateTypeEnum text, a miss after scanning every constant returns null.
 */
fun String.getTApiOperateTypeEnum(): TApiOperateTypeEnum? {
    for (taote in TApiOperateTypeEnum.entries) {
        if (this == taote.value2) {
            return taote
        }
    }
    return null
}

/**
 * LED codes are resolved by value1; the loop never changes the enum, it only reads each constant.
 */
fun getTUILedEnumFromValue1(value1: Int): TUILedEnum? {
    for (tuile in TUILedEnum.entries) {
        if (value1 == tuile.value1) {
            return tuile
        }
    }
    return null
}

/**
 * Looks up a TUILedEnum constant whose value2 equals the receiver; only the first of any equal
 * value2 entries is reachable.
 */
fun String.getTUILedEnum(): TUILedEnum? {
    for (tuile in TUILedEnum.entries) {
        if (this == tuile.value2) {
            return tuile
        }
    }
    return null
}

/**
 * Same value1 scan over TApiIQModeTypeTypeEnum; an input such as 7 gives null unless some
 * constant's value1 is 7.
 */
fun getTApiIQModeTypeTypeEnumFromValue1(value1: Int): TApiIQModeTypeTypeEnum? {
    for (taiqmtte in TApiIQModeTypeTypeEnum.entries) {
        if (value1 == taiqmtte.value1) {
            return taiqmtte
        }
    }
    return null
}

/**
 * String decode for TApiIQModeTypeTypeEnum, matched against value2 only.
 */
fun String.getTApiIQModeTypeTypeEnum(): TApiIQModeTypeTypeEnum? {
    for (taiqmtte in TApiIQModeTypeTypeEnum.entries) {
        if (this == taiqmtte.value2) {
            return taiqmtte
        }
    }
    return null
}

/**
 * Start-menu codes use the same first-match-or-null value1 rule.
 */
fun getTUIStartMenuTypeEnumFromValue1(value1: Int): TUIStartMenuTypeEnum? {
    for (tuismte in TUIStartMenuTypeEnum.entries) {
        if (value1 == tuismte.value1) {
            return tuismte
        }
    }
    return null
}

/**
 * Returns null for text that matches no TUIStartMenuTypeEnum value2.
 */
fun String.getTUIStartMenuTypeEnum(): TUIStartMenuTypeEnum? {
    for (tuismte in TUIStartMenuTypeEnum.entries) {
        if (this == tuismte.value2) {
            return tuismte
        }
    }
    return null
}

/**
 * Pattern data type codes are decoded by value1 in declaration order.
 */
fun getTApiPatternDataTypeEnumFromValue1(value1: Int): TApiPatternDataTypeEnum? {
    for (tapdte in TApiPatternDataTypeEnum.entries) {
        if (value1 == tapdte.value1) {
            return tapdte
        }
    }
    return null
}

/**
 * Equality with value2 decides the match; partial or prefix matches are not accepted.
 */
fun String.getTApiPatternDataTypeEnum(): TApiPatternDataTypeEnum? {
    for (tapdte in TApiPatternDataTypeEnum.entries) {
        if (this == tapdte.value2) {
            return tapdte
        }
    }
    return null
}

/**
 * File data type codes follow the same value1 rule; a miss costs one comparison per constant.
 */
fun getTApiFileDataTypeEnumFromValue1(value1: Int): TApiFileDataTypeEnum? {
    for (tafdte in TApiFileDataTypeEnum.entries) {
        if (value1 == tafdte.value1) {
            return tafdte
        }
    }
    return null
}

/**
 * Exact value2 match for TApiFileDataTypeEnum, else null.
 */
fun String.getTApiFileDataTypeEnum(): TApiFileDataTypeEnum? {
    for (tafdte in TApiFileDataTypeEnum.entries) {
        if (this == tafdte.value2) {
            return tafdte
        }
    }
    return null
}

/**
 * Decodes a pattern code format number; unknown numbers give null.
 */
fun getTApiPatternCodeFormatTypeEnumFromValue1(value1: Int): TApiPatternCodeFormatTypeEnum? {
    for (tapcfte in TApiPatternCodeFormatTypeEnum.entries) {
        if (value1 == tapcfte.value1) {
            return tapcfte
        }
    }
    return null
}

/**
 * Text lookup for TApiPatternCodeFormatTypeEnum, first value2 match wins.
 */
fun String.getTApiPatternCodeFormatTypeEnum(): TApiPatternCodeFormatTypeEnum? {
    for (tapcfte in TApiPatternCodeFormatTypeEnum.entries) {
        if (this == tapcfte.value2) {
            return tapcfte
        }
    }
    return null
}

/**
 * Sign-code types resolve by value1; this function and the source-code lookup below reuse the loop
 * variable name but scan different enums.
 */
fun getTApiIQSignCodeTypeEnumFromValue1(value1: Int): TApiIQSignCodeTypeEnum? {
    for (taiqscte in TApiIQSignCodeTypeEnum.entries) {
        if (value1 == taiqscte.value1) {
            return taiqscte
        }
    }
    return null
}

/**
 * String decode for TApiIQSignCodeTypeEnum against value2.
 */
fun String.getTApiIQSignCodeTypeEnum(): TApiIQSignCodeTypeEnum? {
    for (taiqscte in TApiIQSignCodeTypeEnum.entries) {
        if (this == taiqscte.value2) {
            return taiqscte
        }
    }
    return null
}

/**
 * Scans TApiIQSourceCodeTypeEnum, not the sign-code enum above, even though the variable name is
 * shared.
 */
fun getTApiIQSourceCodeTypeEnumFromValue1(value1: Int): TApiIQSourceCodeTypeEnum? {
    for (taiqscte in TApiIQSourceCodeTypeEnum.entries) {
        if (value1 == taiqscte.value1) {
            return taiqscte
        }
    }
    return null
}

/**
 * Returns the first TApiIQSourceCodeTypeEnum whose value2 equals the receiver.
 */
fun String.getTApiIQSourceCodeTypeEnum(): TApiIQSourceCodeTypeEnum? {
    for (taiqscte in TApiIQSourceCodeTypeEnum.entries) {
        if (this == taiqscte.value2) {
            return taiqscte
        }
    }
    return null
}

/**
 * Filter type codes use the first-match value1 search.
 */
fun getTApiIQFilterTypeEnumFromValue1(value1: Int): TApiIQFilterTypeEnum? {
    for (taiqfte in TApiIQFilterTypeEnum.entries) {
        if (value1 == taiqfte.value1) {
            return taiqfte
        }
    }
    return null
}

/**
 * Unmatched filter text returns null.
 */
fun String.getTApiIQFilterTypeEnum(): TApiIQFilterTypeEnum? {
    for (taiqfte in TApiIQFilterTypeEnum.entries) {
        if (this == taiqfte.value2) {
            return taiqfte
        }
    }
    return null
}

/**
 * Pulse source codes are decoded by value1 in declaration order.
 */
fun getTUIMPulseSourceEnumFromValue1(value1: Int): TUIMPulseSourceEnum? {
    for (tuimpse in TUIMPulseSourceEnum.entries) {
        if (value1 == tuimpse.value1) {
            return tuimpse
        }
    }
    return null
}

/**
 * Text form of the pulse source lookup, matched on value2.
 */
fun String.getTUIMPulseSourceEnum(): TUIMPulseSourceEnum? {
    for (tuimpse in TUIMPulseSourceEnum.entries) {
        if (this == tuimpse.value2) {
            return tuimpse
        }
    }
    return null
}

/**
 * Sequence wait and event codes resolve by value1, null on a miss.
 */
fun getTApiSeqWaitAndEventEnumFromValue1(value1: Int): TApiSeqWaitAndEventEnum? {
    for (taswaee in TApiSeqWaitAndEventEnum.entries) {
        if (value1 == taswaee.value1) {
            return taswaee
        }
    }
    return null
}

/**
 * String lookup for TApiSeqWaitAndEventEnum.
 */
fun String.getTApiSeqWaitAndEventEnum(): TApiSeqWaitAndEventEnum? {
    for (taswaee in TApiSeqWaitAndEventEnum.entries) {
        if (this == taswaee.value2) {
            return taswaee
        }
    }
    return null
}

/**
 * Jump-to type codes follow the same value1 rule.
 */
fun getTAPISeqJumpToTypeEnumFromValue1(value1: Int): TAPISeqJumpToTypeEnum? {
    for (tapisjtte in TAPISeqJumpToTypeEnum.entries) {
        if (value1 == tapisjtte.value1) {
            return tapisjtte
        }
    }
    return null
}

/**
 * Exact value2 match for TAPISeqJumpToTypeEnum.
 */
fun String.getTAPISeqJumpToTypeEnum(): TAPISeqJumpToTypeEnum? {
    for (tapisjtte in TAPISeqJumpToTypeEnum.entries) {
        if (this == tapisjtte.value2) {
            return tapisjtte
        }
    }
    return null
}

/**
 * Goto type codes resolve to the earliest constant with that value1.
 */
fun getTAPISeqGotoTypeEnumFromValue1(value1: Int): TAPISeqGotoTypeEnum? {
    for (tapisgte in TAPISeqGotoTypeEnum.entries) {
        if (value1 == tapisgte.value1) {
            return tapisgte
        }
    }
    return null
}

/**
 * Null means the text is not a known goto type.
 */
fun String.getTAPISeqGotoTypeEnum(): TAPISeqGotoTypeEnum? {
    for (tapisgte in TAPISeqGotoTypeEnum.entries) {
        if (this == tapisgte.value2) {
            return tapisgte
        }
    }
    return null
}

/**
 * Trigger codes are decoded by value1 with an early return.
 */
fun getTAPISeqTriggerEnumFromValue1(value1: Int): TAPISeqTriggerEnum? {
    for (tapiste in TAPISeqTriggerEnum.entries) {
        if (value1 == tapiste.value1) {
            return tapiste
        }
    }
    return null
}

/**
 * Text lookup for TAPISeqTriggerEnum.
 */
fun String.getTAPISeqTriggerEnum(): TAPISeqTriggerEnum? {
    for (tapiste in TAPISeqTriggerEnum.entries) {
        if (this == tapiste.value2) {
            return tapiste
        }
    }
    return null
}

/**
 * Manual type codes use the same first-match value1 search.
 */
fun getTAPISeqManualTypeEnumFromValue1(value1: Int): TAPISeqManualTypeEnum? {
    for (tapismte in TAPISeqManualTypeEnum.entries) {
        if (value1 == tapismte.value1) {
            return tapismte
        }
    }
    return null
}

/**
 * Case-sensitive value2 lookup for TAPISeqManualTypeEnum.
 */
fun String.getTAPISeqManualTypeEnum(): TAPISeqManualTypeEnum? {
    for (tapismte in TAPISeqManualTypeEnum.entries) {
        if (this == tapismte.value2) {
            return tapismte
        }
    }
    return null
}

/**
 * Advance pattern source codes resolve by value1.
 */
fun getTAPIAdvancePatternSourceEnumFromValue1(value1: Int): TAPIAdvancePatternSourceEnum? {
    for (tapiapse in TAPIAdvancePatternSourceEnum.entries) {
        if (value1 == tapiapse.value1) {
            return tapiapse
        }
    }
    return null
}

/**
 * String decode for TAPIAdvancePatternSourceEnum.
 */
fun String.getTAPIAdvancePatternSourceEnum(): TAPIAdvancePatternSourceEnum? {
    for (tapiapse in TAPIAdvancePatternSourceEnum.entries) {
        if (this == tapiapse.value2) {
            return tapiapse
        }
    }
    return null
}

/**
 * Disparity codes resolve by value1, null when unknown.
 */
fun getTAPIAdvancePatternDisparityEnumFromValue1(value1: Int): TAPIAdvancePatternDisparityEnum? {
    for (tapiapde in TAPIAdvancePatternDisparityEnum.entries) {
        if (value1 == tapiapde.value1) {
            return tapiapde
        }
    }
    return null
}

/**
 * Text lookup for TAPIAdvancePatternDisparityEnum.
 */
fun String.getTAPIAdvancePatternDisparityEnum(): TAPIAdvancePatternDisparityEnum? {
    for (tapiapde in TAPIAdvancePatternDisparityEnum.entries) {
        if (this == tapiapde.value2) {
            return tapiapde
        }
    }
    return null
}

/**
 * Option list codes are matched against value1 in declaration order.
 */
fun getTAPIOptionListEnumFromValue1(value1: Int): TAPIOptionListEnum? {
    for (tapiole in TAPIOptionListEnum.entries) {
        if (value1 == tapiole.value1) {
            return tapiole
        }
    }
    return null
}

/**
 * Exact value2 match for TAPIOptionListEnum.
 */
fun String.getTAPIOptionListEnum(): TAPIOptionListEnum? {
    for (tapiole in TAPIOptionListEnum.entries) {
        if (this == tapiole.value2) {
            return tapiole
        }
    }
    return null
}

/**
 * Modulation port codes resolve by value1.
 */
fun getTApiModPortEnumFromValue1(value1: Int): TApiModPortEnum? {
    for (tampe in TApiModPortEnum.entries) {
        if (value1 == tampe.value1) {
            return tampe
        }
    }
    return null
}

/**
 * String lookup for TApiModPortEnum, null on a miss.
 */
fun String.getTApiModPortEnum(): TApiModPortEnum? {
    for (tampe in TApiModPortEnum.entries) {
        if (this == tampe.value2) {
            return tampe
        }
    }
    return null
}

/**
 * Battery error codes are decoded by value1; a code the enum does not list comes back as null, not
 * as a generic error.
 */
fun getBatteryErrorTypeFromValue1(value1: Int): BatteryErrorType? {
    for (type in BatteryErrorType.entries) {
        if (value1 == type.value1) {
            return type
        }
    }
    return null
}

/**
 * Matches battery error text against value2.
 */
fun String.getBatteryErrorType(): BatteryErrorType? {
    for (type in BatteryErrorType.entries) {
        if (this == type.value2) {
            return type
        }
    }
    return null
}

/**
 * Battery work status codes resolve to the first constant with that value1.
 */
fun getBatteryWorkStatusFromValue1(value1: Int): BatteryWorkStatus? {
    for (status in BatteryWorkStatus.entries) {
        if (value1 == status.value1) {
            return status
        }
    }
    return null
}

/**
 * Text lookup for BatteryWorkStatus.
 */
fun String.getBatteryWorkStatus(): BatteryWorkStatus? {
    for (status in BatteryWorkStatus.entries) {
        if (this == status.value2) {
            return status
        }
    }
    return null
}

/**
 * Init-pass codes resolve by value1.
 */
fun getBatteryInitPassFromValue1(value1: Int): BatteryInitPass? {
    for (pass in BatteryInitPass.entries) {
        if (value1 == pass.value1) {
            return pass
        }
    }
    return null
}

/**
 * String decode for BatteryInitPass.
 */
fun String.getBatteryInitPass(): BatteryInitPass? {
    for (pass in BatteryInitPass.entries) {
        if (this == pass.value2) {
            return pass
        }
    }
    return null
}

/**
 * PD status codes resolve by value1.
 */
fun getBatteryPDStatusFromValue1(value1: Int): BatteryPDStatus? {
    for (status in BatteryPDStatus.entries) {
        if (value1 == status.value1) {
            return status
        }
    }
    return null
}

/**
 * Exact value2 match for BatteryPDStatus.
 */
fun String.getBatteryPDStatus(): BatteryPDStatus? {
    for (status in BatteryPDStatus.entries) {
        if (this == status.value2) {
            return status
        }
    }
    return null
}

/**
 * HDMI ratio codes resolve by value1, null when unknown.
 */
fun getAppUtilityHdmiRatioFromValue1(value1: Int): AppUtilityHdmiRatio? {
    for (ratio in AppUtilityHdmiRatio.entries) {
        if (value1 == ratio.value1) {
            return ratio
        }
    }
    return null
}

/**
 * Text lookup for AppUtilityHdmiRatio.
 */
fun String.getAppUtilityHdmiRatio(): AppUtilityHdmiRatio? {
    for (ratio in AppUtilityHdmiRatio.entries) {
        if (this == ratio.value2) {
            return ratio
        }
    }
    return null
}

/**
 * Idle-state codes are decoded by value1.
 */
fun getTApiMpulseIdleEnumFromValue1(value1: Int): TApiMpulseIdleEnum? {
    for (tamie in TApiMpulseIdleEnum.entries) {
        if (value1 == tamie.value1) {
            return tamie
        }
    }
    return null
}

/**
 * String lookup for TApiMpulseIdleEnum.
 */
fun String.getTApiMpulseIdleEnum(): TApiMpulseIdleEnum? {
    for (tamie in TApiMpulseIdleEnum.entries) {
        if (this == tamie.value2) {
            return tamie
        }
    }
    return null
}

/**
 * Title selection codes resolve by value1.
 */
fun getTApiSelectTitleEnumFromValue1(value1: Int): TApiSelectTitleEnum? {
    for (taste in TApiSelectTitleEnum.entries) {
        if (value1 == taste.value1) {
            return taste
        }
    }
    return null
}

/**
 * Exact value2 match for TApiSelectTitleEnum.
 */
fun String.getTApiSelectTitleEnum(): TApiSelectTitleEnum? {
    for (taste in TApiSelectTitleEnum.entries) {
        if (this == taste.value2) {
            return taste
        }
    }
    return null
}

/**
 * HDMI color mode codes resolve by value1.
 */
fun getAppUtilityHdmiColorModeFromValue1(value1: Int): AppUtilityHdmiColorMode? {
    for (mode in AppUtilityHdmiColorMode.entries) {
        if (value1 == mode.value1) {
            return mode
        }
    }
    return null
}

/**
 * Text lookup for AppUtilityHdmiColorMode.
 */
fun String.getAppUtilityHdmiColorMode(): AppUtilityHdmiColorMode? {
    for (mode in AppUtilityHdmiColorMode.entries) {
        if (this == mode.value2) {
            return mode
        }
    }
    return null
}

/**
 * Channel display mode codes resolve by value1.
 */
fun getTApiChannelDisplayModeEnumFromValue1(value1: Int): TApiChannelDisplayModeEnum? {
    for (tacdme in TApiChannelDisplayModeEnum.entries) {
        if(value1 == tacdme.value1){
            return tacdme
        }
    }
    return null
}

/**
 * String decode for TApiChannelDisplayModeEnum.
 */
fun String.getTApiChannelDisplayModeEnum(): TApiChannelDisplayModeEnum? {
    for(tacdme in TApiChannelDisplayModeEnum.entries){
        if(this == tacdme.value2){
            return tacdme
        }
    }
    return null
}

/**
 * Couple-or-track codes resolve to the earliest constant with that value1.
 */
fun getTApiCoupleOrTrackEnumFromValue1(value1: Int): TApiCoupleOrTrackEnum? {
    for(tacote in TApiCoupleOrTrackEnum.entries){
        if(value1 == tacote.value1){
            return tacote
        }
    }
    return null
}

/**
 * Text lookup for TApiCoupleOrTrackEnum.
 */
fun String.getTApiCoupleOrTrackEnum(): TApiCoupleOrTrackEnum? {
    for(tacote in TApiCoupleOrTrackEnum.entries){
        if(this == tacote.value2){
            return tacote
        }
    }
    return null
}

/**
 * Text data type codes resolve by value1.
 */
fun getTApiTxtDataTypeFromValue1(value1: Int): TApiTxtDataType? {
    for(type in TApiTxtDataType.entries){
        if(value1 == type.value1){
            return type
        }
    }
    return null
}

/**
 * Exact value2 match for TApiTxtDataType.
 */
fun String.getTApiTxtDataType(): TApiTxtDataType? {
    for(type in TApiTxtDataType.entries){
        if(this == type.value2){
            return type
        }
    }
    return null
}

/**
 * Line-break codes resolve by value1, null when unknown.
 */
fun getTApiTxtDataBreakFromValue1(value1: Int): TApiTxtDataBreak? {
    for(tatdb in TApiTxtDataBreak.entries){
        if(value1 == tatdb.value1){
            return tatdb
        }
    }
    return null
}

/**
 * String lookup for TApiTxtDataBreak.
 */
fun String.getTApiTxtDataBreak(): TApiTxtDataBreak? {
    for(tatdb in TApiTxtDataBreak.entries){
        if(this == tatdb.value2){
            return tatdb
        }
    }
    return null
}

/**
 * Output type codes resolve by value1 in declaration order.
 */
fun getTApiDeviceOutputTypeEnumFromValue1(value1: Int): TApiDeviceOutputTypeEnum? {
    for(tadote in TApiDeviceOutputTypeEnum.entries){
        if(value1 == tadote.value1){
            return tadote
        }
    }
    return null
}

/**
 * Text lookup for TApiDeviceOutputTypeEnum; like every lookup here, a miss returns null.
 */
fun String.getTApiDeviceOutputTypeEnum(): TApiDeviceOutputTypeEnum? {
    for(tadote in TApiDeviceOutputTypeEnum.entries){
        if(this == tadote.value2){
            return tadote
        }
    }
    return null
}
