package com.lormevio.watermarkpunchcamera.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lormevio.commont.utils.StringUtils;
import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.notification.Notification;
import com.lormevio.commont.utils.EndBitmapUtils;
import com.lormevio.commont.utils.FileUtils;
import com.lormevio.commont.utils.ImgUtils;
import com.lormevio.commont.utils.ListSetUtils;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.entity.SignEntity;
import com.lormevio.watermarkpunchcamera.entity.SignsEntity;
import com.lormevio.watermarkpunchcamera.ui.adapter.SignAdapter;
import com.lormevio.watermarkpunchcamera.ui.adapter.SignsAdapter;
import com.lormevio.watermarkpunchcamera.ui.dialog.SpeedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SignSetAct extends BaseActivity implements View.OnClickListener {

    //标题
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    //列表
    @BindView(R.id.rv_local)
    RecyclerView rv_local;
    @BindView(R.id.rv_sign_local)
    RecyclerView rv_sign_local;
    //水印
    private SignAdapter adapter;
    //水印列表
    private SignsAdapter signsAdapter;
    private ArrayList<SignEntity> signList = new ArrayList<>();
    //水印列表
    private ArrayList<SignsEntity> signsList = new ArrayList<>();
    //操作按钮
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_choice)
    TextView tv_choice;

    //类型
    private int type = -1;
    //位置
    private int position = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sign_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setActivityName(SignSetAct.class.getSimpleName());
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            //设置边距，防止重叠
            rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        //设置配置的水印
        StaggeredGridLayoutManager scrollManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rv_sign_local.setLayoutManager(scrollManager);
        int width = AppApplication.getDisplayWidth() / 5;
        adapter = new SignAdapter(this, signList, width);
        rv_sign_local.setAdapter(adapter);

        //设置水印
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rv_local.setLayoutManager(manager);
        signsAdapter = new SignsAdapter(this, signsList, width);
        rv_local.setAdapter(signsAdapter);

        for (int i = 0; i < ListSetUtils.signId.length; i++) {
            SignsEntity entity = new SignsEntity();
            entity.imgId = ListSetUtils.signId[i];
            if (i == AppApplication.get("signItem", -1)) {
                entity.isChoice = 1;
            }
            entity.isYC = 0;
            signsList.add(entity);
        }
        signsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        img_close.setOnClickListener(this);
        tv_choice.setOnClickListener(this);
        adapter.setBgItemClickListener((view, position, nameEntity) -> {
            if (view.getId() == R.id.img_close) {
                type = -1;
                this.position = 0;
                FileUtils.deleteFile(signList.get(position).imgPath);
                signList.remove(position);
                //存入
                AppApplication.set("signJson", new Gson().toJson(signList));
                adapter.notifyDataSetChanged();
            } else {
                if (position == 0) {
                    //选择本地图片
                    ImgUtils.getImagUrl(this, PictureMimeType.ofImage(), 1, true);
                } else {
                    type = 1;
                    this.position = position;
                    for (int i = 1; i < signList.size(); i++) {
                        signList.get(i).isChoice = 0;
                    }
                    signList.get(position).isChoice = 1;
                    adapter.notifyDataSetChanged();

                    for (int i = 0; i < signsList.size(); i++) {
                        signsList.get(i).isChoice = 0;
                    }
                    signsAdapter.notifyDataSetChanged();
                }
            }
        });
        //自定义的配置
        signsAdapter.setBgItemClickListener((view, position, nameEntity) -> {
            SpeedDialog dialog = new SpeedDialog(this);
            if (position == 0 || position == 2 || position == 3) {
                dialog.setInfo("水印通");
            } else {
                dialog.setInfo("水印通");
            }
            dialog.setHint("请输入水印内容");
            dialog.showDialog();
            dialog.setOnButtonClickChangeListenr(text -> {
                if (position == 0 || position == 2 || position == 3) {
                    if (text.length() != 4) {
                        Notification.showToastMsg("当前输入内容长度必须为4位");
                        return;
                    }
                } else {
                    if (text.length() != 6) {
                        Notification.showToastMsg("当前输入内容长度必须为6位");
                        return;
                    }
                }
                createDlg();
                new Thread(() -> {
                    File file = new File(getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image");
                    if (!file.exists()) {
                        //if path not have created it
                        file.mkdirs();
                    }
                    long timeLong = System.currentTimeMillis();
                    String sPath = getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image" + File.separator + timeLong + "_save.png";
                    //绘制水印并保存
                    String outPath = FileUtils.saveBitmapCamera(EndBitmapUtils.onSaveBitmap(position, text), sPath);
                    runOnUiThread(() -> {
                        onSetList(outPath);
                    });
                    closeDlg();
                }).start();
            });
        });
        // A long press on a built-in stamp opens the stamp editor in that stamp's style; its
        // result comes back under 201.
        rv_local.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(v -> {
                    Intent intent = new Intent(SignSetAct.this, RightWatermarkAct.class);
                    intent.putExtra("type", rv_local.getChildAdapterPosition(v));
                    startActivityForResult(intent, 201);
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choice://选择的水印
                //返回选择结果
                if (type == -1) {
                    Notification.showToastMsg("请选择水印");
                    return;
                }
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("imgPath", signList.get(position).imgPath);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("imgId", signsList.get(position).imgId);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        signList.clear();
        //第一步读取列表
        String signJson = AppApplication.get("signJson", "");
        if (TextUtils.isEmpty(signJson)) {
            SignEntity entity = new SignEntity();
            entity.imgPath = "no";
            entity.isChoice = 0;
            signList.add(entity);
        } else {
            try {
                JSONArray jsonObject = new JSONArray(signJson);
                for (int i = 0; i < jsonObject.length(); i++) {
                    SignEntity entity = new SignEntity();
                    entity.fromJson(jsonObject.optString(i));
                    signList.add(entity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://裁剪回调
                    onSetList(localMedia.get(0).getCutPath());
                    break;
                case 201:
                    onSetList(data.getStringExtra("outPath"));
                    break;
            }
        }
    }

    //设置存入水印列表
    public void onSetList(String path) {
        if (FileUtils.isPicture(path)) {
            File file = new File(path);
            //存入
            try {
                File file1 = new File(getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image");
                if (!file1.exists()) {
                    //if path not have created it
                    file1.mkdirs();
                }
                long timeLong = System.currentTimeMillis();
                String path1 = getFilesDir() + File.separator + StringUtils.sign_image + File.separator + "image" + File.separator + timeLong + "_" + file.getName();
                FileUtils.copyFile(file, new File(path1));
                SignEntity entity = new SignEntity();
                entity.imgPath = path1;
                signList.add(1, entity);
                if (type == 1) {
                    position++;
                }
                adapter.notifyDataSetChanged();
                //存入
                AppApplication.set("signJson", new Gson().toJson(signList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
