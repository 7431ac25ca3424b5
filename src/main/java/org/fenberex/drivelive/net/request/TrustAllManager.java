/*
 * Delegates accepted issuers and both server and client chain checks to the platform trust
 * manager. A chain the platform rejects throws CertificateException here as well.
 */
package org.fenberex.drivelive.net.request;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates with the platform's default trust manager.
 */
final class TrustAllManager implements X509TrustManager {

    private final X509TrustManager platform;

    TrustAllManager() {
        try {
            // A null KeyStore makes the factory load the platform's default CA store, and the
            // first manager it returns is taken as the X509 one.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            platform = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Setup failures are rethrown unchecked, so construction fails at once rather than
            // leaving platform unset.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,

                                   String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain,

                                   String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }
}
