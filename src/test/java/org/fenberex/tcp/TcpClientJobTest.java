package org.fenberex.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.stubserver.MessageServer;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message-server socket: connect, handshake packet, heartbeat ticks, and reconnect after a loss. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientJobTest {

    private final List<String> events = new CopyOnWriteArrayList<>();

    private TcpClient client(final String connectJson) {
        final TcpClient client = new TcpClient(RuntimeEnvironment.getApplication(), "msgServer", true);
        client.setListener((tag, what, data) -> {
            events.add(what + (data == null ? "" : ":" + new String(data, StandardCharsets.UTF_8)));
            if (what == 9) {
                byte[] body = connectJson.getBytes(StandardCharsets.UTF_8);
                byte[] header = (String.format("%08x", body.length) + "0100").getBytes(StandardCharsets.US_ASCII);
                byte[] frame = new byte[12 + body.length];
                System.arraycopy(header, 0, frame, 0, 12);
                System.arraycopy(body, 0, frame, 12, body.length);
                client.send(frame);
            }
        });
        return client;
    }

    private boolean await(String prefix) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            for (String e : events) {
                if (e.startsWith(prefix)) {
                    return true;
                }
            }
            Thread.sleep(25);
        }
        return false;
    }

    @Test
    public void connectsAndReceivesTheHandshake() throws Exception {
        ReplacementServers.start();
        String[] socket = System.getProperty(ServerSetting.SOCKET_PROPERTY).split(":");
        TcpClient client = client("{\"opt\":\"connect\",\"accountID\":\"10001\",\"lat\":39.95,\"lon\":116.35}");
        client.connect(socket[0], Integer.parseInt(socket[1]), 50, 0);

        assertTrue(await("11:"));
        assertTrue(events.toString(), events.toString().contains("0100{\"err\":\"0\",\"result\":{\"groupID\":\"near_399_1163\""));
        assertTrue(await("12"));
        assertEquals(9, client.getStatus());
        client.disconnect();
    }

    @Test
    public void reconnectsAfterTheServerDropsTheConnection() throws Exception {
        MessageServer server = new MessageServer();
        server.start();
        String[] socket = server.address().split(":");
        TcpClient client = client("{\"opt\":\"connect\",\"accountID\":\"10002\"}");
        client.connect(socket[0], Integer.parseInt(socket[1]), 30000, 0);
        assertTrue(await("11:"));

        server.stop();
        assertTrue(events.toString(), await("6"));
        assertTrue(events.toString(), await("3"));
        assertEquals(2, client.getStatus());
        client.disconnect();
        assertEquals(0, client.getStatus());
    }
}
