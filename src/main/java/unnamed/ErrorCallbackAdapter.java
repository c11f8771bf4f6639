package unnamed;

/**
 * Marks the address form dirty and refreshes its continue button on any cache event. Event
 * arguments are ignored.
 */
public final class ErrorCallbackAdapter implements CacheListener {

   public final AddressFormAdapter.AddressFormHolder owner;

   public ErrorCallbackAdapter(AddressFormAdapter.AddressFormHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onIntEvent(int eventType, String key) {
      AddressFormAdapter.AddressFormHolder holder = this.owner;
      holder.isDirty = true;
      holder.updateContinueButton();
   }

   @Override
   public final void onStringEvent(String key, Object eventBus) {
      AddressFormAdapter.AddressFormHolder holder = this.owner;
      holder.isDirty = true;
      holder.updateContinueButton();
   }
}
