/*
 * Pairs each of three request verbs with the matching Ktor HttpMethod constant.
 */
package unnamed;

import io.ktor.http.HttpMethod;

public enum HttpVerb {
    HEAD(HttpMethod.Head),
    POST(HttpMethod.Post),
    GET(HttpMethod.Get);

    public final HttpMethod method;

    HttpVerb(HttpMethod method) {
        this.method = method;
    }
}
