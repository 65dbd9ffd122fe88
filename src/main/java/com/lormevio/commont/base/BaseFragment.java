package com.lormevio.commont.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments: onCreateView returns initView(container), then setView and
 * setListener run.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(container);
        setView();
        setListener();
        return view;
    }

    protected abstract View initView(ViewGroup container);

    protected abstract void setView();

    protected abstract void setListener();

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void createDlg() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).createDlg();
        }
    }

    public void closeDlg() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).closeDlg();
        }
    }
}
