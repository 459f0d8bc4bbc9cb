/*
 * Property view usable as a two-argument Function2; adds no methods.
 */
package reflect.api;

import kotlin.jvm.functions.Function2;

public interface SetterMember extends PropertyMember, Function2 {
}
