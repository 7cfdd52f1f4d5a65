/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

/** A component's factory: makes its instance from a container. */
public interface d {
    Object a(c_2 container);
}
