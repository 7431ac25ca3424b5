/*
 * Declares an empty public final class with no members of its own.
 */
package com.welberix.roadrankad.io;

public final class UtilHolder {
}
