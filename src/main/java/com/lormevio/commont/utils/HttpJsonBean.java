package com.lormevio.commont.utils;

import com.google.gson.Gson;

/**
 * A JSON text read into a bean of the given class; getBean is null when the text does not parse.
 */
public class HttpJsonBean<T> {
    private T bean;

    public HttpJsonBean(String json, Class<T> cls) {
        try {
            bean = new Gson().fromJson(json, cls);
        } catch (RuntimeException e) {
            LogUtils.e(e.getMessage());
            bean = null;
        }
    }

    public T getBean() {
        return bean;
    }
}
