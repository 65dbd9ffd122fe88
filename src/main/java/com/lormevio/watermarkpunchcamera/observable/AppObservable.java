/*
 * Declares the callback types for app-wide changes: one receives a new HTML5 string, the other
 * receives updated user login data.
 */
package com.lormevio.watermarkpunchcamera.observable;

import com.lormevio.watermarkpunchcamera.entity.UserEntity;

/**
 * 程序全局的观察者
 *
 */

public interface AppObservable {
    /**
     * Html5页面改变的观察者
     */
    interface onWDChangeListener {
        void onChanged(String html5);
    }


    /**
     * 用户登陆信息变化的观察者
     */
    interface onUserChangeListener{
        void onChanged(final UserEntity userEntity);
    }

}
