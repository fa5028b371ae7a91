/* Stand-in for the channel SDK's signed-in user: the SDK is a sign-in and billing service that no registry serves. */
package mobi.shoumeng.sdk.game.object;

public class UserInfo {

    private final String loginAccount;

    public UserInfo(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginAccount() {
        return loginAccount;
    }
}
