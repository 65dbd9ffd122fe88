/*
 * Presenter for paged template lists: getTemplate loads the first page and hands it to the view's
 * setTemplate, while getTemplateB loads the next page into setTemplateB, with the shared page
 * counter linking the two. Failures on the first load call setError on the view; failures on later
 * pages only roll the counter back.
 */
package com.lormevio.watermarkpunchcamera.presenter;

import com.lormevio.watermarkpunchcamera.contract.TemplateContract;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.TemplateModel;

public class TemplatePresenter implements TemplateContract.Presenter {
    private TemplateContract.View mView;
    private TemplateModel mModel;
    private int mPage = 1;
    private int page = 1;

    public TemplatePresenter(TemplateContract.View view) {
        this.mView=view;
        mModel=new TemplateModel();
    }

    @Override
    public void getTemplate(String name) {
        // Resetting to 1 makes the next getTemplateB request page 2, for example after a new
        // search name.
        page=1;
         mModel.getTemplate(name, page, new OnRequestChangeListener<TemplateGetEntity>() {
             @Override
             public void onSuccess(TemplateGetEntity data) {
                 mView.setTemplate(data);
             }
             @Override
             public void onFailure() {
                 mView.setError();
             }
             @Override
             public void onError() {
                 mView.setError();
             }
         });
    }

    @Override
    public void getTemplateB(String name) {
        // Advanced before the request and stepped back if that request fails.
        page+=1;
        mModel.getTemplate(name, page, new OnRequestChangeListener<TemplateGetEntity>() {
            @Override
            public void onSuccess(TemplateGetEntity data) {
                mView.setTemplateB(data);
            }

            @Override
            public void onFailure() {
                // Example: with page 3 loaded, the call requests 4; on failure page returns to 3,
                // so a retry asks for 4 again.
                page-=1;
            }

            @Override
            public void onError() {
                page-=1;
            }
        });
    }

    @Override
    public void onClick(int id) {

    }



}
