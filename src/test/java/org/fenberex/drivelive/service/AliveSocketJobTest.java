package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.drivelive.data.response.login.DkRspLogin;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.stubserver.ReplacementServers;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Two alive sockets connect to the message server; one sends a voice message, the other gets it. */
@RunWith(RobolectricTestRunner.class)
public class AliveSocketJobTest {

    /** Records what a socket reports to its screen. */
    static class Screen implements StringIntListener {
        final List<String> values = new CopyOnWriteArrayList<>();

        @Override
        public void onValue(String value, int type) {
            values.add(type + ":" + value);
        }

        String first(int type) {
            for (String v : values) {
                if (v.startsWith(type + ":")) {
                    return v.substring(v.indexOf(':') + 1);
                }
            }
            return null;
        }
    }

    static String await(Screen screen, int type) throws InterruptedException {
        for (int i = 0; i < 400 && screen.first(type) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.first(type);
    }

    private final List<ServiceController<DkAliveSocketService>> sockets = new ArrayList<>();

    private AliveSocketBinder connect(Screen screen) {
        ServiceController<DkAliveSocketService> controller = Robolectric.buildService(DkAliveSocketService.class).create();
        sockets.add(controller);
        AliveSocketBinder binder = (AliveSocketBinder) controller.get().onBind(new Intent());
        binder.setCallback(screen);
        return binder;
    }

    @Test
    public void voiceMessageReachesTheOtherClient() throws Exception {
        ReplacementServers.start();
        DkRspLogin login = new DkRspLogin();
        DkRspLogin.BaseBean base = new DkRspLogin.BaseBean();
        base.setMsgServer("msg.example");
        base.setMsgPort(9000);
        base.setHeart(30);
        login.setBase(base);
        DkRspLogin previous = DkLoginActivity.rspLogin;
        DkLoginActivity.rspLogin = login;
        try {
            exchange();
        } finally {
            DkLoginActivity.rspLogin = previous;
            for (ServiceController<DkAliveSocketService> socket : sockets) {
                socket.destroy();
            }
        }
    }

    @Test
    public void replySplitAcrossTwoReadsIsRead() throws Exception {
        Screen screen = new Screen();
        connect(screen);
        DkAliveSocketService service = sockets.get(0).get();
        byte[] frame = service.packFrame(DkAliveSocketService.toUtf8Bytes("{\"err\":\"0\",\"result\":{\"groupID\":\"1\"}}"));
        try {
            service.parseFrames(Arrays.copyOfRange(frame, 0, 20));
            service.parseFrames(Arrays.copyOfRange(frame, 20, frame.length));
            assertTrue(await(screen, 52) != null);
        } finally {
            sockets.get(0).destroy();
        }
    }

    private void exchange() throws Exception {
        Screen sender = new Screen();
        Screen receiver = new Screen();
        AliveSocketBinder senderSocket = connect(sender);
        connect(receiver);

        String handshake = await(sender, 52);
        assertTrue(await(receiver, 52) != null);
        assertTrue(await(sender, 57).contains("附近"));
        assertEquals(188, senderSocket.getStatus());
        String groupId = new JSONObject(handshake).getJSONObject("result").getString("groupID");

        senderSocket.sendText("{\"opt\":\"send2near\",\"senderID\":\"10001\",\"voiceURL\":\"http://file.example/v/1.amr\",\"groupID\":\""
                + groupId + "\",\"lon\":116.3,\"lat\":39.9}");
        JSONObject voice = new JSONObject(await(receiver, 48));
        assertEquals("voiceMsg", voice.getString("opt"));
        assertEquals("西湖司机", voice.getString("senderNick"));
        assertEquals("http://file.example/v/1.amr", voice.getJSONArray("voiceURL").getJSONObject(0).getString("url"));
    }
}
