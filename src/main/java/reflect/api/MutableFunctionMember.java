/*
 * Indexed getter view that adds no methods of its own.
 */
package reflect.api;

public interface MutableFunctionMember extends IndexedGetterMember, PropertyMember {
}
