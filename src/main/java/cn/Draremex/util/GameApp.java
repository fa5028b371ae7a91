/*
 * Base activity with a helper that broadcasts an install-shortcut request; the shortcut holds a
 * main, launcher-category intent for the given class, so tapping it opens that activity as the app
 * icon would.
 */
package cn.Draremex.util;

import android.app.Activity;
import android.content.Intent;

/** The game's base activity. */
public class GameApp extends Activity {

    /** Asks the launcher for a home-screen shortcut, with this name and icon, that starts {@code cls}. */
    public void createShortCut(Class<?> cls, int nameResId, int iconResId) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(nameResId));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, iconResId));
        Intent start = new Intent(Intent.ACTION_MAIN);
        start.addCategory(Intent.CATEGORY_LAUNCHER);
        start.setClass(this, cls);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, start);
        // Fire-and-forget: nothing here waits for or checks the launcher's answer.
        sendBroadcast(shortcut);
    }
}
