/*
 * Event listener with no overrides, so it ignores every event EventListener reports.
 */
package app.http;

import okhttp3.EventListener;

public final class NoOpEventListener extends EventListener {}
