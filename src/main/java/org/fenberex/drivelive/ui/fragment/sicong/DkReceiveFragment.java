/*
 * Shows one queued voice message per resume and lets the user rate it by swiping. onResume takes
 * the head of DkSiCongActivity's shared vector, copies its sender, ids, text and position into
 * fields, resets the swipe counter and posts SHOW_USER to the handler. initTouchEvent installs a
 * touch listener on the root view. checkTouchDirection turns offsets into a direction, and
 * doTouchMoveEvent posts applaud or disdain codes. fenbeRexPosition sends a chosen state with the
 * current message's bid and msgID and the cached GPS position. The user's position is kept in mLat
 * and mLon, first from the activity and then from EventBus Location events.
 */
package org.fenberex.drivelive.ui.fragment.sicong;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;

import java.lang.reflect.Field;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.response.sicong.DkQueuedVoiceMsg;
import org.fenberex.drivelive.net.BooleanListener;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.ui.widget.view.DkCircleImageView;
import org.fenberex.drivelive.util.GpsValueCache;
import org.fenberex.drivelive.util.HttpUtils;
import org.fenberex.drivelive.util.SignUtil;
import org.fenberex.drivelive.util.UserInfoManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收听语音信息.
 *
 */
public class DkReceiveFragment extends BaseFragment {

    BooleanListener callback;
    /**
     * Minimum straight-line swipe length, compared strictly against the offset hypotenuse. It is
     * static and not final, so all instances share one value.
     */
    private static int DEFAULT_TOUCH_STARTSIZE = 100; // 触点阈值
    //消息定时器间隔
    private final int MT_TIMER_GAP = 1000;
    private final int DELAY_TIME = 500;

    /**
     * Handler message codes; of these, this class posts only SHOW_USER.
     */
    private final int SHOW_RWE_NULL = 6;
    private final int SHOW_RWE_OK = 5;
    private final int SHOW_ANIMATION = 2;
    private final int SHOW_USER = 1;

    private final int STATE_APPLAUD = 1;//道客的点赞
    private final int STATE_DISDAIN = 2;
    private final int STATE_ADREAD = 3;

    private final int MSG_TYPE_ONE = 1; //文本
    private final int MSG_TYPE_TWO = 2; //html
    /**
     * Counts rating swipes on the current message. doTouchMoveEvent acts only while it is 0.
     */
    private int touchCount = 0;
    int touchDirection = 0;
    DkCircleImageView nearBy_head;
    private int isManual;
    private int isShowHead;
    private String opt;
    private int msgType;
    int mState;
    private DkCircleImageView rotate_round;//动画
    private FrameLayout rightModuleContainer;
    TextView nearBy_name;
    private LocationManager locationManager;
    private Location mLocation;

    protected int screenHeight;
    protected int screenWidth;

    public DkReceiveFragment() {
        touchDirection = 0;
    }

    /**
     * Codes posted by doTouchMoveEvent for right and left swipes.
     */
    private final int FENBEREX_APPLAUD = 0x21;//道客的点赞
    private final int FENBEREX_DISDAIN = 0x22;

    private final int FENBEREX_MISS = 0x31;//49


    int startX;
    int startY;


