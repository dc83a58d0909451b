/*
 * Retrofit converter factory that turns each response body into the requested type through
 * GsonResponseBodyConverter, sharing one Gson.
 */
package com.torroro.washing.net.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to GsonResponseBodyConverter.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    /**
     * Request bodies are not handled here; only responses use this factory.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
