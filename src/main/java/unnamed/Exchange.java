/*
 * Declares the steps of one request and response exchange over a connection: writing request
 * headers and body, flushing or finishing, reading response headers and body, checking state and
 * cancelling.
 */
package unnamed;

import java.io.IOException;

public interface Exchange
{
    void writeRequestHeaders(final ConverterConfig request) throws IOException;
    
    DataSink createRequestBody(final ConverterConfig request, final long contentLength);
    
    void flushRequest();
    
    void finishRequest();
    
    ResponseBuilder readResponseHeaders(final boolean expectContinue);
    
    long contentLength(final Response response);
    
    ResponseBody openResponseBody(final Response response);
    
    boolean isEstablished();
    
    void cancel();
    
    SourceTargetPair getConnection();
    
    Codec getCodec();
}
