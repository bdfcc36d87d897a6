/*
 * Exposes the app's push-message permission name as a string constant.
 */
package com.garletro.modelhouses;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.garletro.modelhouses.permission.JPUSH_MESSAGE";
    }
}
