/*
 * Gson factory that wraps the adapter for each non-primitive type so that a value which fails to
 * parse becomes null instead of aborting the whole read. create builds a JsonFailSafeTypeAdapter
 * around the adapter Gson returns for the same type. Writing passes straight through to that
 * adapter. Reading catches the failure, moves the reader past the offending token and returns
 * null.
 */
package com.dravator.basic.common.http.dac;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

/**
 * 容错的JSON适配器工厂
 */
public final class JsonFailSafeTypeAdapterFactory implements TypeAdapterFactory {
    static {
        new JsonFailSafeTypeAdapterFactory();
    }

    private JsonFailSafeTypeAdapterFactory() {
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson that this factory does not handle the type, so primitives keep
        // their normal adapters.
        if (type.getRawType().isPrimitive()) {
            return null;
        }

        final TypeAdapter<T> delegate = gson.getAdapter(type);
        return new JsonFailSafeTypeAdapter<>(delegate);
    }

    public static final class JsonFailSafeTypeAdapter<T> extends TypeAdapter<T> {
        /**
         * Does the real conversion in both directions; the wrapper adds only failure handling on
         * read.
         */
        public final TypeAdapter<T> delegate;

        public JsonFailSafeTypeAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        /**
         * This method handles the read operation. When the delegate fails,
         * the current token is skipped or closed and {@code null} is returned.
         *
         * @param in
         *         The {@link JsonReader} instance
         *
         * @return The instance associated with this {@link TypeAdapter}
         * @throws IOException
         *         When reading from the {@link JsonReader} fails
         */
        @Override
        public final T read(JsonReader in) throws IOException {
            try {
                return delegate.read(in);
            } catch (MalformedJsonException | RuntimeException localRuntimeException) {
                // The token where the failed read stopped decides how to move past it, so the
                // surrounding object or array can keep parsing.
                JsonToken token = in.peek();
                switch (token) {
                    case BEGIN_ARRAY:
                    case BEGIN_OBJECT:
                    case NAME:
                    case STRING:
                    case NUMBER:
                    case BOOLEAN:
                    case NULL:
                        // A name or a value, including a whole nested array or object, is consumed
                        // in one step.
                        in.skipValue();
                        break;
                    // Closing tokens are consumed so that the enclosing container is finished.
                    case END_ARRAY:
                        in.endArray();
                        break;
                    case END_OBJECT:
                        in.endObject();
                        break;
                    // At the end of input nothing is left to skip.
                    case END_DOCUMENT:
                        break;
                    default:
                        throw new AssertionError(token);
                }
                return null;
            }
        }
    }
}
