package unnamed;

// Moves a position inside [min, max], as a scroll bring-into-view step; OffsetLayoutAdjuster shifts it by an offset first.

public interface OffsetResolver {
    float adjustPosition(float position, float min, float max);
}
