/*
 * Declares one custom permission name string for this app package.
 */
package com.dormevio.zhiyue.android.app1383883;

public final class Manifest {
    public static final class permission {
        public static final String app1383883 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1383883";
    }
}
