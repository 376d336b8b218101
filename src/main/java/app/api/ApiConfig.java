/*
 * Computes one base address string once, when the class loads, by removing a trailing path
 * segment.
 */
package app.api;

public abstract class ApiConfig {

    public static final String baseUrl;

    static {
        String url = kotlin.text.StringsKt.removeSuffix("https://shop.example/api", "/api");
        baseUrl = url;
    }
}
