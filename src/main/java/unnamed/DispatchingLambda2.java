/*
 * Packs many unrelated one-argument callbacks into a single Function1. The kind code fixed at
 * construction selects a branch, and invoke casts the stored target and the incoming argument to
 * the types that branch expects. Branches cover screen event handling, serializer descriptor
 * building, recomposer shutdown, HTTP request configuration, database wiring, filtering, object
 * marking and read tracking. Branches that only cause a side effect return Unit.INSTANCE, and the
 * others return the delegate's result. A target or argument of the wrong type for the kind fails
 * with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.quavenia.steprize.ui.dashboard.StepsDashboardScreenKt;
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel;
import com.quavenia.steprize.ui.partner.PartnerScreenKt;

import io.ktor.client.plugins.observer.ResponseObserverConfig;
import io.ktor.client.plugins.observer.ResponseObserverKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.UtilsKt;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.ParametersKt;
import io.ktor.network.sockets.SocketBase;
import io.ktor.util.StringValuesBuilder;
import io.ktor.util.reflect.TypeInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.tasks.TasksKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.modules.SerializersModuleCollector;

public final class DispatchingLambda2 implements Function1 {
    /**
     * Branch selector: 0 to 15 each pick a case, and any other value, negatives included, runs the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchingLambda2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object obj) {
        final int kind = this.kind;
        // Only case 6 assigns this, and it stays null even there when the type lookup throws.
        KType bodyType = null;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                return PartnerScreenKt.handlePartnerAction((Context) target, (PartnerEvent) obj);
            }
            case 1: {
                return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) target, (Integer) obj);
            }
            case 2: {
                return PolymorphicSerializer.b((PolymorphicSerializer) target, (ClassSerialDescriptorBuilder) obj);
            }
            case 3: {
                ((ValueConsumer) target).consume(obj);
                // Case 3 only hands the argument to the consumer.
                return Unit.INSTANCE;
            }
            case 4: {
                final RecomposeController recomposer = (RecomposeController) target;
                final Throwable cause = (Throwable) obj;
                // Case 4 handles completion of the recomposer's effect job: the completion cause
                // is wrapped in a CancellationException so it can both cancel the runner job and
                // be kept as the close cause.
                final CancellationException cancellationException =
                        ExceptionsKt.CancellationException("Recomposer effect job completed", cause);
                // The state change, the cancellation and the continuation reset all happen under
                // stateLock, so other code holding the same lock never sees a half-done shutdown.
                synchronized (recomposer.stateLock) {
                    final Job runnerJob = recomposer.runnerJob;
                    // With a runner job, the state goes to ShuttingDown, the job is cancelled, the
                    // pending work continuation is dropped, and a completion callback carrying the
                    // cause is attached to that job. With no runner job, the state goes straight
                    // to ShutDown and the close cause is recorded.
                    if (runnerJob != null) {
                        recomposer.state.setValue(RecomposeState.ShuttingDown);
                        runnerJob.cancel(cancellationException);
                        recomposer.workContinuation = null;
                        runnerJob.invokeOnCompletion(new CompletionCallback(28, recomposer, cause));
                    } else {
                        recomposer.closeCause = cancellationException;
                        recomposer.state.setValue(RecomposeState.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                return ResponseObserverKt.b((Function2) target, (ResponseObserverConfig) obj);
            }
            case 6: {
                final RestRequest request = (RestRequest) target;
                final HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj;
                // Case 6 copies a RestRequest into a Ktor request builder: first the method, the
                // JSON content type and the request's headers, then a Prefer header built from the
                // prefer list with a comma separator. Because set replaces values, it overrides
                // any Prefer value that appendAll may have added.
                httpRequestBuilder.setMethod(request.getMethod());
                HttpMessagePropertiesKt.contentType(httpRequestBuilder, ContentType.Application.INSTANCE.getJson());
                httpRequestBuilder.getHeaders().appendAll(request.getHeaders());
                httpRequestBuilder.getHeaders().set("Prefer",
                        CollectionUtils.joinToString((Iterable) request.getPreferHeaders(), ",", null, null, null, 62));
                final StringValuesBuilder parameters = httpRequestBuilder.getUrl().getParameters();
                final Map urlParams = request.getUrlParams();
                // Ktor parametersOf takes a list of values per name, so each URL parameter value
                // is wrapped in a one-element list. The LinkedHashMap keeps the request's
                // parameter order and is presized from the source map's size.
                final Map paramLists = new LinkedHashMap<>(MapUtils.capacityFor(urlParams.size()));
                for (Map.Entry entry : (Set<Map.Entry>) urlParams.entrySet()) {
                    paramLists.put(entry.getKey(), CommonUtils.singleValueList((String) entry.getValue()));
                }
                parameters.appendAll(ParametersKt.parametersOf(paramLists));
                // A select parameter is appended only when the columns are a ColumnSelection; any
                // other RequestSelection adds nothing.
                if (request.getColumns() instanceof ColumnSelection) {
                    final RequestSelection selection = request.getColumns();
                    parameters.append("select", ((ColumnSelection) selection).columns);
                }
                final JsonElement body = request.getBody();
                if (body != null) {
                    httpRequestBuilder.setBody(body);
                    // The body is tagged with a TypeInfo for JsonElement so the client can pick a
                    // serializer. If resolving the KType throws, the TypeInfo carries a null type
                    // instead of failing the request.
                    final KClass bodyClass = ReflectionHelper.factory.getOrCreateKotlinClass(JsonElement.class);
                    try {
                        bodyType = ReflectionHelper.typeOf(JsonElement.class);
                    } catch (Throwable ignored) {
                        // the body type stays unknown
                    }
                    httpRequestBuilder.setBodyType(new TypeInfo(bodyClass, bodyType));
                }
                // A non-blank schema becomes a profile header: GET and HEAD send Accept-Profile,
                // and every other method sends Content-Profile. The method is read back from the
                // builder, so it is the one copied from the request above.
                if (!StringChecks.isBlank(request.getSchema())) {
                    final HttpMethod httpMethod = httpRequestBuilder.getMethod();
                    if (!Equality.areEqual(httpMethod, HttpMethod.Get) && !Equality.areEqual(httpMethod, HttpMethod.Head)) {
                        UtilsKt.header(httpRequestBuilder, "Content-Profile", request.getSchema());
                    } else {
                        UtilsKt.header(httpRequestBuilder, "Accept-Profile", request.getSchema());
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final DatabaseRef databaseRef = (DatabaseRef) target;
                final SqlDatabase database = (SqlDatabase) obj;
                // Case 7 stores the opened database on the reference.
                databaseRef.database = database;
                return Unit.INSTANCE;
            }
            case 8: {
                final AppDatabaseBase appDatabase = (AppDatabaseBase) target;
                final DbConfiguration configuration = (DbConfiguration) obj;
                // Case 8 returns the open helper that the database builds for the configuration.
                return appDatabase.createOpenHelper(configuration);
            }
            case 9: {
                final ItemFilter filter = ((FilterHolder) target).filter;
                // Case 9 accepts every value when no filter is set; otherwise the filter's test
                // decides.
                return filter != null ? filter.test(obj) : true;
            }
            case 10: {
                return SerializersModuleCollector.a((KSerializer) target, (List) obj);
            }
            case 11: {
                final ObjectSink objectSink = (ObjectSink) target;
                // Case 11 adds mark 4 only to TrackedObject instances, and every object, marked or
                // not, then goes to the sink.
                if (obj instanceof TrackedObject) {
                    ((TrackedObject) obj).addMark(4);
                }
                objectSink.accept(obj);
                return Unit.INSTANCE;
            }
            case 12: {
                final ObserverRegistry registry = (ObserverRegistry) target;
                // Case 12 records a read of the argument in the registry's current scope while
                // holding the registry lock. On the first read for a scope, the value map is
                // created and stored both as the scope's current map and under the scope's key in
                // scopeToValues, so later reads in that scope reuse it.
                synchronized (registry.lock) {
                    final ObservationScope scope = registry.currentScope;
                    final Object scopeKey = scope.scopeKey;
                    final int token = scope.currentToken;
                    IdentityValueMap values = scope.currentValues;
                    if (values == null) {
                        values = new IdentityValueMap();
                        scope.currentValues = values;
                        scope.scopeToValues.set(scopeKey, values);
                    }
                    scope.recordRead(obj, token, scopeKey, values);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                return SocketBase.d((SocketBase) target, (Throwable) obj);
            }
            case 14: {
                return StepsDashboardScreenKt.applyStepData((StepsDashboardViewModel) target, (Map) obj);
            }
            case 15: {
                return TasksKt.c((CancellationTokenSource) target, (Throwable) obj);
            }
            default: {
                // Reached for every kind outside 0 to 15.
                return TripleSerializer.a((TripleSerializer) target, (ClassSerialDescriptorBuilder) obj);
            }
        }
    }
}
