package com.lormevio.commont.base;

public interface BaseModel {
    void cancelRequest();
}
