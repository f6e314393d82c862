/*
 * Holds TLS helpers for the okhttp HttpClient: an empty SSLParams class, a Tls12SocketFactory
 * whose seven overrides all execute throw null, and UnSafeTrustManager. UnSafeTrustManager hands
 * every certificate check and the accepted-issuer list to the platform's default X509 trust
 * manager, which it looks up once per instance when it is constructed.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.HttpClient;

import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 默认okhttp client
 */
public class OkClient extends HttpClient {

    public static class SSLParams {

    }

    public static class Tls12SocketFactory extends SSLSocketFactory {

        @Override
        public String[] getDefaultCipherSuites() {
            // throw null raises a NullPointerException, so any call on this factory fails at
            // runtime; the same holds for each method below.
            throw null;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            throw null;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) {
            throw null;
        }

        @Override
        public Socket createSocket(String host, int port) {
            throw null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            throw null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            throw null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            throw null;
        }
    }

    /**
     * 全默认的信任器
     */
    public static class UnSafeTrustManager implements X509TrustManager {
        /**
         * Looked up during construction; if no trust manager can be found, the
         * IllegalStateException escapes the constructor.
         */
        private final X509TrustManager platformTrustManager = platformTrustManager();

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trust store.
                factory.init((KeyStore) null);
                // Only the first X509TrustManager that the factory returns is used; any others are
                // skipped.
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Wrapped as an unchecked exception because a field initializer cannot throw
                // checked ones.
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
            try {
                platformTrustManager.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                // The method declares no checked exception, so a rejected client chain surfaces as
                // IllegalArgumentException rather than CertificateException.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A rejected server chain propagates as the platform's CertificateException.
            platformTrustManager.checkServerTrusted(chain, authType);
        }
    }
}
