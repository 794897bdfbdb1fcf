/*
 * Callback for a show request. Successful responses are ignored, while a failure is reported as a
 * "show_request_error" event carrying the message plus the bundle id, zone and entity taken from
 * showParams.
 */
package unnamed;

import org.json.JSONObject;

public final class ShowRequestCallback implements RequestCallback {
    public ContextHolder2 showParams;
    public final ShowStrategy showStrategy;
    public final Analytics analytics;

    public ShowRequestCallback(ShowStrategy showStrategy, Analytics logger) {
        super();

        this.showStrategy = showStrategy;
        this.analytics = logger;
    }

    @Override
    public final void onResponse(HttpRequest request, JSONObject response) {
    }

    @Override
    public final void onFailure(HttpRequest request, RequestError reason) {
        // A missing reason or message falls back to "Show failure".
        String errorMessage = (reason != null) ? (String) reason.message : null;
        if (errorMessage == null) {
            errorMessage = "Show failure";
        }

        ContextHolder2 params = this.showParams;
        // showParams must be assigned before a failure arrives; otherwise the failure path itself
        // throws.
        if (params == null) {
            ObjectChecks.throwUninitialized("showParams");
            throw null;
        }
        String bundleId = (String) params.bundleId;
        String zone = (String) params.zone;
        Location2 showEntity = (Location2) params.showEntity;

        EventReporter.report(new ErrorEvent("show_request_error", errorMessage, bundleId, zone, showEntity, 0));
    }
}
