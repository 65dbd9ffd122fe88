/*
 * Loads the photo named by the "imgPath" extra on a background thread, scales it to fit the
 * template card, and hands it to MattingView, where the user draws paths that keep or remove image
 * regions. The user also picks background, path, cursor and stroke colours here. On "next", the
 * finished image is rendered through MattingUtils and written as a PNG under DCIM/Camera. Five
 * horizontal RecyclerViews are backed by field lists that are rebuilt in place and refreshed with
 * notifyDataSetChanged, and `list` mirrors the view's per-path isInput flags. setListener calls
 * methods on the adapters created in setView, so it needs setView to have run first.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.BitmapUtils;
import com.lormevio.commont.utils.ColourUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.ImageCompressKits;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.MattingUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ColourBgEntity;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.ColourBgAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.PathAdapter;
import com.lormevio.watermarkpunchcamera.ui.widget.MattingView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * <p>抠图</p>
 * <p>名称：抠图</p>
 */
public class MattingAct extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by the loader thread in setView, then replaced in setSize by a copy scaled to the
     * card size; setSize reads it, so it is posted only after this is set.
     */
    private Bitmap imgBitmap;
    private String imgPath;
    private int type = 1;
    private int preview = 0;
    /**
     * Holds the image, paths and paint state; on export its public fields are read directly rather
     * than drawing the view.
     */
    @BindView(R.id.mv_template)
    MattingView mv_template;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_template)
    RelativeLayout rl_template;
    @BindView(R.id.cv_template)
    CardView cv_template;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.img_add_path)
    ImageView img_add_path;
    @BindView(R.id.img_touch_pad)
    ImageView img_touch_pad;
    @BindView(R.id.img_style)
    ImageView img_style;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_path)
    LinearLayout ll_path;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_stroke)
    LinearLayout ll_stroke;
    @BindView(R.id.img_retain)
    ImageView img_retain;
    @BindView(R.id.img_remove)
    ImageView img_remove;
    /**
     * Bottom panel shown while a path is being edited; slid in with mBottomInAnim and hidden again
     * by tv_ok.
     */
    @BindView(R.id.rl_keyboard)
    RelativeLayout rl_keyboard;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_close_sign)
    TextView tv_close_sign;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.img_solid_color)
    ImageView img_solid_color;
    @BindView(R.id.img_gradients_bicolor)
    ImageView img_gradients_bicolor;
    @BindView(R.id.img_gradients)
    ImageView img_gradients;

    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_path)
    ImageView img_path;
    @BindView(R.id.img_stroke)
    ImageView img_stroke;

    @BindView(R.id.rv_stroke)
    RecyclerView rv_stroke;
    /**
     * Drag pad whose finger movement is scaled down and forwarded to mv_template as a translation.
     */
    @BindView(R.id.view_cursor)
    View view_cursor;
    @BindView(R.id.rv_path)
    RecyclerView rv_path;
    private PathAdapter pathAdapter;
    /**
     * Mirror of mv_template.isInput with one Boolean per path, so chip positions in rv_path match
     * path indexes in the view.
     */
    private ArrayList<Boolean> list = new ArrayList<>();
    @BindView(R.id.rv_bg)
    RecyclerView rv_bg;
    private ColourBgAdapter colourBgAdapter;
    @BindView(R.id.rv_cursor_color)
    RecyclerView rv_cursor_color;
    private ColourBgAdapter colourGBAdapter;
    @BindView(R.id.rv_path_color)
    RecyclerView rv_path_color;
    private ColourBgAdapter colourPathAdapter;
    /**
     * Filled by setSolidColor with the very same entity objects as colorPathList, so a change to
     * one entity's fields shows in both lists.
     */
    private ArrayList<ColourBgEntity> colorGBList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorPathList = new ArrayList<>();
    /**
     * Rebuilt by setSolidColors, setGradients and setGradientsBicolor, so a given position means a
     * different entry after the mode changes.
     */
    private ArrayList<ColourBgEntity> colorBgList = new ArrayList<>();
    private ArrayList<ColourBgEntity> colorStrokeList = new ArrayList<>();
    private ColourBgAdapter colourStrokeAdapter;
    /**
     * Card size in pixels computed by setSize; the scaled bitmap and mv_template use these
     * dimensions.
     */
    private int width;
    private int height;

    @BindView(R.id.rl_touch_pad)
    RelativeLayout rl_touch_pad;
    @BindView(R.id.sb_margin)
    SeekBar sb_margin;

    private float actionX;  //单击起始位置X
    private float actionY;  //单击起始位置Y
    /**
     * Delta between the last two move events, used only inside the move handler.
     */
    private float translationX;
    private float translationY;
    /**
     * Loaded once in initAnimation; the same two instances are reused for every sliding panel.
     */
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;


    @Override
    protected void initView() {
        // Views are bound here, so no bound field may be used before this runs.
        setContentView(R.layout.activity_matting);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(MattingAct.class.getSimpleName());
        // On M and above the status bar becomes translucent with dark icons, and the title is
        // padded by the status bar height so it is not drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        // Read before the thread starts; when there are no extras the thread skips loading, and
        // setSize is never reached.
        Bundle bundle = getIntent().getExtras();

        createDlg();
        // Decoding, downsizing and rotation run off the UI thread; only setSize, which touches
        // views, is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    imgPath = bundle.getString("imgPath");
                    Bitmap bitmap = CommonUtils.getDiskBitmap(imgPath);
                    // A bitmap whose reported size exceeds this threshold is passed to
                    // sizeCompress with 2 before rotation, so rotation works on the smaller
                    // bitmap.
                    if (ImgUtils.getBitmapSize(bitmap) > 10000000) {
                        bitmap = ImgUtils.sizeCompress(2, bitmap);
                    }
                    // The rotation recorded for the file is applied so the image shows upright; 0
                    // means no rotation is needed.
                    int degree = ImageCompressKits.readPictureDegree(imgPath);
                    if (degree != 0) {
                        bitmap = ImageCompressKits.rotateBitmap(bitmap, degree);
                    }
                    imgBitmap = bitmap;
                    // Posted after imgBitmap is assigned, so setSize sees the loaded bitmap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSize();
                        }
                    });
                    closeDlg();
                }
            }
        }).start();

        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_path.setLayoutManager(layoutManager);
        // The adapter keeps the `list` reference, so clearing and refilling that list followed by
        // notifyDataSetChanged updates the chips.
        pathAdapter = new PathAdapter(this, list);
        rv_path.setAdapter(pathAdapter);

        LinearLayoutManager layoutManagerGB = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManagerGB.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_cursor_color.setLayoutManager(layoutManagerGB);
        colourGBAdapter = new ColourBgAdapter(this, colorGBList);
        rv_cursor_color.setAdapter(colourGBAdapter);

        LinearLayoutManager layoutManagerP = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManagerP.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_path_color.setLayoutManager(layoutManagerP);
        colourPathAdapter = new ColourBgAdapter(this, colorPathList);
        rv_path_color.setAdapter(colourPathAdapter);

        LinearLayoutManager layoutManagerBg = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManagerBg.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg.setLayoutManager(layoutManagerBg);
        colourBgAdapter = new ColourBgAdapter(this, colorBgList);
        rv_bg.setAdapter(colourBgAdapter);

        LinearLayoutManager layoutManagerStroke = new LinearLayoutManager(this);
        //设置为横向滚动
        layoutManagerStroke.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke.setLayoutManager(layoutManagerStroke);
        colourStrokeAdapter = new ColourBgAdapter(this, colorStrokeList);
        rv_stroke.setAdapter(colourStrokeAdapter);

        // setSolidColor fills the cursor, path and stroke palettes; setSolidColors fills the
        // background list, so solid colours are the initial background mode.
        setSolidColor();
        setSolidColors();

        // Must run before any panel is shown, since every show or hide starts one of these
        // animations.
        initAnimation();
    }

    @Override
    protected void setListener() {
        img_add_path.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        tv_close_sign.setOnClickListener(this);
        img_close.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        img_retain.setOnClickListener(this);
        img_remove.setOnClickListener(this);
        img_touch_pad.setOnClickListener(this);
        img_style.setOnClickListener(this);

        img_bg.setOnClickListener(this);
        img_path.setOnClickListener(this);

        img_solid_color.setOnClickListener(this);
        img_gradients.setOnClickListener(this);
        img_gradients_bicolor.setOnClickListener(this);
        img_stroke.setOnClickListener(this);

        colourBgAdapter.setBgItemClickListener(colorBgListener);
        colourStrokeAdapter.setBgItemClickListener(colorStrokeListener);
        sb_margin.setOnSeekBarChangeListener(fillet);

        // Cursor palette taps only forward the colour; unlike the background and stroke palettes,
        // no selection marker is kept.
        colourGBAdapter.setBgItemClickListener(new ColourBgAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ColourBgEntity item) {
                mv_template.setGBColor(item.colour);
            }
        });

        colourPathAdapter.setBgItemClickListener(new ColourBgAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ColourBgEntity item) {
                mv_template.setPathColor(item.colour);
            }
        });

        // The close icon removes the path from the view and from `list` at the same index, keeping
        // the two aligned; any other tap opens that path for editing.
        pathAdapter.setBgItemClickListener(new PathAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Boolean bgb) {
                if (v.getId() == R.id.img_close) {
                    mv_template.setColsePath(position);
                    list.remove(position);
                    pathAdapter.notifyDataSetChanged();
                } else {
                    // The retain/remove toggles reflect the tapped path's isInput flag, with true
                    // showing retain as selected.
                    if (mv_template.isInput.get(position)) {
                        img_retain.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        img_remove.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    } else {
                        img_remove.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                        img_retain.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                    }
                    // False with a real index selects an existing path, unlike the true, -1 call
                    // used when adding one; fuse mode 0 applies while editing, and tv_ok restores
                    // it from type.
                    mv_template.setInfo(false, position);
                    rl_keyboard.startAnimation(mBottomInAnim);
                    rl_keyboard.setVisibility(View.VISIBLE);
                    mv_template.setFuseImg(0);
                }
            }
        });

        view_cursor.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    // Down stores the raw screen position as the anchor and marks the view as
                    // being touched until up or cancel.
                    case MotionEvent.ACTION_DOWN:
                        //点击时记录的位置
                        actionY = event.getRawY();
                        actionX = event.getRawX();
                        mv_template.setIsClick(true);

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mv_template.setIsClick(false);
                        break;
                    // Each move sends the delta since the previous event divided by 5, then resets
                    // the anchor so deltas do not pile up; a 50 px drag to the right gives a
                    // translation of 10, 0.
                    case MotionEvent.ACTION_MOVE:
                        //获取位移
                        translationX = event.getRawX() - actionX;
                        translationY = event.getRawY() - actionY;
                        actionX = event.getRawX();
                        actionY = event.getRawY();
                        mv_template.setTranslation(translationX / 5, translationY / 5);
                        break;
                }
                // Returning true consumes the gesture, so the pad keeps receiving move and up
                // events.
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the path panel and returns the view to fuse mode `type`, which stays 1
            // because nothing here changes it.
            case R.id.tv_ok:
                rl_keyboard.startAnimation(mBottomOutAnim);
                rl_keyboard.setVisibility(View.GONE);
                mv_template.setFuseImg(type);
                break;
            case R.id.tv_sign:
                mv_template.setConnection();
                break;
            case R.id.tv_close_sign:
                mv_template.setCloseConnection();
                break;
            case R.id.img_close:
                finish();
                break;
            //下一步
            case R.id.tv_next:
                // A user who is not logged in is sent to SettingAct, and the return skips
                // rendering.
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                createDlg();
                // The name ends in .png with the current time in milliseconds, so saveImg picks
                // PNG and each export gets a new file.
                String fileName = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";
                // The export is rebuilt at mv_template's size from its paints, paths, stroke
                // width, background type and scaled bitmaps; this runs on the UI thread while the
                // dialog is shown.
                Bitmap bitmap = MattingUtils.onMattingBitmap(mv_template.width, mv_template.height,mv_template.bgPaint,mv_template.myPaint,
                        mv_template.xPaintH,mv_template.strokeWidth,mv_template.bgType,mv_template.pathList,
                        mv_template.scaleBitmapList,mv_template.isFuse,mv_template.scaleBitmap);
                // On success saveImg closes the dialog and opens SaveSuccessAct itself, so only
                // the failure path is handled here.
                if (!saveImg(this, bitmap, fileName)) {
                    closeDlg();
                    Notification.showToastMsg("保存失败");
                }
                break;
            //添加路径
            case R.id.img_add_path:
                // Adding a path opens the panel in fuse mode 0, rebuilds `list` from isInput so
                // the chips match the view, and resets the toggles to retain.
                mv_template.setInfo(true, -1);
                rl_keyboard.startAnimation(mBottomInAnim);
                rl_keyboard.setVisibility(View.VISIBLE);
                mv_template.setFuseImg(0);
                list.clear();
                for (Boolean b : mv_template.isInput) {
                    list.add(b);
                }
                pathAdapter.notifyDataSetChanged();
                img_retain.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_remove.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                break;
            // Retain and remove act as a radio pair: images swap and the current path is set to
            // intersect or not.
            case R.id.img_retain:
                img_retain.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_remove.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                mv_template.setIntersect(true);
                break;
            case R.id.img_remove:
                img_remove.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                img_retain.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                mv_template.setIntersect(false);
                break;
            // The touch pad and style tabs exclude each other: onEdits clears both highlights,
            // then the tapped one is marked and its panel replaces the other.
            case R.id.img_touch_pad:
                onEdits();
                img_touch_pad.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                rl_touch_pad.setVisibility(View.VISIBLE);
                ll_type.setVisibility(View.GONE);
                break;
            case R.id.img_style:
                onEdits();
                img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                rl_touch_pad.setVisibility(View.GONE);
                ll_type.setVisibility(View.VISIBLE);
                break;
            // A panel slides in only if it is hidden, and the other two panels slide out; tapping
            // an already open tab only re-highlights it.
            case R.id.img_bg:
                onEditsType();
                img_bg.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_bg.getVisibility() == View.GONE) {
                    ll_bg.startAnimation(mBottomInAnim);
                    ll_bg.setVisibility(View.VISIBLE);
                    if (ll_path.getVisibility() == View.VISIBLE) {
                        ll_path.startAnimation(mBottomOutAnim);
                        ll_path.setVisibility(View.GONE);
                    }
                    if (ll_stroke.getVisibility() == View.VISIBLE) {
                        ll_stroke.startAnimation(mBottomOutAnim);
                        ll_stroke.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_path:
                onEditsType();
                img_path.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_path.getVisibility() == View.GONE) {
                    ll_path.startAnimation(mBottomInAnim);
                    ll_path.setVisibility(View.VISIBLE);
                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_stroke.getVisibility() == View.VISIBLE) {
                        ll_stroke.startAnimation(mBottomOutAnim);
                        ll_stroke.setVisibility(View.GONE);
                    }
                }
                break;
            // These buttons rebuild colorBgList only; the view's background changes when an item
            // is then tapped.
            case R.id.img_solid_color:
                setSolidColors();
                break;
            case R.id.img_gradients:
                setGradients();
                break;
            case R.id.img_gradients_bicolor:
                setGradientsBicolor();
                break;
            case R.id.img_stroke:
                onEditsType();
                img_stroke.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                if (ll_stroke.getVisibility() == View.GONE) {
                    ll_stroke.startAnimation(mBottomInAnim);
                    ll_stroke.setVisibility(View.VISIBLE);
                    if (ll_bg.getVisibility() == View.VISIBLE) {
                        ll_bg.startAnimation(mBottomOutAnim);
                        ll_bg.setVisibility(View.GONE);
                    }
                    if (ll_path.getVisibility() == View.VISIBLE) {
                        ll_path.startAnimation(mBottomOutAnim);
                        ll_path.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void initAnimation() {
        // The out animation is shortened to 200 ms, and the in animation keeps the duration from
        // its resource.
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mBottomOutAnim.setDuration(200);
    }


    //编辑类型切换
    private void onEditsType() {
        // Clears all three tab highlights so the caller can mark just the tapped one.
        img_path.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_bg.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stroke.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    //显示切换
    private void onEdits() {
        // Clears both tab highlights before the caller marks the tapped tab.
        img_touch_pad.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_style.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    //点击背景颜色事件
    private ColourBgAdapter.OnRecyclerItemClickListener colorBgListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position, ColourBgEntity item) {
            // Single selection: every entry is reset to 0, then the tapped position is set to 1
            // and the whole list is redrawn.
            for (int i = 0; i < colorBgList.size(); i++) {
                ColourBgEntity entity = colorBgList.get(i);
                entity.isSelection = 0;
            }
            ColourBgEntity entity = colorBgList.get(position);
            entity.isSelection = 1;
            colourBgAdapter.notifyDataSetChanged();
            // The whole entity is passed, so the view can use either the solid colour or the
            // gradient start and end colours.
            mv_template.setBgColour(item);
        }
    };

    //点击线条事件
    private ColourBgAdapter.OnRecyclerItemClickListener colorStrokeListener = new ColourBgAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position, ColourBgEntity item) {
            // Same single-selection pattern as the background palette, applied to the stroke list.
            for (int i = 0; i < colorStrokeList.size(); i++) {
                ColourBgEntity entity = colorStrokeList.get(i);
                entity.isSelection = 0;
            }
            ColourBgEntity entity = colorStrokeList.get(position);
            entity.isSelection = 1;
            colourStrokeAdapter.notifyDataSetChanged();
            // Only the colour value reaches the view; stroke entries never carry gradient colours.
            mv_template.setStrokeColor(item.colour);
        }
    };

    /**
     * 描边宽度改变事件
     */
    private SeekBar.OnSeekBarChangeListener fillet = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The switch is on the bar's id, and only sb_margin is handled.
            switch (seekBar.getId()) {
                case R.id.sb_margin:
                    // Stroke width is the progress doubled, so progress 7 gives 14.
                    mv_template.setStrokeWidth(progress * 2);
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    public void setSolidColor() {

        // One entity object is added to both the cursor and path lists, so the two palettes share
        // it; the stroke palette is built separately from coloursList.
        colorGBList.clear();
        colorPathList.clear();
        for (int colour : ColourUtils.colourTypeList) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.colour = colour;
            colorGBList.add(colourBgEntity);
            colorPathList.add(colourBgEntity);
        }
        colourGBAdapter.notifyDataSetChanged();
        colourPathAdapter.notifyDataSetChanged();

        colorStrokeList.clear();
        for (int colour : ColourUtils.coloursList) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.colour = colour;
            colorStrokeList.add(colourBgEntity);
        }
        colourStrokeAdapter.notifyDataSetChanged();

    }

    public void setSolidColors() {
        // Entry 0 holds the white_transparent resource, followed by the coloursList palette, so
        // this list is one longer than coloursList.
        colorBgList.clear();
        ColourBgEntity colourBgEntity1 = new ColourBgEntity();
        colourBgEntity1.colour = R.color.white_transparent;
        colorBgList.add(colourBgEntity1);
        for (int colour : ColourUtils.coloursList) {
            ColourBgEntity colourBgEntity = new ColourBgEntity();
            colourBgEntity.colour = colour;
            colorBgList.add(colourBgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();

    }


    public void setGradients() {
        colorBgList.clear();
        // Start and end arrays are paired by index, and the loop is bounded by colourStarts, so
        // colourEnds must be at least as long.
        for (int i = 0; i < ColourUtils.colourStarts.length; i++) {
            ColourBgEntity bgEntity = new ColourBgEntity();
            bgEntity.startColor = ColourUtils.colourStarts[i];
            bgEntity.endColor = ColourUtils.colourEnds[i];
            colorBgList.add(bgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();

    }

    public void setGradientsBicolor() {
        colorBgList.clear();
        // Same index pairing as setGradients, using the B arrays; colourEndsB must be at least as
        // long as colourStartsB.
        for (int i = 0; i < ColourUtils.colourStartsB.length; i++) {
            ColourBgEntity bgEntity = new ColourBgEntity();
            bgEntity.startColor = ColourUtils.colourStartsB[i];
            bgEntity.endColor = ColourUtils.colourEndsB[i];
            colorBgList.add(bgEntity);
        }
        colourBgAdapter.notifyDataSetChanged();
    }


    public void setSize() {
        // Posted to rl_template so its width and height are read after layout; the usable area is
        // the container minus 20 dp each way.
        rl_template.post(() -> {
            int rl_templateWidth = rl_template.getWidth() - CommonUtils.dip2px(20);
            int rl_templateHeight = rl_template.getHeight() - CommonUtils.dip2px(20);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cv_template.getLayoutParams();
            // Aspect ratios are compared by cross-multiplying, with no floats. A 3000×4000 bitmap
            // in a 1000×1200 area gives 4,000,000 > 3,600,000, so height is bound: width
            // 3000×1200/4000 = 900, height 1200.
            if (imgBitmap.getHeight() * rl_templateWidth > imgBitmap.getWidth() * rl_templateHeight) {
                layoutParams.width = imgBitmap.getWidth() * rl_templateHeight / imgBitmap.getHeight();
                layoutParams.height = rl_templateHeight;
            } else {
                layoutParams.width = rl_templateWidth;
                layoutParams.height = rl_templateWidth * imgBitmap.getHeight() / imgBitmap.getWidth();
            }
            width = layoutParams.width;
            height = layoutParams.height;
            cv_template.setLayoutParams(layoutParams);
            // The bitmap is replaced by a copy at the card size, and the view gets the same size,
            // so the view works in card pixels.
            imgBitmap = BitmapUtils.getNewBitmap(imgBitmap, width, height);
            mv_template.setHeightS(imgBitmap, width, height);
        });

    }

    //保存图片
    private static int quality;

    /**
     * Returns false for a null bitmap, an existing file that cannot be deleted, or any exception.
     * On success it requests a media scan, opens SaveSuccessAct with "path", and closes the
     * dialog.
     */
    public boolean saveImg(Context context, Bitmap bmp, String absolutePath) {
        if (bmp == null) {
            return false;
        }
        File file = new File(absolutePath);
        String fileName = file.getAbsolutePath();
        // Takes the text after the last dot in lower case: "png_123.png" gives "png". Only jpg or
        // jpeg select JPEG; anything else is PNG.
        String pos = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();

        Bitmap.CompressFormat format;
        if ("jpg".equals(pos) || "jpeg".equals(pos)) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }
        // An existing file at the path is removed first, and a failed delete aborts the save.
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The finally block closes the stream even if compress or flush throws; that exception
            // then reaches the catch below, which returns false.
            try {
                bmp.compress(format, quality, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            AppApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + absolutePath)));
            Bundle bundle = new Bundle();
            bundle.putString("path", absolutePath);
            startIntent(SaveSuccessAct.class, bundle);
            closeDlg();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
