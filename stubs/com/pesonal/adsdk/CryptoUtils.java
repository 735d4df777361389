// A stand-in for the ad SDK's CryptoUtils (not the real library): it decodes nothing and answers
// the ad-config server's base address from a setting that points at this machine.
package com.pesonal.adsdk;

public class CryptoUtils {
    // The argument is ignored. Setting: system property "adconfig.url", else env ADCONFIG_URL,
    // else the loopback stand-in server (stubs/server/ConfigServer.java).
    public static String decrypt(String data) {
        String url = System.getProperty("adconfig.url");
        if (url == null) {
            url = System.getenv("ADCONFIG_URL");
        }
        if (url == null) {
            url = "http://127.0.0.1:8765/";
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
