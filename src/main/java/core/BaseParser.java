package core;

/**
 * Parent type of app.stream.StreamParser; it declares nothing itself.
 */
public interface BaseParser {
}
