package digest;

import r9.Element;

/**
 * Adds no members to Element.
 */
public interface DigestType
        extends Element {
}
