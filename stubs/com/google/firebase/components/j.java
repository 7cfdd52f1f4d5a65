/* Stand-in for a piece of Firebase's component runtime (a shrunk build's name), which is not in the project: only what s and t call. */
package com.google.firebase.components;

/** The abstract container that the restricted one extends. */
abstract class j implements c_2 {
}
