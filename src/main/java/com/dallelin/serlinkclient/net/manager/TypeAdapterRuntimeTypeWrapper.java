/*
 * Gson type adapter that reads with its delegate but, when writing, may switch to the adapter for
 * the value's actual class. write asks getRuntimeTypeIfMoreSpecific for a narrower type, fetches
 * that type's adapter from the Gson context and uses it, unless it is a reflective adapter while
 * the delegate is not.
 */
package com.dallelin.serlinkclient.net.manager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<E> extends TypeAdapter<E> {
    private final Gson context;
    private final TypeAdapter<E> delegate;
    private final Type type;

    public TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<E> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public E read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, E value) throws IOException {
        TypeAdapter chosen = this.delegate;
        Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.type, value);
        // Class objects are unique, so an identity check is enough. For example, a declared Object
        // with an Integer value gives Integer.class, and its non-reflective adapter is then used.
        if(runtimeType != this.type) {
            TypeAdapter runtimeTypeAdapter = this.context.getAdapter(TypeToken.get(runtimeType));
            // 运行时类型只有反射适配器时，优先保留已声明的非反射适配器
            if(!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) || this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }

    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Null values keep the declared type, and so do parameterized, wildcard and generic array
        // types.
        if(value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }

        return type;
    }
}
