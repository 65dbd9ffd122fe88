/*
 * A fragment whose layout fragment_watermark is inflated and bound with ButterKnife. setListener,
 * setView, onClick and the lifecycle overrides add nothing beyond the base behaviour.
 * requestReadSdKPermission checks three runtime permissions and, if any is missing, asks for all
 * three with request code 3. onRequestPermissionsResult switches on that same code.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.lormevio.commont.base.BaseFragment;
import com.lormevio.watermarkpunchcamera.R;

import java.util.Objects;

public class WatermarkFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected View initView(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_watermark, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = new Bundle();
        PictureSelector.obtainMultipleResult(data);
    }

    /**
     * Returns true only when all three permissions are already granted. Otherwise it starts the
     * request and returns false at once, so the caller learns the user's answer only through the
     * permission-result callback. The first getContext() and getActivity() pass through
     * Objects.requireNonNull, so calling this while the fragment is detached throws
     * NullPointerException.
     */
    public boolean requestReadSdKPermission() {
        final String[] PERMISSION_GROUP_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        //检查权限是否被授权，PackageManager.PERMISSION_GRANTED表示同意授权
        boolean permission1 = ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), PERMISSION_GROUP_STORAGE[0]) != PackageManager.PERMISSION_GRANTED;
        boolean permission2 = ActivityCompat.checkSelfPermission(getContext(), PERMISSION_GROUP_STORAGE[1]) != PackageManager.PERMISSION_GRANTED;
        boolean permission3 = ActivityCompat.checkSelfPermission(getContext(), PERMISSION_GROUP_STORAGE[2]) != PackageManager.PERMISSION_GRANTED;
        // A single missing permission triggers a request for the whole group, including
        // permissions that are already granted.
        if (permission1 || permission2 || permission3) {
            //进行权限请求
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), PERMISSION_GROUP_STORAGE, 3);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base implementation runs first; only request code 3 is then examined here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                for (int i = 0; i < permissions.length; i++) {
                    int grantResult = grantResults[i];
                }
                break;
        }
    }
}
