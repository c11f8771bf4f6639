/*
 * Contract for components that expose an Item store through getStore.
 */
package unnamed;

public interface StoreOwner extends BaseComponent {
    Item getStore();
}
