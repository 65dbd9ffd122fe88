package com.lormevio.commont.base;

import org.json.JSONException;

public interface BaseEntity {
    void fromJson(String json) throws JSONException;
}
