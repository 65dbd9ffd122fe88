package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.ActivityTaskManager;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourAdapterImgEdit;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.TipsDialog;
import com.lormevio.watermarkpunchcamera.ui.widget.AdjustImgView;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.LiteraryCreationView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.aiv_image)
    AdjustImgView aiv_image;
    @BindView(R.id.cv_image)
    CardView cv_image;
    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.rl_image_edit)
    RelativeLayout rl_image_edit;
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;
    @BindView(R.id.tv_template)
    LiteraryCreationView tv_template;
    @BindView(R.id.view_s)
    View view_s;
    @BindView(R.id.view_ss)
    View view_ss;
    private LiteraryCreationEntity literaryCreationEntity;
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * -1 means no word block is selected.
     */
    private int wordPosition = -1;
    private ArrayList<ColourBgEntity> colorImgList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorBkList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorShadowList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorPList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorSList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorList = new ArrayList<>();
    private ArrayList<ColorMatrix> matrixList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorTList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorFTList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    /**
     * -1 means no title block is selected.
     */
    private int titlePosition = -1;
    private ArrayList<Bitmap> btList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    private ArrayList<Bitmap> bitmapsListA = new ArrayList<>();
    private boolean isCloseEdit = false;
    private Animation mBottomInAnim,mBottomOutAnim;
    private Animation mLeftInAnim,mLeftOutAnim;
    private Animation mRightInAnim,mRightOutAnim;

    private void initAnimation() {
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // The bottom out animation is shortened to 200 ms.
        mBottomOutAnim.setDuration(200);
    }

    private void initAnimationL() {
        mLeftInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        mLeftOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        // 400 ms, which matches the delay in setEditImageWH.
        mLeftOutAnim.setDuration(400);
    }
    private void initAnimationR() {
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        mRightOutAnim.setDuration(400);
    }

    public void setEditImageWH(int imgWidth, int imgHeight, Bitmap bt) {
        rl_image.post(() -> {
            int width = rl_image.getWidth() - CommonUtils.dip2px(40);
            int height = rl_image.getHeight() - CommonUtils.dip2px(40);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cv_image.getLayoutParams();
            // Fits the image into the area by comparing aspect ratios through
            // cross-multiplication, which avoids float division. Example: a 600x800 area with a
            // 1000x500 image gives 300000 < 800000, so the size is 600x300. Integer division
            // truncates, and a zero image side throws.
            if (width * imgHeight > height * imgWidth) {
                width_s = (height * imgWidth) / imgHeight;
                height_s = height;
            } else {
                width_s = width;
                height_s = (width * imgHeight) / imgWidth;
            }
            params.width = width_s;
            params.height = height_s;
            cv_image.setLayoutParams(params);

            aiv_image.setHeightS(width_s, height_s, bt);

            // Hue, saturation and brightness come from the template at the position field. The
            // bitmap comes from tv_template.position, which must be a valid index into
            // bitmapsListA.
            aiv_image.setBeauty((float) tv_template.entity.templateList.get(position).hue, (float) tv_template.entity.templateList.get(position).saturation, (float) tv_template.entity.templateList.get(position).brightness,bitmapsListA.get(tv_template.position));
            rl_image_edit.post(()->{
                rl_image_edit.setVisibility(View.VISIBLE);
                img_left.setVisibility(View.VISIBLE);
                img_right.setVisibility(View.VISIBLE);
                // Snapshots the left and right halves of the edit panel into two images and hides
                // the panel, so the halves can slide in. After 400 ms the real panel is shown and
                // the halves are removed.
                img_left.setImageBitmap(getImageOfViewL(rl_image_edit));
                img_right.setImageBitmap(getImageOfViewR(rl_image_edit));
                rl_image_edit.setVisibility(View.INVISIBLE);
                img_left.startAnimation(mLeftInAnim);
                img_right.startAnimation(mRightInAnim);
                new Handler().postDelayed(() -> {
                    rl_image_edit.setVisibility(View.VISIBLE);
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.GONE);
                    // From here on, back closes the edit panel instead of asking to leave.
                    isCloseEdit = true;
                }, 400);
            });
        });


    }
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示键盘
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // Every call registers another global layout listener on the decor view.
        addOnSoftKeyBoardVisibleListener();
    }
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor, and then there is nothing to
        // hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private int keyboardHeight = 0;
    private boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    public void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            //比较Activity根布局与当前布局的大小
            int displayHight = rect.bottom - rect.top;
            int hight = decorView.getHeight();
            // The keyboard is taken as shown when the visible frame is under 80% of the decor
            // height. Example: 1500 of 2000 px gives 0.75.
            boolean visible = (double) displayHight / hight < 0.8;
            int statusBarHeight = 0;
            try {
                //获取status_bar_height资源的ID
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Spacer heights are set only on the hidden-to-shown transition. isVisiableForLast
            // holds the state from the previous layout pass.
            if (visible && !isVisiableForLast) {
                // 软键盘显示了才进行赋值
                keyboardHeight = hight - displayHight - statusBarHeight;
                view_s.setVisibility(View.VISIBLE);
                view_ss.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParamsS = (LinearLayout.LayoutParams) view_s.getLayoutParams();
                // The spacer height is reduced by the navigation bar height. When that bar is
                // taller than 1.5 status bars, the status bar height is added back.
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    layoutParamsS.height = keyboardHeight;
                } else {
                    if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                        layoutParamsS.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                    } else {
                        layoutParamsS.height = keyboardHeight - getVirtualBarHeight(this);
                    }
                }
                view_s.setLayoutParams(layoutParamsS);
                LinearLayout.LayoutParams layoutParamsSs = (LinearLayout.LayoutParams) view_ss.getLayoutParams();
                if (getVirtualBarHeight(this) == 0 || getVirtualBarHeight(this) == statusBarHeight) {
                    layoutParamsSs.height = keyboardHeight;
                } else {
                    if (getVirtualBarHeight(this) > statusBarHeight * 1.5F) {
                        layoutParamsSs.height = keyboardHeight - getVirtualBarHeight(this) + statusBarHeight;
                    } else {
                        layoutParamsSs.height = keyboardHeight - getVirtualBarHeight(this);
                    }
                }
                view_ss.setLayoutParams(layoutParamsSs);
            }
            isVisiableForLast = visible;
        };
        //添加view树的观察者
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // The real display height minus the app display height. It stays 0 if the reflective
            // call fails.
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On Xiaomi devices a nonzero force_fsg_nav_bar setting means gesture mode with no bar, so
        // the result is 0. On other devices the result is 0 when no navigation bar is detected.
        if (isMIUI()){
            if(isFullScreen(context)){
                return 0;
            }else {
                return vh;
            }
        } else {
            if(!hasDeviceNavigationBar(context)){
                return 0;
            } else {
                return vh;
            }
        }


    }
    public static boolean hasDeviceNavigationBar(Context context) {

        // From API 17, a bar exists when the real height differs from the usable height. Below API
        // 17, a device with neither a menu key nor a back key is taken to have an on-screen bar.
        if (Build.VERSION.SDK_INT >= 17){
            Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            int h1 = realDisplaySize.y;
            int h2 = displaySize.y;
            if (realDisplaySize.y != displaySize.y) {
                return true;
            } else {
                return false;
            }
        }else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                return true;
            } else {
                return false;
            }
        }


    }
    public static boolean isFullScreen(Context context) {
        // Reads a global setting and defaults to 0 when it is absent.
        int value = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);

        return value != 0;

    }
    public static boolean isMIUI(){
        // Compares the manufacturer without regard to case.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void onEtSet() {
        et_words.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_title1.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_title2.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is capped at 100 characters. setText re-enters this watcher with the
                // shortened text.
                if (s.length() > 100) {
                    et_words.setText(s.toString().substring(0, 100));
                    // Puts the cursor at the length of the trimmed text.
                    et_words.setSelection(et_words.getText().toString().trim().length());
                }
                // wordPosition must point into both textList and wwvList before any text change;
                // its initial -1 would throw here.
                literaryCreationEntity.textList.get(wordPosition).text = s.toString();
                String[] texts = s.toString().split("\n");
                ArrayList<Integer> si = new ArrayList<>();
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                // Splits the text into single UTF-16 units with newlines removed. A surrogate pair
                // becomes two entries.
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                wwvList.get(wordPosition).setTextWord(stringList);
                if (texts.length > 1){
                    int j = 0;
                    // Each later line starts at the summed length of the lines before it, counted
                    // in the newline-free text. For "ab\ncde\nf" this gives [2, 5]. A trailing
                    // newline alone yields no break, because split drops trailing empty strings.
                    for (int i = 0; i < texts.length; i = i + 1) {
                        if (i != 0) {
                            j = j + texts[i-1].length();
                            si.add(j);
                        }
                    }
                    wwvList.get(wordPosition).setLineBreakList(si);
                }else {
                    wwvList.get(wordPosition).setLineBreakList(null);
                }

            }
        });
        et_title1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Titles are capped at 10 characters. titlePosition must index dwvList.
                if (s.length() > 10) {
                    et_title1.setText(s.toString().substring(0, 10));
                    et_title1.setSelection(et_title1.getText().toString().trim().length());
                }
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                // Newlines are dropped so that only characters reach the title view.
                dwvList.get(titlePosition).setText1(stringList);
            }
        });
        et_title2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 10) {
                    et_title2.setText(s.toString().substring(0, 10));
                    et_title2.setSelection(et_title2.getText().toString().trim().length());
                }
                String s1 = s.toString().replace("\n","");
                ArrayList<String> stringList = new ArrayList<>();
                for (int i = 0; i < s1.length(); i = i + 1) {
                    stringList.add(s1.substring(i, i + 1));
                }
                dwvList.get(titlePosition).setText2(stringList);
            }
        });
    }
    /**
     * All adapters must exist before this runs. Each colour entity object is shared by all nine
     * lists.
     */
    public void setSolidColor(){
        colorList.clear();
        colorPList.clear();
        colorSList.clear();
        colorFList.clear();
        colorTList.clear();
        colorFTList.clear();
        colorImgList.clear();
        colorBkList.clear();
        colorShadowList.clear();
        ColourBgEntity entity = new ColourBgEntity();
        entity.colour = 0;
        // colorBkList alone starts with a colour 0 entry, so its indices are one ahead of the
        // other lists.
        colorBkList.add(entity);
        for (int colour : ColourUtils.coloursList) {
            ColourBgEntity entity1 = new ColourBgEntity();
            entity1.colour = colour;
            colorList.add(entity1);
            colorPList.add(entity1);
            colorSList.add(entity1);
            colorFList.add(entity1);
            colorTList.add(entity1);
            colorFTList.add(entity1);
            colorImgList.add(entity1);
            colorBkList.add(entity1);
            colorShadowList.add(entity1);
        }

        colourAdapter.notifyDataSetChanged();
        colourPAdapter.notifyDataSetChanged();
        colourSAdapter.notifyDataSetChanged();
        colourFAdapter.notifyDataSetChanged();
        colourTitleAdapter.notifyDataSetChanged();
        colourFTAdapter.notifyDataSetChanged();
        colourImgAdapter.notifyDataSetChanged();
        colourBkAdapter.notifyDataSetChanged();
        colourShadowAdapter.notifyDataSetChanged();

    }
    public void setSize(int imgWidth, int imgHeight) {
        rl_template.post(() -> {
            int maxWidth = rl_template.getWidth() - CommonUtils.dip2px(20);
            int maxHeight = rl_template.getHeight() - CommonUtils.dip2px(20);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
            // Same aspect fit as the edit image. proportion is the scale from image pixels to view
            // pixels. Example: a 700x700 area with a 1400x1000 image gives width 700, height 500
            // and proportion 0.5.
            if (maxWidth * imgHeight > maxHeight * imgWidth) {
                width = (maxHeight * imgWidth) / imgHeight;
                height = maxHeight;
                proportion = (float) maxHeight / imgHeight;
            } else {
                width = maxWidth;
                height = (maxWidth * imgHeight) / imgWidth;
                proportion = (float) maxWidth / imgWidth;
            }
            params.width = width;
            params.height = height;
            cv_template.setLayoutParams(params);
            // The template must get its size before words are added; addWords runs once per text
            // entry.
            tv_template.setHeightS(width, height, matrixList, btList, literaryCreationEntity);
            for (TextEntity entity : literaryCreationEntity.textList) {
                addWords(entity);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // 188 is the picker request. The selection must hold at least one item.
        if (RESULT_OK == resultCode && requestCode == 188){
            // A position of -1 means no slot is selected. The image then goes only to the
            // template, and the three lists keep their bitmaps.
            if (tv_template.position != -1)  {
                // The file is decoded separately for each list and for the template.
                bitmapsListA.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
                bitmapsList.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
                btList.set(tv_template.position,CommonUtils.getDiskBitmap(selectList.get(0).getPath()));
            }

            tv_template.setImgStyle(CommonUtils.getDiskBitmap(selectList.get(0).getPath()),0);
        }
    }
    private ColourBgAdapter colourAdapter, colourPAdapter, colourSAdapter,colourFAdapter,colourTitleAdapter,colourFTAdapter;
    private ColourAdapterImgEdit colourImgAdapter, colourBkAdapter, colourShadowAdapter;
    private int position = 0;
    private float proportion = 1;
    private int width,height,width_s,height_s;
    @Override
    public void onBackPressed() {
        // With the edit panel open, back only closes it. Otherwise a confirm dialog asks before
        // leaving.
        if (isCloseEdit){
            setCloseEdit();
        }else {
            TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.setContent("当前制作中，是否确定退出？");
            tipsDialog.setOnButtonClickChangeListenr(new BaseDialog.OnButtonClickChangeListener() {
                @Override
                public void onClickCancel() {
                    tipsDialog.dismissDialog();
                }

                @Override
                public void onClickNeutral() {

                }

                @Override
                public void onClickSure() {
                    tipsDialog.dismissDialog();
                    // Closes every activity tracked by ActivityTaskManager, then this one.
                    ActivityTaskManager.getInstance().closeAllActivity();
                    finish();
                }
            });
            tipsDialog.showDialog();
        }

    }
}
