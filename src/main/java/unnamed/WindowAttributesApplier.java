/*
 * Hands the window's current LayoutParams to WindowParamsUtils.update.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class WindowAttributesApplier extends WindowStyler {
    @Override
    public void applyWindowAttributes(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowParamsUtils.update(attributes);
    }
}
