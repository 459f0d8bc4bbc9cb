package reflect.api;

import functional.Callback;

public interface IndexedGetterMember extends PropertyMember, Callback {
	Object get(Object position);
}
