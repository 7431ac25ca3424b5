/*
 * Shows the about page, with the app's version name and two rows that open the service-terms or
 * privacy page. Both rows reuse one lazily created WebAgreementFragment. Each row sets the
 * fragment's TYPE argument to the asset file it should load, puts the fragment in the settings
 * content container and adds the change to the back stack. BackClickListener or the system back
 * key then returns here.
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
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.ApkInstaller;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;

/**
 * 一个界面，包含了关于我们的一些常用操作
 */
public class SettingsPreferenceFragment extends BaseFragment implements View.OnClickListener {
    private WebAgreementFragment webFragment;
    private HashMap<String, String> eventParams;

    /**
     * Created on the first call and returned after that, so both rows share one instance whose
     * arguments are overwritten by whichever row was tapped.
     */
    public WebAgreementFragment getWebFragment() {
        if (webFragment == null) {
            webFragment = new WebAgreementFragment();
        }

        return webFragment;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.title_content)).setText(getString(R.string.settings_about_us));
        TextView versionTv = (TextView) view.findViewById(R.id.actSettingsAboutUs_tv_version);
        StringBuilder sb = new StringBuilder(getString(R.string.settings_about_us_item2));
        // The label reads the item text, then a space, "v" and the version name reported by
        // ApkInstaller.
        sb.append(" v").append(ApkInstaller.getVersionName(getActivity()));
        versionTv.setText(sb);
        view.findViewById(R.id.actSettingsAboutUs_lly_agreement).setOnClickListener(this);
        view.findViewById(R.id.actSettingsAboutUs_lly_secret).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's support fragment manager, the same one BackClickListener pops, so
        // the entry added here is the one its back button removes.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The transaction is committed for every click, even when the id matches no case.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        switch (v.getId()) {

            case R.id.actSettingsAboutUs_lly_agreement:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_city_set_about_us_service_item", "设置服务条款");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_ABOUT_US_SERVICE_ITEM", eventParams);
                WebAgreementFragment fragment = getWebFragment();
                Bundle args = new Bundle();
                // WebAgreementFragment picks the page and title from this name; any other name
                // would load that asset under the help title.
                args.putString("TYPE", "service.html");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.actSettings_main_fl_content, fragment);
                break;

            case R.id.actSettingsAboutUs_lly_secret:
                eventParams = new HashMap<String, String>();
                eventParams.put("click_city_set_about_us_private_item", "设置隐私条款");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_LLY_ABOUT_US_PRIVATE_ITEM", eventParams);
                WebAgreementFragment fragments = getWebFragment();
                Bundle args1 = new Bundle();
                args1.putString("TYPE", "privacy.html");
                fragments.setArguments(args1);
                fragmentTransaction.replace(R.id.actSettings_main_fl_content, fragments);
                break;
            default:
                break;
        }
        // Each tap pushes exactly one unnamed entry, even a tap on an id that matches no case,
        // which then pushes an empty one.
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
