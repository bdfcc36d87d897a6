package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.x LocalMedia: one chosen picture, given by the path of its file.
 */
public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
