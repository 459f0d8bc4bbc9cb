/*
 * Property view read with no arguments, through get or as Function0.
 */
package reflect.api;

import kotlin.jvm.functions.Function0;

public interface GetterMember extends PropertyMember, Function0 {
	Object get();
}
