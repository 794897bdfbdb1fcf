package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bridges menu changes to the wrapped toolbar's listeners and its own menu callback; item
 * selection is never handled here.
 */
public final class ToolbarMenuCallback
    implements MenuCallback, MenuBuilderCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        // Let menu listeners prepare the menu unless the overflow menu is already showing.
        Toolbar toolbar = this.toolbar;
        // While the overflow menu is open, the prepare pass is skipped, but the callback below
        // still runs.
        OverflowPresenter overflowPresenter = toolbar.b.u;
        if (overflowPresenter != null && overflowPresenter.isOverflowMenuShowing()) {
            // Overflow menu is open, don't notify listeners
        } else {
            // Notify menu listeners
            Iterator<?> iterator =
                ((CopyOnWriteArrayList) toolbar.H.b).iterator();
            // The list is copy-on-write, so listeners added or removed during this loop do not
            // affect the current pass.
            while (iterator.hasNext()) {
                ((MenuListenerAdapter) ((MenuListener) iterator.next())).delegate.onPrepareMenu(menu);
            }
        }
        // Forward to the toolbar's menu callback
        MenuBuilderListener menuListener = toolbar.P;
        if (menuListener != null) menuListener.onMenuChanged(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returning false means this class never consumes the selection.
        return false;
    }
}
