package cn.Draremex.util;

/** The Java side of the game's JNI bridge; the bodies are in the engine's native library. */
public class NativeLib {

    /** Hands the login result to the Lua function {@code luaFunction}. */
    public static native void SendSMLoginState(String luaFunction, String userId, int state);
}
