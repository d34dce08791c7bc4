/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code can refer to them by field instead of repeating the literal; nothing here holds state.
 */
package com.taltevo.android.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.taltevo.android.sampletower.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.taltevo.android.sampletower.push.permission.MESSAGE";
        /**
         * 接收小米推送
         */
        public static final String MIPUSH_RECEIVE = "com.taltevo.android.sampletower.permission.MIPUSH_RECEIVE";
        /**
         * 个推服务权限
         */
        public static final String huitongdasha = "getui.permission.GetuiService.com.taltevo.android.sampletower";
    }
}
