package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x PictureMimeType: the media type passed to openGallery.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
