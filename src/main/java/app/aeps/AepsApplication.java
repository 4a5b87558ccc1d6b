/*
 * Holds one process-wide AepsApplication that carries the current AepsTransaction and the last
 * ProcessAepsResponse, plus a static Android Context shared by all callers. Companion.init must
 * run with a context before the first Companion.getInstance. getInstance reads instanceLazy, whose
 * initializer AepsInstanceLoader calls SingletonHolder.createInstance, which reads the context
 * through Companion.getContext. A context that is still null at that moment ends as an
 * IllegalStateException. reset replaces the transaction, and setAepsResponse replaces the stored
 * response.
 */
package app.aeps;

import android.content.Context;

import app.aeps.model.ProcessAepsResponse;
import app.aeps.transaction.AepsTransaction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AepsApplication {
    /**
     * Static and not final: init and both setContext methods overwrite it, and it stays null until
     * one of them runs.
     */
    public static Context context;
    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls to
     * getInstance build one instance; if the initializer throws, nothing is cached and the next
     * access tries again.
     */
    public static final Lazy<AepsApplication> instanceLazy = LazyKt.lazy(AepsInstanceLoader.INSTANCE);
    public static final AepsApplicationCompanion Companion = new AepsApplicationCompanion();
    public AepsTransaction aepsTransaction;
    public ProcessAepsResponse aepsResponse;

    public AepsApplication(@NotNull Context context) {
    }

    public static final Context getContext() {
        return context;
    }

    public static final Lazy<AepsApplication> getInstanceLazy() {
        return instanceLazy;
    }

    public static final void setContext(Context context) {
        AepsApplication.context = context;
    }

    public AepsTransaction getAepsTransaction() {
        return aepsTransaction;
    }

    public ProcessAepsResponse getAepsResponse() {
        return aepsResponse;
    }

    public final void setAepsResponse(ProcessAepsResponse aepsResponse) {
        this.aepsResponse = aepsResponse;
    }

    // Starts a new transaction; the form calls it on every create.
    public final void reset() {
        this.aepsTransaction = new AepsTransaction();
    }

    public static final class AepsApplicationCompanion {

        public AepsApplicationCompanion() {
        }

        @NotNull
        public final Context getContext() {
            Context context = AepsApplication.getContext();
            // A null context makes this throw UninitializedPropertyAccessException, which
            // createInstance catches; the return below is reached only with a non-null value.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            return context;
        }

        @NotNull
        public final AepsApplication getInstance() {
            return instanceLazy.getValue();
        }

        public final void init(@NotNull Context context) {
            this.setContext(context);
        }

        public final void setContext(Context context) {
            AepsApplication.setContext(context);
        }

        public static final class SingletonHolder {
            @NotNull
            public static final AepsApplicationCompanion.SingletonHolder INSTANCE = new AepsApplicationCompanion.SingletonHolder();

            // Builds the singleton; the context must have been set through init first.
            @NotNull
            public final AepsApplication createInstance() {
                try {
                    return new AepsApplication(AepsApplication.Companion.getContext());
                } catch (UninitializedPropertyAccessException e) {
                    throw new IllegalStateException("AepsApplication.init must be called before referencing the singleton instance");
                }
            }
        }
    }
}
