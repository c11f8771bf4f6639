package unnamed;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(processNameKey, ((AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails) processDetails).processName);
        AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails details = (AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails) processDetails;
        objectEncoderContext.add(pidKey, details.pid);
        objectEncoderContext.add(importanceKey, details.importance);
        objectEncoderContext.add(defaultProcessKey, details.defaultProcess);
    }
}
