/*
 * Apache SSLSocketFactory subclass whose two createSocket methods, for plain and layered
 * connections, open sockets through the socket factory of its sslContext field.
 */
package org.fenberex.drivelive.net.request;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

class TrustAllSocketFactory extends SSLSocketFactory {
	SSLContext sslContext;

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	protected TrustAllSocketFactory() {
		// The superclass gets a null JSSE factory because socket creation is routed through
		// sslContext in the overrides.
		super((javax.net.ssl.SSLSocketFactory) null);
	}
}
