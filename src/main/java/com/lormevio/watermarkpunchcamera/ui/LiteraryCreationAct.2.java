package com.lormevio.watermarkpunchcamera.ui;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.ExamplesEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.ExamplesAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.FilterAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.widget.AdjustImgView;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.util.ArrayList;

public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.aiv_image) AdjustImgView aiv_image;
    @BindView(R.id.tv_template) LiteraryCreationView tv_template;
    @BindView(R.id.et_words) EditText et_words;
    @BindView(R.id.tv_range) TextView tv_range;
    @BindView(R.id.tv_hue) TextView tv_hue;
    @BindView(R.id.tv_saturation) TextView tv_saturation;
    @BindView(R.id.tv_brightness) TextView tv_brightness;
    @BindView(R.id.tv_local_brightness) TextView tv_local_brightness;
    @BindView(R.id.tv_number) TextView tv_number;
    @BindView(R.id.sb_spacing_x) SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_x_title) SeekBar sb_spacing_x_title;
    @BindView(R.id.sb_spacing_y) SeekBar sb_spacing_y;
    @BindView(R.id.sb_word_size) SeekBar sb_word_size;
    @BindView(R.id.sb_projection) SeekBar sb_projection;
    @BindView(R.id.sb_projection_img) SeekBar sb_projection_img;
    @BindView(R.id.sb_stroke) SeekBar sb_stroke;
    @BindView(R.id.sb_proportion) SeekBar sb_proportion;
    @BindView(R.id.sb_transparent) SeekBar sb_transparent;
    @BindView(R.id.sb_transparent_title) SeekBar sb_transparent_title;
    @BindView(R.id.sb_bg_frame) SeekBar sb_bg_frame;
    @BindView(R.id.sb_fillet) SeekBar sb_fillet;
    @BindView(R.id.sb_padding) SeekBar sb_padding;
    @BindView(R.id.sb_effect_range) SeekBar sb_effect_range;
    @BindView(R.id.sb_hue) SeekBar sb_hue;
    @BindView(R.id.sb_saturation) SeekBar sb_saturation;
    @BindView(R.id.sb_brightness) SeekBar sb_brightness;
    @BindView(R.id.sb_local_brightness) SeekBar sb_local_brightness;

    private FilterAdapterImgEdit filterAdapter; // 适配器 filter
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>(); // 题词集合
    /**
     * -1 means no inscription is currently being edited.
     */
    private int wordPosition = -1; // 当前编辑题目
    private ArrayList<Integer> isSList = new ArrayList<>(); // 适配器选中集合
    private LiteraryCreationEntity literaryCreationEntity; // 诗词实体
    private ArrayList<ExamplesEntity> examplesList = new ArrayList<>(); // 题目样例集合
    private ExamplesAdapter examplesAdapter; // 题目样例适配器
    private int position = 0; // 拖拽/替换区域position
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>(); // 分隔线集合
    /**
     * -1 means no divider is currently being edited.
     */
    private int titlePosition = -1; // 当前编辑分隔线position
    private int textType = 1; // 分隔线字体1:大字 2:小字
    private int textType1 = 1; // 分隔线字体1:大字 2:小字
    /**
     * The three bitmap lists are indexed by template region position. Every replacement writes the
     * same slot in all three, so they must stay the same length.
     */
    private ArrayList<Bitmap> btList = new ArrayList<>(); // 拖拽/替换 图片 保存集合
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>(); // 拖拽/替换 图片 集合 绘制界面时展示
    private ArrayList<Bitmap> bitmapsListA = new ArrayList<>(); // 拖拽/替换 图片 集合 粗略效果图集合
    private FilterAdapterImgEdit.OnRecyclerItemClickListener filterLister = new FilterAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, float[] material) {
            // Single selection: every mark is cleared before the tapped one is set. pos must be
            // inside isSList.
            for (int i = 0; i < isSList.size(); i++) {
                isSList.set(i, 0);
            }
            isSList.set(pos, 1);
            filterAdapter.notifyDataSetChanged();
            ColorMatrix cm = new ColorMatrix();
            cm.set(material);
            // The filter is applied only to the display bitmaps. The saved and coarse lists are
            // left unfiltered.
            tv_template.setFilter(cm, bitmapsList);
        }
    };
    private ColourAdapterImgEdit.OnRecyclerItemClickListener bgListener = new ColourAdapterImgEdit.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity entity) {
            // A region must be selected first, because the chosen image replaces that region's
            // slot in each list.
            if(tv_template.position==-1){
                Notification.showToastMsg("请选中需要替换图片的区域");
                return;
            }
            // Images are cached under the same relative path they are downloaded to, so a second
            // tap on the same item skips the download.
            File file = new File(AppConfig.IMAGE_BG + entity.updatePath);
            if (!file.exists()) {
                createDlg();
                CommonUtils.download("https://cdn.example/ImgBg/" + entity.updatePath, AppConfig.IMAGE_BG + entity.updatePath, new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        closeDlg();
                        // The selection is checked again because the user can clear it while the
                        // file downloads. The image style is still applied either way.
                        if(tv_template.position!=-1){
                            bitmapsListA.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                            bitmapsList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                            btList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                        }
                        tv_template.setImgStyle(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath), 0);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failed download only closes the progress dialog; the region keeps its
                        // current image.
                        closeDlg();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
            } else {
                if(tv_template.position!=-1){
                    bitmapsListA.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                    bitmapsList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                    btList.set(tv_template.position, CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath));
                }
                tv_template.setImgStyle(CommonUtils.getDiskBitmap(AppConfig.IMAGE_BG + entity.updatePath), 0);
            }
        }
    };
    private ExamplesAdapter.OnRecyclerItemClickListener examplesListener = new ExamplesAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ExamplesEntity entity) {
            // Examples are single-select. Picking one overwrites whatever is in the text field.
            for (int i = 0; i < examplesList.size(); i++) {
                examplesList.get(i).isSelection = 0;
            }
            examplesList.get(pos).isSelection = 1;
            examplesAdapter.notifyDataSetChanged();
            et_words.setText(entity.title);
        }
    };
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_word_size: // 题词字体大小
                    // -1 means no inscription is selected. The size check stops a stale index
                    // after removal from reaching the lists.
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Size runs from 10 at progress 0 to 60 at progress 100, using integer
                        // halving (progress 41 gives 30). The entity stores the sp-converted
                        // value, while the view and label get the raw number.
                        literaryCreationEntity.textList.get(wordPosition).textSize = (CommonUtils.dp2sp(progress / 2 + 10));
                        wwvList.get(wordPosition).onTextSize(progress / 2 + 10);
                        tv_number.setText(String.valueOf(progress / 2 + 10));
                    }
                    break;
                case R.id.sb_spacing_x: // 水平间距
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Maps the bar around its midpoint to a signed dp gap: progress 50 gives
                        // 0, 0 gives -20dp and 100 gives +20dp. The float cast makes 51 give 0.4dp
                        // instead of rounding to 0.
                        literaryCreationEntity.textList.get(wordPosition).lRSpacing = CommonUtils.dip2px((float) (progress - 50) * 2 / 5);
                        wwvList.get(wordPosition).setSpacingX(CommonUtils.dip2px((float) (progress - 50) * 2 / 5), progress);
                    }
                    break;
                case R.id.sb_spacing_x_title: // 水平间距
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setSpacingX(CommonUtils.dip2px((float) (progress - 50) * 2 / 5), progress);
                    }
                    break;
                case R.id.sb_spacing_y: // 垂直间距
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Vertical gap is progress/5 in dp, kept fractional: progress 7 gives
                        // 1.4dp.
                        literaryCreationEntity.textList.get(wordPosition).tBSpacing = CommonUtils.dip2px((float) progress / 5);
                        wwvList.get(wordPosition).setSpacingY(CommonUtils.dip2px((float) progress / 5));
                    }
                    break;
                case R.id.sb_projection: // 题词投影
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        literaryCreationEntity.textList.get(wordPosition).widthP = (float) progress / 10;
                        wwvList.get(wordPosition).onTextProjectionWidth((float) progress / 10);
                    }
                    break;
                case R.id.sb_projection_img: // 图片投影
                    // The shadow scales linearly up to 30dp: progress 50 gives half of 30dp.
                    tv_template.setShadow(progress * CommonUtils.dip2px(30) / 100);
                    break;
                case R.id.sb_stroke: // 笔画尺寸
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Integer division means progress 0–4 all give stroke 0 and 5 gives 1.
                        literaryCreationEntity.textList.get(wordPosition).StrokeSize = progress / 5;
                        wwvList.get(wordPosition).setStrokeSize(progress / 5);
                    }
                    break;
                case R.id.sb_proportion: // 文字比例
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setProportion((float) progress / 100);
                    }
                    break;
                case R.id.sb_transparent: // 题词透明度
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        // Alpha runs from 20 at progress 0 to 100 at progress 100, so the text
                        // never becomes fully invisible.
                        literaryCreationEntity.textList.get(wordPosition).alpha = (progress * 4 / 5 + 20);
                        wwvList.get(wordPosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                case R.id.sb_transparent_title: // 题目透明度
                    if (titlePosition != -1 && titlePosition < dwvList.size()) {
                        dwvList.get(titlePosition).setTextAlpha(progress * 4 / 5 + 20);
                    }
                    break;
                case R.id.sb_bg_frame: // 题词边框
                    if (wordPosition != -1 && wordPosition < wwvList.size()) {
                        literaryCreationEntity.textList.get(wordPosition).frame_fillet = (progress / 5);
                        wwvList.get(wordPosition).setFrameFillet((progress / 5));
                    }
                    break;
                case R.id.sb_fillet: // 图片边框
                    tv_template.setFillet(progress * 2);
                    break;
                case R.id.sb_padding: // 区域间距
                    tv_template.setStroke(progress / 2);
                    break;
                case R.id.sb_effect_range: // 局部效果范围
                    tv_range.setText(String.valueOf(progress));
                    // Each progress step widens the local effect area by 10dp.
                    aiv_image.setLocalWH(progress * CommonUtils.dip2px(10));
                    break;
                case R.id.sb_hue: //  色相
                    if (tv_template.position != -1) {
                        // Hue is progress times 0.04, so progress 50 gives 2.0.
                        tv_template.entity.templateList.get(position).hue = ((float) progress * 0.04f);
                        // All three stored values are passed every time, so moving one bar keeps
                        // the other two adjustments. The preview is redrawn from the coarse bitmap
                        // of the selected region.
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_hue.setText(String.valueOf(progress));
                    }
                    break;
                case R.id.sb_saturation:  // 饱和度
                    if (tv_template.position != -1) {
                        // Saturation factor runs from 0.1 at progress 0, through 1.0 at 50, to 1.9
                        // at 100. The label shows the same position as -100..100, with 0 at the
                        // midpoint.
                        tv_template.entity.templateList.get(position).saturation = ((float) progress * 0.018f + 0.1f);
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_saturation.setText(String.valueOf((progress - 50) * 2));
                    }

                    break;
                case R.id.sb_brightness: // 亮度
                    if (tv_template.position != -1) {
                        // Brightness factor runs from 0.2 at progress 0, through 1.0 at 50, to 1.8
                        // at 100. It shares the -100..100 label mapping with saturation.
                        tv_template.entity.templateList.get(position).brightness = ((float) progress * 0.016f + 0.2f);
                        aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue,
                                (float) tv_template.entity.templateList.get(position).saturation,
                                (float) tv_template.entity.templateList.get(position).brightness, bitmapsListA.get(tv_template.position));
                        tv_brightness.setText(String.valueOf((progress - 50) * 2));
                    }
                    break;
                case R.id.sb_local_brightness: // 局部亮度
                    // Local brightness factor is 1.0 at progress 50 and 2.0 at 100.
                    aiv_image.setLocalBitmap((float) progress * 0.02f);
                    tv_local_brightness.setText(String.valueOf((progress - 50) * 2));
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Local mode is switched on only when a drag on the range or local brightness bar
            // ends, not on every progress step.
            switch (seekBar.getId()) {
                case R.id.sb_effect_range:
                case R.id.sb_local_brightness:
                    aiv_image.setIsLocal(true);
                    break;
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorTListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, ColourBgEntity entity) {
            // Entries with colour -1 are ignored. textType decides whether the big or the small
            // text is recoloured.
            if (titlePosition != -1 && entity.colour != -1) {
                if (textType == 1) {
                    dwvList.get(titlePosition).setText1Colour(entity.colour);
                } else {
                    dwvList.get(titlePosition).setText2Colour(entity.colour);
                }
            }
        }
    };
    private ColourBgAdapter.OnRecyclerItemClickListener colorFTListener=(view, pos, entity) -> {
        if (titlePosition != -1 && entity.colour != -1) {
            dwvList.get(titlePosition).setFrameColor(textType1, entity.colour);
        }
    };
}
