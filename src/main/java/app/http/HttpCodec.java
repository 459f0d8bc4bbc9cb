package app.http;

import j9.j0_2;
import j9.k0_2;
import j9.l0_2;

import java.io.IOException;

import t8.a0_2;
import t8.c0_2;
import t8.d0_2;

public interface HttpCodec {

    j0_2 createRequestBody(a0_2 request, long contentLength);

    long readResponseLength(d0_2 response);

    void finishRequest();

    void cancel();

    boolean hasConnectionFailed();

    l0_2 openResponseBody(d0_2 response);

    /**
     * Only this and writeRequestHeaders declare IOException, so callers must handle it just for
     * these two.
     */
    c0_2 readResponseHeaders(boolean expectContinue) throws IOException;

    void flushRequest();

    k0_2 getConnection();

    StreamHandle getStreamHandle();

    void writeRequestHeaders(a0_2 request) throws IOException;
}
