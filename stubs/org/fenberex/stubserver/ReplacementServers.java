/*
 * Starts the replacement servers (see ReplacementServer) and points the app's server setting at
 * them. Used by the start and by the tests.
 */
package org.fenberex.stubserver;

import org.fenberex.drivelive.config.ServerSetting;

import java.io.IOException;

public final class ReplacementServers {

	private static ReplacementServer http;

	private ReplacementServers() {
	}

	public static synchronized ReplacementServer start() throws IOException {
		if (http == null) {
			http = new ReplacementServer();
			// each area adds its routes here
			SiCongRoutes.register(http);
			UpdateRoutes.register(http);
			TrafficRoutes.register(http);
			ApiRoutes.register(http);
			VoiceRoutes.register(http);
			http.start();
			System.setProperty(ServerSetting.PROPERTY, http.base());
			MessageServer messages = new MessageServer();
			messages.start();
			System.setProperty(ServerSetting.SOCKET_PROPERTY, messages.address());
		}
		return http;
	}

}
