/* Stand-in for the channel SDK's login listener: the SDK is a sign-in and billing service that no registry serves. */
package mobi.shoumeng.sdk.game;

import mobi.shoumeng.sdk.game.object.UserInfo;

public interface GameSDKLoginListener {

    void onLoginSucess(UserInfo userInfo);

    void onLoginCancelled();
}
