package com.lormevio.commont.base;

public interface BasePresenter {
    void onClick(int id);
}
