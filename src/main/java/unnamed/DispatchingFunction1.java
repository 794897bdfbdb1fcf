/*
 * A one-argument function whose kind decides where the argument and the stored callback go. Kinds
 * 0 to 3 hand both to static functions of other classes and return their results. Kind 4 and every
 * other value ignore the argument, apart from a type and null check, and return the callback's own
 * result.
 */
package unnamed;

import com.quavenia.steprize.ui.admin.AdminDashboardScreenKt;

import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;
    public final Function0 callback;

    public DispatchingFunction1(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.callback;
                ItemScope itemScope = (ItemScope) obj;
                return AdminDashboardScreenKt.adminItemContent(function0, itemScope);
            case 1:
                return ByteWriteChannelOperationsKt.a((Throwable) obj, this.callback);
            case 2:
                return ConcurrentMap.b(this.callback, obj);
            case 3:
                return DelegatedCallKt.c(this.callback, (HttpResponse) obj);
            case 4:
                Function0 function02 = this.callback;
                ((CallbackValue) obj).getClass();
                return function02.invoke();
            default:
                Function0 function03 = this.callback;
                // A null argument throws NullPointerException here, before the callback is
                // invoked.
                obj.getClass();
                return function03.invoke();
        }
    }
}
