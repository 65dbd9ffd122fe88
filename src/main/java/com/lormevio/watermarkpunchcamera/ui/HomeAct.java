/*
 * Hosts the app's main screen: a bottom bar with home, shot and my tabs over a fragment container,
 * plus an rl_ps view that behaves like the shot tab. setView runs the startup sequence: the
 * privacy dialog on first launch or the analytics, SDK and download-manager setup otherwise, then
 * the storage folders, the initial HomeFragment and a login refresh; setListener routes taps to
 * onClick. Tab switches go through hideFrag, which hides both tab fragments before one is shown
 * again, while typeFragment records the visible tab so onActivityResult reaches only that
 * fragment. Permission results are dispatched by request code to the fragment that asked, or
 * handled here to open the camera or run the SDK setup.
 */
package com.lormevio.watermarkpunchcamera.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.commont.base.BaseActivity;
import com.lormevio.commont.base.dialog.BaseDialog;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.AppApplication;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.config.AppConfig;
import com.lormevio.watermarkpunchcamera.entity.UserEntity;
import com.lormevio.watermarkpunchcamera.interf.OnRequestChangeListener;
import com.lormevio.watermarkpunchcamera.model.LoginModel;
import com.lormevio.watermarkpunchcamera.ui.dialog.PrivacyPolicyDialog;
import com.lormevio.watermarkpunchcamera.ui.fragment.FindFragment;
import com.lormevio.watermarkpunchcamera.ui.fragment.HomeFragment;
import com.lormevio.watermarkpunchcamera.ui.fragment.MyFragment;
import com.lormevio.watermarkpunchcamera.ui.fragment.WatermarkFragment;

import java.io.File;
import java.util.List;

