package reflect.api;

import functional.SuspendFunction;

public interface SetterMember extends PropertyMember, SuspendFunction {
}
