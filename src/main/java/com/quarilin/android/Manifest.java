package com.quarilin.android;

/**
 * Holds the permission name as a constant, read as Manifest.permission.FULL_ACCESS.
 */
public final class Manifest {

    public static final class permission {

        public static final java.lang.String FULL_ACCESS = "com.quarilin.sdkclient.permission.FULL_ACCESS";
    }
}
