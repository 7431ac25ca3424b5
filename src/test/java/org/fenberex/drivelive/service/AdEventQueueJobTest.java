package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;

import com.welberix.roadrankad.io.AdCube;
import com.welberix.roadrankad.io.CbParams;
import com.welberix.roadrankad.io.CbParamsDb;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

/** An ad event that can't be sent is kept in cb_params and sent again once the server answers. */
@RunWith(RobolectricTestRunner.class)
public class AdEventQueueJobTest {

	@Test
	public void aFailedAdEventIsQueuedAndResent() throws Exception {
		String server = ReplacementServers.start().base();
		RoadRankJobs.Events events = RoadRankJobs.startService();
		CbParamsDb db = CbParamsDb.getInstance(RoadRankJobs.context());
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed);
		try {
			events.service.getRoadRankAd().adReadCb("a1001", "10001-1", AdCube.ADCUBE_CB_READ);
			RoadRankJobs.await(() -> db.getCbParams().size() == 1);
		} finally {
			System.setProperty(ServerSetting.PROPERTY, server);
		}
		List<CbParams> queued = db.getCbParams();
		assertEquals("a1001", queued.get(0).getAid());
		assertEquals("2", queued.get(0).getStatus());

		RoadRankJobs.idle(10000); // the retry is due 10 s later
		RoadRankJobs.await(() -> db.getCbParams().isEmpty());
	}
}
