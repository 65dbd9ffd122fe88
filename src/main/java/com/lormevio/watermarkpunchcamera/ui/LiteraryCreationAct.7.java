package com.lormevio.watermarkpunchcamera.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.LiteraryCreationEntity;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import java.util.ArrayList;

/**
 * 文学创作
 */
public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    private int height;
    private int width;

    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.img_stickers)          //贴纸
            ImageView img_stickers;

    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;

    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.rl_filter)            //滤镜
    RelativeLayout rl_filter;
    @BindView(R.id.rl_img_style)
    RelativeLayout rl_img_style;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.rv_examples)
    RecyclerView rv_examples;
    @BindView(R.id.sb_spacing_x)
    SeekBar sb_spacing_x;
    @BindView(R.id.sb_spacing_y)
    SeekBar sb_spacing_y;
    @BindView(R.id.sb_transparent)
    SeekBar sb_transparent;


    private ArrayList<View> wordViewList = new ArrayList<>();     //所有字View集合
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();    //所有字控件集合

    /**
     * -1 means no word is selected. Any other value is an index into wordViewList, wwvList and
     * textList alike, so all three must stay aligned.
     */
    private int wordPosition = -1;   //当前编辑字位置
    private int menuType = 0;        //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸

    private LiteraryCreationEntity literaryCreationEntity;

    //水印外部贴纸
    private ArrayList<StickersView> svList = new ArrayList<>();
    /**
     * -1 means no sticker is selected. Otherwise it indexes svList.
     */
    private int stickersPosition = -1;      //当前编辑贴纸位置

    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();    //所有标题字控件集合
    /**
     * -1 means no title is selected. Otherwise it indexes dwvList.
     */
    private int titlePosition = -1;   //当前编辑标题字位置
    private int textType = 1;


    /**
     * 添加字体作品   -----------------------------创建作品
     */
    public void addWords(TextEntity entity) {
        //保存字   防止出现多组编辑字框
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }

        //动态添加一个自定条目
        View view = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wwv = view.findViewById(R.id.wwv_word);
        wwv.setWH_hd(width / 2, height / 2, 0);
        wwv.setTxtSize(entity.textSize);
        wwv.setTextColour(entity.textColor);
        wwv.setSpacingX(entity.lRSpacing, 50);
        wwv.setSpacingY(entity.tBSpacing);
        wwv.setTextType(entity.textType);
        wwv.setIsLevel(entity.isLevel);

        wwv.setClickListener(new WrittenWordsView.OnMenuClickListener() {
            @Override
            public void onBt(WrittenWordsView writtenWordsView, boolean isBt) {
                // The tapped view is found by identity. Every other word view has its edit frame
                // switched off, so only one word is in edit mode at a time.
                for (int i = 0; i < wwvList.size(); i++) {
                    if (writtenWordsView == wwvList.get(i)) {
                        if (isBt) {
                            // Selecting a word releases any selected title or sticker and resets
                            // their positions to -1, so only one kind of element is edited at
                            // once.
                            if (titlePosition != -1) {
                                dwvList.get(titlePosition).setIsEdit(false);
                                titlePosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }

                            wordPosition = i;

                            // The panels are only swapped while the text panel is hidden. Tapping
                            // another word while it is open just reloads the sliders below.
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
                            // This maps alpha 20..100 onto slider 0..100 with integer division.
                            // For example, alpha 60 gives 50 and alpha 61 gives 205 / 4 = 51.
                            sb_transparent.setProgress((wwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x.setProgress(wwvList.get(i).getLoding());
                            // The vertical spacing is multiplied by 5 before px2dip converts it
                            // for the slider.
                            sb_spacing_y.setProgress(CommonUtils.px2dip(wwvList.get(i).getSpacingY() * 5));
                        } else {
                            // On release, nothing is selected. The bottom panel named by menuType
                            // comes back and the text panel is hidden.
                            ll_words.setVisibility(View.GONE);
                            hideInput();

                            wordPosition = -1;

                            switch (menuType) {  //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸
                                case 0: //img_style
                                    rl_img_style.startAnimation(mBottomInAnim);
                                    rl_img_style.setVisibility(View.VISIBLE);
                                    break;
                                case 1: //img_margin
                                    ll_margin.startAnimation(mBottomInAnim);
                                    ll_margin.setVisibility(View.VISIBLE);
                                    break;
                                case 2: //img_filter
                                    rl_filter.startAnimation(mBottomInAnim);
                                    rl_filter.setVisibility(View.VISIBLE);
                                    break;
                                case 3: //img_stickers
                                    rl_stickers.startAnimation(mBottomInAnim);
                                    rl_stickers.setVisibility(View.VISIBLE);
                                    break;
                            }

                            if (ll_text.getVisibility() == View.VISIBLE) {
                                ll_text.startAnimation(mBottomOutAnim);
                                ll_text.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // This is reached for every entry except the tapped one.
                        wwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onTranslation(float translationX, float translationY) {
                // textList is read at wordPosition, so this assumes a word is currently selected
                // and that textList is aligned with wwvList.
                literaryCreationEntity.textList.get(wordPosition).translationX = translationX;
                literaryCreationEntity.textList.get(wordPosition).translationY = translationY;
            }

            @Override
            public void onRotationScale(float rotation, float scale) {
                // This has the same precondition as onTranslation: wordPosition must index the
                // dragged word's entry in textList.
                literaryCreationEntity.textList.get(wordPosition).angle = rotation;
                literaryCreationEntity.textList.get(wordPosition).scale = scale;
            }

            @Override
            public void onClose() {
                if (wordPosition != -1) {
                    // The view is read from wordViewList before that index is removed from all
                    // four lists. Later entries shift down by one, which keeps the lists aligned.
                    rl_add_words.removeView(wordViewList.get(wordPosition));
                    wordViewList.remove(wordPosition);
                    wwvList.remove(wordPosition);
                    literaryCreationEntity.textList.remove(wordPosition);
                    wordPosition = -1;

                    // After a delete, the panel for the current menu returns and its icon gets the
                    // selected background again.
                    switch (menuType) {  //当前编辑菜单 0--图片 1--间距 2--滤镜 3--贴纸
                        case 0: //img_style
                            rl_img_style.startAnimation(mBottomInAnim);
                            rl_img_style.setVisibility(View.VISIBLE);
                            onEdits();
                            img_img_style.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 1: //img_margin
                            ll_margin.startAnimation(mBottomInAnim);
                            ll_margin.setVisibility(View.VISIBLE);
                            onEdits();
                            img_margin.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 2: //img_filter
                            rl_filter.startAnimation(mBottomInAnim);
                            rl_filter.setVisibility(View.VISIBLE);
                            onEdits();
                            img_filter.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            break;
                        case 3: //img_stickers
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
            }

            @Override
            public void onEdit(String string) {
            }
        });
        // Both lists receive the new entry at the same index, which wordPosition then points to.
        wordViewList.add(view);
        wwvList.add(wwv);
        rl_add_words.addView(view);

        // The new word becomes the current one. The sliders go back to their defaults, and 50
        // equals the value passed to setSpacingX above.
        wordPosition = wordViewList.size() - 1;
        sb_transparent.setProgress(100);
        sb_spacing_x.setProgress(50);
        sb_spacing_y.setProgress(0);
        setText(entity);
    }

}
