/*
 * Lets service methods declare Optional<Foo>: the factory finds Retrofit's converter for Foo and
 * wraps its result, so a null conversion becomes Optional.empty() instead of null.
 */
package app.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts a body to Optional of T through the converter Retrofit has for T.
 */
public final class DefaultConverterFactory extends Converter.Factory {
    public static final DefaultConverterFactory INSTANCE = new DefaultConverterFactory();

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Null passes non-Optional types, and a raw Optional, on to the next factory.
        if (getRawType(type) != Optional.class || !(type instanceof ParameterizedType)) {
            return null;
        }
        // Upper bound, so Optional<? extends Foo> delegates to Foo's converter.
        Converter<ResponseBody, Object> delegate =
                retrofit.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return body -> Optional.ofNullable(delegate.convert(body));
    }
}
