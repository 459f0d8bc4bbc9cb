/*
 * Property view read with one argument, through get or as Function1.
 */
package reflect.api;

import kotlin.jvm.functions.Function1;

public interface IndexedGetterMember extends PropertyMember, Function1 {
	Object get(Object position);
}
