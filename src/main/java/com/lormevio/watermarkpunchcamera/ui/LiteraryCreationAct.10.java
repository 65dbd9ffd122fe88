package com.lormevio.watermarkpunchcamera.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import java.util.ArrayList;

public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.img_txt)
    ImageView img_txt;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_margin)
    ImageView img_margin;

    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;

    @BindView(R.id.rl_type_11)
    RelativeLayout rl_type_11;
    @BindView(R.id.rl_type_34)
    RelativeLayout rl_type_34;
    @BindView(R.id.rl_type_43)
    RelativeLayout rl_type_43;
    @BindView(R.id.rl_type_916)
    RelativeLayout rl_type_916;
    @BindView(R.id.rl_type_169)
    RelativeLayout rl_type_169;

    @BindView(R.id.img_title)
    ImageView img_title;

    /**
     * Clears every tool icon's highlight so the caller can highlight a single one.
     */
    public void onEdits() {
        img_img_style.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_margin.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_filter.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_stickers.setBackground(getResources().getDrawable(R.color.white_transparent));
        img_txt.setBackground(getResources().getDrawable(R.color.white_transparent));

        img_title.setBackground(getResources().getDrawable(R.color.white_transparent));
    }

    /**
     * Puts every aspect-ratio option back in its unselected look before one is marked.
     */
    public void setDefault() {
        rl_type_11.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_34.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_43.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_916.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        rl_type_169.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
    }

    @BindView(R.id.rl_image_edit)
    RelativeLayout rl_image_edit;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;

    private int width;
    private int height;
    /**
     * -1 means nothing of that kind is selected.
     */
    private int wordPosition = -1;
    private int stickersPosition = -1;
    private int titlePosition = -1;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mRightOutAnim;
    private Animation mLeftOutAnim;
    private boolean isCloseEdit = false;

    /**
     * The view must already be measured; a measured width under 2 or a zero height gives a
     * zero-sized bitmap, which Bitmap.createBitmap rejects with an exception.
     */
    public static Bitmap getImageOfViewL(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        Bitmap bmpfuwei = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpfuwei);
        view.draw(canvas);
        Bitmap tempBmpfuqi = Bitmap.createBitmap(w / 2, h, Bitmap.Config.ARGB_8888);
//        建立一张1张空白大小的图片
        Canvas tempCanvas = new Canvas(tempBmpfuqi);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        // Drawing at the origin onto a bitmap only w/2 wide keeps just the left half; the rest is
        // clipped.
        tempCanvas.drawBitmap(bmpfuwei, 0, 0, null);
        return tempBmpfuqi;
    }

    public static Bitmap getImageOfViewR(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        Bitmap bmpfuwei = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpfuwei);
        view.draw(canvas);
        Bitmap tempBmpfuqi = Bitmap.createBitmap(w / 2, h, Bitmap.Config.ARGB_8888);
//        建立一张1张空白大小的图片
        Canvas tempCanvas = new Canvas(tempBmpfuqi);
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        // Shifting the full snapshot left by half its width puts the right half at x=0; for w=1080
        // the 540-wide bitmap gets source columns 540 to 1079.
        tempCanvas.drawBitmap(bmpfuwei, -w / 2f, 0, null);
        return tempBmpfuqi;
    }

    /**
     * Splits the current edit area into two half-images on img_left and img_right and animates
     * them out to the sides.
     */
    public void setCloseEdit() {
        rl_image_edit.setVisibility(View.INVISIBLE);
        img_left.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.VISIBLE);
        Bitmap left = getImageOfViewL(rl_image_edit);
        img_left.setImageBitmap(left);
        Bitmap right = getImageOfViewR(rl_image_edit);
        img_right.setImageBitmap(right);
        img_left.startAnimation(mLeftOutAnim);
        img_right.startAnimation(mRightOutAnim);
        img_left.setVisibility(View.GONE);
        img_right.setVisibility(View.GONE);
        isCloseEdit = false;
    }

    /**
     * Each list is indexed by the matching selection field: wordPosition into wwvList,
     * stickersPosition into svList and stickersViewList, titlePosition into dwvList.
     */
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    private ArrayList<View> stickersViewList = new ArrayList<>();
    private ArrayList<StickersView> svList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();

    //贴图
    public void setTZ(Bitmap bitmap) {
        // The bounds check keeps a stale index from failing when the previous sticker is taken out
        // of edit mode.
        if (stickersPosition != -1) {
            if (stickersPosition < svList.size()) {
                svList.get(stickersPosition).setEdit(false);
                stickersPosition = -1;
            }
        }
        View view = View.inflate(this, R.layout.stickers_view, null);
        StickersView sv = (StickersView) view.findViewById(R.id.sv_stickers);
        sv.setViewWH(width, height, 0);
        sv.setScaleBitmap(bitmap);
        sv.setClickListener(new StickersView.OnMenuClickListener() {
            @Override
            public void onClose(StickersView sticker) {
                // The click is tied to the sticker at stickersPosition, not to the sticker passed
                // in. svList and stickersViewList must stay index-aligned so one index removes
                // both the sticker and its inflated root view.
                svList.remove(stickersPosition);
                rl_add_words.removeView(stickersViewList.get(stickersPosition));
                stickersViewList.remove(stickersPosition);
                stickersPosition = -1;
            }

            @Override
            public void onTranslation(float x, float y) {

            }

            @Override
            public void onRotationScale(float a, float s) {
            }

            @Override
            public void onTouchs(StickersView sticker) {

            }

            @Override
            public void onBt(StickersView sticker, boolean bt) {
                // Selecting one sticker takes every other sticker out of edit mode. If the matched
                // sticker reports false, nothing changes.
                for (int i = 0; i < svList.size(); i++) {
                    if (sticker == svList.get(i)) {
                        if (bt) {
                            // Only one item across words, titles and stickers is in edit mode at a
                            // time, so other selections are cleared first.
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            stickersPosition = i;
                            onEdits();
                            img_stickers.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            // The sticker panel slides in only if it is hidden, and any other open
                            // bottom panel slides out so only one shows.
                            if (rl_stickers.getVisibility() == View.GONE) {
                                onTxtEdit();
                                rl_stickers.startAnimation(mBottomInAnim);
                                rl_stickers.setVisibility(View.VISIBLE);
                                if (ll_text.getVisibility() == View.VISIBLE) {
                                    ll_text.startAnimation(mBottomOutAnim);
                                    ll_text.setVisibility(View.GONE);
                                }
                                if (ll_margin.getVisibility() == View.VISIBLE) {
                                    ll_margin.startAnimation(mBottomOutAnim);
                                    ll_margin.setVisibility(View.GONE);
                                }
                                if (rl_filter.getVisibility() == View.VISIBLE) {
                                    rl_filter.startAnimation(mBottomOutAnim);
                                    rl_filter.setVisibility(View.GONE);
                                }
                                if (ll_text_title.getVisibility() == View.VISIBLE) {
                                    ll_text_title.startAnimation(mBottomOutAnim);
                                    ll_text_title.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        svList.get(i).setEdit(false);
                    }
                }
            }
        });
        svList.add(sv);
        stickersViewList.add(view);
        rl_add_words.addView(view);
        // The list has at least one entry here, so the new sticker always becomes the selected one
        // in edit mode.
        stickersPosition = svList.size() - 1;
        if (stickersPosition != -1) {
            svList.get(stickersPosition).setEdit(true);
        }
    }

}
