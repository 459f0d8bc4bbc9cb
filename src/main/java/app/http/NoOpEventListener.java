package app.http;

import t8.i0_2;

/**
 * Has no body, so every call uses the interface's default behaviour.
 */
public final class NoOpEventListener implements i0_2 {}
