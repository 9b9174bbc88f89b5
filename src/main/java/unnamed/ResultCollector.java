// What SuspendContinuation6 keeps as its collector across a suspension of EglCore.process; no member of it is read anywhere.
package unnamed;

public class ResultCollector {
}
