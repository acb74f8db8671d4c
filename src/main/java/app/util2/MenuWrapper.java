package app.util2;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import com.onesignal.i1_2;
import com.onesignal.p2_2;

/**
 * Caches one wrapper per support item and submenu, so repeated calls return the same wrapper
 * object.
 */
public abstract class MenuWrapper {
    public final Object context;
    public Object menuItems;
    public Object subMenus;

    public MenuWrapper(i1_2 context, t5.a_2 menuItems, b3.g_2 subMenus) {
        this.context = context;
        this.menuItems = menuItems;
        this.subMenus = subMenus;
    }

    /**
     * Wrapping later casts context to Context, so this constructor suits the wrap methods.
     */
    public MenuWrapper(Context context) {
        this.context = context;
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not n1.b_2 are returned as they are, with no cache entry.
        if (menuItem instanceof n1.b_2) {
            n1.b_2 supportItem = (n1.b_2) menuItem;
            // The cache map is created lazily on the first support item.
            if (((x0.h_2) this.menuItems) == null) {
                this.menuItems = new x0.h_2<>();
            }
            MenuItem menuItem2 = (MenuItem) ((x0.h_2) this.menuItems).getOrDefault(menuItem, null);
            if (menuItem2 == null) {
                menuItem2 = new MenuItemWrapper((Context) this.context, supportItem);
                ((x0.h_2) this.menuItems).put(supportItem, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof n1.c_2)) {
            return subMenu;
        }
        n1.c_2 supportSubMenu = (n1.c_2) subMenu;
        // The submenu cache is likewise created only when it is first needed.
        if (((x0.h_2) this.subMenus) == null) {
            this.subMenus = new x0.h_2<>();
        }
        SubMenu subMenu2 = (SubMenu) ((x0.h_2) this.subMenus).get(supportSubMenu);
        if (subMenu2 == null) {
            SubMenuWrapper subMenuWrapper = new SubMenuWrapper((Context) this.context, supportSubMenu);
            ((x0.h_2) this.subMenus).put(supportSubMenu, subMenuWrapper);
            return subMenuWrapper;
        }
        return subMenu2;
    }

    public abstract void processNotification(String str, int i, u5.b_2 event, p2_2 callback);
}
