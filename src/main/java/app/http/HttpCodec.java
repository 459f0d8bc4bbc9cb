/*
 * Declares the steps a codec for one HTTP exchange offers: writing request headers and body,
 * flushing and finishing the request, reading the response headers, length and body, and
 * cancelling or checking for connection failure.
 */
package app.http;


import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Socket;
import okio.Source;

public interface HttpCodec {

    Sink createRequestBody(Request request, long contentLength);

    long readResponseLength(Response response);

    void finishRequest();

    void cancel();

    boolean hasConnectionFailed();

    Source openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void flushRequest();

    Socket getConnection();

    StreamHandle getStreamHandle();

    void writeRequestHeaders(Request request) throws IOException;
}
