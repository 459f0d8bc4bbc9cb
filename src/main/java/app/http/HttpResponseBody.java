package app.http;

import t8.f0_2;
import t8.w_2;

public final class HttpResponseBody extends f0_2 {

    public final String contentType;

    public final long contentLength;

    public final j9.f0_2 source;

    public HttpResponseBody(String contentType, long contentLength, j9.f0_2 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final w_2 e() {
        if (contentType != null) {
            // A missing or unparsable content type yields null, so a malformed header never fails
            // the response body.
            try {
                return s0.g_2.f(contentType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final long a() {
        return contentLength;
    }

    @Override
    public final j9.h_2 g() {
        return source;
    }
}