    /**
     * 判断滑动方向
     *
     * @return 1  上
     * 2   右
     * 3   下
     * 4   左
     * 0  错误判断
     */
    final int checkTouchDirection(int offsetDx, int offsetDy) {
        // Each branch needs a strictly dominant axis and a length above the threshold. With dx 30
        // and dy -120, |dy| > |dx| and the length is about 123.7, so the result is 1 (up). With dx
        // 60 and dy -70 the length is only about 92.2, so the result is 0. Equal |dx| and |dy|
        // never match a branch, so an exact diagonal returns 0.
        int direction = 0;

        if (offsetDy < 0 &&
                Math.abs(offsetDy) > Math.abs(offsetDx) &&
                Math.sqrt(Math.pow(offsetDx, 2) + Math.pow(offsetDy, 2)) > DEFAULT_TOUCH_STARTSIZE) {
            direction = 1;
        } else if (offsetDx > 0 && Math.abs(offsetDx) > Math.abs(offsetDy) &&
                Math.sqrt(Math.pow(offsetDx, 2) + Math.pow(offsetDy, 2)) > DEFAULT_TOUCH_STARTSIZE) {
            direction = 2;
        } else if (offsetDy > 0 && Math.abs(offsetDy) > Math.abs(offsetDx) &&
                Math.sqrt(Math.pow(offsetDx, 2) + Math.pow(offsetDy, 2)) > DEFAULT_TOUCH_STARTSIZE) {
            direction = 3;
        } else if (offsetDx < 0 && Math.abs(offsetDx) > Math.abs(offsetDy) &&
                Math.sqrt(Math.pow(offsetDx, 2) + Math.pow(offsetDy, 2)) > DEFAULT_TOUCH_STARTSIZE) {
            direction = 4;
        }
        return direction;
    }

    /**
     * 道客 -点赞 -贬低 -不看
     */
    final synchronized void fenbeRexPosition(int state, final String msgid_state) {
        final String fenberexID = UserInfoManager.getInstance().getAccountId();
        // Uses the cached GPS position, not the mLat and mLon this fragment keeps. bid and msgID
        // come from onResume and are empty strings before any message.
        double CLon = GpsValueCache.getLongitude();
        double CLat = GpsValueCache.getLatitude();
        // The signature and the query carry the same values, and msgid_state is sent as friendID.
        final String siginWeb = SignUtil.signMessageState(fenberexID, msgid_state, "YOUR_POSITION_APP_KEY", "YOUR_POSITION_APP_SECRET", bid, msgID, CLon, CLat, state);
        String pageData = "appKey=" + "YOUR_POSITION_APP_KEY" +
                "&sign=" + siginWeb + "&accountID=" + fenberexID + "&friendID=" + msgid_state + "&bid=" + bid + "&msgID=" + msgID + "&fLon=" + CLon + "&fLat=" + CLat + "&state=" + state;
        HttpUtils.postPositionInBackground(pageData);
    }

    /**
     * 判断滑动时该执行的动作
     */

    final boolean doTouchMoveEvent(int touchDir) {
        // Only right (2) and left (4) swipes act, and only while touchCount is 0. A message
        // therefore gets at most one applaud or disdain, and touchCount is reset in onDestroy
        // and when onResume takes a new message. Up and down return false. Direction 0 and a repeated left or right swipe
        // return true.
        boolean isDo = true;

        if (touchDir > 0) {
            switch (touchDir) {
                case 2:
                    if (0 == touchCount) {
                        touchCount++;
                        handler.sendEmptyMessage(FENBEREX_APPLAUD);
                    }
                    break;
                case 4:
                    if (0 == touchCount) {
                        touchCount++;
                        handler.sendEmptyMessage(FENBEREX_DISDAIN);
                    }
                    break;
                default:
                    isDo = false;
                    break;
            }
        }
        return isDo;
    }

    private RotateAnimation rotateAnimation;

