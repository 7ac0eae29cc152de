/*
 * Groups two permission name strings as compile-time constants under a nested permission class.
 */
package com.dradatro.app.advancedA62189;

public final class Manifest {
    /**
     * Referenced as Manifest.permission.NAME, since the class is static and nested.
     */
    public static final class permission {
        public static final java.lang.String BAIDU_LOCATION_SERVICE=
                "android.permission.BAIDU_LOCATION_SERVICE";
        public static final java.lang.String WRITE_APN_SETTINGS=
                "android.permission.WRITE_APN_SETTINGS";
    }
}
