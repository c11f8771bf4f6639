/*
 * Builds ViewModels for classes assignable to AbstractExtendedBase by calling their public
 * constructor that takes one Application. The Application comes from the field when the factory
 * was given one, otherwise from the CreationExtras map under applicationKey. Any other class goes
 * to DisposedMarker.createUnsupported, and a failing reflective call is logged and yields null
 * rather than an exception.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory2 {
    public final Application application;
    /**
     * Key under which create2 expects to find the Application in the extras map.
     */
    public static final CreationKey applicationKey = new CreationKey(15);
    public static AndroidViewModelFactory instance;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Works only when the factory holds an Application; without one it logs the error and returns
     * null.
     */
    @Override
    public final ViewModel create3(Class cls) {
        Application application = this.application;
        if (application != null) {
            return createViewModel(cls, application);
        }
        ConstantSupplier.logError("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ViewModel create2(Class cls, CreationExtras creationExtras) {
        // A held Application takes precedence, so the extras map is not read at all in that case.
        if (this.application != null) {
            return create3(cls);
        }
        Application application = (Application) creationExtras.map.get(applicationKey);
        if (application != null) {
            return createViewModel(cls, application);
        }
        // A class that needs an application but finds none gets a warning and an exception.
        if (AbstractExtendedBase.class.isAssignableFrom(cls)) {
            Logger6.warn("CreationExtras must have an application by `APPLICATION_KEY`");
            throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
        }
        // Reached only for classes outside AbstractExtendedBase, which need no Application.
        return DisposedMarker.createUnsupported(cls);
    }

    public final ViewModel createViewModel(Class cls, Application application) {
        if (AbstractExtendedBase.class.isAssignableFrom(cls)) {
            try {
                // getConstructor finds only a public constructor whose single parameter is exactly
                // Application; a class without one ends in NoSuchMethodException.
                ViewModel viewModel = (ViewModel) cls.getConstructor(Application.class).newInstance(application);
                viewModel.getClass();
                return viewModel;
            } catch (IllegalAccessException e) {
                ConstantSupplier.logException("Cannot create an instance of ", cls, e);
                return null;
            } catch (NoSuchMethodException e2) {
                ConstantSupplier.logException("Cannot create an instance of ", cls, e2);
                return null;
            } catch (InstantiationException e3) {
                ConstantSupplier.logException("Cannot create an instance of ", cls, e3);
                return null;
            } catch (InvocationTargetException e4) {
                ConstantSupplier.logException("Cannot create an instance of ", cls, e4);
                return null;
            }
        }
        return DisposedMarker.createUnsupported(cls);
    }
}
