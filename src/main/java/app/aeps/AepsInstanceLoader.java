/*
 * Serves as the zero-argument initializer given to Kotlin's lazy for AepsApplication.instanceLazy;
 * invoke delegates to SingletonHolder.createInstance, so it fails the same way when no context was
 * set.
 */
package app.aeps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AepsInstanceLoader extends Lambda<AepsApplication> implements Function0<AepsApplication> {
    public static final AepsInstanceLoader INSTANCE = new AepsInstanceLoader();

    public AepsInstanceLoader() {
        super(0);
    }

    @Override
    public final AepsApplication invoke() {
        return AepsApplication.AepsApplicationCompanion.SingletonHolder.INSTANCE.createInstance();
    }
}
