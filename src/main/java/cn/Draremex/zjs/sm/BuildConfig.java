package cn.Draremex.zjs.sm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
