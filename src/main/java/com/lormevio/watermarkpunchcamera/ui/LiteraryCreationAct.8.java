package com.lormevio.watermarkpunchcamera.ui;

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
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.TextEntity;
import com.lormevio.watermarkpunchcamera.ui.widget.DivisionWordsView;
import com.lormevio.watermarkpunchcamera.ui.widget.StickersView;
import com.lormevio.watermarkpunchcamera.ui.widget.WrittenWordsView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LiteraryCreationAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_typeface_title)
    RecyclerView rv_typeface_title;
    @BindView(R.id.img_solid_line_title)
    ImageView img_solid_line_title;
    @BindView(R.id.img_dotted_line_title)
    ImageView img_dotted_line_title;
    @BindView(R.id.img_wu_title)
    ImageView img_wu_title;
    @BindView(R.id.img_solid_bg_title)
    ImageView img_solid_bg_title;
    @BindView(R.id.ll_margin)
    LinearLayout ll_margin;
    @BindView(R.id.ll_text_title)
    LinearLayout ll_text_title;
    @BindView(R.id.img_title)
    ImageView img_title;
    @BindView(R.id.img_margin)
    ImageView img_margin;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.et_title1)
    EditText et_title1;
    @BindView(R.id.et_title2)
    EditText et_title2;
    @BindView(R.id.img_text_1)
    ImageView img_text_1;
    @BindView(R.id.img_text_2)
    ImageView img_text_2;
    @BindView(R.id.rv_examples_title)
    RecyclerView rv_examples_title;
    @BindView(R.id.ll_txt_color_title)
    LinearLayout ll_txt_color_title;
    @BindView(R.id.ll_txt_details_title)
    LinearLayout ll_txt_details_title;
    @BindView(R.id.ll_bg_frame_title)
    LinearLayout ll_bg_frame_title;
    @BindView(R.id.sb_transparent_title)
    SeekBar sb_transparent_title;
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.img_img_style)
    ImageView img_img_style;
    @BindView(R.id.img_stickers)
    ImageView img_stickers;
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.rl_img_style)
    RelativeLayout rl_img_style;
    @BindView(R.id.rl_stickers)
    RelativeLayout rl_stickers;
    @BindView(R.id.sb_proportion)
    SeekBar sb_proportion;
    @BindView(R.id.sb_spacing_x_title)
    SeekBar sb_spacing_x_title;

    private int height;
    private int width;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private ArrayList<WrittenWordsView> wwvList = new ArrayList<>();
    /**
     * -1 marks that no word is selected. stickersPosition and titlePosition follow the same rule.
     */
    private int wordPosition = -1;
    private int menuType = 0;
    private ArrayList<StickersView> svList = new ArrayList<>();
    private int stickersPosition = -1;
    private float proportion = 1.0F;
    private ArrayList<View> titleViewList = new ArrayList<>();
    private ArrayList<DivisionWordsView> dwvList = new ArrayList<>();
    private int titlePosition = -1;
    private int textType1 = 1;

    /**
     * Every word and title leaves edit mode first, so the new title is the only one being edited.
     */
    public void addTitle(String text1,String text2) {
        for (int i = 0; i < wwvList.size(); i++) {
            wwvList.get(i).setIsEdit(false);
        }
        for (int i = 0; i < dwvList.size(); i++) {
            dwvList.get(i).setIsEdit(false);
        }
        View view = View.inflate(LiteraryCreationAct.this, R.layout.title_view, null);
        DivisionWordsView dwv = view.findViewById(R.id.dwv_word);
        // The new title starts centred in the width x height area.
        dwv.setWH_hd(width / 2,height / 2,0);
        dwv.setIsEdit(true);
        dwv.setClickListener(new DivisionWordsView.OnMenuClickListener() {
            @Override
            public void onTranslation(float translationX, float translationY) {

            }

            @Override
            public void onRotationScale(float rotation, float scale) {

            }

            // Only one item is in edit mode at a time. Selecting a title deselects any word or
            // sticker and every other title.
            @Override
            public void onBt(DivisionWordsView dwv, boolean selected) {
                for (int i = 0; i < dwvList.size(); i++) {
                    if (dwv == dwvList.get(i)) {
                        if (selected) {
                            // Clearing the word and sticker selections keeps wordPosition and
                            // stickersPosition from pointing at items that are no longer being
                            // edited.
                            if (wordPosition != -1) {
                                wwvList.get(wordPosition).setIsEdit(false);
                                wordPosition = -1;
                            }
                            if (stickersPosition != -1) {
                                svList.get(stickersPosition).setEdit(false);
                                stickersPosition = -1;
                            }
                            titlePosition = i;
                            // The slider is 100 times the stored proportion, so a proportion of
                            // 0.5 shows as 50.
                            sb_proportion.setProgress((int) (dwvList.get(i).proportion * 100));
                            onEdits();
                            img_title.setBackground(getResources().getDrawable(R.drawable.shape_proportion));
                            // The title panel is opened, and the other bottom panels closed, only
                            // when the panel is hidden. This avoids replaying the animations when
                            // the selection moves from one title to another.
                            if (ll_text_title.getVisibility() == View.GONE) {
                                onTxtTitleEdit();
                                rv_examples_title.setVisibility(View.VISIBLE);
                                ll_text_title.startAnimation(mBottomInAnim);
                                ll_text_title.setVisibility(View.VISIBLE);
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
                                if (ll_text.getVisibility() == View.VISIBLE) {
                                    ll_text.startAnimation(mBottomOutAnim);
                                    ll_text.setVisibility(View.GONE);
                                }
                            }
                            // Converts the title's alpha back to a slider position: alpha 100
                            // gives (100 - 20) * 5 / 4 = 100, and alpha 20 gives 0. Integer
                            // division truncates, so alpha 21 gives 1.
                            sb_transparent_title.setProgress((dwvList.get(i).getTxtAlpha() - 20) * 5 / 4);
                            sb_spacing_x_title.setProgress(dwvList.get(i).getSpacingX());
                            if (titlePosition != -1 && titlePosition < dwvList.size()) {
                                img_text_1.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                img_text_2.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
                                textType1 = 1;
                                // All four frame markers are reset before the current one is set.
                                // A frame_type1 outside 0 to 3 leaves every marker unselected.
                                setTypeTitle();
                                if (dwvList.get(titlePosition).frame_type1 == 0) {
                                    img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 1) {
                                    img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 2) {
                                    img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                } else if (dwvList.get(titlePosition).frame_type1 == 3) {
                                    img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_yes));
                                }
                            }
                        } else {
                            ll_title.setVisibility(View.GONE);
                            hideInput();
                            titlePosition = -1;
                            // Deselecting a title brings back the bottom panel of the current
                            // menuType. A menuType outside 0 to 3 shows none.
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
                            if (ll_text_title.getVisibility() == View.VISIBLE) {
                                ll_text_title.startAnimation(mBottomOutAnim);
                                ll_text_title.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        dwvList.get(i).setIsEdit(false);
                    }
                }
            }

            @Override
            public void onEdit(String text1, String text2) {
                ll_title.setVisibility(View.VISIBLE);
                showInput(et_title1);
                et_title1.setText(text1);
                et_title2.setText(text2);
            }

            @Override
            public void onClose() {
                // onClose does nothing when no title is selected.
                if (titlePosition != -1) {
                    // titleViewList and dwvList are parallel lists. An item's view and its
                    // DivisionWordsView must be removed at the same index, or later positions stop
                    // matching.
                    rl_add_words.removeView(titleViewList.get(titlePosition));
                    titleViewList.remove(titlePosition);
                    dwvList.remove(titlePosition);
                    titlePosition = -1;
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
                    if (ll_text_title.getVisibility() == View.VISIBLE) {
                        ll_text_title.startAnimation(mBottomOutAnim);
                        ll_text_title.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The view and its DivisionWordsView are added together so that both lists keep the same
        // indices.
        titleViewList.add(view);
        dwvList.add(dwv);
        rl_add_words.addView(view);
        // The new title is the last item and becomes the selected one.
        titlePosition = titleViewList.size() - 1;
        et_title1.setText(text1);
        et_title2.setText(text2);
        // Progress 100 corresponds to alpha 100 under the mapping used when a title is selected.
        sb_transparent_title.setProgress(100);
        sb_spacing_x_title.setProgress(50);
        sb_proportion.setProgress(50);
    }

    /**
     * Hides every title sub-panel. The caller shows the one it needs afterwards.
     */
    public void onTxtTitleEdit() {
        rv_examples_title.setVisibility(View.GONE);
        ll_txt_color_title.setVisibility(View.GONE);
        ll_txt_details_title.setVisibility(View.GONE);
        ll_bg_frame_title.setVisibility(View.GONE);
        rv_typeface_title.setVisibility(View.GONE);

    }

    /**
     * Marks all four title frame options as unselected.
     */
    public void setTypeTitle() {
        img_wu_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_dotted_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_line_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
        img_solid_bg_title.setImageDrawable(getResources().getDrawable(R.drawable.shape_type_no));
    }

    public void setText(TextEntity textEntity) {
        // A time entity's text is replaced with the current date before it is laid out, so any
        // text it had before is lost.
        if (textEntity.isTime) {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd yyyy");
            textEntity.text = df.format(System.currentTimeMillis());
        }
        // Line breaks are stored as character offsets into the text with the newlines removed. For
        // example, "ab\ncde\nf" yields the offsets [2, 5] into "abcdef". split drops trailing
        // empty strings, so "ab\n" counts as a single line and gets no break list.
        String[] words = textEntity.text.split("\n");
        ArrayList<Integer> lineBreakList = new ArrayList<>();
        String text = textEntity.text.replace("\n", "");
        ArrayList<String> textWordList = new ArrayList<>();
        // Each UTF-16 char of the joined text becomes its own entry.
        for (int i = 0; i < text.length(); i++) {
            textWordList.add(text.substring(i, i + 1));
        }
        // wordPosition must point at an existing WrittenWordsView here. With -1 this call throws.
        wwvList.get(wordPosition).setTextWord(textWordList);
        if (words.length > 1) {
            int location = 0;
            for (int i = 0; i < words.length; i++) {
                if (i != 0) {
                    location += words[i - 1].length();
                    lineBreakList.add(location);
                }
            }
            wwvList.get(wordPosition).setLineBreakList(lineBreakList);
        } else {
            wwvList.get(wordPosition).setLineBreakList(null);
        }
        // startX and startY give an edge or the centre of the text, measured against a view
        // centred in width x height. Type 0 is the left edge, 1 the right, 2 the top, 3 the bottom
        // and 4 the centre. For example, with width 1080, a text width of 200 and type 0, startX
        // 100 gives a translationX of 100 - (1080 - 200) / 2 = -340. Any other startType leaves
        // the entity's existing translation as it is.
        if (textEntity.startType == 0) {
            textEntity.translationX = textEntity.startX - (width - wwvList.get(wordPosition).width) / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        } else if (textEntity.startType == 1) {
            textEntity.translationX = textEntity.startX - (width + wwvList.get(wordPosition).width) / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        } else if (textEntity.startType == 2) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - (height - wwvList.get(wordPosition).height) / 2.0F;
        } else if (textEntity.startType == 3) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - (height + wwvList.get(wordPosition).height) / 2.0F;
        } else if (textEntity.startType == 4) {
            textEntity.translationX = textEntity.startX - width / 2.0F;
            textEntity.translationY = textEntity.startY - height / 2.0F;
        }
        wwvList.get(wordPosition).setTranslation((float) textEntity.translationX, (float) textEntity.translationY);
    }

}
