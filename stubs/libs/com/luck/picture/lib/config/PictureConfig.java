package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x PictureConfig: the selection mode the callers name.
 */
public final class PictureConfig {

    /**
     * selectionMode value that lets the user pick several pictures at once.
     */
    public static final int MULTIPLE = 2;
}
