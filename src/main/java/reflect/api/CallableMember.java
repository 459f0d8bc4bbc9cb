package reflect.api;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotatable {
	List       getParameters();
	TypeRef    getReturnType();
	List       getTypeParameters();
	VisibilityLevel getVisibility();
	boolean    isOpen();
	boolean    isAbstract();
	boolean    isFinal();
	Object     call(Object... args);
	Object     callBy(Map args);
}
