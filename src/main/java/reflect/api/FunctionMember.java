package reflect.api;

import coroutines.core.Annotated;

public interface FunctionMember extends CallableMember, Annotated {
	boolean isExternal();
	boolean isInfix();
	boolean isInline();
	boolean isOperator();
	boolean isSuspend();
}
