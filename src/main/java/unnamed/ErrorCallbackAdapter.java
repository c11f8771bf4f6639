/*
 * Both callbacks ignore their arguments, mark the owning address form as dirty and recompute its
 * continue button, so any drop-down selection counts as an edit.
 */
package unnamed;

public final class ErrorCallbackAdapter implements CacheListener {

   public final PaymentMethodFragment.AddressFormHolder owner;

   public ErrorCallbackAdapter(PaymentMethodFragment.AddressFormHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onDropDownItemSelected(int eventType, String key) {
      PaymentMethodFragment.AddressFormHolder holder = this.owner;
      holder.isDirty = true;
      holder.updateContinueButton();
   }

   @Override
   public final void onDropDownItemDetail(String key, Object eventBus) {
      PaymentMethodFragment.AddressFormHolder holder = this.owner;
      holder.isDirty = true;
      holder.updateContinueButton();
   }
}
