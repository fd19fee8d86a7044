package me.garrevex.man.integration;

/**
 * Hands out the app's HTTP service interfaces. A service annotated with
 * {@link me.garrevex.man.integration.http.BaseUrl} talks to its own host.
 */
public interface IntegrationManager {

    void registerServices(Class<?>... services);

    <T> T obtainService(Class<T> service);

    <T> T obtainRetrofitService(Class<T> service);
}
