/*
 * Declares an empty annotation type with no elements or retention setting.
 */
package coroutines.core;

public @interface Marker {
}
