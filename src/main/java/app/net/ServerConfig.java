package app.net;

/**
 * The addresses of the app's server. The system properties {@value #SERVER_URL_PROPERTY} and
 * {@value #RESOURCE_URL_PROPERTY}, where set, take the place of the addresses the app gives.
 */
public final class ServerConfig {
    public static final String SERVER_URL_PROPERTY = "tio.server.url";
    public static final String RESOURCE_URL_PROPERTY = "tio.resource.url";

    private static String serverUrl;
    private static String resourceUrl;

    private ServerConfig() {
    }

    public static void setServerUrl(String url) {
        serverUrl = System.getProperty(SERVER_URL_PROPERTY, url);
    }

    public static void setResourceUrl(String url) {
        resourceUrl = System.getProperty(RESOURCE_URL_PROPERTY, url);
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getResourceUrl() {
        return resourceUrl;
    }
}
