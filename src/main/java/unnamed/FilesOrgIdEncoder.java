/*
 * Firebase encoder that writes a Crashlytics files payload as two named fields through the encoder
 * context it is given: the file list under "files" and the org id under "orgId".
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.FilesPayload;
import java.io.IOException;
import java.util.List;

public final class FilesOrgIdEncoder implements ObjectEncoder {
  public static final FilesOrgIdEncoder INSTANCE = new FilesOrgIdEncoder();
  public static final FieldDescriptor FILES_DESCRIPTOR = FieldDescriptor.of("files");
  public static final FieldDescriptor ORG_ID_DESCRIPTOR = FieldDescriptor.of("orgId");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    FilesPayload filesOrgIdEncoder = (FilesPayload) obj;
    ObjectEncoderContext jsonIterator = (ObjectEncoderContext) obj2;
    List filesEncoder = filesOrgIdEncoder.getFiles();
    jsonIterator.add(FILES_DESCRIPTOR, filesEncoder);
    String orgIdEncoder = filesOrgIdEncoder.getOrgId();
    jsonIterator.add(ORG_ID_DESCRIPTOR, orgIdEncoder);
  }
}