public class HomeAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_shot)
    LinearLayout ll_shot;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.fl_tabs_content)
    FrameLayout fl_tabs_content;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.img_home)
    ImageView img_home;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.img_my)
    ImageView img_my;
    @BindView(R.id.rl_ps)
    RelativeLayout rl_ps;

    /**
     * Kept so each tab switch can start a new transaction; fragmentTransaction is replaced before
     * every commit because a transaction may be committed only once.
     */
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * homeFragment is created and added once in setView, while myFragment stays null until the my
     * tab is first tapped, is added then, and is only shown afterwards.
     */
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    /**
     * Index of the visible tab read by onActivityResult: this class assigns only 0 for home and 3
     * for my, while 1 and 2 correspond to FindFragment and WatermarkFragment there.
     */
    private int typeFragment = 0;

    @Override
    protected void initView() {
        // The layout must be set before binding, otherwise ButterKnife cannot find the required
        // ids and fails.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        AppApplication.saveDisplaySize(HomeAct.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.StatusBarLightMode(this, true);
        }

        // The flag defaults to true, so the first launch shows the privacy dialog; accepting it
        // stores false, and later launches take the else branch instead.
        boolean isInstall = AppApplication.get("is_installed", true);
        if (isInstall) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.setOnButtonClickChangeListenr(mOnPrivacyPolicyDialogClickListener);
            privacyPolicyDialog.showDialog();
        } else {
            // requestReadSdKPermissionS returns true unconditionally, so the three initializations
            // and the is_info flag always follow here.
            if (this.requestReadSdKPermissionS()) {
                AppApplication.getInstance().initUMAnalytics();
                AppApplication.getInstance().initUMengSdk();
                AppApplication.getInstance().initFileDownloadManager();
                AppApplication.set("is_info", true);
            }
        }

        // mkdirs also creates any missing parent folders; its boolean result is not checked.
        File file = new File(AppConfig.VIDEO_PATH_T);
        if (!file.exists()) {//新建文件夹
            file.mkdirs();
        }
        // Folder named MinImage inside the app's private files directory.
        String pathImage = getFilesDir() + File.separator + "MinImage";
        File fileImage = new File(pathImage);
        if (!fileImage.exists()) {//新建文件夹
            fileImage.mkdirs();
        }

        // Home is the starting tab and is added only here; later switches just hide or show it.
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        homeFragment = new HomeFragment();
        fragmentTransaction.add(R.id.fl_tabs_content, homeFragment).commit();

        // The refresh outcome is not used here, since all three callbacks are empty.
        LoginModel loginModel = new LoginModel();
        loginModel.refresh(new OnRequestChangeListener<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void setListener() {
        ll_home.setOnClickListener(this);
        ll_shot.setOnClickListener(this);
        ll_my.setOnClickListener(this);
        rl_ps.setOnClickListener(this);
    }

    /**
     * Privacy dialog buttons: cancel closes the activity, sure performs the same setup as a
     * returning launch and stores is_installed as false so the dialog is skipped next time, and
     * neutral does nothing.
     */
    private BaseDialog.OnButtonClickChangeListener mOnPrivacyPolicyDialogClickListener =
            new BaseDialog.OnButtonClickChangeListener() {
                @Override
                public void onClickCancel() {
                    finish();
                }

                @Override
                public void onClickSure() {
                    if (HomeAct.this.requestReadSdKPermissionS()) {
                        AppApplication.getInstance().initUMAnalytics();
                        AppApplication.getInstance().initUMengSdk();
                        AppApplication.getInstance().initFileDownloadManager();
                        AppApplication.set("is_info", true);
                    }
                    AppApplication.set("is_installed", false);
                }

                @Override
                public void onClickNeutral() {
                }
            };

    /**
     * Returns true only when write and read external storage, camera and record-audio are all
     * granted; otherwise it asks for all four under request code 5 and returns false, and
     * onRequestPermissionsResult later opens CameraAct if every one is granted.
     */
    public boolean requestReadSdKPermission() {
        int checkCallPhonePermissionS = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkCallPhonePermissionR = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkCallPhonePermissionCA = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int checkCallPhonePermissionRA = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (checkCallPhonePermissionS != PackageManager.PERMISSION_GRANTED ||
                checkCallPhonePermissionR != PackageManager.PERMISSION_GRANTED ||
                checkCallPhonePermissionCA != PackageManager.PERMISSION_GRANTED ||
                checkCallPhonePermissionRA != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO},
                    5);
            return false;
        }
        return true;
    }

    /**
     * Returns true without checking any permission.
     */
    public boolean requestReadSdKPermissionS() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets both tabs to the gray state and hides their fragments, then highlights home
            // and shows homeFragment in a fresh transaction.
            case R.id.ll_home:
                hideFrag();
                img_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_item_yes));
                tv_home.setTextColor(getResources().getColor(R.color.black_text));
                fragmentTransaction = supportFragmentManager.beginTransaction();
                typeFragment = 0;
                fragmentTransaction.show(homeFragment).commit();
                break;
            // A user who is not logged in is sent to SettingAct instead of the camera, and the
            // early return skips the permission check.
            case R.id.ll_shot:
            case R.id.rl_ps:
                if (!UserEntity.isLogin()) {
                    startIntent(SettingAct.class);
                    return;
                }
                // When permissions are missing, the request with code 5 has been sent and the
                // camera opens later from the result callback.
                if (this.requestReadSdKPermission()) {
                    startIntent(CameraAct.class);
                }
                break;
            case R.id.ll_my:
                hideFrag();
                img_my.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_item_yes));
                tv_my.setTextColor(getResources().getColor(R.color.black_text));
                fragmentTransaction = supportFragmentManager.beginTransaction();
                typeFragment = 3;
                // The first tap adds MyFragment to the container; later taps only show the
                // existing instance.
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.fl_tabs_content, myFragment).commit();
                } else
                    fragmentTransaction.show(myFragment).commit();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 to 4 go to the first attached fragment of the matching type (1 and 2 to
        // HomeFragment, 3 to WatermarkFragment, 4 to MyFragment), and each branch returns whether
        // or not one is found.
        if (requestCode == 1) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof HomeFragment) {
                    fragments.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
            }
            return;
        }
        if (requestCode == 2) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof HomeFragment) {
                    fragments.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
            }
            return;
        }
        if (requestCode == 3) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof WatermarkFragment) {
                    fragments.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
            }
            return;
        }
        if (requestCode == 4) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MyFragment) {
                    fragments.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
                }
            }
            return;
        }

        // Code 6 runs the analytics, SDK and download-manager setup when no result equals -1
        // (PERMISSION_DENIED); any other code, such as 5 from requestReadSdKPermission, opens
        // CameraAct under the same check, so results {0, 0, -1, 0} leave hasAllGranted false and
        // nothing happens.
        if (requestCode == 6) {
            boolean hasAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == -1) {
                    hasAllGranted = false;
                }
            }
            if (hasAllGranted) {
                AppApplication.getInstance().initUMAnalytics();
                AppApplication.getInstance().initUMengSdk();
                AppApplication.getInstance().initFileDownloadManager();
                AppApplication.set("is_info", true);
            }
        } else {
            boolean hasAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == -1) {
                    hasAllGranted = false;
                }
            }
            if (hasAllGranted) {
                startIntent(CameraAct.class);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment is checked, but only the one whose type matches typeFragment
        // receives the result; with typeFragment 3 only MyFragment gets it, even while
        // HomeFragment is still attached.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof HomeFragment) {
                if (typeFragment == 0)
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
            } else if (fragments.get(i) instanceof FindFragment) {
                if (typeFragment == 1)
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
            } else if (fragments.get(i) instanceof WatermarkFragment) {
                if (typeFragment == 2)
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
            } else if (fragments.get(i) instanceof MyFragment) {
                if (typeFragment == 3)
                    fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // 隐藏fragment
    private void hideFrag() {
        // 恢复所有底部显示按钮
        img_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_item_no));
        img_my.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_item_no));

        tv_home.setTextColor(getResources().getColor(R.color.gray_text));
        tv_my.setTextColor(getResources().getColor(R.color.gray_text));

        // Hiding uses its own transaction, committed before onClick begins the show transaction;
        // fragments that are null or not yet added are skipped.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null && myFragment.isAdded()) {
            transaction.hide(myFragment);
        }
        transaction.commit();
    }
}
