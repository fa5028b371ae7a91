/* Stand-in for the channel SDK's payment listener: the SDK is a sign-in and billing service that no registry serves. */
package mobi.shoumeng.sdk.game;

public interface GameSDKPaymentListener {

    void onPayFinished();

    void onPayCancelled();
}
