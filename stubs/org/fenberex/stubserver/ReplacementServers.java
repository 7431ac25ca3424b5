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
			http.start();
			System.setProperty(ServerSetting.PROPERTY, http.base());
		}
		return http;
	}

}
