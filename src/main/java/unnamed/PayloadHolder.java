/*
 * Pairs an arbitrary payload object with the scope filter handed to PayloadBase.
 */
package unnamed;

public final class PayloadHolder extends PayloadBase {
    public final Object payload;

    public PayloadHolder(MemberScopeFilter memberScopeFilter, Object obj) {
        super(memberScopeFilter);
        this.payload = obj;
    }
}
