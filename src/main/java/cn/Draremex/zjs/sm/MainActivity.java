/*
 * Connects static calls from the game's native/Lua side to a game SDK's login and payment screens.
 * ShowSMLoginView and ShowSMChargeView pack their arguments into a Bundle and post a Message to
 * the static handler. The handler then runs the SDK call with the Activity saved in onCreate. On
 * login success, the account is reported back through NativeLib under the Lua function name stored
 * by ShowSMLoginView. onCreate must run before either call, or context is still null when the
 * handler uses it.
 */
package cn.Draremex.zjs.sm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.Draremex.util.GameApp;
import cn.Draremex.util.NativeLib;

import mobi.shoumeng.sdk.game.GameSDK;
import mobi.shoumeng.sdk.game.GameSDKLoginListener;
import mobi.shoumeng.sdk.game.GameSDKPaymentListener;
import mobi.shoumeng.sdk.game.object.UserInfo;

public class MainActivity extends GameApp {

	static Activity context;
	/**
	 * Lua function name handed back to NativeLib when login succeeds; each ShowSMLoginView call
	 * overwrites it.
	 */
	static String luaLoginStatusFun;

	
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        	Bundle msgdata = msg.getData();
            switch(msg.what) {
            // what 1 is login; the channel id arrives as a string, e.g. channel 42 becomes "42".
            case 1:
            	String channelId = msgdata.getString("channelId");
            	GameSDK.initSDK(context, channelId, new GameSDKLoginListener(){
					@Override
					public void onLoginCancelled() {
						Log.i("zjs_sm", "登陆失败");
					}

					@Override
					public void onLoginSucess(UserInfo userinfo) {
						Log.i("zjs_sm", "登录成功, userId=" + String.valueOf(userinfo.getLoginAccount()));
						String userId = String.valueOf(userinfo.getLoginAccount());
				        // The 0 is sent as the state on success; a cancelled login sends nothing
				        // back to Lua.
				        NativeLib.SendSMLoginState(luaLoginStatusFun, userId, 0);
				        
						Log.i("UserID", "userid:"+userId);
				        
					}
                	
                });
            	break;
            // what 2 is payment, driven by the server and order ids from ShowSMChargeView.
            case 2:
            	int serverId = msgdata.getInt("serverID");
            	String orderId = msgdata.getString("orderID");
				Log.i("zjs_sm", "serverID = " +serverId + " orderID = " + orderId);
            	// Every charge passes the same constants 0, 10 and item name; only the server and
            	// order ids vary.
            	GameSDK.startPay(context, serverId, orderId, 0, 10, "元宝", new GameSDKPaymentListener(){

					@Override
					public void onPayCancelled() {
						GameSDK.getInstance().makeToast("支付取消");
					}

					@Override
					public void onPayFinished() {
						GameSDK.getInstance().makeToast("支付成功");
					}
            	
                });
            	break;
            default:
                break;
            }
            super.handleMessage(msg);
        }    
    };
    
    @SuppressLint("WorldReadableFiles")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so the static handler can reach this Activity.
        context = this;
    	super.onCreate(savedInstanceState);
        createShortCut(getClass(), R.string.app_name,R.drawable.ic_launcher);
    }

	
	public static void ShowSMLoginView(String p_luaLoginStatusFun, int p_accountType, int channelId){
		Log.i("CC", "login");
		luaLoginStatusFun = p_luaLoginStatusFun;
		
		Message msg = Message.obtain();
		Bundle data = new Bundle();
		data.putString("channelId", String.valueOf(channelId));
		msg.setData(data);
		msg.what = 1;
		// sendMessage only queues the work, so the SDK call runs later on the handler's thread,
		// not inside this method.
		handler.sendMessage(msg);

	}
	
	public static void ShowSMChargeView(String orderID, int lordId, int serverID){
		Message msg = Message.obtain();
		msg.what = 2;
		Bundle data = new Bundle();
		data.putString("orderID", orderID);
		data.putInt("lordID", lordId);
		data.putInt("serverID", serverID);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
