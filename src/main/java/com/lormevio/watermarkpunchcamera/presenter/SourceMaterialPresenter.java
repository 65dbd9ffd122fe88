/*
 * Presenter that holds its view and a SourceMaterialModel it creates itself, and forwards material
 * lookups by name to that model along with a result listener.
 */
package com.lormevio.watermarkpunchcamera.presenter;

import com.lormevio.watermarkpunchcamera.contract.SourceMaterialContract;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.SourceMaterialModel;

public class SourceMaterialPresenter implements SourceMaterialContract.Presenter {
    private SourceMaterialContract.View mView;
    private SourceMaterialModel mModel;
    private int mPage = 1;
    /**
     * The model is created here rather than passed in, so each presenter has its own model
     * instance.
     */
    public SourceMaterialPresenter(SourceMaterialContract.View view) {
        this.mView = view;
        this.mModel = new SourceMaterialModel();
    }

    @Override
    public void getSourceMaterial(String name) {
        // The listener gets the result as a String through onSuccess, or is told of a problem
        // through onFailure or onError.
        mModel.getSourceMaterial(name, new OnRequestChangeListener<String>() {

            @Override
            public void onFailure() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    @Override
    public void onClick(int id) {

    }
}
