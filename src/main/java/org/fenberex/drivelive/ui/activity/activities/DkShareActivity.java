/*
 * Share screen offering five share targets plus copy-link and close. initViews gathers the five
 * target rows and their icons into index-aligned arrays. initData checks whether each target's app
 * package is installed and picks the matching icon, and initListeners wires every row to onClick.
 * A click records an analytics event; then, for an installed target, it builds a webpage
 * ShareContent and sends it through the WeChat, QQ or Umeng helper, whose listeners report back to
 * onShareSuccess, onShareFailed or onShareCancel. For every target except SINA a loading dialog is
 * shown, and onPause, onResume, onActivityResult, onDestroy and a delayed runnable all dismiss it.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.widget.share.ShareContent;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.settings.QqShareHelper;
import org.fenberex.drivelive.util.settings.ShareHelper;
import org.fenberex.drivelive.util.settings.WeChatShareHelper;

/**
 * 分享引导页面
 */
public class DkShareActivity extends BaseActivity implements View.OnClickListener {
	

	
	private LinearLayout closeLayout, weiboLayout, wechatLayout,
			friendsLayout, qqLayout, qzoneLayout, copyLinkLayout;
	/**
	 * Order is weibo, wechat, friends, qq, qzone. Index i here matches pkgName, enable and disable
	 * in initData and media in onClick, so all of them must be reordered together.
	 */
	private View[] shareLayouts;
	
	private ImageView weiboIcon, wechatIcon, friendsIcon, qqIcon, qzoneIcon;
	private ImageView[] shareIcons;
	
	Dialog loadingDialog;
	/**
	 * installed[i] is true when target i's package is present; onClick starts a share only for
	 * installed targets.
	 */
	private boolean[] installed;
	private Handler handler;
	/**
	 * Reassigned to a new map before each analytics event, so keys from an earlier event never
	 * carry into the next.
	 */
	private HashMap<String, String> eventParams;
	
	/**
	 * The three share listener classes call these callbacks. Only failure gives the user feedback,
	 * as a short toast.
	 */
	final void onShareSuccess() {}
	final void onShareFailed() {
		Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
	}
	final void onShareCancel() {}
	
	@Override
	public int getActivityLife() {
		return super.getActivityLife();
	}

	@Override
	protected void initData() {
		// Indices 1 and 2 name the same package, so the chat and friends-circle targets always
		// share one installed state; the same holds for indices 3 and 4.
		String[] pkgName = new String[]{
				"com.sina.weibo", 
				"com.tencent.mm", 
				"com.tencent.mm",
				"com.tencent.mobileqq",
				"com.tencent.mobileqq",
				};
		// 已安装时的图标
		int[] enable = new int[] {
				2130903103, 
				2130903102,
				2130903071, 
				2130903074,
				2130903076 
				};
		// 未安装时的图标
		int[] disable = new int[] {
				2130903104,
				2130903105,
				2130903072, 
				2130903075,
				2130903077 
				};
		
		// Sized from pkgName, while shareIcons, enable and disable are read with the same index,
		// so each of them needs at least pkgName.length entries.
		installed = new boolean[pkgName.length];
		for (int i = 0; i < installed.length; i++) {
			installed[i] = ShareHelper.isAppInstalled(getApplicationContext(), pkgName[i]);
		}
		
		// Reads shareIcons, so initViews must already have run, or this throws a
		// NullPointerException.
		for (int i = 0; i < installed.length; i++) {
			if (installed[i]) shareIcons[i].setImageResource(enable[i]);
			else shareIcons[i].setImageResource(disable[i]);
		}
		
	}

	@Override
	protected void initListeners() {
		closeLayout.setOnClickListener(this);
		copyLinkLayout.setOnClickListener(this);
		// copyLinkLayout is not in shareLayouts, so its click gives index -1 in onClick and never
		// starts a share.
		for (int i = 0; i < shareLayouts.length; i++) {
			shareLayouts[i].setOnClickListener(this);
		}
		
		// onClick posts the delayed dialog dismissal to this handler. The handler is created in
		// the same main-thread call that registers the click listeners, so it exists before any
		// click can be delivered.
		handler = new Handler();
	}

	@Override
	protected void initRegister() {

	}

