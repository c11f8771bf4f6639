/*
 * Encodes a Crashlytics report's process details for the Firebase encoders framework. It writes
 * the process name, pid, importance and default-process flag under fixed field names, in that
 * order.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails;
import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    /**
     * The encoder keeps no per-call state, so one shared instance serves every call.
     */
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(processNameKey, processDetails.getProcessName());
        // details is a second reference to the same object, and the remaining three values are
        // read through it.
        ProcessDetails details = processDetails;
        // The overloaded add picks a numeric or boolean overload from each getter's return type.
        objectEncoderContext.add(pidKey, details.getPid());
        objectEncoderContext.add(importanceKey, details.getImportance());
        objectEncoderContext.add(defaultProcessKey, details.isDefaultProcess());
    }
}
