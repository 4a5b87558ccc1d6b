/*
 * Wraps one InRequest with an apiToken and a user-agent string; only the user agent is
 * null-checked, so apiToken and request may be null.
 */
package app.aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessAepsRequest {
    public String apiToken;
    public InRequest request;
    public String userAgent;

    public ProcessAepsRequest(String apiToken, InRequest request, String user_agent) {
        Intrinsics.checkNotNullParameter(user_agent, "user_agent");
        this.apiToken = apiToken;
        this.request = request;
        this.userAgent = user_agent;
    }

    public InRequest getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ProcessAepsRequest) {
            ProcessAepsRequest other = (ProcessAepsRequest) o;
            // request is compared through InRequest.equals, which checks all thirty of its fields,
            // so two wrappers holding distinct but field-equal requests are equal.
            return Intrinsics.areEqual(apiToken, other.apiToken)
                    && Intrinsics.areEqual(request, other.request)
                    && Intrinsics.areEqual(userAgent, other.userAgent);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = apiToken != null ? apiToken.hashCode() : 0;
        // The middle term is InRequest.hashCode, or 0 for a null request. A null apiToken and
        // request with user agent "a" give 0, then 0, then 97.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (userAgent != null ? userAgent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProcessAepsRequest(apiToken=" + apiToken + ", request=" + request + ", user_agent=" + userAgent + ')';
    }
}
