/*
 * Stand-in for the game engine's native library, which is not rebuilt: a Robolectric shadow of NativeLib,
 * named in robolectric.properties. It logs each call that would reach Lua and keeps it.
 */
package cn.Draremex.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLib.class)
public class ShadowNativeLib {

    /** Each login state sent to Lua: the function, the user id and the state. */
    public static final List<List<Object>> calls = new ArrayList<>();

    @Implementation
    protected static void SendSMLoginState(String luaFunction, String userId, int state) {
        Log.i("engine", "Lua " + luaFunction + "(" + userId + ", " + state + ")");
        // Nothing reaches Lua: the call is only logged and kept in calls.
        calls.add(Arrays.<Object>asList(luaFunction, userId, state));
    }
}
