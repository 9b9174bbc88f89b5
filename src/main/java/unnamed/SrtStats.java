// SRT statistics snapshot carried by AppendStats; no caller reads a member of it yet.
package unnamed;

public final class SrtStats {
}
