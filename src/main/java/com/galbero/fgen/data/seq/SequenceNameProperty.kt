/*
 * Defines the sequence-name String property, passing -1 where channel-bound properties pass
 * channelID.
 */
package com.galbero.fgen.data.seq

import com.galbero.fgen.cil.TParseTypeEnum
import com.galbero.fgen.data.StringProperty

class SequenceNameProperty(tpte:TParseTypeEnum) : StringProperty("SeqName", -1,-1, "", tpte){

}
