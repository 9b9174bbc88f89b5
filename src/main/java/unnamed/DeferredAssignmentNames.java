package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// The names DeferredAssignment reads, which no other file holds (the first commit calls the source SourceHolder, a
// name the in-build FragmentManager holder has): the source's position mapper and layout direction, read when the
// assignment runs, and the long it writes. Only the fields it reads and writes.
final class PositionSource {
    TimestampMapper mapper;
    LayoutDirection direction;
}

final class LongHolder {
    long value;
}
