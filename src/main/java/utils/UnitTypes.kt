/*
 * Defines typeId1 through typeId32 as plain Int values, each equal to its own suffix, held in the
 * companion object so they can be read without an instance.
 */
package utils

/** Tool grid positions (ToolsFragment): typeIdN is the entry at adapter position N. */
class UnitTypes {
    /**
     * These are vals, not const, so Java code reaches them through the Companion getters rather
     * than as static fields.
     */
    companion object {
        val typeId1 = 1
        val typeId2 = 2
        val typeId3 = 3
        val typeId4 = 4
        val typeId5 = 5
        val typeId6 = 6
        val typeId7 = 7
        val typeId8 = 8
        val typeId9 = 9
        val typeId10 = 10
        val typeId11 = 11
        val typeId12 = 12
        val typeId13 = 13
        val typeId14 = 14
        val typeId15 = 15
        val typeId16 = 16
        val typeId17 = 17
        val typeId18 = 18
        val typeId19 = 19
        val typeId20 = 20
        val typeId21 = 21
        val typeId22 = 22
        val typeId23 = 23
        val typeId24 = 24
        val typeId25 = 25
        val typeId26 = 26
        val typeId27 = 27
        val typeId28 = 28
        val typeId29 = 29
        val typeId30 = 30
        val typeId31 = 31
        val typeId32 = 32
    }
}
