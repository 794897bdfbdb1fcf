/*
 * Builds two ordinal-indexed tables once at class load, one per enum type. A switch reads
 * table[constant.ordinal()] and branches on the stored number.
 */
package unnamed;

// Maps enum ordinals to the branch indices of switch statements over them.
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each array is sized to its enum's constant count. Constants not listed keep the default
        // 0, which none of the assigned branch numbers use.
        int[] modeMapping = new int[zs3.a.values().length];
        modeMapping[zs3.a.DISABLE_ID.ordinal()] = 1;
        modeMapping[zs3.a.FALLBACK.ordinal()] = 2;
        modeMapping[zs3.a.ALLOW_ID.ordinal()] = 3;
        $EnumSwitchMapping$0 = modeMapping;
        int[] settingsMapping = new int[hk0.h.c.values().length];
        settingsMapping[hk0.h.c.DISABLE_ID.ordinal()] = 1;
        settingsMapping[hk0.h.c.ALLOW_ID.ordinal()] = 2;
        settingsMapping[hk0.h.c.LEGACY.ordinal()] = 3;
        $EnumSwitchMapping$1 = settingsMapping;
    }
}
