/*
 * Callable that is also a Kotlin Function, with five modifier flags.
 */
package reflect.api;

import kotlin.Function;

public interface FunctionMember extends CallableMember, Function {
	boolean isExternal();
	boolean isInfix();
	boolean isInline();
	boolean isOperator();
	boolean isSuspend();
}
