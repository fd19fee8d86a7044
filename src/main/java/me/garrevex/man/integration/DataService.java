/*
 * Caches one Retrofit proxy per service interface in a map and creates it on first request.
 * registerServices only fills that cache ahead of time, and obtainService is the same lookup.
 */
package me.garrevex.man.integration;

import java.util.HashMap;
import java.util.Map;

import me.garrevex.man.integration.http.BaseUrl;

import retrofit2.Retrofit;

/**
 * Creates each service once, on the main Retrofit or, for a service with {@link BaseUrl}, on one
 * built from the shared builder with that host.
 */
public class DataService implements IntegrationManager {

    private final Retrofit retrofit;

    private final Retrofit.Builder builder;

    private final Map<Class<?>, Object> services = new HashMap<>();

    public DataService(Retrofit retrofit, Retrofit.Builder builder) {
        this.retrofit = retrofit;
        this.builder = builder;
    }

    @Override
    public void registerServices(Class<?>... services) {
        for (Class<?> service : services) {
            obtainRetrofitService(service);
        }
    }

    @Override
    public <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // A repeated class hits the cache, so each interface is created at most once per
        // DataService.
        Object instance = services.get(service);
        if (instance == null) {
            BaseUrl baseUrl = service.getAnnotation(BaseUrl.class);
            // Example: an interface annotated BaseUrl with value V gets a Retrofit built from the
            // builder with base URL V; an unannotated one uses the main Retrofit.
            instance = (baseUrl == null ? retrofit : builder.baseUrl(baseUrl.value()).build()).create(service);
            services.put(service, instance);
        }
        return service.cast(instance);
    }
}
