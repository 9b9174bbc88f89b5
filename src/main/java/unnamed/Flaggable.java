// A value that reports whether it is flagged; ErrorReporter2 is one and answers false.
package unnamed;

public interface Flaggable {
   boolean isFlagged();
}
