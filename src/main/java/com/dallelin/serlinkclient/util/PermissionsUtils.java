package com.dallelin.serlinkclient.util;

/**
 * Permission request result callbacks.
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        /** All requested permissions granted. */
        void passPermissons();

        /** A requested permission was refused. */
        void forbitPermissons();
    }
}
