/*
 * Holds connection settings (two call values, domain, port, token code and a CustomArgs object) as
 * a plain Serializable bean with getters and setters and no validation.
 */
package org.fenberex.core.data;

import java.io.Serializable;

public class MtConfigInfo implements Serializable {

    /**通道1*/
    private String call1;

    /**通道2*/
    private String call2;

    /**域名*/
    private String domain;

    /**端口*/
    private int port;

    /**授权码*/
    private String tokencode;

    /**用户自定义参数*/
    private CustomArgs customargs;

	public String getCall1() {
		return call1;
	}

	public String getCall2() {
		return call2;
	}

	public CustomArgs getCustomargs() {
		return customargs;
	}

	public String getDomain() {
		return domain;
	}

	public int getPort() {
		return port;
	}

	public String getTokencode() {
		return tokencode;
	}

	public void setCall1(String call1) {
		this.call1 = call1;
	}

	public void setCall2(String call2) {
		this.call2 = call2;
	}

	/**
	 * Keeps the reference passed in, so later changes to that CustomArgs object show through this
	 * bean.
	 */
	public void setCustomargs(CustomArgs customargs) {
		this.customargs = customargs;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setTokencode(String tokencode) {
		this.tokencode = tokencode;
	}

	/**
	 * Prints every field, including the token code; null fields appear as "null", and customargs
	 * appears through its own toString.
	 */
	@Override
	public String toString() {
		return "MtConfigInfo [call1=" + call1 + ", call2=" + call2
				+ ", domain=" + domain + ", port=" + port + ", tokencode="
				+ tokencode + ", customargs=" + customargs + "]";
	}
}
