/*
 * Picks an ad measurement backend for the running device and wraps it in ys2, or returns null when
 * none fits. The three abstract methods are the calls each backend must supply.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

public abstract class MeasurementManagerCompat {
    private static final String TAG = "MeasurementManager";
    public static final zs2 Companion = new zs2();

    public static final ys2 createManager(Context context) {
        context.getClass();
        ws2 manager = null;
        // The logged version and the one tested below are computed the same way: t7.a.a() on SDK
        // 33 and above, otherwise 0.
        Log.d(TAG, "AdServicesInfo.version=" + (Build.VERSION.SDK_INT >= 33 ? t7.a.a() : 0));
        int sdkInt = Build.VERSION.SDK_INT;
        int version = sdkInt >= 33 ? t7.a.a() : 0;
        // Version 5 or more uses the platform MeasurementManager service directly. Otherwise, on
        // SDK 31 or 32 with s7.a.a() at 9 or more, the us2 factory is tried. For example, SDK 32
        // reporting 9 takes the second branch, while SDK 30 takes neither and returns null.
        if (version >= 5) {
            Object systemService = context.getSystemService(MeasurementManager.class);
            systemService.getClass();
            manager = new xs2((MeasurementManager) systemService);
        } else if ((sdkInt == 31 || sdkInt == 32 ? s7.a.a() : 0) >= 9) {
            us2 factory = new us2(context, 0);
            try {
                manager = (ws2) factory.invoke(context);
            } catch (NoClassDefFoundError e) {
                // A missing class means the adservices library isn't loaded. It is logged, manager
                // stays null, and the method returns null instead of failing.
                int currentSdkInt = Build.VERSION.SDK_INT;
                Log.d(TAG, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (currentSdkInt == 31 || currentSdkInt == 32 ? s7.a.a() : 0));
            }
        }
        if (manager != null) {
            return new ys2(manager);
        }
        return null;
    }

    public abstract ul2 getMeasurementApiStatus();

    public abstract ul2 registerSource(Uri uri, InputEvent inputEvent);

    public abstract ul2 registerTrigger(Uri uri);
}
