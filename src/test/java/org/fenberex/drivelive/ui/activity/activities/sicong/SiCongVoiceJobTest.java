package org.fenberex.drivelive.ui.activity.activities.sicong;

import static org.fenberex.drivelive.ui.activity.activities.sicong.SiCongScreens.await;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.ui.fragment.sicong.DkChannelFragment;
import org.fenberex.drivelive.ui.widget.data.DkWheelData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SiCong screen on the message server: another driver joining updates the channel wheel, and
 * closing the screen hands the socket back.
 */
@RunWith(RobolectricTestRunner.class)
public class SiCongVoiceJobTest {

    private final SiCongScreens screens = new SiCongScreens();

    @Before
    public void logInAndBind() throws Exception {
        screens.logIn();
        screens.bindServices(null);
    }

    @After
    public void close() {
        screens.close();
    }

    @Test
    public void aDriverJoiningUpdatesTheChannelWheel() throws Exception {
        DkSiCongActivity screen = screens.open();
        await(() -> screen.getSicongTCP() == 188);
        screens.driver(new CopyOnWriteArrayList<>());
        await(() -> channelUsers("同路") > 0);
        int before = channelUsers("同路");
        screens.driver(new CopyOnWriteArrayList<>());
        await(() -> channelUsers("同路") == before + 1);
    }

    @Test
    public void closingTheScreenHandsTheSocketBackToTheScreenBelow() throws Exception {
        StringIntListener home = (value, type) -> { };
        screens.socketBinder.setCallback(home);
        ActivityController<DkSiCongActivity> screen = Robolectric.buildActivity(DkSiCongActivity.class).setup();
        await(() -> screens.socketBinder.getCallback() != home);

        screen.pause().stop().destroy();
        assertSame(home, screens.socketBinder.getCallback());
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