	@Override
	protected void initViews() {
		closeLayout = (LinearLayout) findViewById(R.id.dk_share_close);
		
		weiboLayout = (LinearLayout) findViewById(R.id.dk_share_weibo);
		wechatLayout = (LinearLayout) findViewById(R.id.dk_share_wechat);
		friendsLayout = (LinearLayout) findViewById(R.id.dk_share_friends);
		qqLayout = (LinearLayout) findViewById(R.id.dk_share_qq);
		qzoneLayout = (LinearLayout) findViewById(R.id.dk_share_qzone);
		copyLinkLayout = (LinearLayout) findViewById(R.id.dk_share_copy_link);
		shareLayouts = new View[] {
				weiboLayout, wechatLayout,
				friendsLayout, qqLayout,
				qzoneLayout, };
		
		weiboIcon = (ImageView) findViewById(R.id.dk_share_loogo_weibo);
		wechatIcon = (ImageView) findViewById(R.id.dk_share_loogo_wechat);
		friendsIcon = (ImageView) findViewById(R.id.dk_share_loogo_friends);
		qqIcon = (ImageView) findViewById(R.id.dk_share_loogo_qq);
		qzoneIcon = (ImageView) findViewById(R.id.dk_share_loogo_qzone);
		
		shareIcons = new ImageView[] {
				weiboIcon, wechatIcon,
				friendsIcon, qqIcon,
				qzoneIcon, };

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		DkLogUtil.debug("share onActivityResult");
		
		// The loading dialog is closed once the share SDK returns a result here, before that
		// result is forwarded to ShareHelper.
		ShareHelper.dismissDialog(DkShareActivity.this, loadingDialog);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Closing does not return early. The code below still runs, finds index -1 and does
		// nothing more.
		if (v == closeLayout) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_root", "退出分享页面");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_OUT_SHARE", eventParams);
			finish();
		}
		
		// Puts the same fixed site address that the share below uses on the clipboard as plain
		// text, then shows a toast and records an event.
		if (v == copyLinkLayout) {
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text", "http://www.roadshare.example/");
    		cm.setPrimaryClip(clip);
    		Toast.makeText(this, "已复制到剪切板！", Toast.LENGTH_SHORT).show();
    		
    		eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_copy_link", "复制链接");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_COPY_LINK", eventParams);
		}
		
		
		// Maps the clicked view to its target index; the result is -1 for close, copy link or any
		// other view.
		int index = -1;
		for (int i = 0; i < shareLayouts.length; i++) {
			if (v == shareLayouts[i]) {
				index = i;
				break;
			}
		}
		
		// The analytics event for a target is recorded whether or not its app is installed.
		if (index == 0) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_weibo", "分享至微博");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_WEIBO", eventParams);
		} else if (index == 1) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_wechat", "分享至微信");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_WECHAT", eventParams);
		} else if (index == 2) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_pengyouquan", "分享至朋友圈");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_PENGYOUQUAN", eventParams);
		} else if (index == 3) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_qq", "分享至QQ");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_QQ", eventParams);
		} else if (index == 4) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_layout_share_qzone", "分享至QQ空间");
			AnalyticsUtil.recordEvent(this, "DKUMENG_EVENT_LLY_SHARE_QZONE", eventParams);
		}
		
		// Example: tapping the QQ row gives index 3. A share starts only if installed[3] is true;
		// otherwise the click only records the event.
		if (index >= 0 && index < shareLayouts.length && installed[index]) {
			
			ShareContent c = new ShareContent();
			c.setType("webpage");
			
	        c.setUrl("http://www.roadshare.example/");
	       
	        String title = getResources().getString(2131165241);
	        c.setTitle(title);
	        
	       
	        // The text is the title, a full-width comma, then a second string; a title "A" and
	        // second string "B" give "A，B".
	        String content = title + "，" + getResources().getString(2131165305);
	        c.setText(content);
	        
	        // The screenshot path comes from the launching intent. When it is absent, or
	        // StringUtil.isNotBlank rejects it, no image is attached.
	        String path = this.getIntent().getStringExtra("param_screen_shot_path");
	        if (StringUtil.isNotBlank(path)) {
	        	c.setImagePath(path);
	        }
	        
	        

	        // Same order as shareLayouts, so media[index] is the target of the clicked row.
	        final SHARE_MEDIA[] media = new SHARE_MEDIA[] {
	        		SHARE_MEDIA.SINA, 
	        		SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
	        		SHARE_MEDIA.QQ,
	        		SHARE_MEDIA.QZONE,
	        		};
	        
	        // The result of adaptContent replaces c and is what every branch below sends.
	        c = ShareHelper.adaptContent(c, media[index]);
	       
	        // True for every target except SINA. Those targets get a loading dialog plus a
	        // ShareDismissRunnable that calls dismissDialog on it 5000 ms later.
	        boolean dismiss = media[index] == SHARE_MEDIA.WEIXIN 
	        		|| media[index] == SHARE_MEDIA.WEIXIN_CIRCLE
	        		|| media[index] == SHARE_MEDIA.QQ
	        		|| media[index] == SHARE_MEDIA.QZONE;
	        if (dismiss) {
	        	loadingDialog = ShareHelper.showLoadingDialog(this);
	        	handler.postDelayed(new ShareDismissRunnable(this), 5000);
	        }
	        
	        
        	// The boolean passed to each helper selects the friends-circle target for WeChat and
        	// Qzone for QQ.
        	if (media[index] == SHARE_MEDIA.WEIXIN 
        			|| media[index] == SHARE_MEDIA.WEIXIN_CIRCLE) {
        		
        		WeChatShareHelper.share(this, c, media[index] == SHARE_MEDIA.WEIXIN_CIRCLE, new WeChatShareListener(this));
        		
        	} else if (media[index] == SHARE_MEDIA.QQ
        			|| media[index] == SHARE_MEDIA.QZONE) {
        		QqShareHelper.share(this, c, media[index] == SHARE_MEDIA.QZONE, new QqShareListener(this));
        		
        	} else {
		        // Only SINA reaches this path, which converts the content into the Umeng format
		        // first.
		        ShareHelper.share(this, media[index], ShareHelper.buildUmengContent(this, c),
		        		new UmengShareListener(this));
        	}
	        
		}
		
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareHelper.init();
	}
	
	@Override
	protected void onDestroy() {
		ShareHelper.dismissDialog(DkShareActivity.this, loadingDialog);
		DkLogUtil.debug("share Destroy");
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		DkLogUtil.debug("share Pause");
		ShareHelper.dismissDialog(DkShareActivity.this, loadingDialog);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ShareHelper.dismissDialog(DkShareActivity.this, loadingDialog);
		DkLogUtil.debug("share Resume");
	}

	@Override
	protected void setContentView() {
		setContentView(2130968610);
	}

	@Override
	protected void unRegister() {

	}

}
