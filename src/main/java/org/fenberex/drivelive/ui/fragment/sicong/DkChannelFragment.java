/*
 * Drives the live channel screen. On view creation it starts two background page requests and
 * fills a looping wheel from the channel group held by DkRoadRankMainActivity, or from three fixed
 * entries when there is no group. It then wires the click and wheel listeners and registers a
 * broadcast receiver for channel updates. Results from the threads, the receiver and the wheel
 * reach this fragment through helper classes built with it, and the Handler carries delayed UI
 * steps. The right-hand frame hosts one of three list panels swapped in by switchFragment, and the
 * road-rank service is bound each time the fragment starts.
 */
package org.fenberex.drivelive.ui.fragment.sicong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.fenberex.net.AdClient;
import org.fenberex.model.AdResponse;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.config.Colors;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.data.response.sicong.DkRspChannelList;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.ui.adapter.WheelDataAdapter;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.ui.widget.data.DkWheelData;
import org.fenberex.drivelive.ui.widget.view.DkRoundRectImageView;
import org.fenberex.drivelive.ui.widget.view.sicong.DkWheelView;
import org.fenberex.drivelive.ui.widget.view.sicong.WheelStyle;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.ContextUtil;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.SignUtil;
import org.fenberex.drivelive.util.anim.HintSwitcher;

/**
 * 实时驾控调频
 */
