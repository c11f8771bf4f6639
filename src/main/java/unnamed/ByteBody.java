/*
 * Mutable holder of a status code, mime type, label and body bytes; the no-argument constructor
 * leaves code at 0.
 */
package unnamed;

public final class ByteBody {

    public int code;
    public String mimeType, label;
    public byte[] bytes;

    public ByteBody(int statusCode){
        this.code = statusCode;
    }

    public ByteBody() {
    }
}
