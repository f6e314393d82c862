/*
 * Menu item listener that replays an overflow menu click on the view it stands for, then keeps a
 * checkable item's check mark in step.
 */
package app.listener3;

import android.view.MenuItem;
import android.view.View;

/** Forwards an overflow menu item click to the view it stands for. */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final View itemView;
    public final MenuItem menuItem;

    public MenuItemClickListener(View view, MenuItem menuItem) {
        this.itemView = view;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Runs the view's own click handling before the menu state is touched.
        this.itemView.performClick();
        MenuItem menuItem2 = this.menuItem;
        // Uses the stored item rather than the argument, and returning true marks the click as
        // handled.
        if (menuItem2.isCheckable()) {
            menuItem2.setChecked(!menuItem2.isChecked());
        }
        return true;
    }
}
