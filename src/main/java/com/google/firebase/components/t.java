/*
 * Limits a delegate container to the dependencies a component definition declares. The constructor
 * splits the declared types into a direct set and a provider set. Each lookup checks its set
 * before forwarding to the delegate, and throws IllegalArgumentException otherwise. When the
 * definition lists published types, c.b.c.a.c_2 becomes requestable directly and is returned
 * wrapped in RestrictedPublisher with those types.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class t extends j {
    private final Set<Class<?>> allowedDirectTypes;
    private final Set<Class<?>> allowedProviderTypes;
    private final Set<Class<?>> allowedPublishedEvents;
    private final c_2 delegateContainer;

    t(b_2<?> definition, c_2 runtime) {
        Set<Class<?>> directTypes = new HashSet<>();
        Set<Class<?>> providerTypes = new HashSet<>();

        for (f dependency : definition.b()) {
            // Each dependency goes into exactly one of the two sets, chosen by c().
            if (dependency.c()) {
                directTypes.add(dependency.a());
            } else {
                providerTypes.add(dependency.a());
            }
        }

        // Published types make c.b.c.a.c_2 requestable even when it is not declared as a
        // dependency.
        if (!definition.d().isEmpty()) {
            directTypes.add(c.b.c.a.c_2.class);
        }

        this.allowedDirectTypes = Collections.unmodifiableSet(directTypes);
        this.allowedProviderTypes = Collections.unmodifiableSet(providerTypes);
        this.allowedPublishedEvents = definition.d();
        this.delegateContainer = runtime;
    }

    @Override
    public final <T> T a(Class<T> type) {
        if (!this.allowedDirectTypes.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", type));
        } else {
            Object instance = this.delegateContainer.a(type);
            // Any other type is returned as the delegate gave it, while the c.b.c.a.c_2 instance
            // is wrapped so it carries only the definition's published types.
            return !type.equals(c.b.c.a.c_2.class)
                    ? (T) instance
                    : (T) (new RestrictedPublisher(this.allowedPublishedEvents, (c.b.c.a.c_2) instance));
        }
    }

    @Override
    public final <T> c.b.c.b.a_2<T> b(Class<T> type) {
        if (!this.allowedProviderTypes.contains(type)) {
            throw new IllegalArgumentException(String.format("Requesting Provider<%s> is not allowed.", type));
        } else {
            return this.delegateContainer.b(type);
        }
    }

    static final class RestrictedPublisher implements c.b.c.a.c_2 {
        private final Set<Class<?>> allowedTypes;
        private final c.b.c.a.c_2 delegate;

        public RestrictedPublisher(Set<Class<?>> allowedTypes, c.b.c.a.c_2 delegate) {
            this.allowedTypes = allowedTypes;
            this.delegate = delegate;
        }
    }
}
