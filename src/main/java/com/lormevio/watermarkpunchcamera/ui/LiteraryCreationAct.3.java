package com.lormevio.watermarkpunchcamera.ui;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.BeautyUtil;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.StickersEntity;
import com.lormevio.watermarkpunchcamera.entity.TypefaceEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.StickersAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TypefaceAdapter;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen for editing a literary creation template. Per-word and per-image state is kept in
 * parallel lists that share one index, so a change for one slot must touch every list at that
 * slot.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener{

    private LiteraryCreationEntity literaryCreationEntity;

    private ColourBgAdapter colourAdapter;
    private ColourBgAdapter colourPAdapter;
    private ColourBgAdapter colourSAdapter;
    private ColourBgAdapter colourFAdapter;

    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();

    /**
     * -1 means no word is selected. The colour listeners check this before indexing wwvList and
     * textList.
     */
    private int wordPosition = -1;
    private int position = 0;
    /**
     * -1 means no title view is selected. A chosen typeface is then not applied to any view.
     */
    private int titlePosition = -1;

    @BindView(R.id.tv_template) LiteraryCreationView tv_template;
    @BindView(R.id.et_title1) EditText et_title1;
    @BindView(R.id.et_title2) EditText et_title2;



    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    private ArrayList<View> stickersViewList = new ArrayList<>();

    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private TypefaceAdapter typefaceTitleAdapter;

    private ArrayList<ExamplesEntity> examplesTitleList = new ArrayList<>();
    private ExamplesAdapter examplesTitleAdapter;

    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();

    private ArrayList<Bitmap> btList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsListA = new ArrayList<>();

    /**
     * A solid colour replaces the image in the selected slot. The slot's bitmaps are cleared and
     * its filter is reset to the first BeautyUtil filter. With no slot selected (-1), only the
     * style is applied.
     */
    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorImgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            // The three bitmap lists and both matrix lists must already hold an entry at this
            // index, because set() does not grow a list.
            if (tv_template.position != -1){
                bitmapsListA.set(tv_template.position,null);
                bitmapsList.set(tv_template.position,null);
                btList.set(tv_template.position,null);
                // This one instance goes into both this screen's matrixList and the view's
                // matrixList, so the two stay equal for this slot.
                ColorMatrix targetMatrix = new ColorMatrix();
                targetMatrix.set(BeautyUtil.filter[0]);
                matrixList.set(tv_template.position,targetMatrix);
                tv_template.matrixList.set(tv_template.position,targetMatrix);
            }
            tv_template.setImgStyle(null,data.colour);
        }
    };

    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorBkListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            tv_template.setFrameColor(data.colour);
        }
    };

    private ColourAdapterImgEdit.OnRecyclerItemClickListener colorShadowListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            tv_template.setShadowColor(data.colour);
        }
    };

    /**
     * A typeface value of "no" has no backing file and is applied at once. Any other value is a
     * file path, and the file is downloaded first if it is not on disk.
     */
    private TypefaceAdapter.OnRecyclerItemClickListener typefaceTitleListener = (view, pos, data) -> {
        if (typefaceList.get(pos).typeface.equals("no")){
            if (titlePosition != -1){
                dwvList.get(titlePosition).onTextTypeface(data.typeface);
            }
        }else {
            File file = new File(data.typeface);
            if (!file.exists()){
                // The dialog opens in pending and closes in completed or error. titlePosition is
                // read when the download completes, so the typeface goes to whichever title is
                // selected at that moment. On error it is not applied.
                CommonUtils.download(data.file_url, data.typeface, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        createDlg();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        if (titlePosition != -1){
                            dwvList.get(titlePosition).onTextTypeface(data.typeface);
                        }
                        typefaceTitleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            }else {
                if (titlePosition != -1){
                    dwvList.get(titlePosition).onTextTypeface(data.typeface);
                }
            }
        }

    };

    /**
     * Single selection: every flag is cleared, then only pos is set to 1. The title texts come
     * from the BeautyUtil arrays at the same index, so those arrays need at least as many entries
     * as examplesTitleList.
     */
    private ExamplesAdapter.OnRecyclerItemClickListener examplesTitleListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ExamplesEntity data) {
            for(int i = 0; i < examplesTitleList.size(); i++){
                examplesTitleList.get(i).isSelection = 0;
            }
            examplesTitleList.get(pos).isSelection = 1;
            examplesTitleAdapter.notifyDataSetChanged();
            et_title1.setText(BeautyUtil.titleSList1[pos]);
            et_title2.setText(BeautyUtil.titleSList2[pos]);
        }
    };

    /**
     * Same single-select pattern. An entry whose colour is -1 only moves the selection and is
     * never applied. The view and the entity are both updated so the saved data matches what is
     * shown.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorList.size(); i++){
                colorList.get(i).isSelection = 0;
            }
            colorList.get(pos).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setTextColour(data.colour);
                literaryCreationEntity.textList.get(wordPosition).textColor = data.colour;
            }
        }
    };

    /**
     * The projection colour is stored in the entity's colour field.
     */
    private ColourBgAdapter.OnRecyclerItemClickListener colorPListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorPList.size(); i++){
                colorPList.get(i).isSelection = 0;
            }
            colorPList.get(pos).isSelection = 1;
            colourPAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).onTextProjectionColor(data.colour);
                literaryCreationEntity.textList.get(wordPosition).colour = data.colour;
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorSListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorSList.size(); i++){
                colorSList.get(i).isSelection = 0;
            }
            colorSList.get(pos).isSelection = 1;
            colourSAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setStrokeColour(data.colour);
                // Stroke colour is kept in strokeColour, apart from the text and frame colours.
                literaryCreationEntity.textList.get(wordPosition).strokeColour = data.colour;
            }
        }
    };

    private ColourBgAdapter.OnRecyclerItemClickListener colorFListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity data) {
            for(int i = 0; i < colorFList.size(); i++){
                colorFList.get(i).isSelection = 0;
            }
            colorFList.get(pos).isSelection = 1;
            colourFAdapter.notifyDataSetChanged();
            if (wordPosition != -1 && data.colour != -1){
                wwvList.get(wordPosition).setFrameColor(data.colour);
                literaryCreationEntity.textList.get(wordPosition).frame_color = data.colour;
            }
        }
    };

    /**
     * At most 10 stickers are allowed. When 10 are already present, a toast is shown and nothing
     * is loaded.
     */
    private StickersAdapter.OnRecyclerItemClickListener stickersListener = new StickersAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, StickersEntity data) {
            if (stickersViewList.size() < 10){
                File file = new File(AppConfig.IMAGE_TZ + data.downloadPath);
                if (!file.exists()){
                    // Here the dialog opens before the download starts rather than in pending, so
                    // pending does not open it.
                    createDlg();
                    CommonUtils.download("https://assets.example/stickers/" + data.downloadPath,
                            AppConfig.IMAGE_BG + data.downloadPath, new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    closeDlg();
                                    // The bitmap is read from the same path the download wrote to.
                                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    closeDlg();
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {

                                }
                            });
                }else {
                    setTZ(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + data.downloadPath));
                }
            }else {
                Notification.showToastMsg("\u5f53\u524d\u6700\u591a\u6dfb\u52a010\u5f20\u8d34\u7eb8");
            }

        }
    };

    @Override
    protected void initView() {
        // The layout must be set before bind(), because binding looks up the @BindView ids in it.
        setContentView(R.layout.activity_literary_creation);
        ButterKnife.bind(this);
    }

}
