/*
 * Produces a value from the owning account on each get call, with kind choosing between settings
 * and a factory-built object.
 */
package unnamed;

public final class LazySupplier implements LazyValue {
    public final Account2 owner;
    public final int kind;
    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                AccountSettings2 ret = owner.getState().getAccount().getSettings();
                // Missing settings are replaced by the DefaultPolicy.DEFAULT fallback, so kind 0
                // does not return the null it read.
                if(ret==null)
                    ret = Defaults4.orDefault(owner.getState().getAccount(), DefaultPolicy.DEFAULT);
                return ret;
            }
            default: {
                return Factories.create(owner, true);
            }
        }
    }

    public LazySupplier(Account2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
