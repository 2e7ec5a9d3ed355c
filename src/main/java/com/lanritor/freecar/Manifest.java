/*
 * Holds the app's message permission name as a string constant.
 */
package com.lanritor.freecar;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanritor.freecar.permission.JPUSH_MESSAGE";
    }
}
