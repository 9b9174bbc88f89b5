// Holder of the connection form's protocol detection from a URL, handing on to ComposableLambdaFactory.detectProtocol.
package unnamed;

public final class TargetParser {
    private TargetParser() {
    }

    /** The protocol a target URL names; talkback selects the incoming (talkback) rules. */
    public static ProtocolType parse(String url, boolean talkback) {
        return ComposableLambdaFactory.detectProtocol(url, talkback);
    }
}
