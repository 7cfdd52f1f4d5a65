/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

/** The runtime: makes a component's instance with its factory from a container. */
final class r {
    static Object access$1800(d factory, c_2 container) {
        return factory.a(container);
    }
}
