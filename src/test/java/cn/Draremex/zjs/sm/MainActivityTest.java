/*
 * Robolectric tests that drive MainActivity through the static entry points Lua calls. Each test
 * then reads what reached the SDK stub's static fields, the native-library shadow, and
 * Robolectric's broadcast, dialog and toast shadows. The entry points post their work, so each
 * test idles the main looper before checking.
 */
package cn.Draremex.zjs.sm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.Draremex.util.ShadowNativeLib;
import mobi.shoumeng.sdk.game.GameSDK;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        // These static fields outlive a test, so an earlier login would otherwise still show.
        ShadowNativeLib.calls.clear();
        GameSDK.channelId = null;
        GameSDK.lastOrder = null;
        GameSDK.paid = false;
    }

    /** Starts MainActivity as the launcher does. */
    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.Draremex.zjs.sm");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Runs ShowSMLoginView as Lua does and returns the SDK's login dialog, with the account typed in. */
    private AlertDialog login(String account) {
        launch();
        // The 7 should come back as the channel id "7".
        MainActivity.ShowSMLoginView("onLogin", 0, 7);
        // The dialog only exists after the posted work runs.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        return dialog;
    }

    @Test
    public void startAsksTheLauncherForAShortcutToItself() {
        MainActivity activity = launch();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked.
        Intent shortcut = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("zjs_sm", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The icon extra holds a resource name, not an id.
        assertEquals(activity.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
        Intent start = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void loginHandsTheTypedAccountToLua() {
        // OK takes the success path: exactly one native call with the Lua function, the typed
        // account and state 0.
        login("player1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("7", GameSDK.channelId);
        assertEquals(Collections.singletonList(Arrays.<Object>asList("onLogin", "player1", 0)), ShadowNativeLib.calls);
    }

    @Test
    public void cancelledLoginSendsNothingToLua() {
        login("player1").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // Cancel must not reach the native bridge at all.
        assertTrue(ShadowNativeLib.calls.isEmpty());
    }

    @Test
    public void chargeStartsThePaymentAndToastsItsOutcome() {
        launch();
        MainActivity.ShowSMChargeView("order-1", 5, 3);
        // Both are still null right after the call, because the charge runs only when the looper
        // is idled.
        assertNull(GameSDK.lastOrder);
        assertNull(ShadowToast.getLatestToast());

        shadowOf(getMainLooper()).idle();
        // With paid false the stub answers cancelled; 3 arrives as the server id and order-1 as
        // the order id.
        assertEquals(Arrays.<Object>asList(3, "order-1", 0, 10, "元宝"), GameSDK.lastOrder);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // Once paid is set, the same order ends in the success toast.
        GameSDK.paid = true;
        MainActivity.ShowSMChargeView("order-1", 5, 3);
        shadowOf(getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
