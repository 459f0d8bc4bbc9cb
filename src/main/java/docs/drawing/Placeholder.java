/*
 * XMLBeans element whose one accessor returns its child as a Relation.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Placeholder extends XmlObject {

	Relation getPlaceholder();
}
