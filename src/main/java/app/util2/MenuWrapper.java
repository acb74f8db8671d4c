/*
 * Maps support menu items and submenus to wrapper objects and caches each wrapper in a
 * SimpleArrayMap keyed by the original. Asking again for the same item or submenu returns the same
 * wrapper, and other kinds pass through unwrapped. The three fields are untyped and cast where
 * they are used. Subclasses supply processNotification.
 */
package app.util2;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.onesignal.i1_2;
import com.onesignal.p2_2;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Object context;
    public Object menuItems;
    public Object subMenus;

    /**
     * Stores the three arguments directly in the untyped fields.
     */
    public MenuWrapper(i1_2 context, t5.a_2 menuItems, b3.g_2 subMenus) {
        this.context = context;
        this.menuItems = menuItems;
        this.subMenus = subMenus;
    }

    /**
     * Leaves menuItems and subMenus null, so each cache is built on its first wrap call.
     */
    public MenuWrapper(Context context) {
        this.context = context;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not SupportMenuItem are returned as they are, with no cache entry.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) menuItem;
            if (((SimpleArrayMap) this.menuItems) == null) {
                this.menuItems = new SimpleArrayMap<>();
            }
            // getOrDefault with a null default behaves like get, so a miss gives null.
            MenuItem menuItem2 = (MenuItem) ((SimpleArrayMap) this.menuItems).getOrDefault(menuItem, null);
            if (menuItem2 == null) {
                // A new wrapper is built only on a miss and stored, so later calls reuse it.
                menuItem2 = new MenuItemWrapper((Context) this.context, supportItem);
                ((SimpleArrayMap) this.menuItems).put(supportItem, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        // Like the item cache, this map is created lazily, on the first SupportSubMenu.
        if (((SimpleArrayMap) this.subMenus) == null) {
            this.subMenus = new SimpleArrayMap<>();
        }
        SubMenu subMenu2 = (SubMenu) ((SimpleArrayMap) this.subMenus).get(supportSubMenu);
        if (subMenu2 == null) {
            SubMenuWrapper subMenuWrapper = new SubMenuWrapper((Context) this.context, supportSubMenu);
            ((SimpleArrayMap) this.subMenus).put(supportSubMenu, subMenuWrapper);
            return subMenuWrapper;
        }
        return subMenu2;
    }

    public abstract void processNotification(String str, int i, u5.b_2 event, p2_2 callback);
}
