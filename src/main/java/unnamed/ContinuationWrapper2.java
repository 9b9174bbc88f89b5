/*
 * Protobuf-lite builder that passes the given default message straight to the library Builder
 * constructor.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ContinuationWrapper2 extends GeneratedMessageLite.Builder {
    public ContinuationWrapper2(GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
