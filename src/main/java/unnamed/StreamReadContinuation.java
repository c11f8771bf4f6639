/*
 * Holds the suspended state of FileBackedSource.readFile and re-enters it on resumption. The
 * incoming result is stored and the sign bit of label is set before the same object is passed
 * back.
 */
package unnamed;

import java.io.FileInputStream;

public final class StreamReadContinuation extends ContinuationBase {
    public Object data;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final FileBackedSource owner;

    public StreamReadContinuation(FileBackedSource fileBackedSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = fileBackedSource;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileBackedSource.readFile(this.owner, this);
    }
}