    final void initAnimantion(double direction) {
        // Direction 0 spins a full turn. Any other value rotates to that angle, because 360 *
        // (direction / 360) equals direction before the int cast truncates it. So 90.7 gives 90,
        // and 450 goes past one turn. Each call replaces rotateAnimation.
        if (direction == 0) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(0, (int) (360 * (float) (direction / 360)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // Each turn lasts MT_TIMER_GAP, 1000 ms, and fillAfter holds the image at the end angle.
        rotateAnimation.setDuration(MT_TIMER_GAP);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        rotate_round.startAnimation(rotateAnimation);
    }

    private void initTouchEvent(View view) {
        // A new listener is built per view and holds this fragment.
        view.setOnTouchListener(new ReceiveTouchListener(this));
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        nearBy_head = (DkCircleImageView) view.findViewById(R.id.sicong_Img);
        nearBy_name = (TextView) view.findViewById(R.id.sicong_tv_distance);
        rotate_round = (DkCircleImageView) view.findViewById(R.id.rotate_image);

        // The cast requires a DkSiCongActivity host. A null last location leaves mLat and mLon at
        // 0 until a Location event reaches onLocationChanged.
        mLocation = ((DkSiCongActivity) getActivity()).getLastLocation();

        if (null != mLocation) {
            //获取经度
            mLon = mLocation.getLongitude();
            //获取纬度
            mLat = mLocation.getLatitude();
        } else {
            Log.e("mLocation = null");

        }
        initTouchEvent(view);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered per view creation and unregistered in onDestroyView. EventBus throws when the
        // same subscriber is registered twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_receive, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here lets a recreated fragment rate again; onResume also resets the counter
        // for each new message.
        touchCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Same reflection step as DkChannelFragment.onDetach: the child manager field is
            // nulled, and lookup or access failures become RuntimeExceptions.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * EventBus calls this for each posted Location while the fragment is registered, on the
     * posting thread by default.
     */
    @Subscribe
    public void onLocationChanged(Location mLocation) {
        //获取纬度
        mLat = mLocation.getLatitude();
        //获取经度
        mLon = mLocation.getLongitude();
    }

    /**
     * The message last taken from the shared queue, kept after its fields are copied out.
     */
    private DkQueuedVoiceMsg voiceData2;

    private String voiceID = "";
    String senderNick = "";
    String senderHead = "";
    double senderLat = 0;
    double senderLon = 0;
    String senderID = "";
    private String bid = "";
    private String msgID = "";
    /**
     * Start at 0 and are overwritten by initView and onLocationChanged.
     */
    double mLat = 0;
    double mLon = 0;
    double direction = 0;
    private String msgText = "";
    private int holdTime = 5;
    private String callbackurl = "";
    /**
     * Set only for HTML messages with text. Otherwise they keep the values from an earlier
     * message, or 0.
     */
    private int htmlWidth = 0;
    private int htmlHeight = 0;
    /**
     * Receives SHOW_USER from onResume and the rating codes from doTouchMoveEvent.
     */
    Handler handler = new ReceiveHandler(this);


    @Override
    public void onResume() {
        super.onResume();

        // Screen size is read again on every resume, so the current orientation is used when the
        // HTML box is sized.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;

        // Only one message is consumed per resume and the rest stay queued. get(0) followed by
        // remove(0) pops the head of the shared vector in two separate steps.
        if (DkSiCongActivity.getVoiceCount() > 0) {
            voiceData2 = DkSiCongActivity.dkVoiceVector.get(0);
            DkSiCongActivity.dkVoiceVector.remove(0);

            senderID = voiceData2.getSenderID();
            voiceID = voiceData2.getVoiceID();
            bid = voiceData2.getBid();
            msgID = voiceID;
            // Reset so the new message can be rated once.
            touchCount = 0;
            senderNick = voiceData2.getSenderNick();
            senderHead = voiceData2.getSenderHead();
            senderLat = voiceData2.getSenderLat();
            senderLon = voiceData2.getSenderLon();
            msgType = voiceData2.getMsgType();

            msgText = voiceData2.getMsgText();
            callbackurl = voiceData2.getCallbackurl();

            isShowHead = voiceData2.getIsShowHead();
            Log.e("senderLat");
            // HTML messages with text get a box half the screen height, with width 1.5 times that
            // height. A 1920-pixel-high screen gives 960 high and 1440 wide.
            if (!TextUtils.isEmpty(msgText) && MSG_TYPE_TWO == msgType) {
                htmlHeight = screenHeight / 2;
                htmlWidth = htmlHeight * 3 / 2;
            }
            // An uptime of 0 is already past, so the message is queued for immediate delivery.
            handler.sendEmptyMessageAtTime(SHOW_USER, 0);
        }
    }

    public void setCallBack(BooleanListener callback) {
        this.callback = callback;
    }
}
