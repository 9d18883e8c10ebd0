/*
 * Maps numeric codes and strings back to enum constants, with one pair of top-level functions per
 * enum type. Each `...FromValue1(Int)` function takes a fresh `values()` array and scans it in
 * declaration order, returning the first constant whose `value1` equals the argument. The matching
 * `String.get...()` extension does the same against `value2`. Both return null when nothing
 * matches, so callers must handle a missing mapping themselves. No state is shared between calls,
 * nothing is cached, and the functions can be called in any order.
 */
package com.galbero.afg.cil

//获取扫描模式
fun getTDrvSweepTypeEnumFromValue1(value1: Int): TDrvSweepTypeEnum? {
    // `values()` hands back a new copy of the constants on every call, so each lookup allocates
    // one array and then scans it, costing time in proportion to the constant count.
    val tdste = TDrvSweepTypeEnum.values()
    for (i in tdste.indices) {
        // `i` is only a position in the array, never the code itself. A constant at index 2 whose
        // `value1` is 5 is found by passing 5; passing 2 finds it only if some constant's `value1`
        // happens to be 2.
        if (value1 == tdste[i].value1) {
            // Returning on the first hit means declaration order breaks ties: if two constants
            // both carry `value1` 3, the earlier one always wins and the later one can never be
            // reached through this function.
            return tdste[i]
        }
    }
    // Reached for any code no constant carries, including negatives and zero when unused. The
    // lookup never throws on an unknown code; it leaves that decision to the caller through the
    // null.
    return null
}

/**
 * The receiver is a non-null `String`, so a nullable string must be called with `?.`. The match
 * uses `value2`, not the enum's `name`, so renaming a constant does not change what text it maps
 * from.
 */
fun String.getTDrvSweepTypeEnum(): TDrvSweepTypeEnum? {
    val tdste = TDrvSweepTypeEnum.values()
    for (i in tdste.indices) {
        // Kotlin `==` on strings is exact `equals`: case and surrounding spaces count, so "Abc"
        // and "abc " are two different keys and neither matches the other.
        if (this == tdste[i].value2) {
            return tdste[i]
        }
    }
    // An empty receiver gets no special handling; it reaches this null unless some constant's
    // `value2` is itself empty.
    return null
}

//获取触发源
fun getTDrvTrigSourceEnumFromValue1(value1: Int): TDrvTrigSourceEnum? {
    // Scans the constants in declaration order and returns the first one whose `value1` equals the
    // argument, or null after the last one.
    val tdtse = TDrvTrigSourceEnum.values()
    for (i in tdtse.indices) {
        if (value1 == tdtse[i].value1) {
            return tdtse[i]
        }
    }
    return null
}

/**
 * Text lookup for the same enum. The round trip
 * `getTDrvTrigSourceEnumFromValue1(v)?.value2?.getTDrvTrigSourceEnum()` returns the original
 * constant only when its `value2` is unique among the constants.
 */
fun String.getTDrvTrigSourceEnum(): TDrvTrigSourceEnum? {
    val tdtse = TDrvTrigSourceEnum.values()
    for (i in tdtse.indices) {
        if (this == tdtse[i].value2) {
            return tdtse[i]
        }
    }
    return null
}

//获取按键枚举
fun getTApiPanelKeyEnumFromValue1(value1: Int): TApiPanelKeyEnum? {
    // Integer-to-constant lookup. The code compared is `value1`, not the constant's ordinal, so
    // reordering the enum does not change results unless duplicate codes exist.
    val tapke = TApiPanelKeyEnum.values()
    for (i in tapke.indices) {
        if (value1 == tapke[i].value1) {
            return tapke[i]
        }
    }
    return null
}

/**
 * Matches the receiver exactly against each `value2` and returns the earliest such constant; a
 * mismatch in case returns null.
 */
fun String.getTApiPanelKeyEnum(): TApiPanelKeyEnum? {
    val tapke = TApiPanelKeyEnum.values()
    for (i in tapke.indices) {
        if (this == tapke[i].value2) {
            return tapke[i]
        }
    }
    return null
}

