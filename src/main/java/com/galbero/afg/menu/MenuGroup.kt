package com.galbero.afg.menu

/**
 * The slots of the two-channel menu row, in their order on screen; [item] is the slot's position
 * in twoChannelMenuListItem. The channel that a slot shows follows utility.twoChannelItem1ID /
 * twoChannelItem2ID, not the slot.
 */
enum class MenuGroup(val item: Int) {
    TwoChannelItem1(0),
    TwoChannelItem2(1)
}
