package org.fenberex.drivelive.ui.activity.activities.sicong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Constructor;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.service.AliveSocketBinder;
import org.fenberex.drivelive.service.DkAliveSocketService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.DkWelberixIOService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.fragment.sicong.DkChannelFragment;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.ui.widget.data.DkWheelData;
import org.fenberex.drivelive.util.FileUploader;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.VoiceFileCache;
import org.fenberex.stubserver.ReplacementServers;
import org.fenberex.stubserver.SiCongRoutes;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The SiCong screen on the message server: a voice message from a driver nearby is queued,
 * downloaded and announced; the talk key asks for a recording and an upload goes out as send2near;
 * another driver joining updates the channel wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class SiCongVoiceJobTest {

    private Application app;
    private final List<String> played = new CopyOnWriteArrayList<>();

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }

    /** Another driver's socket: a second alive-socket service with its own connection. */
    private AliveSocketBinder socketBinder;
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private AliveSocketBinder driver(final List<String> received) {
        ServiceController<DkAliveSocketService> socket = Robolectric.buildService(DkAliveSocketService.class).create();
        services.add(socket);
        AliveSocketBinder binder = (AliveSocketBinder) socket.get().onBind(new Intent());
        binder.setCallback((value, type) -> received.add(type + ":" + value));
        return binder;
    }

    @Before
    public void logInAndOpen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReplacementServers.start();
        VoiceFileCache.voiceFiles.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        if (DkLoginActivity.rspLogin == null) {
            // log in with saved tokens, as the app does on start
            String page;
            try (InputStream in = new URL(DkLoginActivity.driveyes_login_url + "&phone=13800000001").openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
            assertTrue(m.find());
            OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(m.group(1), DkRspOauth.class));
            Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup();
            await(() -> DkLoginActivity.rspLogin != null);
        }
        // the screens bind the real services
        ServiceController<DkAliveSocketService> socket = Robolectric.buildService(DkAliveSocketService.class).create();
        services.add(socket);
        socketBinder = (AliveSocketBinder) socket.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DkAliveSocketService.class),
                new ComponentName(app, DkAliveSocketService.class), socketBinder);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DkRoadRankService.class),
                new ComponentName(app, DkRoadRankService.class), new RoadRankBinder(Robolectric.buildService(DkRoadRankService.class).get()));
    }

    /** Closes the screens and the sockets, so no driver stays on the server for the next test. */
    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        for (ServiceController<?> socket : services) {
            socket.destroy();
        }
    }

    private DkSiCongActivity open() {
        ActivityController<DkSiCongActivity> screen = Robolectric.buildActivity(DkSiCongActivity.class).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Another driver's device uploads a recording and sends it to the drivers near it. */
    private static void sendVoice(DkSiCongActivity screen, AliveSocketBinder driver, String device, String senderId) throws Exception {
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), new byte[1000]);
        DownloadPaths.path = device;
        assertTrue(FileUploader.upload(voice));
        driver.sendText(new JSONObject().put("opt", "send2near").put("senderID", senderId)
                .put("voiceURL", FileUploader.getResultUrl()).put("groupID", screen.groupInfo.getGroupID()).toString());
    }

    @Test
    public void voiceFromADriverNearbyIsQueuedDownloadedAndAnnounced() throws Exception {
        DkSiCongActivity screen = open();
        await(() -> screen.getSicongTCP() == 188);
        // another driver joins the group, which the screen learns from the server
        List<String> other = new CopyOnWriteArrayList<>();
        AliveSocketBinder driver = driver(other);
        await(() -> other.toString().contains("52:") && screen.groupInfo != null);

        // it uploads a recording and sends it to the drivers near it
        sendVoice(screen, driver, "device-b", "10002");
        await(() -> DkSiCongActivity.getVoiceCount() > 0 && VoiceFileCache.getVoiceFileCount() > 0 && !played.isEmpty());
        assertEquals("钱塘车友", DkSiCongActivity.dkVoiceVector.get(0).getSenderNick());
    }

    @Test
    public void talkKeyAsksForARecordingAndTheUploadGoesOutAsSend2near() throws Exception {
        DkSiCongActivity screen = open();
        await(() -> screen.getSicongTCP() == 188);
        List<String> other = new CopyOnWriteArrayList<>();
        driver(other);
        await(() -> other.toString().contains("52:") && screen.groupInfo != null && WorkStatus.getStatus() == 1);

        screen.findViewById(R.id.fl_main_right_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent talk = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.ACTION_DK_COMMAND_TU", talk.getAction());
        assertEquals(4, talk.getIntExtra("slipDirection", 0));

        // the recorder's file is uploaded as the IO service does it when the recording stops
        File recording = File.createTempFile("record", ".amr");
        Files.write(recording.toPath(), new byte[800]);
        DownloadPaths.path = "device-a";
        Constructor<?> upload = Class.forName("org.fenberex.drivelive.service.ConnectFileTask")
                .getDeclaredConstructor(DkWelberixIOService.class, File.class);
        upload.setAccessible(true);
        ((Runnable) upload.newInstance(null, recording)).run();
        await(() -> other.toString().contains("48:"));
        JSONObject voice = new JSONObject(other.get(other.size() - 1).substring(3));
        assertEquals(FileUploader.getResultUrl(), voice.getJSONArray("voiceURL").getJSONObject(0).getString("url"));
    }

    @Test
    public void aDriverJoiningUpdatesTheChannelWheel() throws Exception {
        DkSiCongActivity screen = open();
        await(() -> screen.getSicongTCP() == 188);
        driver(new CopyOnWriteArrayList<>());
        await(() -> channelUsers("同路") > 0);
        int before = channelUsers("同路");
        driver(new CopyOnWriteArrayList<>());
        await(() -> channelUsers("同路") == before + 1);
    }

    @Test
    public void swipingAPlayingVoiceRightApplaudsItsSender() throws Exception {
        DkSiCongActivity screen = open();
        await(() -> screen.getSicongTCP() == 188);
        List<String> other = new CopyOnWriteArrayList<>();
        AliveSocketBinder driver = driver(other);
        await(() -> other.toString().contains("52:") && screen.groupInfo != null);
        sendVoice(screen, driver, "device-c", "10003");
        await(() -> DkSiCongActivity.getVoiceCount() > 0 && VoiceFileCache.getVoiceFileCount() > 0);
        int before = SiCongRoutes.positionCount("10003", 1);

        WorkStatus.setStatus(3); // a voice message is playing
        shadowOf(Looper.getMainLooper()).idle();
        View page = screen.mReceiveFragment.getView();
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 400, 110, 0));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> SiCongRoutes.positionCount("10003", 1) == before + 1);
    }

    @Test
    public void closingTheScreenHandsTheSocketBackToTheScreenBelow() throws Exception {
        StringIntListener home = (value, type) -> { };
        socketBinder.setCallback(home);
        ActivityController<DkSiCongActivity> screen = Robolectric.buildActivity(DkSiCongActivity.class).setup();
        await(() -> socketBinder.getCallback() != home);

        screen.pause().stop().destroy();
        assertSame(home, socketBinder.getCallback());
    }

    private static int channelUsers(String name) {
        for (DkWheelData data : DkChannelFragment.wheelDataList) {
            if (name.equals(data.getName()) && data.getChannelid() > 0) {
                return data.getId();
            }
        }
        return 0;
    }
}
