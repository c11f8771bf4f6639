/*
 * Records at class load whether the DOM Node and Document classes can be loaded, storing them in
 * static fields, and creates the shared instance. A helper creates an object of a class given by
 * name.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.ClassUtil;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DomSupport implements Serializable {
    public static final Class NODE_CLASS;
    public static final Class DOCUMENT_CLASS;
    public static final DomSupport INSTANCE;

    static {
        Class<Document> documentClass = null;
        Class<Node> nodeClass = null;
        try {
            nodeClass = Node.class;
            documentClass = Document.class;
        } catch (Throwable th) {
            // On failure this is logged at INFO and both class fields stay null, so users of them
            // must handle null.
            Logger.getLogger(DomSupport.class.getName()).log(Level.INFO, "Could not load DOM `Node` and/or `Document` classes: no DOM support");
        }
        NODE_CLASS = nodeClass;
        DOCUMENT_CLASS = documentClass;
        try {
            // Only loads the optional class; a failure is ignored.
            int jdk7TypeSupport = Jdk7TypeSupport.JDK7_TYPE_SUPPORT;
        } catch (Throwable th2) {
        }
        INSTANCE = new DomSupport();
    }

    /**
     * Returns null instead of throwing for any class that cannot be found, linked or instantiated.
     */
    public static Object instantiate(String str) {
        try {
            return ClassUtil.createInstance(Class.forName(str), false);
        } catch (LinkageError | Exception e) {
            return null;
        }
    }
}
