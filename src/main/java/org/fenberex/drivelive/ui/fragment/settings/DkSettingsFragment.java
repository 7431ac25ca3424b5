/*
 * Shows the settings menu and handles taps on its rows. Each tap records an analytics event, then
 * does one of three things: puts a content fragment owned by the hosting DkSettingsActivity into
 * the activity's content container, opens the cache-clear or exit dialog, or finishes the
 * activity. Before a fragment is put in, the whole back stack is cleared, so the chosen screen
 * never sits above earlier ones. The cache-size label is computed by getCacheSize when the
 * fragment starts, and again through RefreshCacheSizeCallback after the clear dialog reports.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.fenberex.drivelive.ui.clearcache.CacheClearDialog;
import org.fenberex.drivelive.ui.clearcache.ExitDialog;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.FileUtils;

/**
 * 设置界面，关于 清空缓存 退出登录都在此fragment
 */
public class DkSettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * A new map is built on each click before it is passed to the analytics call, so no entries
     * carry over between events.
     */
    private HashMap<String, String> eventParams;
    private View userInfoItem;
    private View passwordItem;
    private View aboutUsItem;
    private View cacheItem;
    private View exitItem;
    /**
     * This field is package-private so that RefreshCacheSizeCallback can rewrite the label after
     * the cache is cleared.
     */
    TextView cacheSize;

    /**
     *将fragment堆栈清空
     */
    private void popAllBackStack(FragmentManager fragmentManager) {
        // The bound is read once, before the loop, so popBackStack() runs exactly that many times even
        // if the count changes meanwhile.
        for (int i = 0, count = fragmentManager.getBackStackEntryCount(); i < count; ++i) {
            // popBackStack only queues the pop on the fragment manager, so entries are removed
            // when the queued operations run, not inside this loop; with three entries, three pops
            // are queued.
            fragmentManager.popBackStack();
        }
    }

    /**
     * 获取缓存文件的大小
     */
    static String getCacheSize() {
        // Turns the configured cache directory into a file, sums its size with FileUtils and
        // formats the total for display. It is static so the clear-cache callback can recompute it
        // without touching this fragment's state.
        return FileUtils.formatSize(FileUtils.getFileSize(FileUtils.joinToFile(AppConstants.cacheDir)));
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Looks up the five menu rows and the size label, then routes every row and the title's
        // back button to this fragment's onClick, which tells them apart by view id.
        userInfoItem = view.findViewById(R.id.settings_user_info);
        passwordItem = view.findViewById(R.id.settings_password);
        aboutUsItem = view.findViewById(R.id.settings_about_us);
        cacheItem = view.findViewById(R.id.settings_cache);
        exitItem = view.findViewById(R.id.settings_exit);
        cacheSize = (TextView) view.findViewById(R.id.settings_cache_size);

        //返回按钮
        View backBtn = view.findViewById(R.id.title_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        userInfoItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        cacheItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 通过parentActivity管理显示内容
        DkSettingsActivity parentActivity = (DkSettingsActivity) getActivity();
        FragmentManager fm = getFragmentManager();
        // A transaction is created on every click and committed at the end, including
        // the branches that only show a dialog or finish the activity.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.settings_user_info:
                eventParams = new HashMap<>();
                eventParams.put("click_setting_userinfo", "个人资料");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_SET_USERINFO", eventParams);
                // The replace is skipped when the target is already added, so a repeated tap
                // leaves the screen and back stack untouched and the later commit is empty.
                if (!parentActivity.getUserInfoFragment().isAdded()) {
                    popAllBackStack(fm);
                    fragmentTransaction.replace(R.id.actSettings_main_fl_content, parentActivity.getUserInfoFragment());
                }
                break;

            case R.id.settings_password:
                eventParams = new HashMap<>();
                eventParams.put("click_setting_passwd", "修改密码");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_SET_PASSWORD", eventParams);
                // This row shows the fragment returned by getAboutFragment, with the same
                // not-added check and back-stack clearing as the user-info row.
                if (!parentActivity.getAboutFragment().isAdded()) {
                    popAllBackStack(fm);
                    fragmentTransaction.replace(R.id.actSettings_main_fl_content, parentActivity.getAboutFragment());
                }
                break;

            case R.id.settings_about_us:
                eventParams = new HashMap<>();
                eventParams.put("click_setting_about_us", "联系我们");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_SET_ABOUT_US", eventParams);
                // This row shows the activity's preference fragment, which lists the service-terms
                // and privacy entries.
                if (!parentActivity.getPreferenceFragment().isAdded()) {
                    popAllBackStack(fm);
                    fragmentTransaction.replace(R.id.actSettings_main_fl_content, parentActivity.getPreferenceFragment());
                }
                break;

            case R.id.title_back:
                eventParams = new HashMap<>();
                eventParams.put("click_com_title_back", "设置页面返回");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_TITLE_BACK", eventParams);
                // Finishes the whole settings activity instead of popping a fragment.
                parentActivity.finish();
                break;

            case R.id.settings_cache:
                eventParams = new HashMap<>();
                eventParams.put("click_setting_cache_admin", "清除缓存，弹出对话框");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_SET_CACHE_ADMIN", eventParams);
                CacheClearDialog cacheDialog = new CacheClearDialog();
                // The callback refreshes the size label whatever result the dialog reports.
                cacheDialog.setCallback(new RefreshCacheSizeCallback(this));
                cacheDialog.show(fm, "clearCache");
                break;

            case R.id.settings_exit:
                eventParams = new HashMap<>();
                eventParams.put("click_setting_return_safe", "安全退出，弹出对话框");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_SET_RETURN_SAFE", eventParams);
                new ExitDialog().show(fm, "exit");
                break;
        }
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_settings, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on every start, so the label reflects files written while the fragment was
        // stopped; cacheSize must already be assigned by initView at this point.
        cacheSize.setText(getCacheSize());
    }
}
