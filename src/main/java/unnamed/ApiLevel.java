/*
 * Caches once, at class load, whether the device runs API 28 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean isApi28OrAbove = Build.VERSION.SDK_INT >= 28;
}
