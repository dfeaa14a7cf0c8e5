/*
 * Holds integer resource identifiers for dimension values as static fields, each named after its
 * own hexadecimal value.
 */
package resources;

public abstract class Dimens {
    /**
     * Fields are static but not final, so code can reassign them.
     */
    public static int dimen7f070023 = 0x7f070023;
    public static int dimen7f070079 = 0x7f070079;
    public static int dimen7f070085 = 0x7f070085;
    public static int dimen7f0700c1 = 0x7f0700c1;
    public static int dimen7f07013b = 0x7f07013b;
    public static int dimen7f0701b5 = 0x7f0701b5;
    public static int dimen7f07022f = 0x7f07022f;
    public static int dimen7f070261 = 0x7f070261;
    public static int dimen7f070264 = 0x7f070264;
}
