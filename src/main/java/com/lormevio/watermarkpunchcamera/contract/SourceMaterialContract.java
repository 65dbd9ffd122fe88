/*
 * Declares the model, view and presenter roles for loading source material. The presenter is given
 * a path, and the model reports a String result through an OnRequestChangeListener callback
 * instead of returning it. The view's setSourceMaterial takes no argument.
 */
package com.lormevio.watermarkpunchcamera.contract;

import com.lormevio.commont.base.BaseModel;
import com.lormevio.commont.base.BasePresenter;
import com.lormevio.commont.base.BaseView;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

public interface SourceMaterialContract {

    interface Model extends BaseModel {

        void getSourceMaterial(String file, OnRequestChangeListener<String> listenter);
    }

    interface View extends BaseView {

        void setSourceMaterial();
    }

    interface Presenter extends BasePresenter {
        void getSourceMaterial(String mPath);
    }

}
