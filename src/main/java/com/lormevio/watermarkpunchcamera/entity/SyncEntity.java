/*
 * Bundles account and login values such as openid, tokens, phone and verification code in a
 * Serializable object. It has no parsing method, so it is filled by direct field writes.
 */
package com.lormevio.watermarkpunchcamera.entity;

import java.io.Serializable;

public class SyncEntity implements Serializable {
    public String openid;
    public String access_token;
    public String type;
    public String nickname;
    public String verify;
    public String phone;
    public String code;
    public String itemId;
    /**
     * Kept separately from access_token; toString prints both.
     */
    public String accessToken;
    public String avatar;
    public String unionid;
    public String invite;

    @Override
    public String toString() {
        // Lists nine of the twelve fields and leaves itemId, unionid and invite out of the text.
        return "SyncEntity{" +
                "openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", type='" + type + '\'' +
                ", nickname='" + nickname + '\'' +
                ", verify='" + verify + '\'' +
                ", phone='" + phone + '\'' +
                ", code='" + code + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
