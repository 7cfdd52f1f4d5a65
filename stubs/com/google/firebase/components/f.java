/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

/** A dependency: its interface, and whether it is injected directly rather than as a provider. */
public final class f {
    private final Class<?> anInterface;
    private final boolean direct;

    public f(Class<?> anInterface, boolean direct) {
        this.anInterface = anInterface;
        this.direct = direct;
    }

    public Class<?> a() {
        return anInterface;
    }

    public boolean c() {
        return direct;
    }
}
