package org.fenberex.drivelive.config;

/**
 * 服务器地址设置：系统属性 drivelive.server（如 http://127.0.0.1:18080）设定时，
 * 代码中写定的服务器地址都改指向这一台机器，原主机名作为路径的第一段保留。
 * 未设定时地址保持不变。
 */
public final class ServerSetting {

	public static final String PROPERTY = "drivelive.server";

	private ServerSetting() {
	}

	/** 设定的本机服务器地址，未设定时为 null */
	public static String base() {
		String base = System.getProperty(PROPERTY);
		return base == null || base.isEmpty() ? null : base;
	}

	/**
	 * http://host[:port]/path 改为 {base}/host[:port]/path
	 */
	public static String resolve(String url) {
		String base = base();
		if (base == null || url == null) {
			return url;
		}
		int scheme = url.indexOf("://");
		if (scheme < 0) {
			return url;
		}
		return base + "/" + url.substring(scheme + 3);
	}

	/** 消息服务器（TCP）设置：系统属性 drivelive.socket（如 127.0.0.1:18081）设定时，登录应答给出的消息服务器改指向这一台机器 */
	public static final String SOCKET_PROPERTY = "drivelive.socket";

	/** 设定的消息服务器主机，未设定时为 host */
	public static String socketHost(String host) {
		String socket = System.getProperty(SOCKET_PROPERTY);
		return socket == null || socket.isEmpty() ? host : socket.substring(0, socket.lastIndexOf(':'));
	}

	/** 设定的消息服务器端口，未设定时为 port */
	public static int socketPort(int port) {
		String socket = System.getProperty(SOCKET_PROPERTY);
		return socket == null || socket.isEmpty() ? port : Integer.parseInt(socket.substring(socket.lastIndexOf(':') + 1));
	}

}
