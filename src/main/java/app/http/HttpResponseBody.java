/*
 * Response body that hands okhttp a stored content-type string, length and open source, parsing
 * the media type anew on each contentType() call.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HttpResponseBody extends ResponseBody {

    public final String contentType;

    public final long contentLength;

    public final BufferedSource source;

    public HttpResponseBody(String contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final MediaType contentType() {
        if (contentType != null) {
            // MediaType.get throws IllegalArgumentException on a malformed string, so bad or
            // absent content types both come back as null instead of failing the caller.
            try {
                return MediaType.get(contentType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final BufferedSource source() {
        return source;
    }
}
