/*
 * Menu drop-down list that reports pointer hover per menu item and maps arrow keys to opening a
 * submenu or closing the menu. onHoverEvent turns the pointer position into an item of the wrapped
 * MenuItemAdapter. It keeps the current item in hoveredItem between events and fires an exit for
 * the old item and an enter for the new one only when they differ. onKeyDown uses the
 * direction-dependent keys chosen in the constructor. Hover reporting starts only after
 * setHoverListener supplies a listener.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends DropDownList {
    public final int submenuOpenKey;
    public final int submenuCloseKey;
    /**
     * While null, hover events skip item tracking and go straight to the superclass.
     */
    public MenuHoverListener hoverListener;
    public MenuItemModel hoveredItem;

    public HoverMenuListView(Context context, boolean hoverEnabled) {
        super(context, hoverEnabled);
        // In right-to-left layouts the arrow keys for opening and closing submenus are swapped.
        if (1 == LayoutDirections.getLayoutDirection(context.getResources().getConfiguration())) {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_LEFT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.submenuOpenKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.submenuCloseKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        if (this.hoverListener != null) {
            int position;
            HeaderViewListAdapter headerAdapter;

            final ListAdapter adapter = this.getAdapter();
            final int headersCount;
            final MenuItemAdapter wrappedAdapter;
            // When headers or footers are present the adapter is a HeaderViewListAdapter; either
            // way the underlying adapter must be a MenuItemAdapter or the cast fails.
            if (adapter instanceof HeaderViewListAdapter) {
                headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                wrappedAdapter = (MenuItemAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                wrappedAdapter = (MenuItemAdapter) adapter;
            }

            MenuItemModel item = null;
            // A hover exit, or a point over no row (-1), leaves item null, which ends hover on the
            // previously hovered item.
            if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT
                    && (position = this.pointToPosition((int) ev.getX(), (int) ev.getY())) != -1) {
                // List positions include header rows: with one header, list position 3 is adapter
                // item 2. Header rows go negative and rows past getCount are ignored.
                position -= headersCount;
                if (position >= 0 && position < wrappedAdapter.getCount()) {
                    item = wrappedAdapter.getItem(position);
                }
            }
            if (this.hoveredItem != item) {
                final MenuModel menuBuilder = wrappedAdapter.menu;
                if (this.hoveredItem != null) {
                    this.hoverListener.onItemHoverExit(menuBuilder, this.hoveredItem);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menuBuilder, item);
                }
            }
        }
        return super.onHoverEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        final ListMenuItemView selectedView = (ListMenuItemView) this.getSelectedView();
        // The open key is consumed whenever a view is selected, even if the item is disabled or
        // has no submenu.
        if (selectedView != null && keyCode == submenuOpenKey) {
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                this.performItemClick(selectedView, this.getSelectedItemPosition(), this.getSelectedItemId());
            }
            return true;
        }

        if (selectedView != null && keyCode == submenuCloseKey) {
            this.setSelection(INVALID_POSITION);
            final ListAdapter adapter = this.getAdapter();
            MenuItemAdapter wrappedMenuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                wrappedMenuAdapter = (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                wrappedMenuAdapter = (MenuItemAdapter) adapter;
            }
            wrappedMenuAdapter.menu.close(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    public void setHoverListener(MenuHoverListener listener) {
        hoverListener = listener;
    }
}