//获取校准验证状态
fun getTApiVerifyStatusEnumFromValue1(value1: Int): TApiVerifyStatusEnum? {
    // Linear search over a freshly copied constants array; returns null when the code is unknown.
    val tavse = TApiVerifyStatusEnum.values()
    for (i in tavse.indices) {
        if (value1 == tavse[i].value1) {
            return tavse[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive comparison with `value2`; the first constant in declaration order wins on
 * duplicates.
 */
fun String.getTApiVerifyStatusEnum(): TApiVerifyStatusEnum? {
    val tavse = TApiVerifyStatusEnum.values()
    for (i in tavse.indices) {
        if (this == tavse[i].value2) {
            return tavse[i]
        }
    }
    return null
}

//获取枚举 调制类型
fun getTApiModTypeEnumFromValue1(value1: Int): TApiModTypeEnum? {
    // Returns the first constant with the given `value1`. An enum with no constants makes the loop
    // body never run, so the result is null.
    val tamte = TApiModTypeEnum.values()
    for (i in tamte.indices) {
        if (value1 == tamte[i].value1) {
            return tamte[i]
        }
    }
    return null
}

/**
 * Converts text to the enum by `value2`; whitespace is not trimmed, so callers pass the exact
 * stored text.
 */
fun String.getTApiModTypeEnum(): TApiModTypeEnum? {
    val tamte = TApiModTypeEnum.values()
    for (i in tamte.indices) {
        if (this == tamte[i].value2) {
            return tamte[i]
        }
    }
    return null
}

//获取枚举类型 调制源类型
fun getTApiModSourceTypeEnumFromValue1(value1: Int): TApiModSourceTypeEnum? {
    // Same first-match scan on `value1`; a code shared by two constants always resolves to the
    // earlier one.
    val tamste = TApiModSourceTypeEnum.values()
    for (i in tamste.indices) {
        if (value1 == tamste[i].value1) {
            return tamste[i]
        }
    }
    return null
}

/**
 * Returns null rather than throwing when no `value2` equals the receiver.
 */
fun String.getTApiModSourceTypeEnum(): TApiModSourceTypeEnum? {
    val tamste = TApiModSourceTypeEnum.values()
    for (i in tamste.indices) {
        if (this == tamste[i].value2) {
            return tamste[i]
        }
    }
    return null
}

//获取枚举类型 调制载波形状
fun getTApiModShapeEnumFromValue1(value1: Int): TApiModShapeEnum? {
    // Searches `value1` across all constants in declaration order and stops at the first hit.
    val tamse = TApiModShapeEnum.values()
    for (i in tamse.indices) {
        if (value1 == tamse[i].value1) {
            return tamse[i]
        }
    }
    return null
}

/**
 * String key lookup by `value2`; a nullable source string needs `?.getTApiModShapeEnum()`.
 */
fun String.getTApiModShapeEnum(): TApiModShapeEnum? {
    val tamse = TApiModShapeEnum.values()
    for (i in tamse.indices) {
        if (this == tamse[i].value2) {
            return tamse[i]
        }
    }
    return null
}

//载波形状
fun getCarrierShapeFromValue1(value1: Int): CarrierShape? {
    // Iterates the constants directly instead of by index; the behaviour matches the indexed
    // loops: first match wins and a miss yields null.
    for (e in CarrierShape.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Element-style loop over `value2`; on duplicate text the earliest declared constant is returned.
 */
fun String.getCarrierShape(): CarrierShape? {
    for (e in CarrierShape.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}




//调制波形正负向
fun getTApiModPolarityEnumFromValue1(value1: Int): TApiModPolarityEnum? {
    // First-match lookup by integer code; codes outside those declared fall through to null.
    val tampe = TApiModPolarityEnum.values()
    for (i in tampe.indices) {
        if (value1 == tampe[i].value1) {
            return tampe[i]
        }
    }
    return null
}

/**
 * Exact string match on `value2`; "x" and "X" are treated as different keys.
 */
fun String.getTApiModPolarityEnum(): TApiModPolarityEnum? {
    val tampe = TApiModPolarityEnum.values()
    for (i in tampe.indices) {
        if (this == tampe[i].value2) {
            return tampe[i]
        }
    }
    return null
}

//计数状态
fun getTApiCounterStatusFromValue1(value1: Int): TApiCounterStatus? {
    // Scans for the code in `value1`, allocating one constants array per call.
    val tacs = TApiCounterStatus.values()
    for (i in tacs.indices) {
        if (value1 == tacs[i].value1) {
            return tacs[i]
        }
    }
    return null
}

/**
 * Text to constant by `value2`; the result is null when the text matches nothing.
 */
fun String.getTApiCounterStatus(): TApiCounterStatus? {
    val tacs = TApiCounterStatus.values()
    for (i in tacs.indices) {
        if (this == tacs[i].value2) {
            return tacs[i]
        }
    }
    return null
}

//计数展示类型
fun getTApiCounterValueTypeEnumFromValue1(value1: Int): TApiCounterValueTypeEnum? {
    // Integer lookup; the returned constant is the earliest declared one carrying that `value1`.
    val tacse = TApiCounterValueTypeEnum.values()
    for (i in tacse.indices) {
        if (value1 == tacse[i].value1) {
            return tacse[i]
        }
    }
    return null
}

/**
 * Compares the receiver with each `value2` using `equals` semantics and returns the first equal
 * constant.
 */
fun String.getTApiCounterValueTypeEnum(): TApiCounterValueTypeEnum? {
    val tacse = TApiCounterValueTypeEnum.values()
    for (i in tacse.indices) {
        if (this == tacse[i].value2) {
            return tacse[i]
        }
    }
    return null
}


//输入衰减
fun getTApiCounterAttenEnumFromValue1(value1: Int): TApiCounterAttenEnum? {
    // Returns the constant whose `value1` matches, scanning from the first declared constant;
    // unknown codes give null.
    val tacae = TApiCounterAttenEnum.values()
    for (i in tacae.indices) {
        if (value1 == tacae[i].value1) {
            return tacae[i]
        }
    }
    return null
}

/**
 * String lookup on `value2`; leading or trailing spaces in the receiver prevent a match.
 */
fun String.getTApiCounterAttenEnum(): TApiCounterAttenEnum? {
    val tacae = TApiCounterAttenEnum.values()
    for (i in tacae.indices) {
        if (this == tacae[i].value2) {
            return tacae[i]
        }
    }
    return null
}

//输入阻抗
fun getTApiCounterImpedEnumFromValue1(value1: Int): TApiCounterImpedEnum? {
    // Same linear `value1` search; the index is used only to read the array, never as the code.
    val tacie = TApiCounterImpedEnum.values()
    for (i in tacie.indices) {
        if (value1 == tacie[i].value1) {
            return tacie[i]
        }
    }
    return null
}

/**
 * Resolves text via `value2`; callers must handle the null returned on a miss.
 */
fun String.getTApiCounterImpedEnum(): TApiCounterImpedEnum? {
    val tacie = TApiCounterImpedEnum.values()
    for (i in tacie.indices) {
        if (this == tacie[i].value2) {
            return tacie[i]
        }
    }
    return null
}

//输入耦合方式
fun getTApiCounterCoupleModeEnumFromValue1(value1: Int): TApiCounterCoupleModeEnum? {
    // First constant whose `value1` equals the argument, else null.
    val taccme = TApiCounterCoupleModeEnum.values()
    for (i in taccme.indices) {
        if (value1 == taccme[i].value1) {
            return taccme[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive `value2` match. This searches only `TApiCounterCoupleModeEnum`, not the
 * separate `TApiCoupleModeEnum`, which has its own pair below.
 */
fun String.getTApiCounterCoupleModeEnum(): TApiCounterCoupleModeEnum? {
    val taccme = TApiCounterCoupleModeEnum.values()
    for (i in taccme.indices) {
        if (this == taccme[i].value2) {
            return taccme[i]
        }
    }
    return null
}

//门控时间
fun getTApiCounterGateTimeEnumFromValue1(value1: Int): TApiCounterGateTimeEnum? {
    // Code lookup over `value1`; ties go to declaration order.
    val tacgte = TApiCounterGateTimeEnum.values()
    for (i in tacgte.indices) {
        if (value1 == tacgte[i].value1) {
            return tacgte[i]
        }
    }
    return null
}

/**
 * Text lookup over `value2`; returns null if no constant's text equals the receiver.
 */
fun String.getTApiCounterGateTimeEnum(): TApiCounterGateTimeEnum? {
    val tacgte = TApiCounterGateTimeEnum.values()
    for (i in tacgte.indices) {
        if (this == tacgte[i].value2) {
            return tacgte[i]
        }
    }
    return null
}

//频点范围
fun getTApiCounterFreqRangeEnumFromValue1(value1: Int): TApiCounterFreqRangeEnum? {
    // Scans `value1` values in order and returns on the first equal one.
    val tacfre = TApiCounterFreqRangeEnum.values()
    for (i in tacfre.indices) {
        if (value1 == tacfre[i].value1) {
            return tacfre[i]
        }
    }
    return null
}

/**
 * Maps a string to the constant whose `value2` equals it exactly, or null.
 */
fun String.getTApiCounterFreqRangeEnum(): TApiCounterFreqRangeEnum? {
    val tacfre = TApiCounterFreqRangeEnum.values()
    for (i in tacfre.indices) {
        if (this == tacfre[i].value2) {
            return tacfre[i]
        }
    }
    return null
}


//getListFilter
fun getTApiListFilterEnumFromValue1(value1: Int): TApiListFilterEnum? {
    // Searches only `TApiListFilterEnum`. A code taken from `TDrvListFilterEnum` maps here only if
    // the two enums assign equal `value1` numbers.
    val talfe = TApiListFilterEnum.values()
    for (i in talfe.indices) {
        if (value1 == talfe[i].value1) {
            return talfe[i]
        }
    }
    return null
}

/**
 * String form of the lookup above; it compares against `value2` only.
 */
fun String.getTApiListFilterEnum(): TApiListFilterEnum? {
    val talfe = TApiListFilterEnum.values()
    for (i in talfe.indices) {
        if (this == talfe[i].value2) {
            return talfe[i]
        }
    }
    return null
}


//获取枚举类型，PRBS类型
fun getTApiPRBSTypeEnumFromValue1(value1: Int): TApiPRBSTypeEnum? {
    // First-match `value1` search; `TDrvPRBSTypeEnum` has its own separate lookup and is not
    // consulted here.
    val taprbste = TApiPRBSTypeEnum.values()
    for (i in taprbste.indices) {
        if (value1 == taprbste[i].value1) {
            return taprbste[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant whose `value2` equals the receiver; a miss returns null.
 */
fun String.getTApiPRBSTypeEnum(): TApiPRBSTypeEnum? {
    val taprbste = TApiPRBSTypeEnum.values()
    for (i in taprbste.indices) {
        if (this == taprbste[i].value2) {
            return taprbste[i]
        }
    }
    return null
}


//获取枚举类型，RS232波特率
fun getTApiRS232BaudRateEnumFromValue1(value1: Int): TApiRS232BaudRateEnum? {
    // Finds the constant for an integer code. Because the comparison is against `value1`, the
    // number passed is whatever that enum stores, not a position.
    val tarsbre = TApiRS232BaudRateEnum.values()
    for (i in tarsbre.indices) {
        if (value1 == tarsbre[i].value1) {
            return tarsbre[i]
        }
    }
    return null
}

/**
 * Exact text match on `value2`; different spellings of the same setting do not match unless stored
 * as separate constants.
 */
fun String.getTApiRS232BaudRateEnum(): TApiRS232BaudRateEnum? {
    val tarsbre = TApiRS232BaudRateEnum.values()
    for (i in tarsbre.indices) {
        if (this == tarsbre[i].value2) {
            return tarsbre[i]
        }
    }
    return null
}

//获取RS232 校验位
fun getTApiRS232CheckBitEnumFromValue1(value1: Int): TApiRS232CheckBitEnum? {
    // Linear `value1` scan with null on a miss.
    val tarscbe = TApiRS232CheckBitEnum.values()
    for (i in tarscbe.indices) {
        if (value1 == tarscbe[i].value1) {
            return tarscbe[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` comparison; first equal constant is returned.
 */
fun String.getTApiRS232CheckBitEnum(): TApiRS232CheckBitEnum? {
    val tarscbe = TApiRS232CheckBitEnum.values()
    for (i in tarscbe.indices) {
        if (this == tarscbe[i].value2) {
            return tarscbe[i]
        }
    }
    return null
}

//获取RS232 数据类型
fun getTApiRS232DataTypeEnumFromValue1(value1: Int): TApiRS232DataTypeEnum? {
    // Integer lookup over `value1`; a fresh constants array is built each call.
    val tarsdte = TApiRS232DataTypeEnum.values()
    for (i in tarsdte.indices) {
        if (value1 == tarsdte[i].value1) {
            return tarsdte[i]
        }
    }
    return null
}

/**
 * Text lookup over `value2`; the receiver must be non-null.
 */
fun String.getTApiRS232DataTypeEnum(): TApiRS232DataTypeEnum? {
    val tarsdte = TApiRS232DataTypeEnum.values()
    for (i in tarsdte.indices) {
        if (this == tarsdte[i].value2) {
            return tarsdte[i]
        }
    }
    return null
}

//获取RS232 数据位
fun getTApiRS232DataBitEnumFromValue1(value1: Int): TApiRS232DataBitEnum? {
    // Returns the first constant carrying the given code, or null when none does.
    val tarsdbe = TApiRS232DataBitEnum.values()
    for (i in tarsdbe.indices) {
        if (value1 == tarsdbe[i].value1) {
            return tarsdbe[i]
        }
    }
    return null
}

/**
 * Matches `value2` exactly; duplicates resolve to the earlier declaration.
 */
fun String.getTApiRS232DataBitEnum(): TApiRS232DataBitEnum? {
    val tarsdbe = TApiRS232DataBitEnum.values()
    for (i in tarsdbe.indices) {
        if (this == tarsdbe[i].value2) {
            return tarsdbe[i]
        }
    }
    return null
}

//获取枚举类型 耦合方式
fun getTApiCoupleModeEnumFromValue1(value1: Int): TApiCoupleModeEnum? {
    // Scans `TApiCoupleModeEnum` only; `TApiCounterCoupleModeEnum` and `Coupling` have their own
    // lookups.
    val tacme = TApiCoupleModeEnum.values()
    for (i in tacme.indices) {
        if (value1 == tacme[i].value1) {
            return tacme[i]
        }
    }
    return null
}

/**
 * Exact `value2` match for this enum; returns null otherwise.
 */
fun String.getTApiCoupleModeEnum(): TApiCoupleModeEnum? {
    val tacme = TApiCoupleModeEnum.values()
    for (i in tacme.indices) {
        if (this == tacme[i].value2) {
            return tacme[i]
        }
    }
    return null
}


//获取RS232 停止位
fun getTApiRS232StopBitEnumFromValue1(value1: Int): TApiRS232StopBitEnum? {
    // First-match search on `value1`; unknown stop-bit codes return null.
    val tarssbe = TApiRS232StopBitEnum.values()
    for (i in tarssbe.indices) {
        if (value1 == tarssbe[i].value1) {
            return tarssbe[i]
        }
    }
    return null
}

/**
 * Converts stored text back to a constant by comparing with each `value2`.
 */
fun String.getTApiRS232StopBitEnum(): TApiRS232StopBitEnum? {
    val tarssbe = TApiRS232StopBitEnum.values()
    for (i in tarssbe.indices) {
        if (this == tarssbe[i].value2) {
            return tarssbe[i]
        }
    }
    return null
}

//获取RS232 终止符
fun getTApiRS232CycleTypeEnumFromValue1(value1: Int): TApiRS232CycleTypeEnum? {
    // Looks up `value1` in declaration order; the first equal one is returned.
    val tarscte = TApiRS232CycleTypeEnum.values()
    for (i in tarscte.indices) {
        if (value1 == tarscte[i].value1) {
            return tarscte[i]
        }
    }
    return null
}

/**
 * Text match on `value2`; no trimming or case folding is applied.
 */
fun String.getTApiRS232CycleTypeEnum(): TApiRS232CycleTypeEnum? {
    val tarscte = TApiRS232CycleTypeEnum.values()
    for (i in tarscte.indices) {
        if (this == tarscte[i].value2) {
            return tarscte[i]
        }
    }
    return null
}

//获取系统模式
fun getTApiSysModeEnumFromValue1(value1: Int): TApiSysModeEnum? {
    // Integer-to-constant lookup, null on a miss. It is separate from the `TDrvSysModeEnum`
    // lookup.
    val tasme = TApiSysModeEnum.values()
    for (i in tasme.indices) {
        if (value1 == tasme[i].value1) {
            return tasme[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value2` equals the receiver.
 */
fun String.getTApiSysModeEnum(): TApiSysModeEnum? {
    val tasme = TApiSysModeEnum.values()
    for (i in tasme.indices) {
        if (this == tasme[i].value2) {
            return tasme[i]
        }
    }
    return null
}

//获取序列类型
fun getTApiSequenceTypeEnumFromValue1(value1: Int): TApiSequenceTypeEnum? {
    // Linear `value1` scan; constants sharing a code are reachable only through the first.
    val taste = TApiSequenceTypeEnum.values()
    for (i in taste.indices) {
        if (value1 == taste[i].value1) {
            return taste[i]
        }
    }
    return null
}

/**
 * String key lookup; returns null if the receiver matches no `value2`.
 */
fun String.getTApiSequenceTypeEnum(): TApiSequenceTypeEnum? {
    val taste = TApiSequenceTypeEnum.values()
    for (i in taste.indices) {
        if (this == taste[i].value2) {
            return taste[i]
        }
    }
    return null
}

//获取枚举 突发模式
fun getTApiBurstTypeEnumFromValue1(value1: Int): TApiBurstTypeEnum? {
    // First constant with the matching `value1`, scanning from index 0.
    val tabte = TApiBurstTypeEnum.values()
    for (i in tabte.indices) {
        if (value1 == tabte[i].value1) {
            return tabte[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison; the separate `TDrvBurstTypeEnum` is not searched.
 */
fun String.getTApiBurstTypeEnum(): TApiBurstTypeEnum? {
    val tabte = TApiBurstTypeEnum.values()
    for (i in tabte.indices) {
        if (this == tabte[i].value2) {
            return tabte[i]
        }
    }
    return null
}

//获取枚举类型 空闲状态
fun getTApiBurstIdleEnumFromValue1(value1: Int): TApiBurstIdleEnum? {
    // Code lookup for this enum only; a miss yields null.
    val tabie = TApiBurstIdleEnum.values()
    for (i in tabie.indices) {
        if (value1 == tabie[i].value1) {
            return tabie[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup via `value2`.
 */
fun String.getTApiBurstIdleEnum(): TApiBurstIdleEnum? {
    val tabie = TApiBurstIdleEnum.values()
    for (i in tabie.indices) {
        if (this == tabie[i].value2) {
            return tabie[i]
        }
    }
    return null
}

//枚举类型 触发源(突发 || 序列模式)
fun getTApiTrigSourceEnumFromValue1(value1: Int): TApiTrigSourceEnum? {
    // Searches `TApiTrigSourceEnum`, which is distinct from `TUITrigSourceEnum` and
    // `TDrvTrigSourceEnum`, so the same number may map differently in each.
    val tatse = TApiTrigSourceEnum.values()
    for (i in tatse.indices) {
        if (value1 == tatse[i].value1) {
            return tatse[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant whose `value2` equals the receiver.
 */
fun String.getTApiTrigSourceEnum(): TApiTrigSourceEnum? {
    val tatse = TApiTrigSourceEnum.values()
    for (i in tatse.indices) {
        if (this == tatse[i].value2) {
            return tatse[i]
        }
    }
    return null
}

//枚举类型 序列触发源
fun getTUITrigSourceEnumFromValue1(value1: Int): TUITrigSourceEnum? {
    // First-match `value1` lookup in `TUITrigSourceEnum`.
    val tuitse = TUITrigSourceEnum.values()
    for (i in tuitse.indices) {
        if (value1 == tuitse[i].value1) {
            return tuitse[i]
        }
    }
    return null
}

/**
 * Exact text match against `value2`; null when nothing matches.
 */
fun String.getTUITrigSourceEnum(): TUITrigSourceEnum? {
    val tuitse = TUITrigSourceEnum.values()
    for (i in tuitse.indices) {
        if (this == tuitse[i].value2) {
            return tuitse[i]
        }
    }
    return null
}

//枚举类型 门控电平 突发
fun getTApiBurstGatPolEnumFromValue1(value1: Int): TApiBurstGatPolEnum? {
    // Linear search by integer code; ties resolved by declaration order.
    val tabgpe = TApiBurstGatPolEnum.values()
    for (i in tabgpe.indices) {
        if (value1 == tabgpe[i].value1) {
            return tabgpe[i]
        }
    }
    return null
}

/**
 * Resolves a string via `value2`; spaces and case must match exactly.
 */
fun String.getTApiBurstGatPolEnum(): TApiBurstGatPolEnum? {
    val tabgpe = TApiBurstGatPolEnum.values()
    for (i in tabgpe.indices) {
        if (this == tabgpe[i].value2) {
            return tabgpe[i]
        }
    }
    return null
}

//枚举类型（突发模式下） 触发边沿
fun getTApiTrigSlopeEnumFromValue1(value1: Int): TApiTrigSlopeEnum? {
    // Searches `TApiTrigSlopeEnum`, which is a different enum from `TApiTrigSlope` looked up
    // further down.
    val tatse = TApiTrigSlopeEnum.values()
    for (i in tatse.indices) {
        if (value1 == tatse[i].value1) {
            return tatse[i]
        }
    }
    return null
}

/**
 * Text lookup in `TApiTrigSlopeEnum` by `value2`; null on a miss.
 */
fun String.getTApiTrigSlopeEnum(): TApiTrigSlopeEnum? {
    val tatse = TApiTrigSlopeEnum.values()
    for (i in tatse.indices) {
        if (this == tatse[i].value2) {
            return tatse[i]
        }
    }
    return null
}

//获取TApiTrigStatusEnum 触发状态
fun getTApiTrigStatusEnumFromValue1(value1: Int): TApiTrigStatusEnum? {
    // Returns the first constant whose `value1` matches.
    val tatse = TApiTrigStatusEnum.values()
    for (i in tatse.indices) {
        if (value1 == tatse[i].value1) {
            return tatse[i]
        }
    }
    return null
}

/**
 * Maps text to constant through exact `value2` equality.
 */
fun String.getTApiTrigStatusEnum(): TApiTrigStatusEnum? {
    val tatse = TApiTrigStatusEnum.values()
    for (i in tatse.indices) {
        if (this == tatse[i].value2) {
            return tatse[i]
        }
    }
    return null
}

//获取触发输出源
fun getTApiTrigOutSourceEnumFromValue1(value1: Int): TApiTrigOutSourceEnum? {
    // Integer lookup; each call copies the constants array before scanning.
    val tatose = TApiTrigOutSourceEnum.values()
    for (i in tatose.indices) {
        if (value1 == tatose[i].value1) {
            return tatose[i]
        }
    }
    return null
}

/**
 * First constant with equal `value2`, else null.
 */
fun String.getTApiTrigOutSourceEnum(): TApiTrigOutSourceEnum? {
    val tatose = TApiTrigOutSourceEnum.values()
    for (i in tatose.indices) {
        if (this == tatose[i].value2) {
            return tatose[i]
        }
    }
    return null
}

//获取触发输出类型
fun getTApiTrigOutTypeEnumFromValue1(value1: Int): TApiTrigOutTypeEnum? {
    // Scans `value1` in order and stops at the first equal code.
    val tatote = TApiTrigOutTypeEnum.values()
    for (i in tatote.indices) {
        if (value1 == tatote[i].value1) {
            return tatote[i]
        }
    }
    return null
}

/**
 * Case-sensitive string comparison with each `value2`.
 */
fun String.getTApiTrigOutTypeEnum(): TApiTrigOutTypeEnum? {
    val tatote = TApiTrigOutTypeEnum.values()
    for (i in tatote.indices) {
        if (this == tatote[i].value2) {
            return tatote[i]
        }
    }
    return null
}

//枚举类型(输入触发类型)
fun getTApiTrigInTypeEnumFromValue1(value1: Int): TApiTrigInTypeEnum? {
    // Code lookup returning null for undeclared values.
    val tatite = TApiTrigInTypeEnum.values()
    for (i in tatite.indices) {
        if (value1 == tatite[i].value1) {
            return tatite[i]
        }
    }
    return null
}

/**
 * Text lookup on `value2`; the receiver cannot be null.
 */
fun String.getTApiTrigInTypeEnum(): TApiTrigInTypeEnum? {
    val tatite = TApiTrigInTypeEnum.values()
    for (i in tatite.indices) {
        if (this == tatite[i].value2) {
            return tatite[i]
        }
    }
    return null
}

//获取枚举类型 扫频类型
fun getTApiSweepTypeEnumFromValue1(value1: Int): TApiSweepTypeEnum? {
    // First-match search in `TApiSweepTypeEnum`; `TDrvSweepTypeEnum` has its own pair at the top.
    val taste = TApiSweepTypeEnum.values()
    for (i in taste.indices) {
        if (value1 == taste[i].value1) {
            return taste[i]
        }
    }
    return null
}

/**
 * Exact `value2` match within this enum only.
 */
fun String.getTApiSweepTypeEnum(): TApiSweepTypeEnum? {
    val taste = TApiSweepTypeEnum.values()
    for (i in taste.indices) {
        if (this == taste[i].value2) {
            return taste[i]
        }
    }
    return null
}


//枚举类型 叠加波形
fun getTApiSumWaveEnumFromValue1(value1: Int): TApiSumWaveEnum? {
    // Integer code to constant; earliest declaration wins on duplicate codes.
    val taswe = TApiSumWaveEnum.values()
    for (i in taswe.indices) {
        if (value1 == taswe[i].value1) {
            return taswe[i]
        }
    }
    return null
}

/**
 * Returns null when no `value2` equals the receiver.
 */
fun String.getTApiSumWaveEnum(): TApiSumWaveEnum? {
    val taswe = TApiSumWaveEnum.values()
    for (i in taswe.indices) {
        if (this == taswe[i].value2) {
            return taswe[i]
        }
    }
    return null
}

//枚举类型 叠加，源
fun getTApiSumSourceEnumFromValue1(value1: Int): TApiSumSourceEnum? {
    // Searches `value1` linearly; unrelated to `TDrvSumSourceEnum`'s lookup.
    val tasse = TApiSumSourceEnum.values()
    for (i in tasse.indices) {
        if (value1 == tasse[i].value1) {
            return tasse[i]
        }
    }
    return null
}

/**
 * Exact string match against `value2`.
 */
fun String.getTApiSumSourceEnum(): TApiSumSourceEnum? {
    val tasse = TApiSumSourceEnum.values()
    for (i in tasse.indices) {
        if (this == tasse[i].value2) {
            return tasse[i]
        }
    }
    return null
}

//获取枚举类型 基础波形类型
fun getTApiBasicWaveTypeEnumFromValue1(value1: Int): TApiBasicWaveTypeEnum? {
    // First-match lookup by `value1`; it is separate from `TAfgBasicWaveTypeEnum`'s lookup.
    val tabwte = TApiBasicWaveTypeEnum.values()
    for (i in tabwte.indices) {
        if (value1 == tabwte[i].value1) {
            return tabwte[i]
        }
    }
    return null
}

/**
 * Converts text to constant by `value2`, null if absent.
 */
fun String.getTApiBasicWaveTypeEnum(): TApiBasicWaveTypeEnum? {
    val tabwte = TApiBasicWaveTypeEnum.values()
    for (i in tabwte.indices) {
        if (this == tabwte[i].value2) {
            return tabwte[i]
        }
    }
    return null
}



//获取Chan
fun getApiChanFromValue1(value1: Int): ApiChan? {
    // Scans `ApiChan` constants for the given `value1` and returns the first match.
    val chans = ApiChan.values()
    for (i in chans.indices) {
        if (value1 == chans[i].value1) {
            return chans[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive comparison with each channel's `value2`.
 */
fun String.getApiChan(): ApiChan? {
    val chans = ApiChan.values()
    for (i in chans.indices) {
        if (this == chans[i].value2) {
            return chans[i]
        }
    }
    return null
}

//获取枚举类型 频率单位
fun getTApiArbRateUnitEnumFromValue1(value1: Int): TApiArbRateUnitEnum? {
    // Integer lookup by `value1`; unknown codes yield null.
    val taarue = TApiArbRateUnitEnum.values()
    for (i in taarue.indices) {
        if (value1 == taarue[i].value1) {
            return taarue[i]
        }
    }
    return null
}

/**
 * Text lookup on `value2`; the first equal constant is returned.
 */
fun String.getTApiArbRateUnitEnum(): TApiArbRateUnitEnum? {
    val taarue = TApiArbRateUnitEnum.values()
    for (i in taarue.indices) {
        if (this == taarue[i].value2) {
            return taarue[i]
        }
    }
    return null
}


//获取枚举类型 频率单位
fun getTApiFreqUnitEnumFromValue1(value1: Int): TApiFreqUnitEnum? {
    // Linear search for the code among `value1` values.
    val tafue = TApiFreqUnitEnum.values()
    for (i in tafue.indices) {
        if (value1 == tafue[i].value1) {
            return tafue[i]
        }
    }
    return null
}

/**
 * Receiver must equal a `value2` exactly, including case.
 */
fun String.getTApiFreqUnitEnum(): TApiFreqUnitEnum? {
    val tafue = TApiFreqUnitEnum.values()
    for (i in tafue.indices) {
        if (this == tafue[i].value2) {
            return tafue[i]
        }
    }
    return null
}

//获取枚举类型 宽度单位
fun getTApiPulseUnitEnumFromValue1(value1: Int): TApiPulseUnitEnum? {
    // First constant carrying the given code, else null.
    val tapue = TApiPulseUnitEnum.values()
    for (i in tapue.indices) {
        if (value1 == tapue[i].value1) {
            return tapue[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant with matching `value2`.
 */
fun String.getTApiPulseUnitEnum(): TApiPulseUnitEnum? {
    val tapue = TApiPulseUnitEnum.values()
    for (i in tapue.indices) {
        if (this == tapue[i].value2) {
            return tapue[i]
        }
    }
    return null
}

//获取枚举类型 扫频方式
fun getTApiSweepUnitEnumFromValue1(value1: Int): TApiSweepUnitEnum? {
    // Code lookup over `value1` in declaration order.
    val tasue = TApiSweepUnitEnum.values()
    for (i in tasue.indices) {
        if (value1 == tasue[i].value1) {
            return tasue[i]
        }
    }
    return null
}

/**
 * Null when the receiver matches no stored text.
 */
fun String.getTApiSweepUnitEnum(): TApiSweepUnitEnum? {
    val tasue = TApiSweepUnitEnum.values()
    for (i in tasue.indices) {
        if (this == tasue[i].value2) {
            return tasue[i]
        }
    }
    return null
}

//获取枚举类型 电压单位
fun getTApiVoltUnitEnumFromValue1(value1: Int): TApiVoltUnitEnum? {
    // Integer-to-constant lookup; distinct from `TUIVoltageUnit`'s lookup.
    val tavue = TApiVoltUnitEnum.values()
    for (i in tavue.indices) {
        if (value1 == tavue[i].value1) {
            return tavue[i]
        }
    }
    return null
}

/**
 * Exact `value2` match for this enum.
 */
fun String.getTApiVoltUnitEnum(): TApiVoltUnitEnum? {
    val tavue = TApiVoltUnitEnum.values()
    for (i in tavue.indices) {
        if (this == tavue[i].value2) {
            return tavue[i]
        }
    }
    return null
}

/**
 * Element loop form: returns the first constant whose `value1` equals the argument, or null.
 */
fun getTApiViewEnumFromValue1(value1: Int): TApiViewEnum? {
    val tave = TApiViewEnum.values()
    for (e in tave) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Compares the receiver against each `value2`; the first equal constant is returned.
 */
fun String.getTApiViewEnum(): TApiViewEnum? {
    val tave = TApiViewEnum.values()
    for (e in tave) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

/**
 * The `Tapi` spelling is the enum's own name. The lookup returns the first constant with matching
 * `value1`.
 */
fun getTapiDisplayFormatEnumFromValue1(value1: Int): TapiDisplayFormatEnum? {
    val tdfe = TapiDisplayFormatEnum.values()
    for (e in tdfe) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Case-sensitive match on `value2`; a miss returns null.
 */
fun String.getTapiDisplayFormatEnum(): TapiDisplayFormatEnum? {
    val tdfe = TapiDisplayFormatEnum.values()
    for (e in tdfe) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

/**
 * Scans for the code in `value1` and stops at the first hit.
 */
fun getTScpiVerifyStateEnumFromValue1(value1: Int): TScpiVerifyStateEnum? {
    val tsvse = TScpiVerifyStateEnum.values()
    for (e in tsvse) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Returns the constant whose `value2` equals the receiver exactly.
 */
fun String.getTScpiVerifyStateEnum(): TScpiVerifyStateEnum? {
    val tsvse = TScpiVerifyStateEnum.values()
    for (e in tsvse) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

//获取枚举类型 负载
fun getTApiOutputLoadEnumFromValue1(value1: Int): TApiOutputLoadEnum? {
    // Searches `TApiOutputLoadEnum` only; `TDrvOutputLoadEnum` has its own lookup and may number
    // differently.
    val taole = TApiOutputLoadEnum.values()
    for (i in taole.indices) {
        if (value1 == taole[i].value1) {
            return taole[i]
        }
    }
    return null
}

/**
 * Exact text lookup via `value2`; null on a miss.
 */
fun String.getTApiOutputLoadEnum(): TApiOutputLoadEnum? {
    val taole = TApiOutputLoadEnum.values()
    for (i in taole.indices) {
        if (this == taole[i].value2) {
            return taole[i]
        }
    }
    return null
}

/**
 * First-match lookup by integer code.
 */
fun getTapiOutputSyncPortEnumFromValue1(value1: Int): TapiOutputSyncPortEnum? {
    val tospe = TapiOutputSyncPortEnum.values()
    for (i in tospe.indices) {
        if (value1 == tospe[i].value1) {
            return tospe[i]
        }
    }
    return null
}

/**
 * Maps text to constant by comparing with `value2`.
 */
fun String.getTapiOutputSyncPortEnum(): TapiOutputSyncPortEnum? {
    val tospe = TapiOutputSyncPortEnum.values()
    for (i in tospe.indices) {
        if (this == tospe[i].value2) {
            return tospe[i]
        }
    }
    return null
}

/**
 * Linear `value1` scan; the earliest constant wins on duplicates.
 */
fun getTApiOutputModeEnumFromValue1(value1: Int): TApiOutputModeEnum? {
    val taome = TApiOutputModeEnum.values()
    for (i in taome.indices) {
        if (value1 == taome[i].value1) {
            return taome[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` match; returns null otherwise.
 */
fun String.getTApiOutputModeEnum(): TApiOutputModeEnum? {
    val taome = TApiOutputModeEnum.values()
    for (i in taome.indices) {
        if (this == taome[i].value2) {
            return taome[i]
        }
    }
    return null
}

/**
 * Searches `TApiTrigSlope`, not `TApiTrigSlopeEnum`; the two are looked up independently.
 */
fun getTApiTrigSlopeFromValue1(value1: Int): TApiTrigSlope? {
    val slope = TApiTrigSlope.values()
    for (i in slope.indices) {
        if (value1 == slope[i].value1) {
            return slope[i]
        }
    }
    return null
}

/**
 * Text lookup in `TApiTrigSlope` by `value2`.
 */
fun String.getTApiTrigSlope(): TApiTrigSlope? {
    val slope = TApiTrigSlope.values()
    for (i in slope.indices) {
        if (this == slope[i].value2) {
            return slope[i]
        }
    }
    return null
}


/**
 * Returns the first constant whose `value1` equals the argument.
 */
fun getTApiPowerSetTypeEnumFromValue1(value1: Int): TApiPowerSetTypeEnum? {
    val tapste = TApiPowerSetTypeEnum.values()
    for (i in tapste.indices) {
        if (value1 == tapste[i].value1) {
            return tapste[i]
        }
    }
    return null
}

/**
 * Exact string comparison against each `value2`.
 */
fun String.getTApiPowerSetTypeEnum(): TApiPowerSetTypeEnum? {
    val tapste = TApiPowerSetTypeEnum.values()
    for (i in tapste.indices) {
        if (this == tapste[i].value2) {
            return tapste[i]
        }
    }
    return null
}

/**
 * Integer lookup; codes not declared produce null.
 */
fun getTApiOutputCopyTypeEnumFromValue1(value1: Int): TApiOutputCopyTypeEnum? {
    val taocte = TApiOutputCopyTypeEnum.values()
    for (i in taocte.indices) {
        if (value1 == taocte[i].value1) {
            return taocte[i]
        }
    }
    return null
}

/**
 * First constant with equal `value2`.
 */
fun String.getTApiOutputCopyTypeEnum(): TApiOutputCopyTypeEnum? {
    val taocte = TApiOutputCopyTypeEnum.values()
    for (i in taocte.indices) {
        if (this == taocte[i].value2) {
            return taocte[i]
        }
    }
    return null
}

/**
 * Linear search by `value1`, with one array allocation per call.
 */
fun getTApiOutputCopyModeEnumFromValue1(value1: Int): TApiOutputCopyModeEnum? {
    val taocme = TApiOutputCopyModeEnum.values()
    for (i in taocme.indices) {
        if (value1 == taocme[i].value1) {
            return taocme[i]
        }
    }
    return null
}

/**
 * String lookup; no trimming or case folding.
 */
fun String.getTApiOutputCopyModeEnum(): TApiOutputCopyModeEnum? {
    val taocme = TApiOutputCopyModeEnum.values()
    for (i in taocme.indices) {
        if (this == taocme[i].value2) {
            return taocme[i]
        }
    }
    return null
}

/**
 * First-match code lookup in declaration order.
 */
fun getTApiOutputTrackEnumFromValue1(value1: Int): TApiOutputTrackEnum? {
    val taote = TApiOutputTrackEnum.values()
    for (i in taote.indices) {
        if (value1 == taote[i].value1) {
            return taote[i]
        }
    }
    return null
}

/**
 * Returns null when the receiver equals no `value2`.
 */
fun String.getTApiOutputTrackEnum(): TApiOutputTrackEnum? {
    val taote = TApiOutputTrackEnum.values()
    for (i in taote.indices) {
        if (this == taote[i].value2) {
            return taote[i]
        }
    }
    return null
}

/**
 * Searches `PhyDefineEnum` constants for the given `value1`.
 */
fun getPhyDefineEnumFromValue1(value1: Int): PhyDefineEnum? {
    val pde = PhyDefineEnum.values()
    for (i in pde.indices) {
        if (value1 == pde[i].value1) {
            return pde[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive match on `value2`.
 */
fun String.getPhyDefineEnum(): PhyDefineEnum? {
    val pde = PhyDefineEnum.values()
    for (i in pde.indices) {
        if (this == pde[i].value2) {
            return pde[i]
        }
    }
    return null
}

/**
 * Lookup for the enum named `enumExp`; returns the first constant with matching `value1`.
 */
fun getenumExpFromValue1(value1: Int): enumExp? {
    val exp = enumExp.values()
    for (i in exp.indices) {
        if (value1 == exp[i].value1) {
            return exp[i]
        }
    }
    return null
}

/**
 * Text lookup on `value2` for `enumExp`.
 */
fun String.getenumExp(): enumExp? {
    val exp = enumExp.values()
    for (i in exp.indices) {
        if (this == exp[i].value2) {
            return exp[i]
        }
    }
    return null
}

/**
 * First constant whose `value1` equals the argument.
 */
fun getDsoViewFmtFromValue1(value1: Int): DsoViewFmt? {
    val fmt = DsoViewFmt.values()
    for (i in fmt.indices) {
        if (value1 == fmt[i].value1) {
            return fmt[i]
        }
    }
    return null
}

/**
 * Matches `value2` exactly; null on a miss.
 */
fun String.getDsoViewFmt(): DsoViewFmt? {
    val fmt = DsoViewFmt.values()
    for (i in fmt.indices) {
        if (this == fmt[i].value2) {
            return fmt[i]
        }
    }
    return null
}

/**
 * Integer-to-constant scan; ties go to the earlier declaration.
 */
fun getDsoViewWidthFromValue1(value1: Int): DsoViewWidth? {
    val width = DsoViewWidth.values()
    for (i in width.indices) {
        if (value1 == width[i].value1) {
            return width[i]
        }
    }
    return null
}

/**
 * Returns the first constant with equal `value2`.
 */
fun String.getDsoViewWidth(): DsoViewWidth? {
    val width = DsoViewWidth.values()
    for (i in width.indices) {
        if (this == width[i].value2) {
            return width[i]
        }
    }
    return null
}

/**
 * `Unit` here resolves to this package's enum rather than `kotlin.Unit`, because same-package
 * declarations take precedence over default imports. That is why `Unit.values()` compiles.
 */
fun getUnitFromValue1(value1: Int): Unit? {
    val unit = Unit.values()
    for (i in unit.indices) {
        if (value1 == unit[i].value1) {
            return unit[i]
        }
    }
    return null
}

/**
 * Same-package `Unit` enum lookup by `value2`; the return type `Unit?` is that enum, not Kotlin's
 * unit type.
 */
fun String.getUnit(): Unit? {
    val unit = Unit.values()
    for (i in unit.indices) {
        if (this == unit[i].value2) {
            return unit[i]
        }
    }
    return null
}

/**
 * Linear search on `value1`; null when unmatched.
 */
fun getKeyboardPatternFromValue1(value1: Int): KeyboardPattern? {
    val pattern = KeyboardPattern.values()
    for (i in pattern.indices) {
        if (value1 == pattern[i].value1) {
            return pattern[i]
        }
    }
    return null
}

/**
 * Exact text match on `value2`.
 */
fun String.getKeyboardPattern(): KeyboardPattern? {
    val pattern = KeyboardPattern.values()
    for (i in pattern.indices) {
        if (this == pattern[i].value2) {
            return pattern[i]
        }
    }
    return null
}

/**
 * Searches `Unit2`, which is independent of the `Unit` enum above.
 */
fun getUnit2FromValue1(value1: Int): Unit2? {
    val unit = Unit2.values()
    for (i in unit.indices) {
        if (value1 == unit[i].value1) {
            return unit[i]
        }
    }
    return null
}

/**
 * Returns the first `Unit2` constant whose `value2` equals the receiver.
 */
fun String.getUnit2(): Unit2? {
    val unit = Unit2.values()
    for (i in unit.indices) {
        if (this == unit[i].value2) {
            return unit[i]
        }
    }
    return null
}

/**
 * First-match lookup in `Coupling` by integer code.
 */
fun getCouplingFromValue1(value1: Int): Coupling? {
    val coupling = Coupling.values()
    for (i in coupling.indices) {
        if (value1 == coupling[i].value1) {
            return coupling[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` comparison; null on a miss.
 */
fun String.getCoupling(): Coupling? {
    val coupling = Coupling.values()
    for (i in coupling.indices) {
        if (this == coupling[i].value2) {
            return coupling[i]
        }
    }
    return null
}

/**
 * Scans `ButtonEnum` for the given `value1`.
 */
fun getButtonEnumFromValue1(value1: Int): ButtonEnum? {
    val be = ButtonEnum.values()
    for (i in be.indices) {
        if (value1 == be[i].value1) {
            return be[i]
        }
    }
    return null
}

/**
 * Exact string match; earliest constant wins on duplicate text.
 */
fun String.getButtonEnum(): ButtonEnum? {
    val be = ButtonEnum.values()
    for (i in be.indices) {
        if (this == be[i].value2) {
            return be[i]
        }
    }
    return null
}

/**
 * Code lookup; undeclared codes return null.
 */
fun getKeyboardStyleFromValue1(value1: Int): KeyboardStyle? {
    val style = KeyboardStyle.values()
    for (i in style.indices) {
        if (value1 == style[i].value1) {
            return style[i]
        }
    }
    return null
}

/**
 * Returns the constant whose `value2` equals the receiver.
 */
fun String.getKeyboardStyle(): KeyboardStyle? {
    val style = KeyboardStyle.values()
    for (i in style.indices) {
        if (this == style[i].value2) {
            return style[i]
        }
    }
    return null
}

/**
 * First constant in declaration order with matching `value1`.
 */
fun getIMEStyleFromValue1(value1: Int): IMEStyle? {
    val style = IMEStyle.values()
    for (i in style.indices) {
        if (value1 == style[i].value1) {
            return style[i]
        }
    }
    return null
}

/**
 * Text lookup through `value2`; no normalisation of the receiver.
 */
fun String.getIMEStyle(): IMEStyle? {
    val style = IMEStyle.values()
    for (i in style.indices) {
        if (this == style[i].value2) {
            return style[i]
        }
    }
    return null
}

/**
 * Linear code search, allocating a constants copy per call.
 */
fun getBandwidthFromValue1(value1: Int): Bandwidth? {
    val bandwidth = Bandwidth.values()
    for (i in bandwidth.indices) {
        if (value1 == bandwidth[i].value1) {
            return bandwidth[i]
        }
    }
    return null
}

/**
 * Exact `value2` match, else null.
 */
fun String.getBandwidth(): Bandwidth? {
    val bandwidth = Bandwidth.values()
    for (i in bandwidth.indices) {
        if (this == bandwidth[i].value2) {
            return bandwidth[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant carrying the given code.
 */
fun getHorizontalZoneFromValue1(value1: Int): HorizontalZone? {
    val zone = HorizontalZone.values()
    for (i in zone.indices) {
        if (value1 == zone[i].value1) {
            return zone[i]
        }
    }
    return null
}

/**
 * Case-sensitive lookup on `value2`.
 */
fun String.getHorizontalZone(): HorizontalZone? {
    val zone = HorizontalZone.values()
    for (i in zone.indices) {
        if (this == zone[i].value2) {
            return zone[i]
        }
    }
    return null
}

/**
 * Scans `value1` values and stops at the first equal one.
 */
fun getAcquireDepthFromValue1(value1: Int): AcquireDepth? {
    val depth = AcquireDepth.values()
    for (i in depth.indices) {
        if (value1 == depth[i].value1) {
            return depth[i]
        }
    }
    return null
}

/**
 * Null when no constant's `value2` equals the receiver.
 */
fun String.getAcquireDepth(): AcquireDepth? {
    val depth = AcquireDepth.values()
    for (i in depth.indices) {
        if (this == depth[i].value2) {
            return depth[i]
        }
    }
    return null
}

/**
 * First-match integer lookup.
 */
fun getWaveViewFromValue1(value1: Int): WaveView? {
    val view = WaveView.values()
    for (i in view.indices) {
        if (value1 == view[i].value1) {
            return view[i]
        }
    }
    return null
}

/**
 * Exact comparison against each `value2`.
 */
fun String.getWaveView(): WaveView? {
    val view = WaveView.values()
    for (i in view.indices) {
        if (this == view[i].value2) {
            return view[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value1` matches, or null.
 */
fun getTriggerModeFromValue1(value1: Int): TriggerMode? {
    val mode = TriggerMode.values()
    for (i in mode.indices) {
        if (value1 == mode[i].value1) {
            return mode[i]
        }
    }
    return null
}

/**
 * Text lookup; leading or trailing spaces cause a miss.
 */
fun String.getTriggerMode(): TriggerMode? {
    val mode = TriggerMode.values()
    for (i in mode.indices) {
        if (this == mode[i].value2) {
            return mode[i]
        }
    }
    return null
}

/**
 * Searches `Parity`, independent of the RS232 parity and check-bit enums below.
 */
fun getParityFromValue1(value1: Int): Parity? {
    val parity = Parity.values()
    for (i in parity.indices) {
        if (value1 == parity[i].value1) {
            return parity[i]
        }
    }
    return null
}

/**
 * Exact `value2` match within `Parity`.
 */
fun String.getParity(): Parity? {
    val parity = Parity.values()
    for (i in parity.indices) {
        if (this == parity[i].value2) {
            return parity[i]
        }
    }
    return null
}

/**
 * Integer lookup, first match wins.
 */
fun getTApiDecimalTypeEnumFromValue1(value1: Int): TApiDecimalTypeEnum? {
    val decimal = TApiDecimalTypeEnum.values()
    for (i in decimal.indices) {
        if (value1 == decimal[i].value1) {
            return decimal[i]
        }
    }
    return null
}

/**
 * Returns null if the receiver matches no `value2`.
 */
fun String.getTApiDecimalTypeEnum(): TApiDecimalTypeEnum? {
    val decimal = TApiDecimalTypeEnum.values()
    for (i in decimal.indices) {
        if (this == decimal[i].value2) {
            return decimal[i]
        }
    }
    return null
}

/**
 * Linear `value1` scan in declaration order.
 */
fun getTApiSeparateTypeEnumFromValue1(value1: Int): TApiSeparateTypeEnum? {
    val separate = TApiSeparateTypeEnum.values()
    for (i in separate.indices) {
        if (value1 == separate[i].value1) {
            return separate[i]
        }
    }
    return null
}

/**
 * Case-sensitive text match.
 */
fun String.getTApiSeparateTypeEnum(): TApiSeparateTypeEnum? {
    val separate = TApiSeparateTypeEnum.values()
    for (i in separate.indices) {
        if (this == separate[i].value2) {
            return separate[i]
        }
    }
    return null
}

/**
 * First constant whose code equals the argument.
 */
fun getTUISystemLanguageFromValue1(value1: Int): TUISystemLanguage? {
    val language = TUISystemLanguage.values()
    for (i in language.indices) {
        if (value1 == language[i].value1) {
            return language[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison; the first equal constant is returned.
 */
fun String.getTUISystemLanguage(): TUISystemLanguage? {
    val language = TUISystemLanguage.values()
    for (i in language.indices) {
        if (this == language[i].value2) {
            return language[i]
        }
    }
    return null
}

/**
 * Lookup for `enVendorID` by `value1`; null on an unknown code.
 */
fun getenVendorIDFromValue1(value1: Int): enVendorID? {
    val id = enVendorID.values()
    for (i in id.indices) {
        if (value1 == id[i].value1) {
            return id[i]
        }
    }
    return null
}

/**
 * Text lookup for `enVendorID` via `value2`.
 */
fun String.getenVendorID(): enVendorID? {
    val id = enVendorID.values()
    for (i in id.indices) {
        if (this == id[i].value2) {
            return id[i]
        }
    }
    return null
}

/**
 * Scans constants for the matching `value1`.
 */
fun getRefClockFromValue1(value1: Int): RefClock? {
    val clock = RefClock.values()
    for (i in clock.indices) {
        if (value1 == clock[i].value1) {
            return clock[i]
        }
    }
    return null
}

/**
 * Returns the first constant with equal `value2`.
 */
fun String.getRefClock(): RefClock? {
    val clock = RefClock.values()
    for (i in clock.indices) {
        if (this == clock[i].value2) {
            return clock[i]
        }
    }
    return null
}

/**
 * Integer-to-constant, earliest declaration wins.
 */
fun getStatTypeFromValue1(value1: Int): StatType? {
    val type = StatType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Exact string match; null on a miss.
 */
fun String.getStatType(): StatType? {
    val type = StatType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}

/**
 * First-match lookup on `value1`.
 */
fun getHistoTypeFromValue1(value1: Int): HistoType? {
    val type = HistoType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Case-sensitive comparison with `value2`.
 */
fun String.getHistoType(): HistoType? {
    val type = HistoType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}


//scpi
fun getscpiEventFromValue1(value1: Int): scpiEvent? {
    // Searches `scpiEvent` constants for the given code.
    val e = scpiEvent.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Text lookup for `scpiEvent`; the receiver must match `value2` exactly.
 */
fun String.getscpiEvent(): scpiEvent? {
    val e = scpiEvent.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value1` equals the argument.
 */
fun getOptTypeFromValue1(value1: Int): OptType? {
    val e = OptType.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact `value2` match, else null.
 */
fun String.getOptType(): OptType? {
    val e = OptType.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}


/**
 * First-match integer lookup for `enumSampleAttr`.
 */
fun getenumSampleAttrFromValue1(value1: Int): enumSampleAttr? {
    val e = enumSampleAttr.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * String lookup for `enumSampleAttr` by `value2`.
 */
fun String.getenumSampleAttr(): enumSampleAttr? {
    val e = enumSampleAttr.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}



//
// UtilityQuickOperation_DataSource_Item
//

fun getUtilityQuickDataSourceFromValue1(value1: Int): UtilityQuickDataSource? {
    // Linear scan of `value1`; null when no constant has the code.
    val e = UtilityQuickDataSource.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant whose `value2` equals the receiver.
 */
fun String.getUtilityQuickDataSource(): UtilityQuickDataSource? {
    val e = UtilityQuickDataSource.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}



//dsoUtilityScreenSaver_Item
fun getUtilityScreenSaverFromValue1(value1: Int): UtilityScreenSaver? {
    // Iterates constants directly; the first with equal `value1` is returned.
    for (e in UtilityScreenSaver.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Element-loop text match on `value2`; null after the last constant.
 */
fun String.getUtilityScreenSaver(): UtilityScreenSaver? {
    for (e in UtilityScreenSaver.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

//mux分解类型
fun getMuxChannelFromValue1(value1: Int): MuxChannel? {
    // Integer lookup in declaration order.
    val e = MuxChannel.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive `value2` comparison.
 */
fun String.getMuxChannel(): MuxChannel? {
    val e = MuxChannel.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//面板按钮灯
fun getPanelLedFromValue1(value1: Int): PanelLed? {
    // First constant with the given code, or null.
    val e = PanelLed.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Maps text to constant via `value2`.
 */
fun String.getPanelLed(): PanelLed? {
    val e = PanelLed.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//
//系统消息
//
fun getSysMessageFromValue1(value1: Int): SysMessage? {
    // Scans `SysMessage` constants for the matching `value1`.
    val e = SysMessage.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Returns null when no message constant's `value2` equals the receiver.
 */
fun String.getSysMessage(): SysMessage? {
    val e = SysMessage.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//
//FFT功能
//

fun getfftWindowFromValue1(value1: Int): fftWindow? {
    // First-match lookup for `fftWindow`.
    val e = fftWindow.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact text lookup for `fftWindow`.
 */
fun String.getfftWindow(): fftWindow? {
    val e = fftWindow.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

/**
 * Integer lookup for `fftSpecUnit`; unknown codes return null.
 */
fun getfftSpecUnitFromValue1(value1: Int): fftSpecUnit? {
    val e = fftSpecUnit.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` match for `fftSpecUnit`.
 */
fun String.getfftSpecUnit(): fftSpecUnit? {
    val e = fftSpecUnit.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//
//存储保存类型
//
fun getStorageOperationFromValue1(value1: Int): StorageOperation? {
    // Returns the earliest constant carrying the code.
    val e = StorageOperation.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact string comparison with each `value2`.
 */
fun String.getStorageOperation(): StorageOperation? {
    val e = StorageOperation.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}


//
//get 测量中 快速参数
//
fun getMeasureQuickItemTypeFromValue1(value1: Int): MeasureQuickItemType? {
    // Linear `value1` search; a fresh array is allocated each call.
    val e = MeasureQuickItemType.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * First constant whose `value2` equals the receiver.
 */
fun String.getMeasureQuickItemType(): MeasureQuickItemType? {
    val e = MeasureQuickItemType.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}


//
//CAL
//
//校准通道状态
fun getCAL_ChStateFromValue1(value1: Int): CAL_ChState? {
    // First-match lookup for `CAL_ChState` by integer code.
    val e = CAL_ChState.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Text lookup for `CAL_ChState`; null on a miss.
 */
fun String.getCAL_ChState(): CAL_ChState? {
    val e = CAL_ChState.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//获取时区差
fun getTimeZoneDiffFromValue1(value1: Int): TimeZoneDiff? {
    // Scans for the given `value1`; since it is compared as a plain number, a negative argument
    // matches only if a constant stores that negative code.
    val e = TimeZoneDiff.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact `value2` match; the earliest constant wins on duplicates.
 */
fun String.getTimeZoneDiff(): TimeZoneDiff? {
    val e = TimeZoneDiff.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

/**
 * Searches `PanelKey`, which is separate from `TApiPanelKeyEnum` looked up near the top.
 */
fun getPanelKeyFromValue1(value1: Int): PanelKey? {
    val key = PanelKey.values()
    for (i in key.indices) {
        if (value1 == key[i].value1) {
            return key[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup in `PanelKey`.
 */
fun String.getPanelKey(): PanelKey? {
    val key = PanelKey.values()
    for (i in key.indices) {
        if (this == key[i].value2) {
            return key[i]
        }
    }
    return null
}







/**
 * First constant whose `value1` matches, else null.
 */
fun getDrvStatusFromValue1(value1: Int): DrvStatus? {
    val s = DrvStatus.values()
    for (i in s.indices) {
        if (value1 == s[i].value1) {
            return s[i]
        }
    }
    return null
}

/**
 * Returns the constant whose `value2` equals the receiver.
 */
fun String.getDrvStatus(): DrvStatus? {
    val s = DrvStatus.values()
    for (i in s.indices) {
        if (this == s[i].value2) {
            return s[i]
        }
    }
    return null
}

/**
 * Integer lookup in `ApiStatus`; independent of `DrvStatus`.
 */
fun getApiStatusFromValue1(value1: Int): ApiStatus? {
    val s = ApiStatus.values()
    for (i in s.indices) {
        if (value1 == s[i].value1) {
            return s[i]
        }
    }
    return null
}

/**
 * Exact string match on `value2`.
 */
fun String.getApiStatus(): ApiStatus? {
    val s = ApiStatus.values()
    for (i in s.indices) {
        if (this == s[i].value2) {
            return s[i]
        }
    }
    return null
}

//get FEMStatus
fun getFEMStatusFromValue1(value1: Int): FEMStatus? {
    // Linear scan of `FEMStatus` by `value1`.
    val femStatus = FEMStatus.values()
    for (i in femStatus.indices) {
        if (value1 == femStatus[i].value1) {
            return femStatus[i]
        }
    }
    return null
}

/**
 * Returns null when no `value2` matches.
 */
fun String.getFEMStatus(): FEMStatus? {
    val femStatus = FEMStatus.values()
    for (i in femStatus.indices) {
        if (this == femStatus[i].value2) {
            return femStatus[i]
        }
    }
    return null
}



/**
 * First-match code lookup.
 */
fun getFuncPermissionControlEnumFromValue1(value1: Int): FuncPermissionControlEnum? {
    val e = FuncPermissionControlEnum.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Case-sensitive comparison with `value2`.
 */
fun String.getFuncPermissionControlEnum(): FuncPermissionControlEnum? {
    val e = FuncPermissionControlEnum.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}


/**
 * Lookup for `struExectue` by `value1`; the first equal constant is returned.
 */
fun getstruExectueFromValue1(value1: Int): struExectue? {
    val e = struExectue.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Text lookup for `struExectue` via `value2`.
 */
fun String.getstruExectue(): struExectue? {
    val e = struExectue.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}



//get ProductDomain_Item
fun getProductDomainFromValue1(value1: Int): ProductDomain? {
    // Scans `ProductDomain` constants in declaration order.
    val domain = ProductDomain.values()
    for (i in domain.indices) {
        if (value1 == domain[i].value1) {
            return domain[i]
        }
    }
    return null
}

/**
 * Exact `value2` match; null otherwise.
 */
fun String.getProductDomain(): ProductDomain? {
    val domain = ProductDomain.values()
    for (i in domain.indices) {
        if (this == domain[i].value2) {
            return domain[i]
        }
    }
    return null
}

//ProductSeries
fun getProductSeriesFromValue1(value1: Int): ProductSeries? {
    // First constant with the given code.
    val series = ProductSeries.values()
    for (i in series.indices) {
        if (value1 == series[i].value1) {
            return series[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant whose `value2` equals the receiver.
 */
fun String.getProductSeries(): ProductSeries? {
    val series = ProductSeries.values()
    for (i in series.indices) {
        if (this == series[i].value2) {
            return series[i]
        }
    }
    return null
}

//
// navigation
//

fun getNavigatePlayingSpeedFromValue1(value1: Int): NavigatePlayingSpeed? {
    // Integer-to-constant lookup; unknown speeds return null.
    val s = NavigatePlayingSpeed.values()
    for (i in s.indices) {
        if (value1 == s[i].value1) {
            return s[i]
        }
    }
    return null
}

/**
 * Text lookup with no trimming or case folding.
 */
fun String.getNavigatePlayingSpeed(): NavigatePlayingSpeed? {
    val s = NavigatePlayingSpeed.values()
    for (i in s.indices) {
        if (this == s[i].value2) {
            return s[i]
        }
    }
    return null
}

//get DeviceSelfTestType
fun getDeviceSelfTestTypeFromValue1(value1: Int): DeviceSelfTestType? {
    // Linear search by `value1`.
    val type = DeviceSelfTestType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Exact string comparison against `value2`.
 */
fun String.getDeviceSelfTestType(): DeviceSelfTestType? {
    val type = DeviceSelfTestType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}

/**
 * First-match lookup on the integer code.
 */
fun getNavigationTypeFromValue1(value1: Int): NavigationType? {
    val type = NavigationType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Null when the receiver matches no stored text.
 */
fun String.getNavigationType(): NavigationType? {
    val type = NavigationType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value1` equals the argument.
 */
fun getAutoExecuteTypeFromValue1(value1: Int): AutoExecuteType? {
    val type = AutoExecuteType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` lookup.
 */
fun String.getAutoExecuteType(): AutoExecuteType? {
    val type = AutoExecuteType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}

/**
 * Element loop over `LoadLast`; returns the first code match.
 */
fun getLoadLastFromValue1(value1: Int): LoadLast? {
    for (e in LoadLast.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Text match on `value2` for `LoadLast`; null on a miss.
 */
fun String.getLoadLast(): LoadLast? {
    for (e in LoadLast.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

/**
 * Element-loop lookup; separate from `TApiBasicWaveTypeEnum`'s lookup, so codes are not shared
 * between them.
 */
fun getTAfgBasicWaveTypeEnumFromValue1(value1: Int): TAfgBasicWaveTypeEnum? {
    for (e in TAfgBasicWaveTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Exact `value2` match in `TAfgBasicWaveTypeEnum`.
 */
fun String.getTAfgBasicWaveTypeEnum(): TAfgBasicWaveTypeEnum? {
    for (e in TAfgBasicWaveTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

/**
 * First constant carrying the given code.
 */
fun getTApiSourceEnumFromValue1(value1: Int): TApiSourceEnum? {
    val tase = TApiSourceEnum.values()
    for (i in tase.indices) {
        if (value1 == tase[i].value1) {
            return tase[i]
        }
    }
    return null
}

/**
 * Returns null if no `value2` equals the receiver.
 */
fun String.getTApiSourceEnum(): TApiSourceEnum? {
    val tase = TApiSourceEnum.values()
    for (i in tase.indices) {
        if (this == tase[i].value2) {
            return tase[i]
        }
    }
    return null
}

/**
 * Linear `value1` scan in declaration order.
 */
fun getTApiFunctionEnumFromValue1(value1: Int): TApiFunctionEnum? {
    val tafe = TApiFunctionEnum.values()
    for (i in tafe.indices) {
        if (value1 == tafe[i].value1) {
            return tafe[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive text lookup.
 */
fun String.getTApiFunctionEnum(): TApiFunctionEnum? {
    val tafe = TApiFunctionEnum.values()
    for (i in tafe.indices) {
        if (this == tafe[i].value2) {
            return tafe[i]
        }
    }
    return null
}

/**
 * Integer lookup; ties resolve to the earlier constant.
 */
fun getTApiPhaseUnitEnumFromValue1(value1: Int): TApiPhaseUnitEnum? {
    val tapue = TApiPhaseUnitEnum.values()
    for (i in tapue.indices) {
        if (value1 == tapue[i].value1) {
            return tapue[i]
        }
    }
    return null
}

/**
 * Maps text to constant by `value2`.
 */
fun String.getTApiPhaseUnitEnum(): TApiPhaseUnitEnum? {
    val tapue = TApiPhaseUnitEnum.values()
    for (i in tapue.indices) {
        if (this == tapue[i].value2) {
            return tapue[i]
        }
    }
    return null
}

/**
 * First constant whose code matches, else null.
 */
fun getTApiVolRangAutoEnumFromValue1(value1: Int): TApiVolRangAutoEnum? {
    val tavrae = TApiVolRangAutoEnum.values()
    for (i in tavrae.indices) {
        if (value1 == tavrae[i].value1) {
            return tavrae[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison.
 */
fun String.getTApiVolRangAutoEnum(): TApiVolRangAutoEnum? {
    val tavrae = TApiVolRangAutoEnum.values()
    for (i in tavrae.indices) {
        if (this == tavrae[i].value2) {
            return tavrae[i]
        }
    }
    return null
}

/**
 * Scans `NetworkState` for the given `value1`.
 */
fun getNetworkStateFromValue1(value1: Int): NetworkState? {
    val e = NetworkState.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Returns the earliest state whose `value2` equals the receiver.
 */
fun String.getNetworkState(): NetworkState? {
    val e = NetworkState.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

/**
 * First-match integer lookup.
 */
fun getIPConfigTypeFromValue1(value1: Int): IPConfigType? {
    val e = IPConfigType.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Case-sensitive match on `value2`; null on a miss.
 */
fun String.getIPConfigType(): IPConfigType? {
    val e = IPConfigType.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

/**
 * Lookup by `value1`; the argument is compared with the stored code, not used as an index.
 */
fun getTSocketPortEnumFromValue1(value1: Int): TSocketPortEnum? {
    val e = TSocketPortEnum.values()
    for (i in e.indices) {
        if (value1 == e[i].value1) {
            return e[i]
        }
    }
    return null
}

/**
 * Exact text lookup via `value2`.
 */
fun String.getTSocketPortEnum(): TSocketPortEnum? {
    val e = TSocketPortEnum.values()
    for (i in e.indices) {
        if (this == e[i].value2) {
            return e[i]
        }
    }
    return null
}

//签名
fun getTSignUICodeEnumFromValue1(value1: Int): TSignUICodeEnum? {
    // Element loop; returns the first constant with equal `value1`.
    for (e in TSignUICodeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Text lookup for `TSignUICodeEnum`; null after the last constant.
 */
fun String.getTSignUICodeEnum(): TSignUICodeEnum? {
    for (e in TSignUICodeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

//叠加wfmType
fun getTDrvSumWfmTypeEnumFromValue1(value1: Int): TDrvSumWfmTypeEnum? {
    // Element-loop code search; independent of `TApiSumWaveEnum`.
    for (e in TDrvSumWfmTypeEnum.values()) {
        if (value1 == e.value1) {
            return e
        }
    }
    return null
}

/**
 * Exact `value2` match in `TDrvSumWfmTypeEnum`.
 */
fun String.getTDrvSumWfmTypeEnum(): TDrvSumWfmTypeEnum? {
    for (e in TDrvSumWfmTypeEnum.values()) {
        if (this == e.value2) {
            return e
        }
    }
    return null
}

/**
 * Searches `TDrvOutputLoadEnum` only; a code from `TApiOutputLoadEnum` is not translated.
 */
fun getTDrvOutputLoadEnumFromValue1(value1: Int): TDrvOutputLoadEnum? {
    val tdole = TDrvOutputLoadEnum.values()
    for (i in tdole.indices) {
        if (value1 == tdole[i].value1) {
            return tdole[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup; null on a miss.
 */
fun String.getTDrvOutputLoadEnum(): TDrvOutputLoadEnum? {
    val tdole = TDrvOutputLoadEnum.values()
    for (i in tdole.indices) {
        if (this == tdole[i].value2) {
            return tdole[i]
        }
    }
    return null
}

/**
 * First constant whose `value1` matches.
 */
fun getTDrvCouplPhaseModeEnumFromValue1(value1: Int): TDrvCouplPhaseModeEnum? {
    val tdcpme = TDrvCouplPhaseModeEnum.values()
    for (i in tdcpme.indices) {
        if (value1 == tdcpme[i].value1) {
            return tdcpme[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison.
 */
fun String.getTDrvCouplPhaseModeEnum(): TDrvCouplPhaseModeEnum? {
    val tdcpme = TDrvCouplPhaseModeEnum.values()
    for (i in tdcpme.indices) {
        if (this == tdcpme[i].value2) {
            return tdcpme[i]
        }
    }
    return null
}

/**
 * Linear integer lookup.
 */
fun getTDrvCouplAmpModeEnumFromValue1(value1: Int): TDrvCouplAmpModeEnum? {
    val tdcame = TDrvCouplAmpModeEnum.values()
    for (i in tdcame.indices) {
        if (value1 == tdcame[i].value1) {
            return tdcame[i]
        }
    }
    return null
}

/**
 * Returns the first constant with equal `value2`.
 */
fun String.getTDrvCouplAmpModeEnum(): TDrvCouplAmpModeEnum? {
    val tdcame = TDrvCouplAmpModeEnum.values()
    for (i in tdcame.indices) {
        if (this == tdcame[i].value2) {
            return tdcame[i]
        }
    }
    return null
}

/**
 * First-match code lookup in declaration order.
 */
fun getTDrvCouplFreqModeEnumFromValue1(value1: Int): TDrvCouplFreqModeEnum? {
    val tdcfme = TDrvCouplFreqModeEnum.values()
    for (i in tdcfme.indices) {
        if (value1 == tdcfme[i].value1) {
            return tdcfme[i]
        }
    }
    return null
}

/**
 * Null when no `value2` equals the receiver.
 */
fun String.getTDrvCouplFreqModeEnum(): TDrvCouplFreqModeEnum? {
    val tdcfme = TDrvCouplFreqModeEnum.values()
    for (i in tdcfme.indices) {
        if (this == tdcfme[i].value2) {
            return tdcfme[i]
        }
    }
    return null
}

/**
 * Searches `TDrvBurstIdleEnum`, separate from `TApiBurstIdleEnum`.
 */
fun getTDrvBurstIdleEnumFromValue1(value1: Int): TDrvBurstIdleEnum? {
    val tdbie = TDrvBurstIdleEnum.values()
    for (i in tdbie.indices) {
        if (value1 == tdbie[i].value1) {
            return tdbie[i]
        }
    }
    return null
}

/**
 * Exact text match within this enum.
 */
fun String.getTDrvBurstIdleEnum(): TDrvBurstIdleEnum? {
    val tdbie = TDrvBurstIdleEnum.values()
    for (i in tdbie.indices) {
        if (this == tdbie[i].value2) {
            return tdbie[i]
        }
    }
    return null
}

/**
 * Integer lookup in `TDrvBurstTypeEnum`.
 */
fun getTDrvBurstTypeEnumFromValue1(value1: Int): TDrvBurstTypeEnum? {
    val tdbte = TDrvBurstTypeEnum.values()
    for (i in tdbte.indices) {
        if (value1 == tdbte[i].value1) {
            return tdbte[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` match; null otherwise.
 */
fun String.getTDrvBurstTypeEnum(): TDrvBurstTypeEnum? {
    val tdbte = TDrvBurstTypeEnum.values()
    for (i in tdbte.indices) {
        if (this == tdbte[i].value2) {
            return tdbte[i]
        }
    }
    return null
}

//获取枚举 调制波类型
fun getTDrvModWaveEnumFromValue1(value1: Int): TDrvModWaveEnum? {
    // First constant carrying the given code.
    val tdmwe = TDrvModWaveEnum.values()
    for (i in tdmwe.indices) {
        if (value1 == tdmwe[i].value1) {
            return tdmwe[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant whose `value2` equals the receiver.
 */
fun String.getTDrvModWaveEnum(): TDrvModWaveEnum? {
    val tdmwe = TDrvModWaveEnum.values()
    for (i in tdmwe.indices) {
        if (this == tdmwe[i].value2) {
            return tdmwe[i]
        }
    }
    return null
}

//调制枚举 tdmte
fun getTDrvModTypeEnumFromValue1(value1: Int): TDrvModTypeEnum? {
    // Searches `TDrvModTypeEnum`; `TApiModTypeEnum` is looked up separately.
    val tdmte = TDrvModTypeEnum.values()
    for (i in tdmte.indices) {
        if (value1 == tdmte[i].value1) {
            return tdmte[i]
        }
    }
    return null
}

/**
 * Exact text lookup via `value2`.
 */
fun String.getTDrvModTypeEnum(): TDrvModTypeEnum? {
    val tdmte = TDrvModTypeEnum.values()
    for (i in tdmte.indices) {
        if (this == tdmte[i].value2) {
            return tdmte[i]
        }
    }
    return null
}

/**
 * Linear `value1` scan; unknown codes return null.
 */
fun getTDrvCounterSensitiveEnumFromValue1(value1: Int): TDrvCounterSensitiveEnum? {
    val tdcse = TDrvCounterSensitiveEnum.values()
    for (i in tdcse.indices) {
        if (value1 == tdcse[i].value1) {
            return tdcse[i]
        }
    }
    return null
}

/**
 * Case-sensitive comparison with each `value2`.
 */
fun String.getTDrvCounterSensitiveEnum(): TDrvCounterSensitiveEnum? {
    val tdcse = TDrvCounterSensitiveEnum.values()
    for (i in tdcse.indices) {
        if (this == tdcse[i].value2) {
            return tdcse[i]
        }
    }
    return null
}

/**
 * Integer lookup, independent of `TApiCounterGateTimeEnum`.
 */
fun getTDrvCounterGateTimeEnumFromValue1(value1: Int): TDrvCounterGateTimeEnum? {
    val tdcgte = TDrvCounterGateTimeEnum.values()
    for (i in tdcgte.indices) {
        if (value1 == tdcgte[i].value1) {
            return tdcgte[i]
        }
    }
    return null
}

/**
 * Exact `value2` match; null on a miss.
 */
fun String.getTDrvCounterGateTimeEnum(): TDrvCounterGateTimeEnum? {
    val tdcgte = TDrvCounterGateTimeEnum.values()
    for (i in tdcgte.indices) {
        if (this == tdcgte[i].value2) {
            return tdcgte[i]
        }
    }
    return null
}

//获取模式枚举
fun getTDrvCounterModeEnumFromValue1(value1: Int): TDrvCounterModeEnum? {
    // First constant whose code equals the argument.
    val tdcme = TDrvCounterModeEnum.values()
    for (i in tdcme.indices) {
        if (value1 == tdcme[i].value1) {
            return tdcme[i]
        }
    }
    return null
}

/**
 * Returns the first constant with equal `value2`.
 */
fun String.getTDrvCounterModeEnum(): TDrvCounterModeEnum? {
    val tdcme = TDrvCounterModeEnum.values()
    for (i in tdcme.indices) {
        if (this == tdcme[i].value2) {
            return tdcme[i]
        }
    }
    return null
}

//获取枚举 时钟源类型
fun getTDrvClkSourceEnumFromValue1(value1: Int): TDrvClkSourceEnum? {
    // Scans clock-source constants by `value1`.
    val tdcse = TDrvClkSourceEnum.values()
    for (i in tdcse.indices) {
        if (value1 == tdcse[i].value1) {
            return tdcse[i]
        }
    }
    return null
}

/**
 * Exact string match on `value2`.
 */
fun String.getTDrvClkSourceEnum(): TDrvClkSourceEnum? {
    val tdcse = TDrvClkSourceEnum.values()
    for (i in tdcse.indices) {
        if (this == tdcse[i].value2) {
            return tdcse[i]
        }
    }
    return null
}

//获取工作模式
fun getTDrvSysModeEnumFromValue1(value1: Int): TDrvSysModeEnum? {
    // First-match lookup in `TDrvSysModeEnum`.
    val tdsme = TDrvSysModeEnum.values()
    for (i in tdsme.indices) {
        if (value1 == tdsme[i].value1) {
            return tdsme[i]
        }
    }
    return null
}

/**
 * Null when no `value2` equals the receiver.
 */
fun String.getTDrvSysModeEnum(): TDrvSysModeEnum? {
    val tdsme = TDrvSysModeEnum.values()
    for (i in tdsme.indices) {
        if (this == tdsme[i].value2) {
            return tdsme[i]
        }
    }
    return null
}

//获取枚举 用户方案波形类型
fun getTDrvWfmTypeEnumFromValue1(value1: Int): TDrvWfmTypeEnum? {
    // Integer-to-constant in declaration order.
    val tdwte = TDrvWfmTypeEnum.values()
    for (i in tdwte.indices) {
        if (value1 == tdwte[i].value1) {
            return tdwte[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup.
 */
fun String.getTDrvWfmTypeEnum(): TDrvWfmTypeEnum? {
    val tdwte = TDrvWfmTypeEnum.values()
    for (i in tdwte.indices) {
        if (this == tdwte[i].value2) {
            return tdwte[i]
        }
    }
    return null
}

//获取枚举 谐波类型
fun getTDrvHarmonicTypeEnumFromValue1(value1: Int): TDrvHarmonicTypeEnum? {
    // Searches `TDrvHarmonicTypeEnum`; `TApiHarmonicTypeEnum` has its own lookup.
    val tdhte = TDrvHarmonicTypeEnum.values()
    for (i in tdhte.indices) {
        if (value1 == tdhte[i].value1) {
            return tdhte[i]
        }
    }
    return null
}

/**
 * Exact `value2` match.
 */
fun String.getTDrvHarmonicTypeEnum(): TDrvHarmonicTypeEnum? {
    val tdhte = TDrvHarmonicTypeEnum.values()
    for (i in tdhte.indices) {
        if (this == tdhte[i].value2) {
            return tdhte[i]
        }
    }
    return null
}

//枚举类型，获取PRBS类型
fun getTDrvPRBSTypeEnumFromValue1(value1: Int): TDrvPRBSTypeEnum? {
    // Integer lookup in `TDrvPRBSTypeEnum`.
    val tdprbste = TDrvPRBSTypeEnum.values()
    for (i in tdprbste.indices) {
        if (value1 == tdprbste[i].value1) {
            return tdprbste[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant with equal `value2`.
 */
fun String.getTDrvPRBSTypeEnum(): TDrvPRBSTypeEnum? {
    val tdprbste = TDrvPRBSTypeEnum.values()
    for (i in tdprbste.indices) {
        if (this == tdprbste[i].value2) {
            return tdprbste[i]
        }
    }
    return null
}

/**
 * First constant whose `value1` matches, else null.
 */
fun getTDrvWformSumSrcEnumFromValue1(value1: Int): TDrvWformSumSrcEnum? {
    val tdwsse = TDrvWformSumSrcEnum.values()
    for (i in tdwsse.indices) {
        if (value1 == tdwsse[i].value1) {
            return tdwsse[i]
        }
    }
    return null
}

/**
 * Exact string comparison.
 */
fun String.getTDrvWformSumSrcEnum(): TDrvWformSumSrcEnum? {
    val tdwsse = TDrvWformSumSrcEnum.values()
    for (i in tdwsse.indices) {
        if (this == tdwsse[i].value2) {
            return tdwsse[i]
        }
    }
    return null
}

/**
 * Linear code search.
 */
fun getTDrvWaveTableTypeEnumFromValue1(value1: Int): TDrvWaveTableTypeEnum? {
    val tdwtte = TDrvWaveTableTypeEnum.values()
    for (i in tdwtte.indices) {
        if (value1 == tdwtte[i].value1) {
            return tdwtte[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` lookup; null on a miss.
 */
fun String.getTDrvWaveTableTypeEnum(): TDrvWaveTableTypeEnum? {
    val tdwtte = TDrvWaveTableTypeEnum.values()
    for (i in tdwtte.indices) {
        if (this == tdwtte[i].value2) {
            return tdwtte[i]
        }
    }
    return null
}

//获取枚举 单位
fun getTApiAmplUnitEnumFromValue1(value1: Int): TApiAmplUnitEnum? {
    // First-match lookup by integer code.
    val taaue = TApiAmplUnitEnum.values()
    for (i in taaue.indices) {
        if (value1 == taaue[i].value1) {
            return taaue[i]
        }
    }
    return null
}

/**
 * Maps text to constant through `value2`.
 */
fun String.getTApiAmplUnitEnum(): TApiAmplUnitEnum? {
    val taaue = TApiAmplUnitEnum.values()
    for (i in taaue.indices) {
        if (this == taaue[i].value2) {
            return taaue[i]
        }
    }
    return null
}

/**
 * Scans `value1` in declaration order.
 */
fun getTDrvOutputSyncModeEnumFromValue1(value1: Int): TDrvOutputSyncModeEnum? {
    val tdosme = TDrvOutputSyncModeEnum.values()
    for (i in tdosme.indices) {
        if (value1 == tdosme[i].value1) {
            return tdosme[i]
        }
    }
    return null
}

/**
 * Exact text lookup.
 */
fun String.getTDrvOutputSyncModeEnum(): TDrvOutputSyncModeEnum? {
    val tdosme = TDrvOutputSyncModeEnum.values()
    for (i in tdosme.indices) {
        if (this == tdosme[i].value2) {
            return tdosme[i]
        }
    }
    return null
}


/**
 * Returns the first constant with the given code.
 */
fun getTUIArbWaveEnumFromValue1(value1: Int): TUIArbWaveEnum? {
    val tuiawe = TUIArbWaveEnum.values()
    for (i in tuiawe.indices) {
        if (value1 == tuiawe[i].value1) {
            return tuiawe[i]
        }
    }
    return null
}

/**
 * Null when the receiver equals no `value2`.
 */
fun String.getTUIArbWaveEnum(): TUIArbWaveEnum? {
    val tuiawe = TUIArbWaveEnum.values()
    for (i in tuiawe.indices) {
        if (this == tuiawe[i].value2) {
            return tuiawe[i]
        }
    }
    return null
}

//获取枚举类型，通道
fun getTDrvChanEnumFromValue1(value1: Int): TDrvChanEnum? {
    // Searches `TDrvChanEnum`, separate from `ApiChan`.
    val tdce = TDrvChanEnum.values()
    for (i in tdce.indices) {
        if (value1 == tdce[i].value1) {
            return tdce[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive channel text lookup.
 */
fun String.getTDrvChanEnum(): TDrvChanEnum? {
    val tdce = TDrvChanEnum.values()
    for (i in tdce.indices) {
        if (this == tdce[i].value2) {
            return tdce[i]
        }
    }
    return null
}

/**
 * First-match integer lookup.
 */
fun getTParseTypeEnumFromValue1(value1: Int): TParseTypeEnum? {
    val tpte = TParseTypeEnum.values()
    for (i in tpte.indices) {
        if (value1 == tpte[i].value1) {
            return tpte[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value2` equals the receiver.
 */
fun String.getTParseTypeEnum(): TParseTypeEnum? {
    val tpte = TParseTypeEnum.values()
    for (i in tpte.indices) {
        if (this == tpte[i].value2) {
            return tpte[i]
        }
    }
    return null
}

//获取枚举 freqMode
fun getTApiFreqModeEnumFromValue1(value1: Int): TApiFreqModeEnum? {
    // Linear `value1` scan; unknown codes yield null.
    val tafme = TApiFreqModeEnum.values()
    for (i in tafme.indices) {
        if (value1 == tafme[i].value1) {
            return tafme[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison.
 */
fun String.getTApiFreqModeEnum(): TApiFreqModeEnum? {
    val tafme = TApiFreqModeEnum.values()
    for (i in tafme.indices) {
        if (this == tafme[i].value2) {
            return tafme[i]
        }
    }
    return null
}


/**
 * Searches `TDrvListFilterEnum`; it is not linked to the `TApiListFilterEnum` lookup.
 */
fun getTDrvListFilterEnumFromValue1(value1: Int): TDrvListFilterEnum? {
    val tdlfe = TDrvListFilterEnum.values()
    for (i in tdlfe.indices) {
        if (value1 == tdlfe[i].value1) {
            return tdlfe[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup.
 */
fun String.getTDrvListFilterEnum(): TDrvListFilterEnum? {
    val tdlfe = TDrvListFilterEnum.values()
    for (i in tdlfe.indices) {
        if (this == tdlfe[i].value2) {
            return tdlfe[i]
        }
    }
    return null
}

/**
 * Integer lookup in `TDrvRS232BaudRateEnum`, independent of `TApiRS232BaudRateEnum` and
 * `TApiRs232BitRateEnum`.
 */
fun getTDrvRS232BaudRateEnumFromValue1(value1: Int): TDrvRS232BaudRateEnum? {
    val tdrsbre = TDrvRS232BaudRateEnum.values()
    for (i in tdrsbre.indices) {
        if (value1 == tdrsbre[i].value1) {
            return tdrsbre[i]
        }
    }
    return null
}

/**
 * Exact `value2` match; null on a miss.
 */
fun String.getTDrvRS232BaudRateEnum(): TDrvRS232BaudRateEnum? {
    val tdrsbre = TDrvRS232BaudRateEnum.values()
    for (i in tdrsbre.indices) {
        if (this == tdrsbre[i].value2) {
            return tdrsbre[i]
        }
    }
    return null
}

//获取RS232 校验位
fun getTDrvRS232CheckBitEnumFromValue1(value1: Int): TDrvRS232CheckBitEnum? {
    // First constant with the given code.
    val tdrscbe = TDrvRS232CheckBitEnum.values()
    for (i in tdrscbe.indices) {
        if (value1 == tdrscbe[i].value1) {
            return tdrscbe[i]
        }
    }
    return null
}

/**
 * Returns the earliest constant with equal `value2`.
 */
fun String.getTDrvRS232CheckBitEnum(): TDrvRS232CheckBitEnum? {
    val tdrscbe = TDrvRS232CheckBitEnum.values()
    for (i in tdrscbe.indices) {
        if (this == tdrscbe[i].value2) {
            return tdrscbe[i]
        }
    }
    return null
}

//获取RS232 数据类型
fun getTDrvRS232DataTypeEnumFromValue1(value1: Int): TDrvRS232DataTypeEnum? {
    // Linear search by `value1`.
    val tdrsdte = TDrvRS232DataTypeEnum.values()
    for (i in tdrsdte.indices) {
        if (value1 == tdrsdte[i].value1) {
            return tdrsdte[i]
        }
    }
    return null
}

/**
 * Exact string match on `value2`.
 */
fun String.getTDrvRS232DataTypeEnum(): TDrvRS232DataTypeEnum? {
    val tdrsdte = TDrvRS232DataTypeEnum.values()
    for (i in tdrsdte.indices) {
        if (this == tdrsdte[i].value2) {
            return tdrsdte[i]
        }
    }
    return null
}

//获取RS232 数据位
fun getTDrvRS232DataBitEnumFromValue1(value1: Int): TDrvRS232DataBitEnum? {
    // First-match code lookup.
    val tdrsdbe = TDrvRS232DataBitEnum.values()
    for (i in tdrsdbe.indices) {
        if (value1 == tdrsdbe[i].value1) {
            return tdrsdbe[i]
        }
    }
    return null
}

/**
 * Null when no `value2` matches the receiver.
 */
fun String.getTDrvRS232DataBitEnum(): TDrvRS232DataBitEnum? {
    val tdrsdbe = TDrvRS232DataBitEnum.values()
    for (i in tdrsdbe.indices) {
        if (this == tdrsdbe[i].value2) {
            return tdrsdbe[i]
        }
    }
    return null
}

//获取RS232 停止位
fun getTDrvRS232StopBitEnumFromValue1(value1: Int): TDrvRS232StopBitEnum? {
    // Integer-to-constant in declaration order.
    val tdrssbe = TDrvRS232StopBitEnum.values()
    for (i in tdrssbe.indices) {
        if (value1 == tdrssbe[i].value1) {
            return tdrssbe[i]
        }
    }
    return null
}

/**
 * Case-sensitive text lookup.
 */
fun String.getTDrvRS232StopBitEnum(): TDrvRS232StopBitEnum? {
    val tdrssbe = TDrvRS232StopBitEnum.values()
    for (i in tdrssbe.indices) {
        if (this == tdrssbe[i].value2) {
            return tdrssbe[i]
        }
    }
    return null
}

//获取RS232 终止符
fun getTDrvRS232CycleTypeEnumFromValue1(value1: Int): TDrvRS232CycleTypeEnum? {
    // Returns the first constant whose `value1` equals the argument.
    val tdrscte = TDrvRS232CycleTypeEnum.values()
    for (i in tdrscte.indices) {
        if (value1 == tdrscte[i].value1) {
            return tdrscte[i]
        }
    }
    return null
}

/**
 * Exact `value2` comparison.
 */
fun String.getTDrvRS232CycleTypeEnum(): TDrvRS232CycleTypeEnum? {
    val tdrscte = TDrvRS232CycleTypeEnum.values()
    for (i in tdrscte.indices) {
        if (this == tdrscte[i].value2) {
            return tdrscte[i]
        }
    }
    return null
}

/**
 * Searches `TDrvSumSourceEnum` only.
 */
fun getTDrvSumSourceEnumFromValue1(value1: Int): TDrvSumSourceEnum? {
    val tdsse = TDrvSumSourceEnum.values()
    for (i in tdsse.indices) {
        if (value1 == tdsse[i].value1) {
            return tdsse[i]
        }
    }
    return null
}

/**
 * Maps text to constant via `value2`, null otherwise.
 */
fun String.getTDrvSumSourceEnum(): TDrvSumSourceEnum? {
    val tdsse = TDrvSumSourceEnum.values()
    for (i in tdsse.indices) {
        if (this == tdsse[i].value2) {
            return tdsse[i]
        }
    }
    return null
}


/**
 * Element loop over `CalAfgItem`; returns the first code match.
 */
fun getCalAfgItemFromValue1(value1: Int): CalAfgItem? {
    for (calAfgItem in CalAfgItem.values()) {
        if (value1 == calAfgItem.value1) {
            return calAfgItem
        }
    }
    return null
}

/**
 * Text lookup for `CalAfgItem`; returns null after checking every constant.
 */
fun String.getCalAfgItem(): CalAfgItem? {
    for (calAfgItem in CalAfgItem.values()) {
        if (this == calAfgItem.value2) {
            return calAfgItem
        }
    }
    return null
}

/**
 * Integer lookup in `TApiHarmonicTypeEnum`.
 */
fun getTApiHarmonicTypeEnumFromValue1(value1: Int): TApiHarmonicTypeEnum? {
    val tahte = TApiHarmonicTypeEnum.values()
    for (i in tahte.indices) {
        if (value1 == tahte[i].value1) {
            return tahte[i]
        }
    }
    return null
}

/**
 * Exact `value2` match.
 */
fun String.getTApiHarmonicTypeEnum(): TApiHarmonicTypeEnum? {
    val tahte = TApiHarmonicTypeEnum.values()
    for (i in tahte.indices) {
        if (this == tahte[i].value2) {
            return tahte[i]
        }
    }
    return null
}

/**
 * Lookup for `remoteStatusEu` by `value1`; the first equal constant is returned.
 */
fun getremoteStatusEuFromValue1(value1: Int): remoteStatusEu? {
    val eu = remoteStatusEu.values()
    for (i in eu.indices) {
        if (value1 == eu[i].value1) {
            return eu[i]
        }
    }
    return null
}

/**
 * Text lookup for `remoteStatusEu`; null on a miss.
 */
fun String.getremoteStatusEu(): remoteStatusEu? {
    val eu = remoteStatusEu.values()
    for (i in eu.indices) {
        if (this == eu[i].value2) {
            return eu[i]
        }
    }
    return null
}

/**
 * First constant whose code matches.
 */
fun getUtilityTypeEnumFromValue1(value1: Int): UtilityTypeEnum? {
    val ute = UtilityTypeEnum.values()
    for (i in ute.indices) {
        if (value1 == ute[i].value1) {
            return ute[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` comparison.
 */
fun String.getUtilityTypeEnum(): UtilityTypeEnum? {
    val ute = UtilityTypeEnum.values()
    for (i in ute.indices) {
        if (this == ute[i].value2) {
            return ute[i]
        }
    }
    return null
}

//TUIWidgetTypeEnum
fun getTUIWidgetTypeEnumFromValue1(value1: Int): TUIWidgetTypeEnum? {
    // Linear `value1` scan in declaration order.
    val tuiwte = TUIWidgetTypeEnum.values()
    for (i in tuiwte.indices) {
        if (value1 == tuiwte[i].value1) {
            return tuiwte[i]
        }
    }
    return null
}

/**
 * Exact text lookup.
 */
fun String.getTUIWidgetTypeEnum(): TUIWidgetTypeEnum? {
    val tuiwte = TUIWidgetTypeEnum.values()
    for (i in tuiwte.indices) {
        if (this == tuiwte[i].value2) {
            return tuiwte[i]
        }
    }
    return null
}

/**
 * Searches `TUIVoltageUnit`, separate from `TApiVoltUnitEnum`.
 */
fun getTUIVoltageUnitFromValue1(value1: Int): TUIVoltageUnit? {
    val unit = TUIVoltageUnit.values()
    for (i in unit.indices) {
        if (value1 == unit[i].value1) {
            return unit[i]
        }
    }
    return null
}

/**
 * Returns the first unit whose `value2` equals the receiver.
 */
fun String.getTUIVoltageUnit(): TUIVoltageUnit? {
    val unit = TUIVoltageUnit.values()
    for (i in unit.indices) {
        if (this == unit[i].value2) {
            return unit[i]
        }
    }
    return null
}

//同步模式
fun getTApiSyncModeFromValue1(value1: Int): TApiSyncMode? {
    // Integer lookup; unknown codes give null.
    val mode = TApiSyncMode.values()
    for (i in mode.indices) {
        if (value1 == mode[i].value1) {
            return mode[i]
        }
    }
    return null
}

/**
 * Exact string comparison with `value2`.
 */
fun String.getTApiSyncMode(): TApiSyncMode? {
    val mode = TApiSyncMode.values()
    for (i in mode.indices) {
        if (this == mode[i].value2) {
            return mode[i]
        }
    }
    return null
}

/**
 * First-match lookup for `TApiCyclescMode`.
 */
fun getTApiCyclescModeFromValue1(value1: Int): TApiCyclescMode? {
    val mode = TApiCyclescMode.values()
    for (i in mode.indices) {
        if (value1 == mode[i].value1) {
            return mode[i]
        }
    }
    return null
}

/**
 * Text lookup for `TApiCyclescMode` via `value2`.
 */
fun String.getTApiCyclescMode(): TApiCyclescMode? {
    val mode = TApiCyclescMode.values()
    for (i in mode.indices) {
        if (this == mode[i].value2) {
            return mode[i]
        }
    }
    return null
}


//设备类型
fun getTApiDeviceTypeEnumFromValue1(value1: Int): TApiDeviceTypeEnum? {
    // Returns the earliest constant carrying the code.
    val tadte = TApiDeviceTypeEnum.values()
    for (i in tadte.indices) {
        if (value1 == tadte[i].value1) {
            return tadte[i]
        }
    }
    return null
}

/**
 * Case-sensitive `value2` match.
 */
fun String.getTApiDeviceTypeEnum(): TApiDeviceTypeEnum? {
    val tadte = TApiDeviceTypeEnum.values()
    for (i in tadte.indices) {
        if (this == tadte[i].value2) {
            return tadte[i]
        }
    }
    return null
}

//磁盘类型
fun getTApiDiskEnumFromValue1(value1: Int): TApiDiskEnum? {
    // Linear code search over a fresh constants copy.
    val tade = TApiDiskEnum.values()
    for (i in tade.indices) {
        if (value1 == tade[i].value1) {
            return tade[i]
        }
    }
    return null
}

/**
 * Null when no `value2` equals the receiver.
 */
fun String.getTApiDiskEnum(): TApiDiskEnum? {
    val tade = TApiDiskEnum.values()
    for (i in tade.indices) {
        if (this == tade[i].value2) {
            return tade[i]
        }
    }
    return null
}

//数据类型
fun getTApiTxtDataTypeFromValue1(value1: Int): TApiTxtDataType? {
    // First constant whose `value1` equals the argument.
    val type = TApiTxtDataType.values()
    for (i in type.indices) {
        if (value1 == type[i].value1) {
            return type[i]
        }
    }
    return null
}

/**
 * Exact text lookup.
 */
fun String.getTApiTxtDataType(): TApiTxtDataType? {
    val type = TApiTxtDataType.values()
    for (i in type.indices) {
        if (this == type[i].value2) {
            return type[i]
        }
    }
    return null
}

//CSV数据中断方式
fun getTApiTxtDataBreakFromValue1(value1: Int): TApiTxtDataBreak? {
    // Integer-to-constant lookup in declaration order.
    val tatdb = TApiTxtDataBreak.values()
    for (i in tatdb.indices) {
        if (value1 == tatdb[i].value1) {
            return tatdb[i]
        }
    }
    return null
}

/**
 * Returns the first constant with equal `value2`.
 */
fun String.getTApiTxtDataBreak(): TApiTxtDataBreak? {
    val tatdb = TApiTxtDataBreak.values()
    for (i in tatdb.indices) {
        if (this == tatdb[i].value2) {
            return tatdb[i]
        }
    }
    return null
}

//RS232 比特率
fun getTApiRs232BitRateEnumFromValue1(value1: Int): TApiRs232BitRateEnum? {
    // Searches `TApiRs232BitRateEnum`, which is separate from both RS232 baud-rate enums.
    val tarbre = TApiRs232BitRateEnum.values()
    for (i in tarbre.indices) {
        if (value1 == tarbre[i].value1) {
            return tarbre[i]
        }
    }
    return null
}

/**
 * Exact, case-sensitive text lookup; null on a miss.
 */
fun String.getTApiRs232BitRateEnum(): TApiRs232BitRateEnum? {
    val tarbre = TApiRs232BitRateEnum.values()
    for (i in tarbre.indices) {
        if (this == tarbre[i].value2) {
            return tarbre[i]
        }
    }
    return null
}

/**
 * First-match integer lookup; independent of `Parity` and the RS232 check-bit enums.
 */
fun getTApiRs232ParityBitEnumFromValue1(value1: Int): TApiRs232ParityBitEnum? {
    val tarpbe = TApiRs232ParityBitEnum.values()
    for (i in tarpbe.indices) {
        if (value1 == tarpbe[i].value1) {
            return tarpbe[i]
        }
    }
    return null
}

/**
 * Returns the first constant whose `value2` equals the receiver, or null after scanning all
 * constants.
 */
fun String.getTApiRs232ParityBitEnum(): TApiRs232ParityBitEnum? {
    val tarpbe = TApiRs232ParityBitEnum.values()
    for (i in tarpbe.indices) {
        if (this == tarpbe[i].value2) {
            return tarpbe[i]
        }
    }
    return null
}
