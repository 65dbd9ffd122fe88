/*
 * Hosts a tabbed pager of TemplateFragment pages, one page for each template category fetched by
 * TemplatePresenter. setView shows a loading dialog and requests the templates. The presenter
 * answers through setTemplate, which fills fragmentList and tabIndicators; then, on the UI thread,
 * it attaches ContentPagerAdapter, links the tab strip and hides the loading dialog. Activity and
 * permission results are forwarded to the page currently shown. requestReadSdKPermission checks
 * storage and camera access and, when anything is missing, requests it with code 2, the only code
 * that onRequestPermissionsResult forwards.
 */
package com.lormevio.watermarkpunchcamera.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevio.commont.base.BaseFragment;
import com.lormevio.commont.utils.StatusBarUtil;
import com.lormevio.watermarkpunchcamera.R;
import com.lormevio.watermarkpunchcamera.contract.TemplateContract;
import com.lormevio.watermarkpunchcamera.entity.TemplateGetEntity;
import com.lormevio.watermarkpunchcamera.presenter.TemplatePresenter;
import com.lormevio.watermarkpunchcamera.ui.HomeAct;
import com.lormevio.watermarkpunchcamera.ui.dialog.LoadingSDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FindFragment extends BaseFragment implements View.OnClickListener, TemplateContract.View {

    @BindView(R.id.main_smart_tab)
    SmartTabLayout mainSmartTab;
    @BindView(R.id.main_vp_poster)
    ViewPager mainVpPoster;
    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    private TemplatePresenter presenter;

    private ContentPagerAdapter contentPagerAdapter;
    private LoadingSDialog loadingSDialog;

    @Override
    protected View initView(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_find, container, false);
        // Fills the @BindView fields from this view. setView uses those fields, so it depends on
        // this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setView() {

        // On API 23 and above, the title bar gets top padding equal to the status bar height so
        // that it sits below the status bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            rl_title.setPadding(
                    0, StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity())),
                    0, 0);
        }

        // The presenter reports back to this fragment as its TemplateContract.View, through
        // setTemplate or setError.
        presenter = new TemplatePresenter(this);

        loadingSDialog = new LoadingSDialog(getActivity());
        // The loading dialog stays up until setTemplate dismisses it on the UI thread.
        loadingSDialog.show();
        presenter.getTemplate("1");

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
    public void setError() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default: {
                break;
            }
        }
    }

    @Override
    public void setTemplate(TemplateGetEntity entity) {

        // Each entry adds a title and a page at the same index, which keeps getPageTitle(i) and
        // getItem(i) in step. Each call appends, so a second response would add every category
        // again after the first set.
        for (int i = 0; i < entity.filterList.size(); i++) {
            tabIndicators.add(entity.filterList.get(i).title);
            // The cast requires the host activity to be a HomeAct; any other host throws
            // ClassCastException here.
            TemplateFragment templateFragment = TemplateFragment.newInstance((HomeAct) getActivity(), i, entity.filterList.get(i).id, null);
            fragmentList.add(templateFragment);
        }

        // Only the view work is moved to the UI thread, so it behaves the same whichever thread
        // the presenter calls from.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {

            contentPagerAdapter = new ContentPagerAdapter(getChildFragmentManager());
            mainVpPoster.setAdapter(contentPagerAdapter);
            // Keeps one page on each side of the current page alive.
            mainVpPoster.setOffscreenPageLimit(1);
            mainSmartTab.setViewPager(mainVpPoster);
            cv_title.setVisibility(View.VISIBLE);
            if (loadingSDialog != null) {
                loadingSDialog.dismiss();
            }
        });


    }

    @Override
    public void setTemplateB(TemplateGetEntity entity) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed only to the fragment on the current page. While fragmentList is
        // still empty, nothing is passed.
        if (!fragmentList.isEmpty() && fragmentList.get(mainVpPoster.getCurrentItem())!= null) {
            fragmentList.get(mainVpPoster.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2 is the request code that requestReadSdKPermission uses; results for any other code are
        // not forwarded.
        if (requestCode == 2) {
            if (!fragmentList.isEmpty() && fragmentList.get(mainVpPoster.getCurrentItem())!= null) {
                fragmentList.get(mainVpPoster.getCurrentItem()).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {

    }

    /**
     * Serves pages and titles by position straight from the outer lists. The page count comes from
     * fragmentList, so tabIndicators must hold at least as many entries.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    /**
     * Both lists are empty until setTemplate fills them, and the result forwarders check for that
     * before indexing by the current page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabIndicators = new ArrayList<>();

    /**
     * 请求存储与相机权限
     */
    public boolean requestReadSdKPermission() {
        // requireNonNull throws if the fragment is not attached to a context.
        int a = ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int b = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int c = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        // Returns true only when all three permissions are granted. If any one is missing, all
        // three are requested and false is returned at once, because the user's answer arrives
        // later as a permission result with code 2.
        if (a != PackageManager.PERMISSION_GRANTED || b != PackageManager.PERMISSION_GRANTED || c != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    Objects.requireNonNull(getActivity()),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    2
            );
            return false;
        }
        return true;
    }
}
