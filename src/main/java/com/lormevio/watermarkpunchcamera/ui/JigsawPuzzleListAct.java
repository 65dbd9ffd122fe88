/*
 * Shows four horizontally scrolling grids of collage templates, lets the user choose images for a
 * tapped template, and then opens the matching editor. setView builds each grid's data from static
 * model tables through the four set*Lists helpers, which wrap each template's pieces in entity
 * objects and refresh the grid's adapter. An item click records which grid was tapped and the
 * template's index in the shared fields type and position, then requests as many images as the
 * template has cells. onActivityResult reads those fields back to pick the template list and the
 * editor screen. The ratio buttons above the classic grid rebuild its list from a different
 * template table, while the oblique buttons only change the tilt adapter's mode.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.utils.ArcListUtils;
import com.lormevio.commont.utils.ArcModelUtils;
import com.lormevio.commont.utils.CommonUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.ListUtils;
import com.lormevio.commont.utils.ModelListUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.commont.utils.TiltListUtils;
import com.lormevio.commont.utils.TiltModelUtils;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.ArcEntity;
import com.lormevio.watermarkpunchcamera.entity.JigsawShowEntity;
import com.lormevio.watermarkpunchcamera.entity.TiltShowEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.HalfConsciousAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.JigsawPuzzleAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.TiltAdapter;

import java.util.ArrayList;
import java.util.List;

public class JigsawPuzzleListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_classic)
    RecyclerView rv_classic;
    @BindView(R.id.rv_conscious)
    RecyclerView rv_conscious;
    @BindView(R.id.rv_tilt)
    RecyclerView rv_tilt;
    @BindView(R.id.rv_well)
    RecyclerView rv_well;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_bl_jd_1)
    TextView tv_bl_jd_1;
    @BindView(R.id.tv_bl_jd_2)
    TextView tv_bl_jd_2;
    @BindView(R.id.tv_bl_jd_3)
    TextView tv_bl_jd_3;
    @BindView(R.id.tv_bl_jd_4)
    TextView tv_bl_jd_4;
    @BindView(R.id.tv_bl_jd_5)
    TextView tv_bl_jd_5;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_bl_oblique_1)
    TextView tv_bl_oblique_1;
    @BindView(R.id.tv_bl_oblique_2)
    TextView tv_bl_oblique_2;
    @BindView(R.id.tv_bl_oblique_3)
    TextView tv_bl_oblique_3;
    @BindView(R.id.tv_bl_oblique_4)
    TextView tv_bl_oblique_4;
    @BindView(R.id.tv_bl_oblique_5)
    TextView tv_bl_oblique_5;

    private JigsawPuzzleAdapter adapter;
    private HalfConsciousAdapter halfConsciousAdapter;
    /**
     * Classic grid data: one inner list per template, and one entry per piece in that template,
     * built by setJigsawShowLists.
     */
    private ArrayList<ArrayList<JigsawShowEntity>> list = new ArrayList<>();
    /**
     * Pieces for the conscious grid; arcList and wellList share HalfConsciousAdapter and the
     * ArcEntity shape but are filled from different template index arrays.
     */
    private ArrayList<ArrayList<ArcEntity>> arcList = new ArrayList<>();
    private TiltAdapter tiltAdapter;
    private ArrayList<ArrayList<TiltShowEntity>> tiltList = new ArrayList<>();
    private HalfConsciousAdapter wellAdapter;
    private ArrayList<ArrayList<ArcEntity>> wellList = new ArrayList<>();
    /**
     * Index of the last tapped template within the grid that type names; it is set before images
     * are requested and read back in onActivityResult.
     */
    private int position;
    /**
     * Which grid was tapped last: 0 classic, 1 conscious, 2 tilt, 3 well; it selects the list and
     * editor in onActivityResult.
     */
    private int type = 0;
    /**
     * Selected classic ratio button, 0 to 4, matching the ListUtils.temlateType_N table currently
     * loaded into list and passed on as proportionType.
     */
    private int classicType = 0;
    /**
     * Selected oblique ratio button, 0 to 4; it is passed to the tilt editor as proportionType.
     */
    private int obliqueType = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_jigsaw_puzzle_list);
        ButterKnife.bind(this);
    }

    /**
     * Each grid's adapter is created before its list is filled, because every set*Lists helper
     * calls notifyDataSetChanged on that adapter after adding a template.
     */
    @Override
    protected void setView() {
        setActivityName(JigsawPuzzleListAct.class.getSimpleName());
        // On API 23 and above the status bar is made translucent, so the title bar is pushed down
        // by the status bar height to keep it from sitting under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            rl_title.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0);
        }
        MobclickAgent.onEvent(this,"JigsawPuzzleList");
        // With horizontal orientation the span count of 2 gives two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rv_classic.setLayoutManager(layoutManager);
        adapter = new JigsawPuzzleAdapter(this,list);
        rv_classic.setAdapter(adapter);
        // The initial classic templates come from temlateType_0, which matches the default
        // classicType of 0; the first ratio button is expected to look selected in the layout.
        for(int i = 0; i < ListUtils.temlateType_0.length; i++){
            setJigsawShowLists(ListUtils.temlateType_0[i]);
        }

        GridLayoutManager layoutManager2 = new GridLayoutManager(this,2);
        layoutManager2.setOrientation(GridLayoutManager.HORIZONTAL);
        rv_conscious.setLayoutManager(layoutManager2);
        halfConsciousAdapter = new HalfConsciousAdapter(this, arcList);
        rv_conscious.setAdapter(halfConsciousAdapter);
        for (int i = 0; i < ArcListUtils.temlateType.length; i++){
            setArcLists(ArcListUtils.temlateType[i]);
        }

        GridLayoutManager layoutManager3 = new GridLayoutManager(this,2);
        layoutManager3.setOrientation(GridLayoutManager.HORIZONTAL);
        rv_tilt.setLayoutManager(layoutManager3);
        tiltAdapter = new TiltAdapter(this, tiltList);
        rv_tilt.setAdapter(tiltAdapter);
        for (int i = 0; i < TiltListUtils.temlateType.length; i++){
            setTiltLists(TiltListUtils.temlateType[i]);
        }

        GridLayoutManager layoutManager4 = new GridLayoutManager(this,2);
        layoutManager4.setOrientation(GridLayoutManager.HORIZONTAL);
        rv_well.setLayoutManager(layoutManager4);
        wellAdapter = new HalfConsciousAdapter(this, wellList);
        rv_well.setAdapter(wellAdapter);
        // The well grid reuses setArcLists' layout logic through setArcListsWell, but it reads its
        // template indices from ArcListUtils.temlateTypeWall.
        for (int i = 0; i < ArcListUtils.temlateTypeWall.length; i++){
            setArcListsWell(ArcListUtils.temlateTypeWall[i]);
        }
    }

    /**
     * The adapters used below are assigned in setView, so they must exist before this runs.
     */
    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        tv_bl_jd_1.setOnClickListener(this);
        tv_bl_jd_2.setOnClickListener(this);
        tv_bl_jd_3.setOnClickListener(this);
        tv_bl_jd_4.setOnClickListener(this);
        tv_bl_jd_5.setOnClickListener(this);
        tv_bl_oblique_1.setOnClickListener(this);
        tv_bl_oblique_2.setOnClickListener(this);
        tv_bl_oblique_3.setOnClickListener(this);
        tv_bl_oblique_4.setOnClickListener(this);
        tv_bl_oblique_5.setOnClickListener(this);

        // The lambda's position parameter shadows the field, so this.position is needed to store
        // it; the count passed is the template's number of pieces, for example 4 for a four-cell
        // template.
        adapter.setItemClickListener((view, position) -> {
            type = 0;
            this.position = position;
            ImgUtils.getImagUrl(this,PictureMimeType.ofImage(),list.get(position).size(),false);
        });

        halfConsciousAdapter.setItemClickListener((view, position) -> {
            type = 1;
            this.position = position;
            ImgUtils.getImagUrl(this,PictureMimeType.ofImage(),arcList.get(position).size(),false);

        });

        tiltAdapter.setItemClickListener((view, position) -> {
            type = 2;
            this.position = position;
            ImgUtils.getImagUrl(this,PictureMimeType.ofImage(),tiltList.get(position).size(),false);
        });

        wellAdapter.setItemClickListener((view, position) -> {
            type = 3;
            this.position = position;
            ImgUtils.getImagUrl(this,PictureMimeType.ofImage(),wellList.get(position).size(),false);
        });
    }

    /**
     * The close icon ends the screen, the five classic buttons swap the whole classic template
     * set, and the five oblique buttons only switch the tilt adapter's mode without rebuilding
     * tiltList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                finish();
                break;
            // Each classic case follows the same order: it stores the ratio, tells the adapter,
            // calls setProportionClassic (which clears list and greys every button), highlights
            // the tapped button, and then refills list from the matching template table.
            case R.id.tv_bl_jd_1:
                classicType = 0;
                adapter.setClassicType(0);
                setProportionClassic();
                tv_bl_jd_1.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_jd_1.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                // Because setProportionClassic has just cleared list, the table's entries are
                // added again from index 0, so template indices in the grid restart at 0.
                for(int i = 0; i < ListUtils.temlateType_0.length; i++){
                    setJigsawShowLists(ListUtils.temlateType_0[i]);
                }
                break;
            case R.id.tv_bl_jd_2:
                classicType = 1;
                adapter.setClassicType(1);
                setProportionClassic();
                tv_bl_jd_2.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_jd_2.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                for(int i = 0; i < ListUtils.temlateType_1.length; i++){
                    setJigsawShowLists(ListUtils.temlateType_1[i]);
                }
                break;
            case R.id.tv_bl_jd_3:
                classicType = 2;
                adapter.setClassicType(2);
                setProportionClassic();
                tv_bl_jd_3.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_jd_3.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                for(int i = 0; i < ListUtils.temlateType_2.length; i++){
                    setJigsawShowLists(ListUtils.temlateType_2[i]);
                }
                break;
            case R.id.tv_bl_jd_4:
                classicType = 3;
                adapter.setClassicType(3);
                setProportionClassic();
                tv_bl_jd_4.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_jd_4.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                for(int i = 0; i < ListUtils.temlateType_3.length; i++){
                    setJigsawShowLists(ListUtils.temlateType_3[i]);
                }
                break;
            case R.id.tv_bl_jd_5:
                classicType = 4;
                adapter.setClassicType(4);
                setProportionClassic();
                tv_bl_jd_5.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_jd_5.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                for(int i = 0; i < ListUtils.temlateType_4.length; i++){
                    setJigsawShowLists(ListUtils.temlateType_4[i]);
                }
                break;
            // The oblique cases reset the five oblique buttons and highlight the tapped one;
            // tiltList keeps its contents, so only setTiltType changes what the grid shows.
            case R.id.tv_bl_oblique_1:
                obliqueType = 0;
                tiltAdapter.setTiltType(0);
                setProportionOblique();
                tv_bl_oblique_1.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_oblique_1.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.tv_bl_oblique_2:
                obliqueType = 1;
                tiltAdapter.setTiltType(1);
                setProportionOblique();
                tv_bl_oblique_2.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_oblique_2.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.tv_bl_oblique_3:
                obliqueType = 2;
                tiltAdapter.setTiltType(2);
                setProportionOblique();
                tv_bl_oblique_3.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_oblique_3.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.tv_bl_oblique_4:
                obliqueType = 3;
                tiltAdapter.setTiltType(3);
                setProportionOblique();
                tv_bl_oblique_4.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_oblique_4.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
            case R.id.tv_bl_oblique_5:
                obliqueType = 4;
                tiltAdapter.setTiltType(4);
                setProportionOblique();
                tv_bl_oblique_5.setTextColor(getResources().getColor(R.color.app_title));
                tv_bl_oblique_5.setBackground(getResources().getDrawable(R.drawable.shape_proportion_yes));
                break;
        }
    }

    /**
     * Relies on type and position having been set by the last item click; both keep their values
     * until another item is tapped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = new Bundle();
        // Each picked media item is reduced to its path string before the extras for the editor
        // are assembled.
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        // Any other result, such as a cancelled picker, starts nothing.
        if (RESULT_OK == resultCode){
            switch (requestCode){
                // Only the picture selector's request code is handled; any other request code
                // falls through and starts nothing.
                case PictureConfig.CHOOSE_REQUEST:
                    ArrayList<String> imgPathList = new ArrayList<>();
                    for (LocalMedia media : images) {
                        imgPathList.add(media.getPath());
                    }
                    if(type == 0){
                        // Repeat the selected images to fill every cell of the template
                        ArrayList<String> imgPathList2 = new ArrayList<>();
                        // For example, two picked images a and b for a three-cell template give a,
                        // b, a, so the list has exactly one path per cell.
                        for(int b = 0; b < list.get(position).size(); b++){
                            imgPathList2.add(imgPathList.get(b % imgPathList.size()));
                        }
                        bundle.putStringArrayList("imgPathList", imgPathList2);
                        bundle.putInt("proportionType", classicType);
                        // The classic editor receives the template's piece list along with the
                        // ratio index chosen by the classic buttons.
                        bundle.putSerializable("JigsawShow", list.get(position));
                        startIntent(ImgEditAct.class,bundle);
                    }else if(type == 1){
                        bundle.putStringArrayList("imgPathList", imgPathList);
                        bundle.putInt("proportionType", 0);
                        bundle.putSerializable("entityList", arcList.get(position));
                        startIntent(ArcAct.class,bundle);
                    }else if(type == 2){
                        // As in the classic branch, paths are repeated in turn until there is one
                        // per tilt piece, and the oblique ratio is sent as proportionType.
                        ArrayList<String> imgPathList2 = new ArrayList<>();
                        for(int b = 0; b < tiltList.get(position).size(); b++){
                            imgPathList2.add(imgPathList.get(b % imgPathList.size()));
                        }
                        bundle.putStringArrayList("imgPathList", imgPathList2);
                        bundle.putInt("proportionType", obliqueType);
                        bundle.putSerializable("entityList", tiltList.get(position));
                        startIntent(TiltAct.class,bundle);
                    }else if(type == 3){
                        bundle.putStringArrayList("imgPathList", imgPathList);
                        bundle.putInt("proportionType", 0);
                        bundle.putSerializable("entityList", wellList.get(position));
                        startIntent(ArcAct.class,bundle);
                    }
                    break;
            }
        }
    }

    /**
     * position is a template index into ModelListUtils.model; each row of that table holds one
     * value per piece, so row 0's length sets the piece count and index k picks a piece across all
     * rows.
     */
    private void setJigsawShowLists(int position){
        ArrayList<JigsawShowEntity> lists = new ArrayList<>();
        for(int k = 0; k < ModelListUtils.model[position][0].length; k++){
            JigsawShowEntity entity = new JigsawShowEntity();
            entity.startXRatio = ModelListUtils.model[position][0][k];
            entity.startYRatio = ModelListUtils.model[position][1][k];
            entity.widthRatio = ModelListUtils.model[position][2][k];
            entity.heightRatio = ModelListUtils.model[position][3][k];
            // The four edge flags are stored as numbers in the table, and only an exact value of 1
            // becomes true.
            entity.leftMorP = ModelListUtils.model[position][5][k] == 1;
            entity.reghtMorP = ModelListUtils.model[position][6][k] == 1;
            entity.topMorP = ModelListUtils.model[position][7][k] == 1;
            entity.bottomMorP = ModelListUtils.model[position][8][k] == 1;
            // margin and padding are cast to int, so any fractional part is dropped (for example
            // 2.9 becomes 2).
            entity.margin = (int)ModelListUtils.model[position][9][k];
            entity.podding = (int)ModelListUtils.model[position][10][k];
            // The corner rounding comes from row 4, column 0, so every piece of a template shares
            // one value.
            entity.filletRatio = ModelListUtils.model[position][4][0];
            // The template index is kept on each piece so the adapter and editor can tell which
            // template it belongs to.
            entity.type = position;
            lists.add(entity);
        }
        list.add(lists);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one ArcEntity per shape k of template position, keeping its x and y points twice:
     * once scaled to screen pixels and once as raw table values for the thumbnail.
     */
    private void setArcLists(int position){
        ArrayList<ArcEntity> lists = new ArrayList<>();
        // Scale from the 0-to-720 table coordinate range to the usable width (display width minus
        // dip2px(20)); if that width is 1020 px, pX is 1020/720, about 1.4167, and a table value
        // of 360 maps to 510.
        float pX = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(20))/720.0f;
        for(int k = 0; k < ArcModelUtils.model[position].length; k++){
            ArcEntity entity = new ArcEntity();
            entity.margin = 0;
            entity.podding = 0;
            for(double a : ArcModelUtils.model[position][k][0]){
                if(a == 0){
                    entity.afterXList.add(0);
                }else if(a == 720){
                    entity.afterXList.add((AppApplication.getDisplayWidth() - CommonUtils.dip2px(20)));
                }else{
                    entity.afterXList.add((int)(a * pX));
                }
                entity.afterExhibitionXList.add((int)a);
            }
            // y values are scaled by the same width-based pX, so the template is laid out inside a
            // square that is as tall as it is wide.
            for(double b : ArcModelUtils.model[position][k][1]){
                if(b == 0){
                    entity.afterYList.add(0);
                }else if(b == 720){
                    entity.afterYList.add((AppApplication.getDisplayWidth() - CommonUtils.dip2px(20)));
                }else{
                    entity.afterYList.add((int)(b * pX));
                }
                entity.afterExhibitionYList.add((int)b);
            }
            // Rows 2 to 4 of each shape are copied only as truncated integers, with no screen
            // scaling.
            for(double c : ArcModelUtils.model[position][k][2]){
                entity.afterExternalTList.add((int)c);
            }
            for(double d : ArcModelUtils.model[position][k][3]){
                entity.afterWithinTList.add((int)d);
            }
            for(double e : ArcModelUtils.model[position][k][4]){
                entity.afterWithinTsList.add((int)e);
            }
            lists.add(entity);
        }
        arcList.add(lists);
        halfConsciousAdapter.notifyDataSetChanged();
    }

    /**
     * Each tilt piece reads 18 per-piece rows (box ratios, four corner x and y offsets, edge
     * flags, margin, padding) plus neighbour tables in rows 18 to 25.
     */
    private void setTiltLists(int position){
        ArrayList<TiltShowEntity> lists = new ArrayList<>();
        for(int k = 0; k < TiltModelUtils.model[position][0].length; k++){
            TiltShowEntity entity = new TiltShowEntity();
            entity.startXRatio = TiltModelUtils.model[position][0][k];
            entity.startYRatio = TiltModelUtils.model[position][1][k];
            entity.widthRatio = TiltModelUtils.model[position][2][k];
            entity.heightRatio = TiltModelUtils.model[position][3][k];
            entity.leftTX0 = TiltModelUtils.model[position][4][k];
            entity.rightTX0 = TiltModelUtils.model[position][5][k];
            entity.leftBX0 = TiltModelUtils.model[position][6][k];
            entity.rightBX0 = TiltModelUtils.model[position][7][k];
            entity.leftTY0 = TiltModelUtils.model[position][8][k];
            entity.rightTY0 = TiltModelUtils.model[position][9][k];
            entity.leftBY0 = TiltModelUtils.model[position][10][k];
            entity.rightBY0 = TiltModelUtils.model[position][11][k];
            // Rows 12 to 17 are read inside a try block, so if a template's table is too short for
            // them, the exception is swallowed, the remaining fields keep their defaults, and the
            // piece is still added.
            try{
                entity.leftMorP = TiltModelUtils.model[position][12][k] == 1;
                entity.reghtMorP = TiltModelUtils.model[position][13][k] == 1;
                entity.topMorP = TiltModelUtils.model[position][14][k] == 1;
                entity.bottomMorP = TiltModelUtils.model[position][15][k] == 1;
                entity.margin = (int)TiltModelUtils.model[position][16][k];
                entity.podding = (int)TiltModelUtils.model[position][17][k];
            }catch (Exception e){
                e.fillInStackTrace();
            }

            //L旁边图片位置
            for(int b = 0; b < TiltModelUtils.model[position][18].length; b++){
                // Each neighbour entry packs two indices as a decimal number: the tens part is the
                // piece it belongs to and the last digit is the neighbouring piece, so 12 attaches
                // neighbour 2 to piece 1, and only neighbours 0 to 9 can be expressed.
                if(((int)TiltModelUtils.model[position][18][b]) / 10 == k){
                    entity.leftPosition.add((int)(TiltModelUtils.model[position][18][b] % 10));
                    //L旁边图片是否相同
                    entity.leftIsSame.add((int)(TiltModelUtils.model[position][22][b] % 10));
                }
            }
            //T旁边图片位置
            for(int b = 0; b < TiltModelUtils.model[position][19].length; b++){
                // Same decoding for the top edge: entries whose tens part equals k add their last
                // digit to topPosition and the matching row 23 digit to topIsSame.
                if(((int)TiltModelUtils.model[position][19][b]) / 10 == k){
                    entity.topPosition.add((int)(TiltModelUtils.model[position][19][b] % 10));
                    entity.topIsSame.add((int)(TiltModelUtils.model[position][23][b] % 10));
                }

            }
            //R旁边图片位置
            for(int b = 0; b < TiltModelUtils.model[position][20].length; b++){
                // Right-edge neighbours come from row 20, paired with row 24.
                if(((int)TiltModelUtils.model[position][20][b]) / 10 == k){
                    entity.rightPosition.add((int)(TiltModelUtils.model[position][20][b] % 10));
                    entity.rightIsSame.add((int)(TiltModelUtils.model[position][24][b] % 10));
                }
            }
            //B旁边图片位置
            for(int b = 0; b < TiltModelUtils.model[position][21].length; b++){
                // Bottom-edge neighbours come from row 21, paired with row 25; a piece with no
                // matching entries gets empty lists for that edge.
                if(((int)TiltModelUtils.model[position][21][b]) / 10 == k){
                    entity.bottomPosition.add((int)(TiltModelUtils.model[position][21][b] % 10));
                    entity.bottomIsSame.add((int)(TiltModelUtils.model[position][25][b] % 10));
                }
            }
            lists.add(entity);
        }
        // The adapter is refreshed after each template is added, so a loop over N templates
        // triggers N refreshes.
        tiltList.add(lists);
        tiltAdapter.notifyDataSetChanged();
    }

    /**
     * Builds well templates with the same steps as setArcLists and the same ArcModelUtils table;
     * only the destination list and adapter differ.
     */
    private void setArcListsWell(int position){
        ArrayList<ArcEntity> lists = new ArrayList<>();
        // The same width-based scale as in setArcLists: table value 720 equals the usable width,
        // and 0 stays 0.
        float pX = (AppApplication.getDisplayWidth() - CommonUtils.dip2px(20))/720.0f;
        for(int k = 0; k < ArcModelUtils.model[position].length; k++){
            ArcEntity entity = new ArcEntity();
            entity.margin = 0;
            entity.podding = 0;
            for(double a : ArcModelUtils.model[position][k][0]){
                if(a == 0){
                    entity.afterXList.add(0);
                }else if(a == 720){
                    entity.afterXList.add((AppApplication.getDisplayWidth() - CommonUtils.dip2px(20)));
                }else{
                    entity.afterXList.add((int)(a * pX));
                }
                entity.afterExhibitionXList.add((int)a);
            }
            for(double b : ArcModelUtils.model[position][k][1]){
                if(b == 0){
                    entity.afterYList.add(0);
                }else if(b == 720){
                    entity.afterYList.add((AppApplication.getDisplayWidth() - CommonUtils.dip2px(20)));
                }else{
                    entity.afterYList.add((int)(b * pX));
                }
                entity.afterExhibitionYList.add((int)b);
            }
            for(double c : ArcModelUtils.model[position][k][2]){
                entity.afterExternalTList.add((int)c);
            }
            for(double d : ArcModelUtils.model[position][k][3]){
                entity.afterWithinTList.add((int)d);
            }
            for(double e : ArcModelUtils.model[position][k][4]){
                entity.afterWithinTsList.add((int)e);
            }
            lists.add(entity);
        }
        // The caller's index comes from ArcListUtils.temlateTypeWall, so each entry here is the
        // ArcModelUtils template that index selects.
        wellList.add(lists);
        wellAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the classic template list as well as resetting the button styles, so the caller must
     * refill list afterwards; the grid refreshes only when the next setJigsawShowLists call
     * notifies the adapter.
     */
    public void setProportionClassic(){
        list.clear();
        tv_bl_jd_1.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_jd_2.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_jd_3.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_jd_4.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_jd_5.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_jd_1.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_jd_2.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_jd_3.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_jd_4.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_jd_5.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
    }

    /**
     * Unlike setProportionClassic, this only restyles the five oblique buttons to the unselected
     * look and leaves tiltList untouched.
     */
    public void setProportionOblique(){
        tv_bl_oblique_1.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_oblique_2.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_oblique_3.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_oblique_4.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_oblique_5.setTextColor(getResources().getColor(R.color.gray_text));
        tv_bl_oblique_1.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_oblique_2.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_oblique_3.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_oblique_4.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
        tv_bl_oblique_5.setBackground(getResources().getDrawable(R.drawable.shape_proportion_no));
    }
}
