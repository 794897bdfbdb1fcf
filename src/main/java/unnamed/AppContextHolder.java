/*
 * Final component that holds a Context, handing it unchanged to ContextComponent.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder extends ContextComponent {
    public AppContextHolder(Context context) {
        super(context);
    }
}
