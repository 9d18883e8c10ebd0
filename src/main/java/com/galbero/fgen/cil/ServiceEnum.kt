/*
 * Turns stored codes back into enum constants. Each enum in the package has two lookups: one
 * compares an Int with the constant's value1, and one String extension compares the receiver with
 * its value2. Every function walks values() in declaration order and returns the first constant
 * whose field equals the input. It returns null once the loop ends without a match, so unknown
 * input never throws. The functions share no state and need no call order. Each call builds its
 * own values() array and scans it from the start, so the cost grows with the number of constants.
 */
package com.galbero.fgen.cil

/**
 * Loops over TDrvSweepTypeEnum constants and returns at the first value1 equal to the argument. If
 * constants A, B and C carry value1 0, 1 and 0, an input of 0 returns A and C is never reached.
 */
fun getTDrvSweepTypeEnumFromValue1(value1: Int):TDrvSweepTypeEnum?{
    for (e in TDrvSweepTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Compares the receiver with each TDrvSweepTypeEnum value2 using ==, which for strings is exact
 * and case-sensitive, so text differing only in letter case or trailing spaces yields null.
 */
fun String.getTDrvSweepTypeEnum():TDrvSweepTypeEnum?{
    for (e in TDrvSweepTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * An Int with no matching TDrvTrigSourceEnum value1, negative or large, falls through the loop to
 * null. There is no range check and no exception, so the caller must test the result before using
 * it.
 */
fun getTDrvTrigSourceEnumFromValue1(value1: Int):TDrvTrigSourceEnum?{
    for (e in TDrvTrigSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * The receiver is a non-null String, so a nullable value has to be passed as
 * text?.getTDrvTrigSourceEnum(), which yields null both for null text and for text that matches no
 * value2.
 */
fun String.getTDrvTrigSourceEnum():TDrvTrigSourceEnum?{
    for (e in TDrvTrigSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Calls TApiPanelKeyEnum.values(), which builds a fresh array each time, so the lookup costs one
 * allocation plus up to one comparison per constant.
 */
fun getTApiPanelKeyEnumFromValue1(value1: Int):TApiPanelKeyEnum?{
    for (e in TApiPanelKeyEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Unlike TApiPanelKeyEnum.valueOf, which matches the constant's name and throws on a miss, this
 * matches value2 and reports a miss as null.
 */
fun String.getTApiPanelKeyEnum():TApiPanelKeyEnum?{
    for (e in TApiPanelKeyEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Round-trip rule: passing c.value1 for a TApiVerifyStatusEnum constant c returns c only when no
 * earlier constant has the same value1.
 */
fun getTApiVerifyStatusEnumFromValue1(value1: Int):TApiVerifyStatusEnum?{
    for (e in TApiVerifyStatusEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Looks only at value2, so a string holding a number such as "3" is not read as a value1 code.
 * Numeric text needs toIntOrNull and the Int lookup instead.
 */
fun String.getTApiVerifyStatusEnum():TApiVerifyStatusEnum?{
    for (e in TApiVerifyStatusEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Returns the shared TApiModTypeEnum singleton rather than a copy, so callers may compare the
 * result with === against a constant.
 */
fun getTApiModTypeEnumFromValue1(value1: Int):TApiModTypeEnum?{
    for (e in TApiModTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Java callers reach this extension as a static method of ServiceEnumKt, passing the string as its
 * first argument.
 */
fun String.getTApiModTypeEnum():TApiModTypeEnum?{
    for (e in TApiModTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Returns from inside the loop on the first TApiModSourceTypeEnum match, so only a miss scans
 * every constant.
 */
fun getTApiModSourceTypeEnumFromValue1(value1: Int):TApiModSourceTypeEnum?{
    for (e in TApiModSourceTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A miss in the value2 lookup for TApiModSourceTypeEnum gives null; a default can be supplied with
 * ?: at the call site.
 */
fun String.getTApiModSourceTypeEnum():TApiModSourceTypeEnum?{
    for (e in TApiModSourceTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * value1 and value2 are checked by separate functions, so a TApiModShapeEnum found by code need
 * not be the one found by its text, and vice versa.
 */
fun getTApiModShapeEnumFromValue1(value1: Int):TApiModShapeEnum?{
    for (e in TApiModShapeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Worked trace: with two TApiModShapeEnum constants whose value2 strings are both equal to the
 * receiver, the loop stops at the one declared first.
 */
fun String.getTApiModShapeEnum():TApiModShapeEnum?{
    for (e in TApiModShapeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * CarrierShape lookup by number. When two constants share a value1, the later one can never be
 * returned from here.
 */
fun getCarrierShapeFromValue1(value1: Int):CarrierShape?{
    for (e in CarrierShape.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Matches the receiver against CarrierShape value2 with structural equality, not reference
 * identity, so a string built at run time still matches.
 */
fun String.getCarrierShape():CarrierShape?{
    for (e in CarrierShape.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * An input of Int.MIN_VALUE or any other code missing from TApiModPolarityEnum is simply compared
 * and rejected, ending in null.
 */
fun getTApiModPolarityEnumFromValue1(value1: Int):TApiModPolarityEnum?{
    for (e in TApiModPolarityEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Every call scans TApiModPolarityEnum from its first constant; nothing is cached between calls.
 */
fun String.getTApiModPolarityEnum():TApiModPolarityEnum?{
    for (e in TApiModPolarityEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Gives the TApiCounterStatus constant for a numeric code, or null if the code is not listed among
 * the constants' value1 fields.
 */
fun getTApiCounterStatusFromValue1(value1: Int):TApiCounterStatus?{
    for (e in TApiCounterStatus.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Chaining such as text.getTApiCounterStatus()?.value1 lets a caller turn a value2 string into its
 * value1 code, with null for unknown text.
 */
fun String.getTApiCounterStatus():TApiCounterStatus?{
    for (e in TApiCounterStatus.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Declaration order decides ties. If TApiCounterValueTypeEnum constants at positions 2 and 5 share
 * value1 7, an input of 7 returns the one at position 2.
 */
fun getTApiCounterValueTypeEnumFromValue1(value1: Int):TApiCounterValueTypeEnum?{
    for (e in TApiCounterValueTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Case matters in this match: a receiver in other letter case than the stored value2 returns null
 * for TApiCounterValueTypeEnum.
 */
fun String.getTApiCounterValueTypeEnum():TApiCounterValueTypeEnum?{
    for (e in TApiCounterValueTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * For TApiCounterAttenEnum no code is rejected up front; only a full scan without a match produces
 * null.
 */
fun getTApiCounterAttenEnumFromValue1(value1: Int):TApiCounterAttenEnum?{
    for (e in TApiCounterAttenEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * The text lookup for TApiCounterAttenEnum never throws for unmatched input, unlike valueOf.
 */
fun String.getTApiCounterAttenEnum():TApiCounterAttenEnum?{
    for (e in TApiCounterAttenEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Reads TApiCounterImpedEnum.values() in the declared order of the enum, which fixes which
 * constant wins on equal value1 fields.
 */
fun getTApiCounterImpedEnumFromValue1(value1: Int):TApiCounterImpedEnum?{
    for (e in TApiCounterImpedEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A string that names a TApiCounterImpedEnum constant does not match unless it also equals that
 * constant's value2.
 */
fun String.getTApiCounterImpedEnum():TApiCounterImpedEnum?{
    for (e in TApiCounterImpedEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * The same Int can map to different constants in different enums. This lookup only ever searches
 * TApiCounterCoupleModeEnum.
 */
fun getTApiCounterCoupleModeEnumFromValue1(value1: Int):TApiCounterCoupleModeEnum?{
    for (e in TApiCounterCoupleModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * For TApiCounterCoupleModeEnum, string comparison happens once per constant until a hit, so the
 * cost is linear in the constant count.
 */
fun String.getTApiCounterCoupleModeEnum():TApiCounterCoupleModeEnum?{
    for (e in TApiCounterCoupleModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Returns the TApiCounterGateTimeEnum constant carrying the given value1, or null so the caller
 * can fall back.
 */
fun getTApiCounterGateTimeEnumFromValue1(value1: Int):TApiCounterGateTimeEnum?{
    for (e in TApiCounterGateTimeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A receiver with leading or trailing whitespace is compared as is; trimming is the caller's job
 * before this TApiCounterGateTimeEnum lookup.
 */
fun String.getTApiCounterGateTimeEnum():TApiCounterGateTimeEnum?{
    for (e in TApiCounterGateTimeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Code lookup for TApiCounterFreqRangeEnum; a repeated value1 resolves to its earliest declared
 * constant.
 */
fun getTApiCounterFreqRangeEnumFromValue1(value1: Int):TApiCounterFreqRangeEnum?{
    for (e in TApiCounterFreqRangeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * For Java, this TApiCounterFreqRangeEnum extension is a static method of ServiceEnumKt taking the
 * String explicitly.
 */
fun String.getTApiCounterFreqRangeEnum():TApiCounterFreqRangeEnum?{
    for (e in TApiCounterFreqRangeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Scans TApiListFilterEnum for an equal value1 and stops at the first one found.
 */
fun getTApiListFilterEnumFromValue1(value1: Int):TApiListFilterEnum?{
    for (e in TApiListFilterEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Returns the same TApiListFilterEnum instance each time for the same matching text, since enum
 * constants are singletons.
 */
fun String.getTApiListFilterEnum():TApiListFilterEnum?{
    for (e in TApiListFilterEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Worked trace: with TApiPRBSTypeEnum constants holding value1 4 and 9, input 9 fails the first
 * comparison, succeeds on the second and returns that constant.
 */
fun getTApiPRBSTypeEnumFromValue1(value1: Int):TApiPRBSTypeEnum?{
    for (e in TApiPRBSTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * For TApiPRBSTypeEnum, text matching relies solely on value2; the value1 codes play no part.
 */
fun String.getTApiPRBSTypeEnum():TApiPRBSTypeEnum?{
    for (e in TApiPRBSTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * A code missing from TApiRS232BaudRateEnum yields null rather than a nearest or default rate.
 */
fun getTApiRS232BaudRateEnumFromValue1(value1: Int):TApiRS232BaudRateEnum?{
    for (e in TApiRS232BaudRateEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * The baud-rate lookup by text is exact; there is no numeric parsing or tolerance in the
 * comparison.
 */
fun String.getTApiRS232BaudRateEnum():TApiRS232BaudRateEnum?{
    for (e in TApiRS232BaudRateEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds a TApiRS232CheckBitEnum by value1 in declaration order and returns null on a miss.
 */
fun getTApiRS232CheckBitEnumFromValue1(value1: Int):TApiRS232CheckBitEnum?{
    for (e in TApiRS232CheckBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A nullable string must use ?. before calling this TApiRS232CheckBitEnum extension, since its
 * receiver is declared non-null.
 */
fun String.getTApiRS232CheckBitEnum():TApiRS232CheckBitEnum?{
    for (e in TApiRS232CheckBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Each call to this TApiRS232DataTypeEnum lookup allocates the values() array anew before scanning
 * it.
 */
fun getTApiRS232DataTypeEnumFromValue1(value1: Int):TApiRS232DataTypeEnum?{
    for (e in TApiRS232DataTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A constant of TApiRS232DataTypeEnum reachable by value1 is not necessarily reachable by value2
 * when another constant before it shares its value2.
 */
fun String.getTApiRS232DataTypeEnum():TApiRS232DataTypeEnum?{
    for (e in TApiRS232DataTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Input numbers for TApiRS232DataBitEnum are compared, not interpreted, so a bit count and a code
 * are matched only if they are equal.
 */
fun getTApiRS232DataBitEnumFromValue1(value1: Int):TApiRS232DataBitEnum?{
    for (e in TApiRS232DataBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * A miss on TApiRS232DataBitEnum text comes back as null; pair with ?: to supply a default.
 */
fun String.getTApiRS232DataBitEnum():TApiRS232DataBitEnum?{
    for (e in TApiRS232DataBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Searches TApiCoupleModeEnum, not TApiCounterCoupleModeEnum; the two enums are separate types
 * with separate lookups.
 */
fun getTApiCoupleModeEnumFromValue1(value1: Int):TApiCoupleModeEnum?{
    for (e in TApiCoupleModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * The String to TApiCoupleModeEnum lookup is case-sensitive and stops at the first equal value2.
 */
fun String.getTApiCoupleModeEnum():TApiCoupleModeEnum?{
    for (e in TApiCoupleModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TApiRS232StopBitEnum by value1 and gives null for any code not held by a constant.
 */
fun getTApiRS232StopBitEnumFromValue1(value1: Int):TApiRS232StopBitEnum?{
    for (e in TApiRS232StopBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Trailing text such as a unit suffix stops this TApiRS232StopBitEnum match, because equality
 * covers the whole string.
 */
fun String.getTApiRS232StopBitEnum():TApiRS232StopBitEnum?{
    for (e in TApiRS232StopBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * For TApiRS232CycleTypeEnum, first match by declaration order wins and the loop exits at once.
 */
fun getTApiRS232CycleTypeEnumFromValue1(value1: Int):TApiRS232CycleTypeEnum?{
    for (e in TApiRS232CycleTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Only exact value2 text selects a TApiRS232CycleTypeEnum constant; anything else returns null.
 */
fun String.getTApiRS232CycleTypeEnum():TApiRS232CycleTypeEnum?{
    for (e in TApiRS232CycleTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Turns a numeric code into a TApiSysModeEnum constant or null; the Int parameter cannot be null.
 */
fun getTApiSysModeEnumFromValue1(value1: Int):TApiSysModeEnum?{
    for (e in TApiSysModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Searches every TApiSysModeEnum constant when nothing matches, then returns null.
 */
fun String.getTApiSysModeEnum():TApiSysModeEnum?{
    for (e in TApiSysModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Round-trip holds for TApiSequenceTypeEnum only where value1 fields are unique: equal codes
 * collapse to the first constant.
 */
fun getTApiSequenceTypeEnumFromValue1(value1: Int):TApiSequenceTypeEnum?{
    for (e in TApiSequenceTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text lookup for TApiSequenceTypeEnum; valueOf would instead match constant names and throw on a
 * miss.
 */
fun String.getTApiSequenceTypeEnum():TApiSequenceTypeEnum?{
    for (e in TApiSequenceTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Scans TApiBurstTypeEnum for the code; a miss costs one comparison per constant before returning
 * null.
 */
fun getTApiBurstTypeEnumFromValue1(value1: Int):TApiBurstTypeEnum?{
    for (e in TApiBurstTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * The TApiBurstTypeEnum constant returned is the enum singleton, so === comparisons against it
 * hold.
 */
fun String.getTApiBurstTypeEnum():TApiBurstTypeEnum?{
    for (e in TApiBurstTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Numeric lookup restricted to TApiBurstIdleEnum; TDrvBurstIdleEnum has its own function further
 * down.
 */
fun getTApiBurstIdleEnumFromValue1(value1: Int):TApiBurstIdleEnum?{
    for (e in TApiBurstIdleEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Converts value2 text into a TApiBurstIdleEnum constant, or null when none is equal.
 */
fun String.getTApiBurstIdleEnum():TApiBurstIdleEnum?{
    for (e in TApiBurstIdleEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Searches TApiTrigSourceEnum only; TDrvTrigSourceEnum and TUITrigSourceEnum are separate types,
 * and their codes resolve through their own lookups.
 */
fun getTApiTrigSourceEnumFromValue1(value1: Int):TApiTrigSourceEnum?{
    for (e in TApiTrigSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text lookup for TApiTrigSourceEnum; equal value2 on several constants resolves to the earliest.
 */
fun String.getTApiTrigSourceEnum():TApiTrigSourceEnum?{
    for (e in TApiTrigSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Returns the TUITrigSourceEnum constant with the given value1, or null; no conversion from the
 * API or driver enums happens here.
 */
fun getTUITrigSourceEnumFromValue1(value1: Int):TUITrigSourceEnum?{
    for (e in TUITrigSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Matching TUITrigSourceEnum by value2 with no normalisation of case or spacing.
 */
fun String.getTUITrigSourceEnum():TUITrigSourceEnum?{
    for (e in TUITrigSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds a TApiBurstGatPolEnum by code; an unknown code comes back as null.
 */
fun getTApiBurstGatPolEnumFromValue1(value1: Int):TApiBurstGatPolEnum?{
    for (e in TApiBurstGatPolEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * For TApiBurstGatPolEnum text, a miss scans every constant, while a hit stops early.
 */
fun String.getTApiBurstGatPolEnum():TApiBurstGatPolEnum?{
    for (e in TApiBurstGatPolEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks in TApiTrigSlopeEnum, which is a different type from TApiTrigSlope below; codes do not
 * cross between them.
 */
fun getTApiTrigSlopeEnumFromValue1(value1: Int):TApiTrigSlopeEnum?{
    for (e in TApiTrigSlopeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * String lookup on TApiTrigSlopeEnum; the result never belongs to TApiTrigSlope.
 */
fun String.getTApiTrigSlopeEnum():TApiTrigSlopeEnum?{
    for (e in TApiTrigSlopeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves a TApiTrigStatusEnum from its value1, with first-declared winning on duplicates.
 */
fun getTApiTrigStatusEnumFromValue1(value1: Int):TApiTrigStatusEnum?{
    for (e in TApiTrigStatusEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Returns null for any text that is not exactly a TApiTrigStatusEnum value2.
 */
fun String.getTApiTrigStatusEnum():TApiTrigStatusEnum?{
    for (e in TApiTrigStatusEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Numeric lookup for TApiTrigOutSourceEnum; a fresh values() array is built each call.
 */
fun getTApiTrigOutSourceEnumFromValue1(value1: Int):TApiTrigOutSourceEnum?{
    for (e in TApiTrigOutSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Java sees this TApiTrigOutSourceEnum extension as a static ServiceEnumKt method with the string
 * as its first parameter.
 */
fun String.getTApiTrigOutSourceEnum():TApiTrigOutSourceEnum?{
    for (e in TApiTrigOutSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds the TApiTrigOutTypeEnum by code and leaves range handling to the null result.
 */
fun getTApiTrigOutTypeEnumFromValue1(value1: Int):TApiTrigOutTypeEnum?{
    for (e in TApiTrigOutTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiTrigOutTypeEnum text lookup; whitespace and case differences lead to null.
 */
fun String.getTApiTrigOutTypeEnum():TApiTrigOutTypeEnum?{
    for (e in TApiTrigOutTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves a TApiTrigInTypeEnum by value1, returning the first constant in order that matches.
 */
fun getTApiTrigInTypeEnumFromValue1(value1: Int):TApiTrigInTypeEnum?{
    for (e in TApiTrigInTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * For TApiTrigInTypeEnum, the value2 match does not consider value1 at all.
 */
fun String.getTApiTrigInTypeEnum():TApiTrigInTypeEnum?{
    for (e in TApiTrigInTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TApiSweepTypeEnum; TDrvSweepTypeEnum codes are resolved separately by the first
 * function in the file.
 */
fun getTApiSweepTypeEnumFromValue1(value1: Int):TApiSweepTypeEnum?{
    for (e in TApiSweepTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text to TApiSweepTypeEnum, exact match only, null otherwise.
 */
fun String.getTApiSweepTypeEnum():TApiSweepTypeEnum?{
    for (e in TApiSweepTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds TApiSumWaveEnum by value1; a negative code is compared like any other and usually falls
 * through to null.
 */
fun getTApiSumWaveEnumFromValue1(value1: Int):TApiSumWaveEnum?{
    for (e in TApiSumWaveEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiSumWaveEnum lookup by value2, stopping at the first equal string.
 */
fun String.getTApiSumWaveEnum():TApiSumWaveEnum?{
    for (e in TApiSumWaveEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Searches TApiSumSourceEnum by code; TDrvSumSourceEnum has its own lookup near the end.
 */
fun getTApiSumSourceEnumFromValue1(value1: Int):TApiSumSourceEnum?{
    for (e in TApiSumSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Resolves TApiSumSourceEnum text, returning null rather than throwing on a miss.
 */
fun String.getTApiSumSourceEnum():TApiSumSourceEnum?{
    for (e in TApiSumSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Numeric lookup for TApiBasicWaveTypeEnum, separate from TAfgBasicWaveTypeEnum.
 */
fun getTApiBasicWaveTypeEnumFromValue1(value1: Int):TApiBasicWaveTypeEnum?{
    for (e in TApiBasicWaveTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiBasicWaveTypeEnum by text; when value2 is repeated, the earliest declaration is returned.
 */
fun String.getTApiBasicWaveTypeEnum():TApiBasicWaveTypeEnum?{
    for (e in TApiBasicWaveTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Maps an Int to ApiChan by value1. A code shared by two ApiChan constants always yields the
 * first.
 */
fun getApiChanFromValue1(value1: Int):ApiChan?{
    for (e in ApiChan.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * ApiChan by value2; for numeric channel text, parse it and use the Int lookup instead.
 */
fun String.getApiChan():ApiChan?{
    for (e in ApiChan.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TApiArbRateUnitEnum by code with a linear scan and null on a miss.
 */
fun getTApiArbRateUnitEnumFromValue1(value1: Int):TApiArbRateUnitEnum?{
    for (e in TApiArbRateUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiArbRateUnitEnum by exact text, which must equal value2 down to letter case.
 */
fun String.getTApiArbRateUnitEnum():TApiArbRateUnitEnum?{
    for (e in TApiArbRateUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves TApiFreqUnitEnum from value1; an unknown unit code gives null.
 */
fun getTApiFreqUnitEnumFromValue1(value1: Int):TApiFreqUnitEnum?{
    for (e in TApiFreqUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text match for TApiFreqUnitEnum units is case-sensitive, so unit strings differing only in case
 * are distinct here.
 */
fun String.getTApiFreqUnitEnum():TApiFreqUnitEnum?{
    for (e in TApiFreqUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Returns the TApiPulseUnitEnum constant for a code, first declared on ties.
 */
fun getTApiPulseUnitEnumFromValue1(value1: Int):TApiPulseUnitEnum?{
    for (e in TApiPulseUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiPulseUnitEnum from value2 text; null when the string is absent.
 */
fun String.getTApiPulseUnitEnum():TApiPulseUnitEnum?{
    for (e in TApiPulseUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiSweepUnitEnum lookup by number, one comparison per constant until a hit.
 */
fun getTApiSweepUnitEnumFromValue1(value1: Int):TApiSweepUnitEnum?{
    for (e in TApiSweepUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Resolves TApiSweepUnitEnum from text without any trimming.
 */
fun String.getTApiSweepUnitEnum():TApiSweepUnitEnum?{
    for (e in TApiSweepUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Code lookup for TApiVoltUnitEnum; the result is a singleton constant or null.
 */
fun getTApiVoltUnitEnumFromValue1(value1: Int):TApiVoltUnitEnum?{
    for (e in TApiVoltUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiVoltUnitEnum by value2, exact equality only.
 */
fun String.getTApiVoltUnitEnum():TApiVoltUnitEnum?{
    for (e in TApiVoltUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds TApiViewEnum by value1, scanning in declaration order.
 */
fun getTApiViewEnumFromValue1(value1: Int):TApiViewEnum?{
    for (e in TApiViewEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiViewEnum from text; a miss returns null, not a default view.
 */
fun String.getTApiViewEnum():TApiViewEnum?{
    for (e in TApiViewEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TapiDisplayFormatEnum (lower-case p in Tapi, as named) by value1.
 */
fun getTapiDisplayFormatEnumFromValue1(value1: Int):TapiDisplayFormatEnum?{
    for (e in TapiDisplayFormatEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text lookup for TapiDisplayFormatEnum that stops at the first equal value2.
 */
fun String.getTapiDisplayFormatEnum():TapiDisplayFormatEnum?{
    for (e in TapiDisplayFormatEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves TScpiVerifyStateEnum by code and returns null for codes no constant holds.
 */
fun getTScpiVerifyStateEnumFromValue1(value1: Int):TScpiVerifyStateEnum?{
    for (e in TScpiVerifyStateEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TScpiVerifyStateEnum from value2; incoming text is compared as given, with no trimming or case
 * folding.
 */
fun String.getTScpiVerifyStateEnum():TScpiVerifyStateEnum?{
    for (e in TScpiVerifyStateEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Searches TApiOutputLoadEnum by value1; TDrvOutputLoadEnum is a distinct type with its own
 * lookup.
 */
fun getTApiOutputLoadEnumFromValue1(value1: Int):TApiOutputLoadEnum?{
    for (e in TApiOutputLoadEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiOutputLoadEnum by text; repeated value2 strings resolve to the earliest constant.
 */
fun String.getTApiOutputLoadEnum():TApiOutputLoadEnum?{
    for (e in TApiOutputLoadEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TapiOutputSyncPortEnum by code, with first match winning.
 */
fun getTapiOutputSyncPortEnumFromValue1(value1: Int):TapiOutputSyncPortEnum?{
    for (e in TapiOutputSyncPortEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TapiOutputSyncPortEnum from text; null for anything not exactly a value2.
 */
fun String.getTapiOutputSyncPortEnum():TapiOutputSyncPortEnum?{
    for (e in TapiOutputSyncPortEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves TApiOutputModeEnum from value1 with a fresh values() array each call.
 */
fun getTApiOutputModeEnumFromValue1(value1: Int):TApiOutputModeEnum?{
    for (e in TApiOutputModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiOutputModeEnum text lookup; a full scan happens only on a miss.
 */
fun String.getTApiOutputModeEnum():TApiOutputModeEnum?{
    for (e in TApiOutputModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Looks up TApiTrigSlope, not TApiTrigSlopeEnum; the earlier pair covers that type.
 */
fun getTApiTrigSlopeFromValue1(value1: Int):TApiTrigSlope?{
    for (e in TApiTrigSlope.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiTrigSlope from value2, separate from the TApiTrigSlopeEnum text lookup above.
 */
fun String.getTApiTrigSlope():TApiTrigSlope?{
    for (e in TApiTrigSlope.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds TApiPowerSetTypeEnum by code or returns null.
 */
fun getTApiPowerSetTypeEnumFromValue1(value1: Int):TApiPowerSetTypeEnum?{
    for (e in TApiPowerSetTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiPowerSetTypeEnum by exact, case-sensitive value2.
 */
fun String.getTApiPowerSetTypeEnum():TApiPowerSetTypeEnum?{
    for (e in TApiPowerSetTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves TApiOutputCopyTypeEnum from value1, with the earliest constant taking ties.
 */
fun getTApiOutputCopyTypeEnumFromValue1(value1: Int):TApiOutputCopyTypeEnum?{
    for (e in TApiOutputCopyTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiOutputCopyTypeEnum by text; the companion mode enum is looked up separately below.
 */
fun String.getTApiOutputCopyTypeEnum():TApiOutputCopyTypeEnum?{
    for (e in TApiOutputCopyTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiOutputCopyModeEnum by code, distinct from TApiOutputCopyTypeEnum codes.
 */
fun getTApiOutputCopyModeEnumFromValue1(value1: Int):TApiOutputCopyModeEnum?{
    for (e in TApiOutputCopyModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Text lookup on TApiOutputCopyModeEnum returning null on a miss.
 */
fun String.getTApiOutputCopyModeEnum():TApiOutputCopyModeEnum?{
    for (e in TApiOutputCopyModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Finds TApiOutputTrackEnum by value1 with a linear scan.
 */
fun getTApiOutputTrackEnumFromValue1(value1: Int):TApiOutputTrackEnum?{
    for (e in TApiOutputTrackEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiOutputTrackEnum by value2, exact match only.
 */
fun String.getTApiOutputTrackEnum():TApiOutputTrackEnum?{
    for (e in TApiOutputTrackEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * PhyDefineEnum by numeric code, first in declaration order on ties.
 */
fun getPhyDefineEnumFromValue1(value1: Int):PhyDefineEnum?{
    for (e in PhyDefineEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * PhyDefineEnum from text; null when no value2 is equal.
 */
fun String.getPhyDefineEnum():PhyDefineEnum?{
    for (e in PhyDefineEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Lookup for enumExp, used under its lower-case name; value1 match in declaration order.
 */
fun getenumExpFromValue1(value1: Int):enumExp?{
    for (e in enumExp.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * enumExp by value2; valueOf would match constant names instead.
 */
fun String.getenumExp():enumExp?{
    for (e in enumExp.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Resolves DsoViewFmt from a code; null for unlisted codes.
 */
fun getDsoViewFmtFromValue1(value1: Int):DsoViewFmt?{
    for (e in DsoViewFmt.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * DsoViewFmt from text, comparing the whole string.
 */
fun String.getDsoViewFmt():DsoViewFmt?{
    for (e in DsoViewFmt.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * DsoViewWidth by value1, with the first equal constant returned.
 */
fun getDsoViewWidthFromValue1(value1: Int):DsoViewWidth?{
    for (e in DsoViewWidth.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * DsoViewWidth by value2; a miss costs a full scan.
 */
fun String.getDsoViewWidth():DsoViewWidth?{
    for (e in DsoViewWidth.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Unit here is the package's own enum: a same-package declaration takes precedence over the
 * default-imported kotlin.Unit, which has no values().
 */
fun getUnitFromValue1(value1: Int):Unit?{
    for (e in Unit.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Returns the package enum Unit, not kotlin.Unit, matched by value2; Unit? is therefore a nullable
 * enum result.
 */
fun String.getUnit():Unit?{
    for (e in Unit.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * KeyboardPattern by code, null when nothing matches.
 */
fun getKeyboardPatternFromValue1(value1: Int):KeyboardPattern?{
    for (e in KeyboardPattern.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * KeyboardPattern by exact text.
 */
fun String.getKeyboardPattern():KeyboardPattern?{
    for (e in KeyboardPattern.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Unit2 is a separate enum from Unit; this searches only Unit2 value1 fields.
 */
fun getUnit2FromValue1(value1: Int):Unit2?{
    for (e in Unit2.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Unit2 from value2; a string valid for Unit may still miss here.
 */
fun String.getUnit2():Unit2?{
    for (e in Unit2.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Coupling by value1; distinct from the coupling-mode enums above.
 */
fun getCouplingFromValue1(value1: Int):Coupling?{
    for (e in Coupling.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Coupling from text, stopping at the first equal value2.
 */
fun String.getCoupling():Coupling?{
    for (e in Coupling.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * ButtonEnum by code, first declared on duplicates.
 */
fun getButtonEnumFromValue1(value1: Int):ButtonEnum?{
    for (e in ButtonEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * ButtonEnum by value2, null on a miss.
 */
fun String.getButtonEnum():ButtonEnum?{
    for (e in ButtonEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * KeyboardStyle lookup by number, linear in constant count.
 */
fun getKeyboardStyleFromValue1(value1: Int):KeyboardStyle?{
    for (e in KeyboardStyle.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * KeyboardStyle from exact text.
 */
fun String.getKeyboardStyle():KeyboardStyle?{
    for (e in KeyboardStyle.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * IMEStyle by value1, with a fresh values() array per call.
 */
fun getIMEStyleFromValue1(value1: Int):IMEStyle?{
    for (e in IMEStyle.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * IMEStyle by value2; whitespace differences cause a miss.
 */
fun String.getIMEStyle():IMEStyle?{
    for (e in IMEStyle.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Bandwidth by code; the Int is compared, not treated as a frequency.
 */
fun getBandwidthFromValue1(value1: Int):Bandwidth?{
    for (e in Bandwidth.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Bandwidth from text; numeric strings match only if equal to a value2.
 */
fun String.getBandwidth():Bandwidth?{
    for (e in Bandwidth.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * HorizontalZone by value1, null when absent.
 */
fun getHorizontalZoneFromValue1(value1: Int):HorizontalZone?{
    for (e in HorizontalZone.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * HorizontalZone by exact value2.
 */
fun String.getHorizontalZone():HorizontalZone?{
    for (e in HorizontalZone.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * AcquireDepth by code; equal codes resolve to the earliest constant.
 */
fun getAcquireDepthFromValue1(value1: Int):AcquireDepth?{
    for (e in AcquireDepth.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * AcquireDepth from text, case-sensitive.
 */
fun String.getAcquireDepth():AcquireDepth?{
    for (e in AcquireDepth.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * WaveView by value1, scanning in order.
 */
fun getWaveViewFromValue1(value1: Int):WaveView?{
    for (e in WaveView.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * WaveView by value2, null on a miss.
 */
fun String.getWaveView():WaveView?{
    for (e in WaveView.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TriggerMode by code, separate from the trigger-source enums.
 */
fun getTriggerModeFromValue1(value1: Int):TriggerMode?{
    for (e in TriggerMode.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TriggerMode from exact text.
 */
fun String.getTriggerMode():TriggerMode?{
    for (e in TriggerMode.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * Parity by value1; the RS232 check-bit enums have their own lookups.
 */
fun getParityFromValue1(value1: Int):Parity?{
    for (e in Parity.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * Parity by value2, null when no constant is equal.
 */
fun String.getParity():Parity?{
    for (e in Parity.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiDecimalTypeEnum by code, first match wins.
 */
fun getTApiDecimalTypeEnumFromValue1(value1: Int):TApiDecimalTypeEnum?{
    for (e in TApiDecimalTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiDecimalTypeEnum from text with exact comparison.
 */
fun String.getTApiDecimalTypeEnum():TApiDecimalTypeEnum?{
    for (e in TApiDecimalTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiSeparateTypeEnum by value1, null on a miss.
 */
fun getTApiSeparateTypeEnumFromValue1(value1: Int):TApiSeparateTypeEnum?{
    for (e in TApiSeparateTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiSeparateTypeEnum by value2.
 */
fun String.getTApiSeparateTypeEnum():TApiSeparateTypeEnum?{
    for (e in TApiSeparateTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TUISystemLanguage by numeric code in declaration order.
 */
fun getTUISystemLanguageFromValue1(value1: Int):TUISystemLanguage?{
    for (e in TUISystemLanguage.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TUISystemLanguage from text; case differences give null.
 */
fun String.getTUISystemLanguage():TUISystemLanguage?{
    for (e in TUISystemLanguage.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * enVendorID, kept under its lower-case name, looked up by value1.
 */
fun getenVendorIDFromValue1(value1: Int):enVendorID?{
    for (e in enVendorID.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * enVendorID by value2, exact match only.
 */
fun String.getenVendorID():enVendorID?{
    for (e in enVendorID.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * RefClock by code, null for unknown codes.
 */
fun getRefClockFromValue1(value1: Int):RefClock?{
    for (e in RefClock.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * RefClock from text.
 */
fun String.getRefClock():RefClock?{
    for (e in RefClock.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * StatType by value1, earliest constant on ties.
 */
fun getStatTypeFromValue1(value1: Int):StatType?{
    for (e in StatType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * StatType by value2.
 */
fun String.getStatType():StatType?{
    for (e in StatType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * HistoType by code, with a linear scan.
 */
fun getHistoTypeFromValue1(value1: Int):HistoType?{
    for (e in HistoType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * HistoType from exact text.
 */
fun String.getHistoType():HistoType?{
    for (e in HistoType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * scpiEvent, kept as named, found by value1.
 */
fun getscpiEventFromValue1(value1: Int):scpiEvent?{
    for (e in scpiEvent.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * scpiEvent by value2; null on a miss.
 */
fun String.getscpiEvent():scpiEvent?{
    for (e in scpiEvent.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * OptType by code.
 */
fun getOptTypeFromValue1(value1: Int):OptType?{
    for (e in OptType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * OptType from text, case-sensitive.
 */
fun String.getOptType():OptType?{
    for (e in OptType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * enumSampleAttr by value1 in declaration order.
 */
fun getenumSampleAttrFromValue1(value1: Int):enumSampleAttr?{
    for (e in enumSampleAttr.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * enumSampleAttr by value2.
 */
fun String.getenumSampleAttr():enumSampleAttr?{
    for (e in enumSampleAttr.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * UtilityQuickDataSource by code, null when absent.
 */
fun getUtilityQuickDataSourceFromValue1(value1: Int):UtilityQuickDataSource?{
    for (e in UtilityQuickDataSource.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * UtilityQuickDataSource from exact text.
 */
fun String.getUtilityQuickDataSource():UtilityQuickDataSource?{
    for (e in UtilityQuickDataSource.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * UtilityScreenSaver by value1.
 */
fun getUtilityScreenSaverFromValue1(value1: Int):UtilityScreenSaver?{
    for (e in UtilityScreenSaver.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * UtilityScreenSaver by value2; a miss scans every constant.
 */
fun String.getUtilityScreenSaver():UtilityScreenSaver?{
    for (e in UtilityScreenSaver.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * MuxChannel by code, separate from ApiChan and TDrvChanEnum.
 */
fun getMuxChannelFromValue1(value1: Int):MuxChannel?{
    for (e in MuxChannel.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * MuxChannel from text.
 */
fun String.getMuxChannel():MuxChannel?{
    for (e in MuxChannel.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * PanelLed by value1, first declared on ties.
 */
fun getPanelLedFromValue1(value1: Int):PanelLed?{
    for (e in PanelLed.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * PanelLed by value2.
 */
fun String.getPanelLed():PanelLed?{
    for (e in PanelLed.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * SysMessage by code, null for codes no constant carries.
 */
fun getSysMessageFromValue1(value1: Int):SysMessage?{
    for (e in SysMessage.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * SysMessage from exact text.
 */
fun String.getSysMessage():SysMessage?{
    for (e in SysMessage.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * fftWindow, kept as named, by value1.
 */
fun getfftWindowFromValue1(value1: Int):fftWindow?{
    for (e in fftWindow.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * fftWindow by value2.
 */
fun String.getfftWindow():fftWindow?{
    for (e in fftWindow.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * fftSpecUnit by code.
 */
fun getfftSpecUnitFromValue1(value1: Int):fftSpecUnit?{
    for (e in fftSpecUnit.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * fftSpecUnit from text, case-sensitive.
 */
fun String.getfftSpecUnit():fftSpecUnit?{
    for (e in fftSpecUnit.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * StorageOperation by value1, scanning in order.
 */
fun getStorageOperationFromValue1(value1: Int):StorageOperation?{
    for (e in StorageOperation.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * StorageOperation by value2.
 */
fun String.getStorageOperation():StorageOperation?{
    for (e in StorageOperation.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * MeasureQuickItemType by code.
 */
fun getMeasureQuickItemTypeFromValue1(value1: Int):MeasureQuickItemType?{
    for (e in MeasureQuickItemType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * MeasureQuickItemType from exact text.
 */
fun String.getMeasureQuickItemType():MeasureQuickItemType?{
    for (e in MeasureQuickItemType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * CAL_ChState by value1, with the earliest constant on ties.
 */
fun getCAL_ChStateFromValue1(value1: Int):CAL_ChState?{
    for (e in CAL_ChState.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * CAL_ChState by value2.
 */
fun String.getCAL_ChState():CAL_ChState?{
    for (e in CAL_ChState.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TimeZoneDiff by code; negative Ints are compared like any other value.
 */
fun getTimeZoneDiffFromValue1(value1: Int):TimeZoneDiff?{
    for (e in TimeZoneDiff.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TimeZoneDiff from text; a signed string matches only if equal to a value2.
 */
fun String.getTimeZoneDiff():TimeZoneDiff?{
    for (e in TimeZoneDiff.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * DrvStatus by value1, null on a miss.
 */
fun getDrvStatusFromValue1(value1: Int):DrvStatus?{
    for (e in DrvStatus.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * DrvStatus by value2.
 */
fun String.getDrvStatus():DrvStatus?{
    for (e in DrvStatus.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * ApiStatus by code, separate from DrvStatus and FEMStatus.
 */
fun getApiStatusFromValue1(value1: Int):ApiStatus?{
    for (e in ApiStatus.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * ApiStatus from exact text.
 */
fun String.getApiStatus():ApiStatus?{
    for (e in ApiStatus.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * FEMStatus by value1.
 */
fun getFEMStatusFromValue1(value1: Int):FEMStatus?{
    for (e in FEMStatus.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * FEMStatus by value2.
 */
fun String.getFEMStatus():FEMStatus?{
    for (e in FEMStatus.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * FuncPermissionControlEnum by code.
 */
fun getFuncPermissionControlEnumFromValue1(value1: Int):FuncPermissionControlEnum?{
    for (e in FuncPermissionControlEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * FuncPermissionControlEnum from text.
 */
fun String.getFuncPermissionControlEnum():FuncPermissionControlEnum?{
    for (e in FuncPermissionControlEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * struExectue, used as named, found by value1.
 */
fun getstruExectueFromValue1(value1: Int):struExectue?{
    for (e in struExectue.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * struExectue by value2.
 */
fun String.getstruExectue():struExectue?{
    for (e in struExectue.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * ProductDomain by code.
 */
fun getProductDomainFromValue1(value1: Int):ProductDomain?{
    for (e in ProductDomain.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * ProductDomain from exact text.
 */
fun String.getProductDomain():ProductDomain?{
    for (e in ProductDomain.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * ProductSeries by value1.
 */
fun getProductSeriesFromValue1(value1: Int):ProductSeries?{
    for (e in ProductSeries.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * ProductSeries by value2.
 */
fun String.getProductSeries():ProductSeries?{
    for (e in ProductSeries.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * NavigatePlayingSpeed by code, first match in declaration order.
 */
fun getNavigatePlayingSpeedFromValue1(value1: Int):NavigatePlayingSpeed?{
    for (e in NavigatePlayingSpeed.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * NavigatePlayingSpeed from text.
 */
fun String.getNavigatePlayingSpeed():NavigatePlayingSpeed?{
    for (e in NavigatePlayingSpeed.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * DeviceSelfTestType by value1.
 */
fun getDeviceSelfTestTypeFromValue1(value1: Int):DeviceSelfTestType?{
    for (e in DeviceSelfTestType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * DeviceSelfTestType by value2.
 */
fun String.getDeviceSelfTestType():DeviceSelfTestType?{
    for (e in DeviceSelfTestType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * NavigationType by code.
 */
fun getNavigationTypeFromValue1(value1: Int):NavigationType?{
    for (e in NavigationType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * NavigationType from exact text.
 */
fun String.getNavigationType():NavigationType?{
    for (e in NavigationType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * AutoExecuteType by value1.
 */
fun getAutoExecuteTypeFromValue1(value1: Int):AutoExecuteType?{
    for (e in AutoExecuteType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * AutoExecuteType by value2.
 */
fun String.getAutoExecuteType():AutoExecuteType?{
    for (e in AutoExecuteType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * LoadLast by code, null when absent.
 */
fun getLoadLastFromValue1(value1: Int):LoadLast?{
    for (e in LoadLast.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * LoadLast from text.
 */
fun String.getLoadLast():LoadLast?{
    for (e in LoadLast.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TAfgBasicWaveTypeEnum by value1, independent of TApiBasicWaveTypeEnum.
 */
fun getTAfgBasicWaveTypeEnumFromValue1(value1: Int):TAfgBasicWaveTypeEnum?{
    for (e in TAfgBasicWaveTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TAfgBasicWaveTypeEnum by value2.
 */
fun String.getTAfgBasicWaveTypeEnum():TAfgBasicWaveTypeEnum?{
    for (e in TAfgBasicWaveTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiSourceEnum by code.
 */
fun getTApiSourceEnumFromValue1(value1: Int):TApiSourceEnum?{
    for (e in TApiSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiSourceEnum from text.
 */
fun String.getTApiSourceEnum():TApiSourceEnum?{
    for (e in TApiSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiFunctionEnum by value1.
 */
fun getTApiFunctionEnumFromValue1(value1: Int):TApiFunctionEnum?{
    for (e in TApiFunctionEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiFunctionEnum by value2.
 */
fun String.getTApiFunctionEnum():TApiFunctionEnum?{
    for (e in TApiFunctionEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiPhaseUnitEnum by code.
 */
fun getTApiPhaseUnitEnumFromValue1(value1: Int):TApiPhaseUnitEnum?{
    for (e in TApiPhaseUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiPhaseUnitEnum from exact text.
 */
fun String.getTApiPhaseUnitEnum():TApiPhaseUnitEnum?{
    for (e in TApiPhaseUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiVolRangAutoEnum by value1.
 */
fun getTApiVolRangAutoEnumFromValue1(value1: Int):TApiVolRangAutoEnum?{
    for (e in TApiVolRangAutoEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiVolRangAutoEnum by value2.
 */
fun String.getTApiVolRangAutoEnum():TApiVolRangAutoEnum?{
    for (e in TApiVolRangAutoEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * NetworkState by code.
 */
fun getNetworkStateFromValue1(value1: Int):NetworkState?{
    for (e in NetworkState.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * NetworkState from text.
 */
fun String.getNetworkState():NetworkState?{
    for (e in NetworkState.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * IPConfigType by value1.
 */
fun getIPConfigTypeFromValue1(value1: Int):IPConfigType?{
    for (e in IPConfigType.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * IPConfigType by value2.
 */
fun String.getIPConfigType():IPConfigType?{
    for (e in IPConfigType.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TSocketPortEnum by code; the Int is matched as a code, not checked as a port range.
 */
fun getTSocketPortEnumFromValue1(value1: Int):TSocketPortEnum?{
    for (e in TSocketPortEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TSocketPortEnum from text.
 */
fun String.getTSocketPortEnum():TSocketPortEnum?{
    for (e in TSocketPortEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TSignUICodeEnum by value1.
 */
fun getTSignUICodeEnumFromValue1(value1: Int):TSignUICodeEnum?{
    for (e in TSignUICodeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TSignUICodeEnum by value2.
 */
fun String.getTSignUICodeEnum():TSignUICodeEnum?{
    for (e in TSignUICodeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvSumWfmTypeEnum by code.
 */
fun getTDrvSumWfmTypeEnumFromValue1(value1: Int):TDrvSumWfmTypeEnum?{
    for (e in TDrvSumWfmTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvSumWfmTypeEnum from text.
 */
fun String.getTDrvSumWfmTypeEnum():TDrvSumWfmTypeEnum?{
    for (e in TDrvSumWfmTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvOutputLoadEnum by value1, separate from TApiOutputLoadEnum.
 */
fun getTDrvOutputLoadEnumFromValue1(value1: Int):TDrvOutputLoadEnum?{
    for (e in TDrvOutputLoadEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvOutputLoadEnum by value2.
 */
fun String.getTDrvOutputLoadEnum():TDrvOutputLoadEnum?{
    for (e in TDrvOutputLoadEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplPhaseModeEnum by code.
 */
fun getTDrvCouplPhaseModeEnumFromValue1(value1: Int):TDrvCouplPhaseModeEnum?{
    for (e in TDrvCouplPhaseModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplPhaseModeEnum from text.
 */
fun String.getTDrvCouplPhaseModeEnum():TDrvCouplPhaseModeEnum?{
    for (e in TDrvCouplPhaseModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplAmpModeEnum by value1.
 */
fun getTDrvCouplAmpModeEnumFromValue1(value1: Int):TDrvCouplAmpModeEnum?{
    for (e in TDrvCouplAmpModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplAmpModeEnum by value2.
 */
fun String.getTDrvCouplAmpModeEnum():TDrvCouplAmpModeEnum?{
    for (e in TDrvCouplAmpModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplFreqModeEnum by code.
 */
fun getTDrvCouplFreqModeEnumFromValue1(value1: Int):TDrvCouplFreqModeEnum?{
    for (e in TDrvCouplFreqModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCouplFreqModeEnum from text.
 */
fun String.getTDrvCouplFreqModeEnum():TDrvCouplFreqModeEnum?{
    for (e in TDrvCouplFreqModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvBurstIdleEnum by value1, separate from TApiBurstIdleEnum.
 */
fun getTDrvBurstIdleEnumFromValue1(value1: Int):TDrvBurstIdleEnum?{
    for (e in TDrvBurstIdleEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvBurstIdleEnum by value2.
 */
fun String.getTDrvBurstIdleEnum():TDrvBurstIdleEnum?{
    for (e in TDrvBurstIdleEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvBurstTypeEnum by code.
 */
fun getTDrvBurstTypeEnumFromValue1(value1: Int):TDrvBurstTypeEnum?{
    for (e in TDrvBurstTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvBurstTypeEnum from text.
 */
fun String.getTDrvBurstTypeEnum():TDrvBurstTypeEnum?{
    for (e in TDrvBurstTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvModWaveEnum by value1.
 */
fun getTDrvModWaveEnumFromValue1(value1: Int):TDrvModWaveEnum?{
    for (e in TDrvModWaveEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvModWaveEnum by value2.
 */
fun String.getTDrvModWaveEnum():TDrvModWaveEnum?{
    for (e in TDrvModWaveEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvModTypeEnum by code, separate from TApiModTypeEnum.
 */
fun getTDrvModTypeEnumFromValue1(value1: Int):TDrvModTypeEnum?{
    for (e in TDrvModTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvModTypeEnum from text.
 */
fun String.getTDrvModTypeEnum():TDrvModTypeEnum?{
    for (e in TDrvModTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterSensitiveEnum by value1.
 */
fun getTDrvCounterSensitiveEnumFromValue1(value1: Int):TDrvCounterSensitiveEnum?{
    for (e in TDrvCounterSensitiveEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterSensitiveEnum by value2.
 */
fun String.getTDrvCounterSensitiveEnum():TDrvCounterSensitiveEnum?{
    for (e in TDrvCounterSensitiveEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterGateTimeEnum by code, separate from TApiCounterGateTimeEnum.
 */
fun getTDrvCounterGateTimeEnumFromValue1(value1: Int):TDrvCounterGateTimeEnum?{
    for (e in TDrvCounterGateTimeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterGateTimeEnum from text.
 */
fun String.getTDrvCounterGateTimeEnum():TDrvCounterGateTimeEnum?{
    for (e in TDrvCounterGateTimeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterModeEnum by value1.
 */
fun getTDrvCounterModeEnumFromValue1(value1: Int):TDrvCounterModeEnum?{
    for (e in TDrvCounterModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvCounterModeEnum by value2.
 */
fun String.getTDrvCounterModeEnum():TDrvCounterModeEnum?{
    for (e in TDrvCounterModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvClkSourceEnum by code.
 */
fun getTDrvClkSourceEnumFromValue1(value1: Int):TDrvClkSourceEnum?{
    for (e in TDrvClkSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvClkSourceEnum from text.
 */
fun String.getTDrvClkSourceEnum():TDrvClkSourceEnum?{
    for (e in TDrvClkSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvSysModeEnum by value1, separate from TApiSysModeEnum.
 */
fun getTDrvSysModeEnumFromValue1(value1: Int):TDrvSysModeEnum?{
    for (e in TDrvSysModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvSysModeEnum by value2.
 */
fun String.getTDrvSysModeEnum():TDrvSysModeEnum?{
    for (e in TDrvSysModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvWfmTypeEnum by code.
 */
fun getTDrvWfmTypeEnumFromValue1(value1: Int):TDrvWfmTypeEnum?{
    for (e in TDrvWfmTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvWfmTypeEnum from text.
 */
fun String.getTDrvWfmTypeEnum():TDrvWfmTypeEnum?{
    for (e in TDrvWfmTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvHarmonicTypeEnum by value1.
 */
fun getTDrvHarmonicTypeEnumFromValue1(value1: Int):TDrvHarmonicTypeEnum?{
    for (e in TDrvHarmonicTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvHarmonicTypeEnum by value2.
 */
fun String.getTDrvHarmonicTypeEnum():TDrvHarmonicTypeEnum?{
    for (e in TDrvHarmonicTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvPRBSTypeEnum by code, separate from TApiPRBSTypeEnum.
 */
fun getTDrvPRBSTypeEnumFromValue1(value1: Int):TDrvPRBSTypeEnum?{
    for (e in TDrvPRBSTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvPRBSTypeEnum from text.
 */
fun String.getTDrvPRBSTypeEnum():TDrvPRBSTypeEnum?{
    for (e in TDrvPRBSTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvWformSumSrcEnum by value1.
 */
fun getTDrvWformSumSrcEnumFromValue1(value1: Int):TDrvWformSumSrcEnum?{
    for (e in TDrvWformSumSrcEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvWformSumSrcEnum by value2.
 */
fun String.getTDrvWformSumSrcEnum():TDrvWformSumSrcEnum?{
    for (e in TDrvWformSumSrcEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvWaveTableTypeEnum by code.
 */
fun getTDrvWaveTableTypeEnumFromValue1(value1: Int):TDrvWaveTableTypeEnum?{
    for (e in TDrvWaveTableTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvWaveTableTypeEnum from text.
 */
fun String.getTDrvWaveTableTypeEnum():TDrvWaveTableTypeEnum?{
    for (e in TDrvWaveTableTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiAmplUnitEnum by value1.
 */
fun getTApiAmplUnitEnumFromValue1(value1: Int):TApiAmplUnitEnum?{
    for (e in TApiAmplUnitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiAmplUnitEnum by value2.
 */
fun String.getTApiAmplUnitEnum():TApiAmplUnitEnum?{
    for (e in TApiAmplUnitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvOutputSyncModeEnum by code.
 */
fun getTDrvOutputSyncModeEnumFromValue1(value1: Int):TDrvOutputSyncModeEnum?{
    for (e in TDrvOutputSyncModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvOutputSyncModeEnum from text.
 */
fun String.getTDrvOutputSyncModeEnum():TDrvOutputSyncModeEnum?{
    for (e in TDrvOutputSyncModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TUIArbWaveEnum by value1.
 */
fun getTUIArbWaveEnumFromValue1(value1: Int):TUIArbWaveEnum?{
    for (e in TUIArbWaveEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TUIArbWaveEnum by value2.
 */
fun String.getTUIArbWaveEnum():TUIArbWaveEnum?{
    for (e in TUIArbWaveEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvChanEnum by code, separate from ApiChan.
 */
fun getTDrvChanEnumFromValue1(value1: Int):TDrvChanEnum?{
    for (e in TDrvChanEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvChanEnum from text.
 */
fun String.getTDrvChanEnum():TDrvChanEnum?{
    for (e in TDrvChanEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TParseTypeEnum by value1.
 */
fun getTParseTypeEnumFromValue1(value1: Int):TParseTypeEnum?{
    for (e in TParseTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TParseTypeEnum by value2.
 */
fun String.getTParseTypeEnum():TParseTypeEnum?{
    for (e in TParseTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiFreqModeEnum by code.
 */
fun getTApiFreqModeEnumFromValue1(value1: Int):TApiFreqModeEnum?{
    for (e in TApiFreqModeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiFreqModeEnum from text.
 */
fun String.getTApiFreqModeEnum():TApiFreqModeEnum?{
    for (e in TApiFreqModeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvListFilterEnum by value1, separate from TApiListFilterEnum.
 */
fun getTDrvListFilterEnumFromValue1(value1: Int):TDrvListFilterEnum?{
    for (e in TDrvListFilterEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvListFilterEnum by value2.
 */
fun String.getTDrvListFilterEnum():TDrvListFilterEnum?{
    for (e in TDrvListFilterEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvAmplFormatEnum by code.
 */
fun getTDrvAmplFormatEnumFromValue1(value1: Int):TDrvAmplFormatEnum?{
    for (e in TDrvAmplFormatEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvAmplFormatEnum from text.
 */
fun String.getTDrvAmplFormatEnum():TDrvAmplFormatEnum?{
    for (e in TDrvAmplFormatEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232BaudRateEnum by value1; API baud codes resolve through TApiRS232BaudRateEnum instead.
 */
fun getTDrvRS232BaudRateEnumFromValue1(value1: Int):TDrvRS232BaudRateEnum?{
    for (e in TDrvRS232BaudRateEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232BaudRateEnum by value2.
 */
fun String.getTDrvRS232BaudRateEnum():TDrvRS232BaudRateEnum?{
    for (e in TDrvRS232BaudRateEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232CheckBitEnum by code.
 */
fun getTDrvRS232CheckBitEnumFromValue1(value1: Int):TDrvRS232CheckBitEnum?{
    for (e in TDrvRS232CheckBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232CheckBitEnum from text.
 */
fun String.getTDrvRS232CheckBitEnum():TDrvRS232CheckBitEnum?{
    for (e in TDrvRS232CheckBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232DataTypeEnum by value1.
 */
fun getTDrvRS232DataTypeEnumFromValue1(value1: Int):TDrvRS232DataTypeEnum?{
    for (e in TDrvRS232DataTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232DataTypeEnum by value2.
 */
fun String.getTDrvRS232DataTypeEnum():TDrvRS232DataTypeEnum?{
    for (e in TDrvRS232DataTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232DataBitEnum by code.
 */
fun getTDrvRS232DataBitEnumFromValue1(value1: Int):TDrvRS232DataBitEnum?{
    for (e in TDrvRS232DataBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232DataBitEnum from text.
 */
fun String.getTDrvRS232DataBitEnum():TDrvRS232DataBitEnum?{
    for (e in TDrvRS232DataBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232StopBitEnum by value1.
 */
fun getTDrvRS232StopBitEnumFromValue1(value1: Int):TDrvRS232StopBitEnum?{
    for (e in TDrvRS232StopBitEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232StopBitEnum by value2.
 */
fun String.getTDrvRS232StopBitEnum():TDrvRS232StopBitEnum?{
    for (e in TDrvRS232StopBitEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232CycleTypeEnum by code.
 */
fun getTDrvRS232CycleTypeEnumFromValue1(value1: Int):TDrvRS232CycleTypeEnum?{
    for (e in TDrvRS232CycleTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvRS232CycleTypeEnum from text.
 */
fun String.getTDrvRS232CycleTypeEnum():TDrvRS232CycleTypeEnum?{
    for (e in TDrvRS232CycleTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TDrvSumSourceEnum by value1, separate from TApiSumSourceEnum.
 */
fun getTDrvSumSourceEnumFromValue1(value1: Int):TDrvSumSourceEnum?{
    for (e in TDrvSumSourceEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TDrvSumSourceEnum by value2.
 */
fun String.getTDrvSumSourceEnum():TDrvSumSourceEnum?{
    for (e in TDrvSumSourceEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * CalAfgItem by code, first declared on ties.
 */
fun getCalAfgItemFromValue1(value1: Int):CalAfgItem?{
    for (e in CalAfgItem.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * CalAfgItem from text.
 */
fun String.getCalAfgItem():CalAfgItem?{
    for (e in CalAfgItem.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TApiHarmonicTypeEnum by value1, separate from TDrvHarmonicTypeEnum.
 */
fun getTApiHarmonicTypeEnumFromValue1(value1: Int):TApiHarmonicTypeEnum?{
    for (e in TApiHarmonicTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TApiHarmonicTypeEnum by value2.
 */
fun String.getTApiHarmonicTypeEnum():TApiHarmonicTypeEnum?{
    for (e in TApiHarmonicTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * remoteStatusEu, kept as named, by code.
 */
fun getremoteStatusEuFromValue1(value1: Int):remoteStatusEu?{
    for (e in remoteStatusEu.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * remoteStatusEu from text.
 */
fun String.getremoteStatusEu():remoteStatusEu?{
    for (e in remoteStatusEu.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * UtilityTypeEnum by value1.
 */
fun getUtilityTypeEnumFromValue1(value1: Int):UtilityTypeEnum?{
    for (e in UtilityTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * UtilityTypeEnum by value2.
 */
fun String.getUtilityTypeEnum():UtilityTypeEnum?{
    for (e in UtilityTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
/**
 * TUIWidgetTypeEnum by code; like every lookup here it returns null rather than throwing when no
 * constant matches.
 */
fun getTUIWidgetTypeEnumFromValue1(value1: Int):TUIWidgetTypeEnum?{
    for (e in TUIWidgetTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}
/**
 * TUIWidgetTypeEnum from exact value2 text, the last pair in the package's lookup set.
 */
fun String.getTUIWidgetTypeEnum():TUIWidgetTypeEnum?{
    for (e in TUIWidgetTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}
