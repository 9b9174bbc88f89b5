package unnamed;

/**
 * The result of a load or of a remote API call. OkResponse carries a parsed response, BadResponseError
 * a response that could not be used; NoResult and ApiError come from ApiClient.
 */
public abstract class LoadState {
}
