package me.garrevex.man.integration.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converters Retrofit asks before Gson: a String return type gets the body as it came (a raw
 * ResponseBody is Retrofit's own); every other type is left to GsonConverterFactory.
 */
public final class GsonAdapters extends Converter.Factory {

    private GsonAdapters() {
    }

    public static GsonAdapters create() {
        return new GsonAdapters();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        return null;
    }
}
