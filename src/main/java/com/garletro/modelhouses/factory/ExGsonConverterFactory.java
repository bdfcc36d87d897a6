/*
 * A Retrofit converter factory that hands every response body, whatever its target type, to an
 * ExGsonResponseBodyConverter built from the shared Gson and that type.
 */
package com.garletro.modelhouses.factory;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据转换工厂，业务错误状态由ExGsonResponseBodyConverter处理
 */
public class ExGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private ExGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ExGsonConverterFactory create(Gson gson) {
        return new ExGsonConverterFactory(gson);
    }

    /**
     * Ignores the annotations and the Retrofit instance and never returns null, so once this
     * factory is added Retrofit uses it for every response type.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ExGsonResponseBodyConverter<>(gson, type);
    }
}
