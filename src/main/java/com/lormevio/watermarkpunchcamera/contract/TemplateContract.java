/*
 * Declares the model, view and presenter roles for fetching a template. The presenter's
 * getTemplate and getTemplateB pair with the view's setTemplate and setTemplateB, and the view
 * also has setError. The model delivers a TemplateGetEntity through an OnRequestChangeListener
 * callback.
 */
package com.lormevio.watermarkpunchcamera.contract;

import com.lormevio.commont.base.BaseModel;
import com.lormevio.commont.base.BasePresenter;
import com.lormevio.commont.base.BaseView;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

public interface TemplateContract {
    interface Model extends BaseModel {
        /**
         * Unlike the presenter methods, which take only a token, this takes an int type as well,
         * so any presenter that calls it has to choose the type value itself.
         */
        void getTemplate(String token, int type, OnRequestChangeListener<TemplateGetEntity> listter);
    }

    interface View extends BaseView {
        void setTemplate(TemplateGetEntity entity);

        void setTemplateB(TemplateGetEntity entity);

        void setError();
    }

    interface Presenter extends BasePresenter {
        void getTemplate(String token);
        void getTemplateB(String token);
    }
}
