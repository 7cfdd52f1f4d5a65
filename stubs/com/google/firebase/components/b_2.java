/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

import java.util.Set;

/** A component: its dependencies, and the event types it publishes. */
public final class b_2<T> {
    private final Set<f> dependencies;
    private final Set<Class<?>> publishedEvents;

    public b_2(Set<f> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }

    public Set<f> b() {
        return dependencies;
    }

    public Set<Class<?>> d() {
        return publishedEvents;
    }
}
