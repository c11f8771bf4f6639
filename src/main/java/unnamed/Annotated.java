package unnamed;

import com.fasterxml.jackson.databind.util.Annotations;

public interface Annotated {
    Annotations getAnnotations();
}
