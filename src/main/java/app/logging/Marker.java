package app.logging;

import r9.h_2;

/**
 * Declares no members of its own; everything comes from h_2.
 */
public interface Marker extends h_2 {
}
