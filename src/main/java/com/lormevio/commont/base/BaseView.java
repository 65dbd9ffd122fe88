package com.lormevio.commont.base;

import android.os.Bundle;

public interface BaseView {
    void startAct(Class<?> cls, Bundle bundle);
}
