package unnamed

// A text the screens show for a choice or an error (a profile or mode name, a validation message); StreamerUtils
// formats it in a composition.
interface ProfileEntry
