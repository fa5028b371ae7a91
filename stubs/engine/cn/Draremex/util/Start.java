/*
 * Stand-in for the game engine's start, which is not rebuilt: launches MainActivity as the launcher does,
 * then calls the two Lua entry points as the game's scripts would, typing the account from -Daccount
 * (player1 if not given) into the SDK's login dialog. Run by the README's start command.
 */
package cn.Draremex.util;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.Draremex.zjs.sm.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.Draremex.zjs.sm");
        Log.i("launcher", "start " + launcher.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            Log.i("launcher", "shortcut asked for: " + sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        }

        MainActivity.ShowSMLoginView("onLogin", 0, 1);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(System.getProperty("account", "player1"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // paid is never set here, so the stub cancels this payment and the logged toast shows
        // that.
        MainActivity.ShowSMChargeView("order-1", 1, 1);
        shadowOf(getMainLooper()).idle();
        Log.i("launcher", "toast: " + ShadowToast.getTextOfLatestToast());
    }
}
