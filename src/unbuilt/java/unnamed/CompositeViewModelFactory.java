/*
 * Returns a new DefaultViewModel when any initializer's modelClass equals the requested class; the
 * loop does not stop at the first match and the extras are not read. With no match it passes a
 * message to Failures.fail and returns null.
 */
package unnamed;

public final class CompositeViewModelFactory implements ViewModelFactory {
    public final Initializer[] initializers;

    public CompositeViewModelFactory(Initializer... initializerArr) {
        this.initializers = initializerArr;
    }

    @Override
    public final ViewModel create(final Class cls, final CreationExtras creationExtras) {
        DefaultViewModel viewModel = null;
        for (Initializer initializer : this.initializers) {
            if (initializer.modelClass.equals(cls)) {
                viewModel = new DefaultViewModel();
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        Failures.fail("No initializer set for given class ".concat(cls.getName()));
        return null;
    }
}
