/*
 * Kotlin reflection view of a callable member: parameters, return type, type parameters,
 * visibility, open/abstract/final flags, and invocation with positional arguments or a map of
 * named arguments.
 */
package reflect.api;

import java.util.List;
import java.util.Map;

public interface CallableMember extends kotlin.reflect.KAnnotatedElement {
	List       getParameters();
	kotlin.reflect.KType    getReturnType();
	List       getTypeParameters();
	kotlin.reflect.KVisibility getVisibility();
	boolean    isOpen();
	boolean    isAbstract();
	boolean    isFinal();
	Object     call(Object... args);
	Object     callBy(Map args);
}
