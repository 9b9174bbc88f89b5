package unnamed

/** The UiHelpers made for an orientation (UiHelpers.forOrientation gives it for both 0 and 1). */
class LandscapeHelper(amfWriter: AmfWriter) : UiHelpers(amfWriter)
