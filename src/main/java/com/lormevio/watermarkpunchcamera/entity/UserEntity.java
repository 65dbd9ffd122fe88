package com.lormevio.watermarkpunchcamera.entity;

import android.database.Observable;
import android.text.TextUtils;

import com.lormevio.commont.base.BaseEntity;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.config.StringConfig;
import com.lormevio.watermarkpunchcamera.observable.AppObservable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user (GET api/v1/user). is_vip 100 means not a member.
 */
public class UserEntity implements BaseEntity {
    private static UserEntity sCurUser;
    private static final UserObservable OBSERVERS = new UserObservable();

    public String uid;
    public String nickname;
    public String avatar;
    public int is_vip = 100;
    public String vip_expired_at;

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // The user may arrive wrapped in "data".
        if (object.optJSONObject("data") != null) {
            object = object.optJSONObject("data");
        }
        uid = object.optString("uid", object.optString("id"));
        nickname = object.optString("nickname");
        avatar = object.optString("avatar");
        is_vip = object.optInt("is_vip", 100);
        vip_expired_at = object.isNull("vip_expired_at") ? "" : object.optString("vip_expired_at");
    }

    public static UserEntity getCurUser() {
        return sCurUser;
    }

    public static void setCurUser(UserEntity user) {
        sCurUser = user;
    }

    public static boolean isLogin() {
        return sCurUser != null && !TextUtils.isEmpty(AppApplication.get(StringConfig.ACCESS_TOKEN, ""));
    }

    public static void notifyChanged(UserEntity user) {
        OBSERVERS.notifyChanged(user);
    }

    /**
     * Local logout: forgets the user and the stored token.
     */
    public static void doLogout() {
        sCurUser = null;
        AppApplication.set(StringConfig.ACCESS_TOKEN, "");
        notifyChanged(null);
    }

    /**
     * Listeners of AppObservable.onUserChangeListener, newest first, like WebObservable.
     */
    private static final class UserObservable extends Observable<AppObservable.onUserChangeListener> {
        void notifyChanged(UserEntity user) {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onChanged(user);
                }
            }
        }
    }
}
