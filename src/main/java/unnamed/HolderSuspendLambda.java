/*
 * A two-argument suspend lambda that stores one Long under a StringHolder key in the ResultWrapper
 * it is invoked with. invoke builds a fresh copy through create, keeps the first argument as
 * scope, and runs invokeSuspend. invokeSuspend rethrows a failure result before the put and then
 * returns the unit value.
 */
package unnamed;

public final class HolderSuspendLambda extends z84 implements bh1 {
    public Object scope;
    public final StringHolder holder;
    public final Long value;

    public HolderSuspendLambda(StringHolder setTextProperty, Long l, lg0 continuation) {
        super(2, continuation);
        this.holder = setTextProperty;
        this.value = l;
    }

    @Override
    public final lg0 create(Object obj, lg0 continuation) {
        HolderSuspendLambda holderSuspendLambda = new HolderSuspendLambda(this.holder, this.value, continuation);
        holderSuspendLambda.scope = obj;
        return holderSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HolderSuspendLambda) create((ResultWrapper) obj, (lg0) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSingletons = CoroutineState.COROUTINE_SUSPENDED;
        ObjectUtils.throwOnFailure(obj);
        ((ResultWrapper) this.scope).put(this.holder, this.value);
        return UnitValue.INSTANCE;
    }
}
