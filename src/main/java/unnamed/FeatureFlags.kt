// The streamer screen's optional features (StreamerActivity2.featureFlags; none is read yet).
package unnamed

class FeatureFlags
