/*
 * Holds Compose state for whether something is visible and whether it has just been hidden, plus
 * offset, scale, target and velocity fields with their starting values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SwipeVisibilityState {
    public final MutableState visibleState = CoroutineUtils.mutableStateOf(Boolean.FALSE);
    public final MutableState hiddenState = CoroutineUtils.mutableStateOf(Boolean.FALSE);
    public final SettleSpec settleSpec = new SettleSpec((byte) 1);
    /**
     * Captured once, when the object is created.
     */
    public final long startTime = Timestamps.now();
    public VelocityTrackerState velocityTracker;
    public long offsetValue = ColorHolder.unspecified;
    public float scaleFactor = 1.0f;
    public float minScale = 1.0f;
    public long lastTarget = OffsetDefaults.initial;
    public long lastVelocity;

	public final boolean isHidden() {
		return (Boolean) hiddenState.getValue();
	}

	public final boolean isVisible() {
		return (Boolean) visibleState.getValue();
	}

	/**
	 * Example outcomes: true to false sets hidden to true; any call with true clears hidden; false
	 * to false leaves hidden unchanged. visibleState is written last, after hidden has been
	 * decided from its old value.
	 */
	public final void setVisible(boolean newVisible) {
		boolean currentVisible = (Boolean) this.visibleState.getValue();
		// hidden only when going from visible to not visible
		if (currentVisible && !newVisible) {
			this.hiddenState.setValue(Boolean.TRUE);
		} else if (newVisible) {
			this.hiddenState.setValue(Boolean.FALSE);
		}
		this.visibleState.setValue(newVisible);
	}
}
