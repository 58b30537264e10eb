package com.mellalor.camera.utils;

/**
 * Runtime permission checks. Each returns false when the permission is already granted; when it
 * is not, it asks the user for it and returns true, so callers go on only on false.
 */
public interface IPermissionUtils {
    /**
     * True means the user's answer is awaited before going on.
     */
    boolean Storage();

    boolean Camer();

    boolean Location();

    boolean Audio();

    boolean CallPhone();
}
