package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class t extends j {
    private final Set<Class<?>> a;
    private final Set<Class<?>> b;
    private final Set<Class<?>> c;
    private final c_2 d;

    t(b_2<?> definition, c_2 runtime) {
        HashSet directTypes = new HashSet();
        HashSet providerTypes = new HashSet();
        Iterator iterator = definition.b().iterator();

        while (iterator.hasNext()) {
            f dependency = (f) iterator.next();
            if (dependency.c()) {
                directTypes.add(dependency.a());
            } else {
                providerTypes.add(dependency.a());
            }
        }

        if (!definition.d().isEmpty()) {
            directTypes.add(c.b.c.a.c_2.class);
        }

        this.a = Collections.unmodifiableSet(directTypes);
        this.b = Collections.unmodifiableSet(providerTypes);
        this.c = definition.d();
        this.d = runtime;
    }

    @Override
    public final <T> T a(Class<T> type) {
        if (!this.a.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
        } else {
            Object instance = this.d.a(type);
            return !type.equals(c.b.c.a.c_2.class)
                    ? (T) instance
                    : (T) (new t.a_2(this.c, (c.b.c.a.c_2) instance));
        }
    }

    @Override
    public final <T> c.b.c.b.a_2<T> b(Class<T> type) {
        if (!this.b.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", type));
        } else {
            return this.d.b(type);
        }
    }

    static final class a_2 implements c.b.c.a.c_2 {
        private final Set<Class<?>> a;
        private final c.b.c.a.c_2 b;

        public a_2(Set<Class<?>> allowedTypes, c.b.c.a.c_2 delegate) {
            this.a = allowedTypes;
            this.b = delegate;
        }
    }
}
