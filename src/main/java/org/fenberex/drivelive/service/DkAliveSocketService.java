/*
 * Keeps a TCP link to the message server as a bound or started service. ensureConnection opens it
 * once login data exists. sendToHandler queues raw received bytes on a background HandlerThread,
 * and parseFrames splits them into frames made of a 12-byte hex header and content. While alive is
 * true, a reply with err "0" ends the handshake and marks the service ready, which allows
 * heartbeats. After that, each frame's JSON is routed by its opt value to a numbered callback on
 * the main thread. Outgoing text is wrapped in a JSON body with the stored account and GPS
 * position and framed the same way.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.umeng.socialize.utils.Log;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.data.response.sicong.DkAliveSocketBody;
import org.fenberex.drivelive.data.response.sicong.DkRspSicongLogin;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.prefs.SicongLoginStore;
import org.fenberex.drivelive.util.GpsValueCache;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.NumberParser;
import org.fenberex.tcp.TcpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class DkAliveSocketService extends Service {

    private static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    /**
     * Changed only through setConnected; while false, connect and every send do nothing.
     */
    private boolean connected = false;
    /**
     * Becomes true only after a successful handshake reply; sendIfReady needs both this flag and
     * connected.
     */
    private boolean ready = false;
    private AliveSocketBinder binder = new AliveSocketBinder(this);

    private HandlerThread handlerThread;
    private Handler handler;
    private Handler.Callback handlerCallback = new AliveSocketHandlerCallback(this);
    private Handler mainHandler = new Handler();
    /**
     * Receiver of the numbered events; while it is null, events are only logged as errors.
     */
    StringIntListener callback;
    private TcpClient connection = null;
    private int status;
    /**
     * True while the handshake reply is awaited; frames are then read as connect replies instead
     * of messages.
     */
    private boolean alive = true;
    /**
     * Static, so the last group id from a newGroupInfo message can be read without the service
     * instance.
     */
    public static String groupId = null;
    // Bytes of an incomplete frame, kept until the next call of parseFrames.
    private byte[] pendingBytes = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding also tries to open the link, so a client that only binds still gets a
        // connection.
        ensureConnection();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHandlerThread();
        ensureConnection();
    }

    // hands a received message to the callback on the main thread
    private void sendCallback(final String b, final int bb) {
        if (callback != null) {
            mainHandler.post(new SocketStatusRunnable(this,b,bb));
        } else
            DkLogUtil.error("callback is null");

    }

    /**
     * Only err equal to "0" counts as success: it sends message 3 to the receive handler, leaves
     * handshake mode, enables heartbeats, then reports 54 again and passes the whole reply with
     * code 52. Another err value, a missing err or bad JSON leaves the service in handshake mode
     * after the first 54.
     */
    private void onConnectReply(String recStr) {
        try {
            sendCallback("statusChange", 54);

            JSONObject jo = new JSONObject(recStr);
            String err = jo.getString("err");
            if ("0".equals(err)) {
                if (isAlive()) {
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                    setAlive(false);
                    setReady(true);
                }
                Log.e("cbmsg: conn& shake hands succ");
                sendCallback("statusChange", 54);
                sendCallback(recStr, 52);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // to dispatch the message ;
    private void dispatchMessage(String recStr, String opt) {
        try {
            // The value under the given key picks the code, e.g. {"opt":"voiceMsg"} gives 48 and
            // "newGroupInfo" gives 53 and also updates groupId; an unknown value sends nothing.
            JSONObject jo = new JSONObject(recStr);
            String cbmsg = jo.getString(opt);
            DkLogUtil.debug("cbmsg: " + cbmsg);
            if (TextUtils.equals("voiceMsg", cbmsg)) {
                sendCallback(recStr, 48);
            } else if (TextUtils.equals("systemTextMsg", cbmsg)) {
                sendCallback(recStr, 49);
            } else if (TextUtils.equals("followInfo", cbmsg)) {
                sendCallback(recStr, 50);
            } else if (TextUtils.equals("newGroupInfo", cbmsg)) {
                sendCallback(recStr, 53);
                parseGroupId(recStr);
            }else if (TextUtils.equals("updateChannelList", cbmsg)) {
                sendCallback(recStr, 57);
            }else if (TextUtils.equals("updateChannel", cbmsg)){
                sendCallback(recStr, 64);
            }else if (TextUtils.equals("0", cbmsg)) {
                sendCallback(recStr, 51);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // When opt is missing or unreadable, the message is read once more under key err,
            // where only "0" matches (code 51); because the retry's key is not "opt", it cannot
            // recurse again.
            String invoke = "err";
            if (TextUtils.equals("opt", opt))
                dispatchMessage(recStr, invoke);
        } finally {
            // Status 0xbc (188) is set after every dispatch attempt, whether it matched, failed or
            // threw; on the main thread, after the status changes posted before it.
            mainHandler.post(() -> setStatus(0xbc));
        }
    }

    private void initHandlerThread() {
        // Received data is handled on this receiveData thread, off the main thread; onCreate
        // starts it before opening the link.
        handlerThread = new HandlerThread("receiveData");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), handlerCallback);
    }

    private void stopHandlerThread() {
        // Clearing the reference makes a second call do nothing.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    // frame: 8 hex chars length, 2 chars type, 2 chars operation, then the content
    void parseFrames(byte[] frames) {
        if (frames == null)
            return;
        byte[] data;
        // Bytes kept from the previous call go in front of the new ones, e.g. 5 kept bytes and 20
        // new give one 25-byte buffer.
        if (pendingBytes != null) {
            data = Arrays.copyOf(pendingBytes, pendingBytes.length + frames.length);
            System.arraycopy(frames, 0, data, pendingBytes.length, frames.length);
            pendingBytes = null;
        } else {
            // The input is copied, so the caller's array is never the one stored in pendingBytes.
            data = Arrays.copyOf(frames, frames.length);
        }
        // The loop runs only while more than the 12 header bytes remain, so a trailing header with
        // empty content is kept for the next call rather than processed now.
        while (data.length > 12) {
            byte lenBytes[] = new byte[8];
            byte typeBytes[] = new byte[2];
            byte optBytes[] = new byte[2];
            System.arraycopy(data, 0, lenBytes, 0, 8);
            System.arraycopy(data, 8, typeBytes, 0, 2);
            System.arraycopy(data, 10, optBytes, 0, 2);
            // The first 8 bytes are hex digits of the content length, e.g. "0000001a" gives 26; a
            // negative result marks a bad header.
            int contentLen = NumberParser.parseIntWithRadix(new String(lenBytes), 16, -1);
            if (contentLen < 0) {
                DkLogUtil.error("length error " + fromUtf8Bytes(frames));
                // After a bad length the loop ends with more than 12 bytes left, so the check
                // after the loop does not keep them and they are dropped.
                break;
            }
            // A frame whose content is incomplete ends parsing. It is kept, together with any
            // bytes after it, for the next call.
            if ((data.length - 12) < contentLen) {
                pendingBytes = data;
                return;
            }
            String type = new String(typeBytes);
            String operation = new String(optBytes);
            // Only frames of type 01 with operation 00 are read; for any other frame, the content
            // is skipped by the cut below.
            if (TextUtils.equals("01", type) && TextUtils.equals("00", operation)) {
                byte[] heartBytes = new byte[contentLen];
                System.arraycopy(data, 12, heartBytes, 0, heartBytes.length);
                String receivedData = new String(heartBytes);
                if (receivedData != null) {
                    DkLogUtil.debug("recStr  :" + new String(receivedData));
                    // Until the handshake succeeds, each frame is taken as the server's connect
                    // reply.
                    if (isAlive()) {
                            DkLogUtil.debug("alive conn return");
                            onConnectReply(receivedData);
                    } else {
                            DkLogUtil.debug("has a msg");
                            dispatchMessage(receivedData, "opt");
                    }
                }
            }
            // The header and content just handled are cut off, e.g. a 40-byte buffer with content
            // length 10 leaves 18 bytes for the next round.
            byte[] tmp = new byte[data.length - 12 - contentLen];
            System.arraycopy(data, 12 + contentLen, tmp, 0, tmp.length);
            data = tmp;
        }
        // A partial header left at the end is kept for the next call.
        if (data.length > 0 && data.length <= 12) {
            pendingBytes = data;
        }
    }

    void sendToHandler(byte data[]) {
        // Received bytes go to the receive thread's handler as message 2.
        Message.obtain(handler, 2, data).sendToTarget();
    }

    private byte[] buildPacket(String text) {
        // The JSON body holds the text, the stored account id and token (empty strings when no
        // login is stored), the time in seconds and the cached GPS position.
        DkRspSicongLogin rspSicongLogin = SicongLoginStore.getInstance(getApplicationContext()).getLogin();
        String accountID = (rspSicongLogin == null ? "" : rspSicongLogin.getAccountID());
        String accountToken = (rspSicongLogin == null ? "" : rspSicongLogin.getTokenCode());
        DkAliveSocketBody socketBody = new
                DkAliveSocketBody(
                text,accountID, accountToken,
                currentTimeSeconds(),
                GpsValueCache.getLatitude(),
                GpsValueCache.getLongitude());
        String json = JsonUtils.toJson(socketBody);
        byte content[] = toUtf8Bytes(json);
        return packFrame(content);
    }

    byte[] packFrame(byte[] content) {
        int length = content.length;
        int headerLen = 12;
        byte[] tmp = new byte[content.length + headerLen];
        // Header layout: 8 lowercase hex digits of the content length, then "01" and "00"; e.g.
        // 300 content bytes give 0000012c0100. %08x of a non-negative int always gives 8 digits,
        // so the header is always 12 bytes.
        String[] bodyParam = {String.format("%08x", length), "01", "00"};


        StringBuffer header = new StringBuffer();
        for (String p : bodyParam) {
            header.append(p);
        }

        byte[] headerBytes = toUtf8Bytes(header.toString());

        if (headerBytes.length == headerLen)
            System.arraycopy(headerBytes, 0, tmp, 0, headerLen);

        System.arraycopy(content, 0, tmp, headerLen, length);

        return tmp;
    }

    static byte[] toUtf8Bytes(String text) {
        return (text == null ? null : text.getBytes(CHARSET_UTF8));
    }

    private static String fromUtf8Bytes(byte[] bytes) {
        return (bytes == null ? null : new String(bytes, CHARSET_UTF8));
    }

    private boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isReady() {
        return ready;
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    final void connect() {
        // A partial frame from an earlier link is discarded before the handshake text goes out;
        // the text is sent only while connected.
        pendingBytes = null;
        sendText("connect");
    }

    private void sendText(String text) {
        if (isConnected()) {
            sendBytes(buildPacket(text));
        }
    }

    private void sendBytes(byte[] bytes) {
        getConnection().send(bytes);
    }

    final void sendHeartbeat() {
        // Heartbeats go through sendIfReady and so wait for the handshake, while connect's text
        // needs only connected.
        sendIfReady(buildPacket("heart"));
    }

    void sendIfReady(byte[] bytes) {
        if (isConnected() && isReady()) {
            sendBytes(bytes);
        }
    }

    private static long currentTimeSeconds() {
        // Unix time in whole seconds, as sent in each outgoing body.
        return (System.currentTimeMillis() / 1000);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private void parseGroupId(String recStr) {
        try {
            // A groupID value that Gson cannot read as a string throws
            // UnsupportedOperationException, which is only logged, and groupId keeps its old
            // value.
            String tmp = JsonUtils.newJsonParser().parse(recStr).getAsJsonObject().get("groupID").getAsString();
            groupId = tmp;
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }

    private void ensureConnection() {
        // Nothing is opened until the login response exists; its msgServer and msgPort give host
        // and port, and the heart value is multiplied by 1000, e.g. 30 becomes 30000.
        if (connection == null && DkLoginActivity.rspLogin != null) {
            connection = new TcpClient(this, "msgServer", true);
            // The listener is set first, so the connect thread's "connected" (9) is not missed.
            SocketMessageListener localTcpMessageListener = new SocketMessageListener(this);
            connection.setListener(localTcpMessageListener);
            connection.connect(ServerSetting.socketHost(DkLoginActivity.rspLogin.getBase().getMsgServer()), ServerSetting.socketPort(DkLoginActivity.rspLogin.getBase().getMsgPort()), DkLoginActivity.rspLogin.getBase().getHeart() * 1000, 0);
        }
    }

    private void releaseConnection() {
        if (connection != null) {
            // The connection is closed; clearing both flags stops sends.
            connection.disconnect();
        }
        setConnected(false);
        setReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The link is closed and both flags cleared before the receive thread stops.
        releaseConnection();
        stopHandlerThread();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request retries opening the link; once a client exists, this does nothing.
        ensureConnection();
        return super.onStartCommand(intent, flags, startId);
    }

    public TcpClient getConnection() {
        // Can still return null when no login response exists yet.
        if (connection == null) {
            ensureConnection();
        }
        return connection;
    }
}
