/*
 * Declares StreamParser as a BaseParser subtype that adds no members of its own.
 */
package app.stream;

import core.BaseParser;

public interface StreamParser extends BaseParser {}
