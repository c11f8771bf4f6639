/*
 * Firebase object encoder that writes a DataCollectionStatus2 as three named fields, performance,
 * crashlytics and sessionSamplingRate, always in that order.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class PerformanceEncoder implements ObjectEncoder {
    /**
     * A single stateless instance is reused for every encode call.
     */
    public static final PerformanceEncoder INSTANCE = new PerformanceEncoder();
    public static final FieldDescriptor performanceKey = FieldDescriptor.of("performance");
    public static final FieldDescriptor crashlyticsKey = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor sessionSamplingRateKey = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException unless given a DataCollectionStatus2 and an encoder
        // context. The three values are read straight from fields, not through getters.
        DataCollectionStatus2 dataCollectionStatus = (DataCollectionStatus2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(performanceKey, dataCollectionStatus.performance);
        objectEncoderContext.add(crashlyticsKey, dataCollectionStatus.crashlytics);
        objectEncoderContext.add(sessionSamplingRateKey, dataCollectionStatus.sessionSamplingRate);
    }
}
