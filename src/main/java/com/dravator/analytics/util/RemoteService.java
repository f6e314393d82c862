package com.dravator.analytics.util;

import core.AnalyticsConfig;

import android.content.Context;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Provides access to a remote service.
 * <p>The {@link #initialize(android.content.Context, AnalyticsConfig)} 
 * method receives the current Analytics configuration.</p>
 * <p>Requests are sent through the 
 * {@link #download(String, String, SSLSocketFactory)} method.</p> 
 */
public interface RemoteService {

    /**
     * @return <code>true</code> whether the service was able to initialize
     */
    boolean initialize(Context context, AnalyticsConfig configuration);
    
    /**
     * Send a general request.
     *
     * @param endpoint the service endpoint.
     * @param parameters the request parameters.
     * @param sslSocketFactory the socket factory to use while configuring the connection.
     * @return the response.
     */
    byte[] download(String endpoint, String parameters, SSLSocketFactory sslSocketFactory) throws ServiceUnavailableException, IOException;
    
    /**
     * The exception thrown by implementations of {@link RemoteService}
     * when the service is unavailable.
     */
    static class ServiceUnavailableException extends Exception {
        /**
         * Retry delay parsed from the retryAfter header string; 0 means no usable value was given.
         */
        public final int retryAfter;
        
        public ServiceUnavailableException(String message, String retryAfter) {
            super(message);
            
            // Falls back to 0 when the value is not a number
            int rt = 0;
            try {
                // Integer.parseInt also throws NumberFormatException for null, surrounding spaces
                // or values outside int range, so all of these leave rt at 0.
                rt = Integer.parseInt(retryAfter);
            } catch (NumberFormatException e) {}
            
            this.retryAfter = rt;
        }
        
        public int getRetryAfter() {
            return this.retryAfter;
        }
    }
}
