package unnamed;

import java.io.IOException;
import java.util.List;

public final class FilesOrgIdEncoder implements PayloadEncoder {
  public static final FilesOrgIdEncoder INSTANCE = new FilesOrgIdEncoder();
  public static final ContentKey FILES_DESCRIPTOR = ContentKey.of("files");
  public static final ContentKey ORG_ID_DESCRIPTOR = ContentKey.of("orgId");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Any payload other than FilesPayload throws ClassCastException. files is written before
    // orgId, each under a fixed key.
    FilesPayload filesOrgIdEncoder = (FilesPayload) ((PayloadBase) obj);
    ValueEncoderContext jsonIterator = (ValueEncoderContext) obj2;
    List filesEncoder = filesOrgIdEncoder.files;
    jsonIterator.add(FILES_DESCRIPTOR, filesEncoder);
    String orgIdEncoder = filesOrgIdEncoder.orgId;
    jsonIterator.add(ORG_ID_DESCRIPTOR, orgIdEncoder);
  }
}
