package com.lormevio.watermarkpunchcamera.ui;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Editor screen for composing an image with text, titles and stickers. Only one item is selected
 * at a time, tracked by wordPosition, titlePosition and stickersPosition, where -1 means none is
 * selected.
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    //图片引用
    @BindView(R.id.tv_template)
    LiteraryCreationView tv_template;
    //添加文字
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    //文字添加引用
    private ArrayList<View> wordViewList = new ArrayList<>();
    //文字引用
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    //文字下标
    private int wordPosition = -1;
    //文字输入框
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    //文字输入框
    @BindView(R.id.et_words)
    EditText et_words;
    //高宽
    private int height, width;

    //选择菜单
    private int menuType = 0;
    @BindView(R.id.rl_img_style)
    RelativeLayout rl_img_style;
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_txt)
    ImageView img_txt;

    //文字编辑框
    @BindView(R.id.ll_text)
    LinearLayout ll_text;

    //透明度
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;
    //X间距
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    //Y间距
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;

    //动画
    private Animation mBottomInAnim, mBottomOutAnim;


    //保存的图片路径
    private String convertSavePath;

    //保存图片质量
    private static int quality;

    //实体
    private LiteraryCreationEntity literaryCreationEntity;

    //缤纷点击
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;

    //点击方框类型
    @BindView(R.id.img_wu)
    ImageView img_wu;
    @BindView(R.id.img_dotted_line)
    ImageView img_dotted_line;
    @BindView(R.id.img_solid_line)
    ImageView img_solid_line;
    @BindView(R.id.img_solid_bg)
    ImageView img_solid_bg;

    //文字编辑面板
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.ll_txt_color)
    LinearLayout ll_txt_color;
    @BindView(R.id.ll_txt_details)
    LinearLayout ll_txt_details;
    @BindView(R.id.ll_projection)
    LinearLayout ll_projection;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @BindView(R.id.ll_bg_frame)
    LinearLayout ll_bg_frame;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.rl_style)
    RelativeLayout rl_style;

    //背景
    private ColourAdapterImgEdit bgAdapter;
    private ArrayList<ColourBgEntity> bgList = new ArrayList<>();

    //贴纸
    private ArrayList<StickersView> svList = new ArrayList<>();
    private int stickersPosition = -1;

    //标题文字
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    private int titlePosition = -1;

    /**
     * Adds a word view with the given text, selects it and resets the text bars to their defaults.
     */
    public void addWords(String title) {
        // Earlier words leave edit mode so that only the new word is editable.
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        View wordView = View.inflate(this, R.layout.text_view, null);
        final WrittenWordsView wwv = wordView.findViewById(R.id.wwv_word);
        // The new word starts at the centre of the area, at half of width and half of height.
        wwv.setWH_hd(width / 2, height / 2, 0);
        wwv.setIsEdit(true);
        wwv.setClickListener(new WrittenWordsView.OnMenuClickListener() {

            @Override
            public void onBt(WrittenWordsView wv, boolean tag) {
                // The tapped view is matched by reference; every other word is taken out of edit
                // mode in the else branch.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (wv == wwvList.get(i)) {
                        if (tag) {
                            // Selecting a word clears any selected title or sticker, so only one
                            // item is in edit mode at a time.
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            wordPosition = i;
                            onEdits();
                            img_txt.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            // The text panel is opened only when it is hidden. Opening it also
                            // slides out whichever other bottom panel is showing, so two panels
                            // never show at once.
                            if (ll_text.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rv_examples.setVisibility(View.VISIBLE);
                                ll_text.startAnimation(mBottomInAnim);
                                ll_text.setVisibility(View.VISIBLE);
                                if (rl_img_style.getVisibility() == View.VISIBLE) {
                                    rl_img_style.startAnimation(mBottomOutAnim);
                                    rl_img_style.setVisibility(View.GONE);
                                }
                                if (ll_margin.getVisibility() == View.VISIBLE) {
                                    ll_margin.startAnimation(mBottomOutAnim);
                                    ll_margin.setVisibility(View.GONE);
                                }
                                if (rl_filter.getVisibility() == View.VISIBLE) {
                                    rl_filter.startAnimation(mBottomOutAnim);
                                    rl_filter.setVisibility(View.GONE);
                                }
                                if (rl_stickers.getVisibility() == View.VISIBLE) {
                                    rl_stickers.startAnimation(mBottomOutAnim);
                                    rl_stickers.setVisibility(View.GONE);
                                }
                                if (ll_text_title.getVisibility() == View.VISIBLE) {
                                    ll_text_title.startAnimation(mBottomOutAnim);
                                    ll_text_title.setVisibility(View.GONE);
                                }
                            }
                            // Maps the word's alpha onto the 0–100 bar: alpha 20 gives (20-20)*5/4
                            // = 0, alpha 100 gives 80*5/4 = 100, alpha 60 gives 50. Integer
                            // division rounds down, so alpha 21 gives 1.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                            // 共4种  id: 0 无框  1 虚线框  2 实线框 3 实心框
                            if (wordPosition != -1 && wordPosition < wwvList.size()) {
                                // All four frame buttons are reset to unselected first; then only
                                // the one matching frame_type (0 none, 1 dotted, 2 solid line, 3
                                // solid fill) is marked. Other values leave all four unselected.
                                setType();
                                if (wwvList.get(wordPosition).frame_type == 0) {
                                    img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 1) {
                                    img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 2) {
                                    img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (wwvList.get(wordPosition).frame_type == 3) {
                                    img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                }
                            }
                        } else {
                            // Deselecting hides the input and clears wordPosition, then restores
                            // the bottom panel chosen by menuType. Values outside 0–3 restore
                            // none.
                            ll_words.setVisibility(View.GONE);
                            hideInput();
                            wordPosition = -1;
                            switch (menuType) {
                                case 0:
                                    rl_img_style.startAnimation(mBottomInAnim);
                                    rl_img_style.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 1:
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 2:
                                    rl_filter.startAnimation(mBottomInAnim);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                                case 3:
                                    rl_stickers.startAnimation(mBottomInAnim);
                                    rl_stickers.setVisibility(View.VISIBLE);
                                    onEdits();
                                    img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                                    break;
                            }
                            if (ll_text.getVisibility() == View.VISIBLE) {
                                ll_text.startAnimation(mBottomOutAnim);
                                ll_text.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onEdit(String word) {
                ll_words.setVisibility(View.VISIBLE);
                showInput(et_words);
                // Relies on wordPosition already being set by addWords or a selecting onBt; with
                // -1 the get call throws IndexOutOfBoundsException.
                et_words.setText(wwvList.get(wordPosition).getWords());
            }

            @Override
            public void onTranslation(float x, float y) {
                // Moves and rotations are ignored while no word is selected, so an index of -1
                // never reaches textList.
                if (wordPosition == -1) {
                    return;
                }
                literaryCreationEntity.textList.get(wordPosition).translationX = x;
                literaryCreationEntity.textList.get(wordPosition).translationY = y;
            }

            @Override
            public void onRotationScale(float a, float s) {
                if (wordPosition == -1) {
                    return;
                }
                literaryCreationEntity.textList.get(wordPosition).angle = a;
                literaryCreationEntity.textList.get(wordPosition).scale = s;
            }


            @Override
            public void onClose() {
                if (wordPosition == -1) {
                    return;
                }
                // The view is removed from the layout and from both view lists at the same index
                // before the index is cleared.
                rl_add_words.removeView(wordViewList.get(wordPosition));
                wordViewList.remove(wordPosition);
                wwvList.remove(wordPosition);
                wordPosition = -1;
                switch (menuType) {
                    case 0:
                        rl_img_style.startAnimation(mBottomInAnim);
                        rl_img_style.setVisibility(View.VISIBLE);
                        onEdits();
                        img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        break;
                    case 1:
                        ll_margin.startAnimation(mBottomInAnim);
                        ll_margin.setVisibility(View.VISIBLE);
                        onEdits();
                        img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        break;
                    case 2:
                        rl_filter.startAnimation(mBottomInAnim);
                        rl_filter.setVisibility(View.VISIBLE);
                        onEdits();
                        img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        break;
                    case 3:
                        rl_stickers.startAnimation(mBottomInAnim);
                        rl_stickers.setVisibility(View.VISIBLE);
                        onEdits();
                        img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                        break;
                }
                if (ll_text.getVisibility() == View.VISIBLE) {
                    ll_text.startAnimation(mBottomOutAnim);
                    ll_text.setVisibility(View.GONE);
                }
            }
        });
        TextEntity textEntity = new TextEntity();
        textEntity.text = title;
        // Holds a color resource id, not an ARGB value.
        textEntity.textColor = R.color.white;
        // A 16dp text size, converted to pixels.
        textEntity.textSize = CommonUtils.dip2px(16.0F);
        // textList, wordViewList and wwvList are appended in the same call, so a new word gets the
        // same index in each, and wordPosition is used as that index.
        literaryCreationEntity.textList.add(textEntity);
        wordViewList.add(wordView);
        wwvList.add(wwv);
        rl_add_words.addView(wordView);
        // The new word becomes the selected one.
        wordPosition = wordViewList.size() - 1;
        et_words.setText(title);
        // Default bar positions for a new word: 100 matches alpha 100 under the mapping used in
        // onBt, x spacing 50, y spacing 0.
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
    }


    /**
     * 图片生成
     */
    private void saveBitmap(View view) {
        tv_template.getSaveBitmap();
        //保存Bitmap
        saveImg(this, tv_template.getSaveBitmap(), convertSavePath);
    }


    /**
     * 将控件转换为bitmap
     **/
    public static Bitmap createBitmapFromView(View v) {
        // An ImageView holding a BitmapDrawable returns the drawable's own bitmap without drawing,
        // so the result has the image's size, not the view's size or padding.
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }
        v.clearFocus();
        // The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
        // when width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is finished.
            canvas.setBitmap(null);
        }

        return bitmap;

    }


    /**
     * 保存图片
     */
    public boolean saveImg(Context context, Bitmap bitmap, String Path) {
        // Writes the bitmap to Path in a format chosen by its extension, has the media scanner
        // index it, and opens the success page. Returns false for a null bitmap or on any failure.
        boolean b = false;
        if (bitmap == null) {
            return false;
        }
        String name = Path;

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        File file = new File(name);
        String s = file.getAbsolutePath();
        // The extension is taken after the last dot and lowercased. A path with no dot gives
        // lastIndexOf -1, so the whole path is compared and PNG is chosen.
        String extName = s.substring(s.lastIndexOf(".") + 1)
                .toLowerCase();
        // Only "jpg" and "jpeg" produce JPEG, using the current static quality. Every other
        // extension writes PNG with quality 100; PNG is lossless, so the value has no effect
        // there.
        if ("jpg".equals(extName) || "jpeg".equals(extName)) {
            format = Bitmap.CompressFormat.JPEG;

        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }

        // An existing file is removed before writing. If deletion fails the method returns false
        // without writing or opening the success page.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(format, quality, out);
            out.flush();
            out.close();
            // Both broadcasts ask the media scanner to index the new file so it shows up in the
            // gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + Path)));
            // After a successful write, the saved path is passed to SaveSuccessAct under the key
            // "path".
            Bundle bundle = new Bundle();
            bundle.putString("path", Path);
            startIntent(SaveSuccessAct.class, bundle);
            b = true;

        } catch (Exception e) {
            b = false;
        }
        return b;
    }


    /**
     * 加载背景数据
     */
    public void setGradientsBg() {
        // Cleared first so repeated calls do not duplicate entries. The three ColourUtils arrays
        // are read at the same index, so bgTypeList and bgUpdateList must be at least as long as
        // bgList.
        bgList.clear();
        for (int i = 0; i < ColourUtils.bgList.length; i++) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.imgPath = ColourUtils.bgList[i];
            colourBgEntity.bgType = ColourUtils.bgTypeList[i];
            colourBgEntity.updatePath = ColourUtils.bgUpdateList[i];
            bgList.add(colourBgEntity);
        }
        bgAdapter.notifyDataSetChanged();
    }

    /**
     * 文字编辑切换页面适配
     */
    public void onTxtEdit() {
        // Hides every text sub-panel. The caller then shows the one it needs, as onBt does with
        // rv_examples.
        rv_examples.setVisibility(View.GONE);         // 模板
        ll_txt_color.setVisibility(View.GONE);        // 文字颜色
        ll_txt_details.setVisibility(View.GONE);      // 文字详情
        ll_projection.setVisibility(View.GONE);       // 投影
        ll_stroke.setVisibility(View.GONE);           // 描边
        ll_bg_frame.setVisibility(View.GONE);         // 背景框
        rv_typeface.setVisibility(View.GONE);         // 字体
        rl_style.setVisibility(View.GONE);            // 样式
    }

    /**
     * 点击框样式
     */
    public void setType() {
        img_wu.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

}
