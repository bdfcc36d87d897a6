package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  登录用户信息
 */
public class UserInfo implements Serializable {
    /**
     *  userId: 用户id
     *  userName: 用户名称
     *  companyName: 所属公司
     *  mobile: 手机
     *  imageUrl: 头像地址
     * The whole bean is kept as JSON under "LOGIN" and read back from there, so the field names are
     * the keys both of the login reply and of the saved copy.
     */
    private String userId;
    private String userName;
    private String companyName;
    private String mobile;
    /**
     * Read with isEmpty() without a null check, so the login reply must send it, "" when the user
     * has no picture.
     */
    private String imageUrl;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
