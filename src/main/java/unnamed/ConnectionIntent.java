package unnamed;

/**
 * An intent of the connection form's view model (StreamViewModel.handleIntent casts what it is given to this
 * type): PackedLong, ParseUrl and the others extend it. No caller reads a member of the base itself.
 */
public abstract class ConnectionIntent {
}
