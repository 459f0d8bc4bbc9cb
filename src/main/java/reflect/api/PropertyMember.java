/*
 * Marker for callables that stand for properties; adds no methods.
 */
package reflect.api;

public interface PropertyMember extends CallableMember {
}
