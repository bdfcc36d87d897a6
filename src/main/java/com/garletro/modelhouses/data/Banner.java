/*
 * Carousel entry holding a link and an image URL. createBanner builds one in code, and the two
 * getters expose both values.
 */
package com.garletro.modelhouses.data;

/**
 *  轮播图
 */
public class Banner {
    /**
     *  hyperlink: 点击跳转的链接，"loadPicture" 表示打开图片介绍页
     *  photo: 图片地址
     */
    private String hyperlink;
    private String photo;

    public static Banner createBanner(String hyperlink, String photo) {
        Banner banner = new Banner();
        banner.hyperlink = hyperlink;
        banner.photo = photo;
        return banner;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public String getPhoto() {
        return photo;
    }
}
