/*
 * Fetches one page of templates for a key and gives the listener a parsed TemplateGetEntity
 * instead of raw JSON. The request carries this class's simple name as its tag, which is also what
 * cancelRequest passes to RequestApi.cancelRequestByTag. A body that fails to parse is reported
 * through onError, the same callback used for server error responses, while onFailure is kept for
 * the handler's own failure path.
 */
package com.lormevio.watermarkpunchcamera.model;

import com.lormevio.commont.https.RequestHandler;
import com.lormevio.commont.https.api.RequestApi;
import com.lormevio.watermarkpunchcamera.contract.TemplateContract;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;

import org.json.JSONException;

public class TemplateModel implements TemplateContract.Model {
    private String TAG = TemplateModel.class.getSimpleName();


    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getTemplate(String key, int page, OnRequestChangeListener<TemplateGetEntity> listener) {
        RequestHandler handler = new RequestHandler() {
            @Override
            public void onSucceed(String response) {
                TemplateGetEntity entity = new TemplateGetEntity();
                try {
                    // If parsing throws, onSuccess is never reached, so the listener gets exactly
                    // one of onSuccess or onError for a successful HTTP response.
                    entity.fromJson(response);
                    listener.onSuccess(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError();
                }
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

        RequestApi.getTemplate(key, page, handler, TAG);
    }
}
