package com.dravator.module_uar.http;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * https 验证
 *
 */

/**
 * A HostnameVerifier consistent with RFC 2818.
 */
public class HostnameVerifier implements javax.net.ssl.HostnameVerifier {

    /**
     * The first group matches anything containing a colon, as in IPv6 forms. The second matches
     * digits and dots only, such as 192.168.0.1. So "1.2.3" also counts as an IP.
     */
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Returns subjectAltName values of the given type. Each entry is a list of [Integer type,
     * value]; entries shorter than two, of other types, or with null values are skipped. A parsing
     * error yields an empty list.
     */
    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        List result = new ArrayList();
        try {
            Collection allSubjectAltNames = certificate.getSubjectAlternativeNames();
            if (allSubjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object allSubjectAltName : allSubjectAltNames) {
                List entry = (List) allSubjectAltName;
                if (entry != null && entry.size() >= 2) {
                    Integer altNameType = (Integer) entry.get(0);
                    if (altNameType != null && altNameType == type) {
                        String altName = (String) entry.get(1);
                        if (altName != null) {
                            result.add(altName);
                        }

                    }

                }

            }
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * IP literals are compared only with IP entries (type 7), ignoring case; names only with DNS
     * entries (type 2). The certificate's subject CN is never consulted.
     */
    public static boolean verifyHostname(String ipOrHostname, X509Certificate certificate) {
        if (IP_ADDRESS_PATTERN.matcher(ipOrHostname).matches()) {
            List ips = getSubjectAltNames(certificate, 7); // ALT_IPA_NAME
            for (int i = 0, size = ips.size(); i < size; i++) {
                if (ipOrHostname.equalsIgnoreCase((String)(ips.get(i)))) {
                    return true;
                }
            }
            return false;
        }

        // Lower-cased once here; the private overload relies on this and lowercases only the
        // pattern.
        String hostname = ipOrHostname.toLowerCase(Locale.US);
        List dns = getSubjectAltNames(certificate, 2); // ALT_DNS_NAME
        for (int i = 0, size = dns.size(); i < size; i++) {
            if (verifyHostname(hostname, (String) dns.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches one host against one SAN pattern. Null or empty input, a leading dot or a trailing
     * ".." fails. Both get a trailing dot, so "a.com" and "a.com." compare equal.
     */
    private static boolean verifyHostname(String hostname, String pattern) {
        // Basic sanity checks
        if ((hostname == null) || (hostname.length() == 0) ||
                (hostname.startsWith("."))||
                (hostname.endsWith(".."))) {
            // Invalid domain name
            return false;
        }
        if ((pattern == null) || (pattern.length() == 0)
                || (pattern.startsWith("."))||
                (pattern.endsWith(".."))) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute, so that both forms match each other:
        //   www.android.com  matches www.android.com
        //   www.android.com  matches www.android.com.
        //   www.android.com. matches www.android.com.
        //   www.android.com. matches www.android.com
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute (end with '.')
        pattern = pattern.toLowerCase(Locale.US);
        // hostname is already lower case here, the caller converts it.

        if (!pattern.contains("*")) {
            // Pattern does not contain a wildcard. Hostname and pattern must match exactly.
            return hostname.equals(pattern);
        }
        // Pattern contains a wildcard.
        // Only a single wildcard is supported, and it must be the leftmost label.
        if ((!pattern.startsWith("*."))
                || (pattern.indexOf('*', 1) != -1)) {
            // Unsupported wildcard pattern.
            return false;
        }
        // Example: "*.b.com." is 8 characters, so the hostname needs at least 8; "x.b.com."
        // qualifies.
        if ((hostname.length() < pattern.length())
                || ("*.".equals(pattern))) {
            // Hostname too short or pattern is just wildcard with no domain.
            return false;
        }

        // Check that the end of pattern and hostname matches. Note that the pattern begins with "*."
        // and that fact is used below.
        String suffix = pattern.substring(1); // Remove the wildcard "*", but not the "."
        if (!hostname.endsWith(suffix)) {
            // Hostname does not end with pattern
            return false;
        }

        // The pattern and hostname end with the same suffix which starts with ".".
        // This is used by the checks below.

        // Check that the remainder of the hostname does not contain "."
        int remainderLength = hostname.length()- suffix.length();
        // Example: with "*.b.com.", hostname "a.x.b.com." leaves remainder "a.x", which contains a
        // dot and fails; "a.b.com." leaves "a" and matches.
        if (remainderLength > 0){
            int remainderEndIndex = remainderLength - 1;
            // Check that remainder does not contain "."
            int lastDotIndex = hostname.lastIndexOf('.', remainderEndIndex);
            if (lastDotIndex != -1){
                // The wildcard matches something that contains a dot
                return false;
            }
        }
        // Remainder of hostname contains no ".". Wildcard matches.
        return true;
    }

    /**
     * Only the first certificate in the peer chain is checked; an SSLException from
     * getPeerCertificates counts as failure.
     */
    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            X509Certificate certificate =
                    (X509Certificate)session.getPeerCertificates()[0];
            boolean verified = verifyHostname(host, certificate);
            return verified;
        } catch (SSLException e) {
            return false;
        }
    }
}
