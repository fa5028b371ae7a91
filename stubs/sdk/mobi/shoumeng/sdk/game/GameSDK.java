/*
 * Stand-in for the channel SDK (a sign-in and billing service that no registry serves), with only the
 * members that the game calls. Login asks for an account in a dialog; payment answers unpaid unless a
 * test has set paid.
 */
package mobi.shoumeng.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import mobi.shoumeng.sdk.game.object.UserInfo;

public class GameSDK {

    private static final GameSDK instance = new GameSDK();

    /** The channel id that the last login was given. */
    public static String channelId;
    /** The last order: server id, order id, money, ratio and coin name. */
    public static List<Object> lastOrder;
    /** Only a test sets this: payments answer paid. */
    public static boolean paid;

    private Activity activity;

    public static GameSDK getInstance() {
        return instance;
    }

    public static void initSDK(Activity activity, String channelId, final GameSDKLoginListener listener) {
        instance.activity = activity;
        GameSDK.channelId = channelId;
        final EditText account = new EditText(activity);
        account.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any typed text, even empty, counts as a successful login; no account is
                        // checked.
                        listener.onLoginSucess(new UserInfo(account.getText().toString()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLoginCancelled();
                    }
                })
                .show();
    }

    public static void startPay(Activity activity, int serverId, String orderId, int money, int ratio,
            String coinName, GameSDKPaymentListener listener) {
        instance.activity = activity;
        lastOrder = Arrays.<Object>asList(serverId, orderId, money, ratio, coinName);
        // No billing happens: the outcome depends only on paid, and the listener is called at
        // once, on the caller's thread.
        if (paid) {
            listener.onPayFinished();
        } else {
            listener.onPayCancelled();
        }
    }

    public void makeToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
