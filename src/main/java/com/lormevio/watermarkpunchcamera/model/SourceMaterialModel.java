/*
 * Starts the source-material request for a key, tagged with this class's simple name so that
 * cancelRequest can cancel it. It forwards the handler's error and failure callbacks to the
 * listener.
 */
package com.lormevio.watermarkpunchcamera.model;

import com.lormevio.commont.https.RequestHandler;
import com.lormevio.commont.https.api.RequestApi;
import com.lormevio.watermarkpunchcamera.contract.SourceMaterialContract;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

public class SourceMaterialModel implements SourceMaterialContract.Model {
    private String TAG = SourceMaterialModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getSourceMaterial(String key, OnRequestChangeListener<String> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {

            }

            @Override
            public void onError(String response) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        };

        RequestApi.getSourceMaterial(key, handler, TAG);
    }
}
