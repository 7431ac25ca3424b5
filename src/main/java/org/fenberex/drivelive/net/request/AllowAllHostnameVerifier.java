/*
 * Apache X509HostnameVerifier whose boolean verify returns true for any host and session, and
 * whose three void verify overloads return without throwing.
 */
package org.fenberex.drivelive.net.request;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.X509HostnameVerifier;

final class AllowAllHostnameVerifier implements X509HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession session) {
        return true;
    }

    @Override
    public void verify(String host, SSLSocket ssl) {
    }

    @Override
    public void verify(String host, X509Certificate cert) {
    }

    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) {
    }
}
