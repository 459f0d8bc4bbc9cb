package reflect.api;

import functional.Action;

public interface GetterMember extends PropertyMember, Action {
	Object get();
}