public class DkChannelFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so every instance and any class that reads it share one list. buildWheelData
     * replaces it wholesale instead of clearing it, and leaves it untouched when the channel group
     * exists but returns a null list.
     */
    public static ArrayList<DkWheelData> wheelDataList = new ArrayList<>();
    RoadRankBinder roadRankService;
    AdResponse locationUploader;
    Boolean hasChangedStatus;
    int pageType;
    TextView tvChannelLeft;
    TextView tvFriendsCount;
    TextView tvTrackCount;
    DkWheelView wheelView;
    private TextView tvChannelRight;
    private ImageView ivAvatarLeft;
    ImageView ivAvatarRight;
    ImageView ivIconLeft;
    private ImageView ivIconRight;
    DkRoundRectImageView avatarView;
    HintSwitcher iconAnimator;
    private ChannelListFragment channelListFragment;
    TrackListFragment trackListFragment;
    FriendListFragment friendListFragment;
    int pendingType = 0;
    /**
     * Set only in initRequestData. Until then it is null, so switchFragment cannot start a
     * transaction and setClickListeners skips the wheel listener.
     */
    private FragmentActivity hostActivity;
    private FrameLayout rightModuleFrame;
    int trackNumber = 0;
    int friendsNumber = 0;
    private boolean isVisibleOnScreen = true;
    boolean isFirstLoad = true;
    private int wheelIndex = 0;

    /**
     * Replaced with an empty list by initRequestData and with the channel group's list by
     * buildWheelData. When the group exists, its entries map one to one, in order, onto wheel
     * rows.
     */
    private List<DkRspChannelList> channelList = new ArrayList<>();
    /**
     * One connection object per fragment, passed again on every bind from onStart.
     */
    private ServiceConnection roadRankConnection = new RoadRankServiceConnection(this);

    private void bindRoadRankService() {
        // Binding goes through getActivity(), so the fragment must be attached. BIND_AUTO_CREATE
        // starts the service if it is not already running.
        Intent intent = new Intent(getContext(), DkRoadRankService.class);
        getActivity().bindService(intent, roadRankConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A null location is only logged. Nothing is sent and no retry is scheduled. Each call builds
     * a new AdClient.
     */
    void uploadLocation(Location location) {
        if (location != null) {
            AdClient requester = new AdClient(getContext());
            requester.setCallback(new LocationUploadCallback(this));
            // Credentials and the current account are set before the request goes out, and
            // LocationUploadCallback receives the outcome.
            requester.configure("YOUR_APP_KEY", "YOUR_APP_SECRET",
                    ApiClient.getAccountId(), false);
            requester.requestByLocation(location, 1);
        } else {
            DkLogUtil.error("lastLocation == null");
        }
    }

    /**
     * Created with this fragment; onClick posts its message code here, either at once or after a
     * delay.
     */
    Handler handler = new ChannelHandler(this);

    private void switchFragment(Fragment fragment) {
        // Needs hostActivity from initRequestData; before that this line throws
        // NullPointerException.
        FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
        transaction.setTransitionStyle(4099);
        transaction.setTransition(4097);
        // Each switch is pushed on the back stack, so Back reverts the panel change.
        transaction.addToBackStack(null);

        // 其余面板的可见状态只被查询，不会被隐藏
        if (fragment instanceof ChannelListFragment) {
            if (trackListFragment.isAdded()) {
                if (!trackListFragment.isHidden()) {
                }
            } else if(friendListFragment.isAdded()){
                if(!friendListFragment.isHidden()){
                }
            }
        } else if(fragment instanceof FriendListFragment){
            if (channelListFragment.isAdded()) {
                if (!channelListFragment.isHidden()) {
                }
            }else {
                if (trackListFragment.isAdded()) {
                    if (!trackListFragment.isHidden()) {
                    }
                }
            }

        } else if(fragment instanceof TrackListFragment){
            if (channelListFragment.isAdded()) {
                if (!channelListFragment.isHidden()) {
                }
            }else {
                if (channelListFragment.isAdded()) {
                    if (!channelListFragment.isHidden()) {
                    }
                }
            }
        }
        // A panel that is already added is shown. Otherwise it replaces the right-hand frame.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.replace(R.id.fl_main_right_frame, fragment);
        }
        // When the fragment is detached the transaction is built but never committed, so the
        // switch is dropped.
        if (getActivity()!=null)
            transaction.commit();
    }

    private void requestChannelAsync(final String pageJson) {
      // Each call starts a new unpooled thread. The task holds this fragment, so its results come
      // back through the fragment rather than through this method.
      new Thread(new ChannelListRequestTask(this, pageJson)).start();
    }

    private void initRequestData() {
        // The signature covers page, account ID, type, app key and secret. The secret itself is
        // not placed in the query string.
        String sign = SignUtil.signPageRequest(1, ApiClient.getAccountId(), 1, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        String pageJson = "page=" + 1 + "&accountID=" + ApiClient.getAccountId() + "&type=" + 1 + "&sign=" + sign + "&appKey=" + "YOUR_APP_KEY";
        // Both query strings are built the same way, for page 1 and type 1. One feeds
        // ChannelRequestTask and the other ChannelListRequestTask.
        requestPageAsync(pageJson);
        String sign1 = SignUtil.signPageRequest(1, ApiClient.getAccountId(), 1, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        String pageJson1 = "page=" + 1 + "&accountID=" + ApiClient.getAccountId() + "&type=" + 1 + "&sign=" + sign1 + "&appKey=" + "YOUR_APP_KEY";
        requestChannelAsync(pageJson1);
        hostActivity =getActivity();
        // Resets the list. buildWheelData replaces it again when a channel group is present.
        channelList=new ArrayList<>();
    }

    private void requestPageAsync(final String pageJson) {
        new Thread(new ChannelRequestTask(this, pageJson)).start();
    }


    /**
     * Requires rightModuleFrame and wheelView to be looked up first, which initView does before
     * calling here. The wheel listener is attached only when hostActivity is non-null.
     */
    private void setClickListeners() {
        tvChannelLeft.setOnClickListener(this);
        rightModuleFrame.setOnClickListener(this);
        if(hostActivity!=null) {
            wheelView.setOnWheelChangeListener(new WheelChangeListener(this));
        }
    }

    /**
     * Registered for four actions in registerChannelReceiver and unregistered in onDestroy.
     */
    BroadcastReceiver channelReceiver = new ChannelBroadcastReceiver(this);
    public ImageLoadingListener imageLoadingListener = new ImageLoadingCallback(this);

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        avatarView = (DkRoundRectImageView) view.findViewById(R.id.iv_channel_avatar);
        tvChannelLeft = (TextView) view.findViewById(R.id.tv_channel_name);
        tvFriendsCount = (TextView) view.findViewById(R.id.tv_channel_friends_count);
        ivAvatarLeft = (ImageView) view.findViewById(R.id.tv_channel_left);
        ivAvatarRight = (ImageView) view.findViewById(R.id.tv_channel_right);
        tvChannelRight = (TextView) view.findViewById(R.id.tv_channel_right_name);
        ivIconLeft = (ImageView) view.findViewById(R.id.iv_channel_icon_left);
        tvTrackCount = (TextView) view.findViewById(R.id.tv_channel_count_right);
        ivIconRight = (ImageView) view.findViewById(R.id.iv_channel_icon_right);
        iconAnimator = new HintSwitcher(tvFriendsCount, tvChannelLeft, tvTrackCount, tvChannelRight, ivAvatarLeft, ivAvatarRight, ivIconLeft, ivIconRight);
        iconAnimator.changeState(1);
        iconAnimator.changeState(2);
        // Bundle.getInt returns 0 for a missing key, so arguments without these counts show 0.
        if (getArguments() != null) {
            trackNumber = getArguments().getInt("trackNumber");
            friendsNumber = getArguments().getInt("friendsNumber");
            tvTrackCount.setText(String.valueOf(trackNumber));
            tvFriendsCount.setText(String.valueOf(friendsNumber));
        }
        // Touches neither the right frame nor the panels, so those can be looked up after it. It
        // must still run before setClickListeners, which reads hostActivity.
        initRequestData();
        rightModuleFrame = (FrameLayout) view.findViewById(R.id.fl_main_right_frame);
        // New panel instances are created on every initView, so switchFragment never reuses panels
        // from an earlier view.
        channelListFragment = new ChannelListFragment();
        trackListFragment = new TrackListFragment();
        friendListFragment = new FriendListFragment();

        //调频按钮
        wheelView = (DkWheelView) view.findViewById(R.id.tv_channel_name_frequency);
        WheelStyle style = new WheelStyle();
        style.selectedColor = getResources().getColor(R.color.msg_wheelview_text_s);
        style.lineColor = Colors.colorWhite;
        style.unselectedColor = getResources().getColor(R.color.msg_wheelview_text_n);
        style.textSize = 18;
        wheelView.setWheelStyle(style);
        // 设置要显示的item数量
        wheelView.setWheelSize(3);
        // 向其传入数据
        wheelView.setData(buildWheelData());
        // 设置适配器
        wheelView.setAdapter(new WheelDataAdapter(getContext()));
        // 配置选中框
        wheelView.setSkin(DkWheelView.Skin.None);
        // 设置是否循环滚动
        wheelView.setLoop(true);
        setClickListeners();
        registerChannelReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel, container, false);
    }

    /**
     * Without a channel group the wheel gets three fixed rows, each with id 0 and the same colour
     * and resource values. With a group, each channel becomes one row, with its user count stored
     * as id and its show type as channel type.
     */
    private ArrayList<DkWheelData> buildWheelData() {
        if (DkRoadRankMainActivity.getChannelGroup() == null) {
            wheelDataList = new ArrayList<DkWheelData>();
            for (int i = 0; i < 3; i++) {
                DkWheelData dkWheelData = new DkWheelData();
                if (i == 0) {
                    dkWheelData.setTextcolor(2131493004);
                    dkWheelData.setResouce(2131493004);
                    dkWheelData.setId(0);
                    dkWheelData.setName("同路");
                } else if (i == 1) {
                    dkWheelData.setTextcolor(2131493004);
                    dkWheelData.setResouce(2131493004);
                    dkWheelData.setId(0);
                    dkWheelData.setName("附近");
                } else if (i == 2) {
                    dkWheelData.setTextcolor(2131493004);
                    dkWheelData.setResouce(2131493004);
                    dkWheelData.setId(0);
                    dkWheelData.setName("主播");
                }
                wheelDataList.add(dkWheelData);
            }
        } else {
            channelList = DkRoadRankMainActivity.getChannelGroup().getChannelList();
            if (channelList != null) {
                wheelDataList = new ArrayList<>();
                for (DkRspChannelList dkChannelList : channelList) {
                    DkWheelData dkWheelData = new DkWheelData();
                    // Channel IDs must be numeric strings. Any other value throws
                    // NumberFormatException and aborts the fill midway.
                    dkWheelData.setChannelid(Integer.parseInt(dkChannelList.getChannelID()));
                    dkWheelData.setId(dkChannelList.getUserNum());
                    dkWheelData.setTextcolor(2131493004);
                    dkWheelData.setResouce(2131493004);
                    dkWheelData.setName(dkChannelList.getChannelName());
                    // Every channel needs non-null channel info. Otherwise the exception leaves
                    // wheelDataList partly filled and propagates out of initView.
                    dkWheelData.setChannelType(dkChannelList.getChannelInfo().getShowType());
                    wheelDataList.add(dkWheelData);
                }
            }
        }

        return wheelDataList;
    }

    @Override
    public void onClick(View v) {
        // Only the right-hand frame is handled. A tap on the channel name reaches this method but
        // matches no case.
        switch (v.getId()) {
            case R.id.fl_main_right_frame:
                HashMap<String, String> event = new HashMap<String, String>();
                event.put("click_channel_right_module_container", "发送录音");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_FLY_CHANNEL_RIGHT_MODEL_CONTAINER", event);
                // Casts the host to DkSiCongActivity, so any other host throws ClassCastException.
                // When the activity reports a status change the message is posted 300 ms later;
                // otherwise it is posted at once.
                if (((DkSiCongActivity) getActivity()).getChangeStatus()) {
                    handler.sendEmptyMessageDelayed(134, 300);
                } else {
                    handler.sendEmptyMessage(134);
                }
                break;
        }
    }

    final void slideToNextChannel() {
        AudioPlayer.requestFocus(getContext());
        // The command broadcast goes out only when all three checks hold: work status 1, the
        // activity's TCP value 188 and a positive context flag. Failing any one of them plays the
        // fallback prompt instead.
        if (1 == WorkStatus.getStatus()
                && 188 == ((DkSiCongActivity) getActivity()).getSicongTCP()
                && ContextUtil.getFlag(getContext()) > 0) {
            org.fenberex.core.log.MtLogUtil.log(" SLIDING_DIRECTION_LEFT");
            Intent intenttu = new Intent();
            intenttu.setAction("android.intent.action.ACTION_DK_COMMAND_TU");
            intenttu.putExtra("slipDirection", 4);
            getActivity().sendBroadcast(intenttu);
        } else {
            AudioPlayer.playResource(getActivity(), R.raw.noroad2);
            // On the fallback path the calling thread is held for 3 seconds while the prompt
            // plays, and only then is audio focus released.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AudioPlayer.releaseFocus();
        }
    }

    private void registerChannelReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updateChannelList");
        intentFilter.addAction("updateChannel");
        intentFilter.addAction("byTrace");
        intentFilter.addAction("trace");
        // Registered on the activity rather than the view, so the receiver stays registered until
        // onDestroy removes it.
        getActivity().registerReceiver(channelReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Android throws IllegalArgumentException when unregistering a receiver that was never
        // registered, for example when initView did not run.
        getActivity().unregisterReceiver(channelReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Nulls the support Fragment's private child manager field by reflection. A missing
            // field or denied access is rethrown unchecked, which crashes the detach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds on every start, passing the same ServiceConnection object each time.
        bindRoadRankService();
    }
}
