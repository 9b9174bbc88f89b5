package unnamed;

// The pair StateValueUpdater's tag 2 stores one side of: the second value when useSecond is set, else the first. No
// other file names it; only the fields it reads.
final class ChoicePair {
    boolean useSecond;
    Object first;
    Object second;
}
