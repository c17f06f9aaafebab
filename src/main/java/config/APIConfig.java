package config;

/**
 * Server addresses. BASE_URL is the host root (ending in "/") that the service paths
 * ("ssd-simpapi/...", "ylh-api/...") are appended to; it is read from the JVM system property
 * "ddgt.base.url", so runs and tests point it at the server on this machine.
 */
public class APIConfig {
    public static final String BASE_URL = System.getProperty("ddgt.base.url", "http://127.0.0.1:8089/");
    public static final String BASE_MALL_URL = BASE_URL + "ylhmall/";
}
