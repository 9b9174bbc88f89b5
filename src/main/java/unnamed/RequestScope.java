// What SendRequestContinuation keeps across a suspension of sendRequest (its L$1); no member of it is read anywhere.
package unnamed;

public class RequestScope {
}
