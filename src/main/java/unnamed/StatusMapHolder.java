/*
 * Builds, once when the class loads, a map ranking visibilities: private and private-to-this rank
 * 0, protected and internal rank 1, and public ranks 2.
 */
package unnamed;

public abstract class StatusMapHolder {

    public static final MapBuilder2 ranks;

    static {
        MapBuilder2 builder = new MapBuilder2();
        builder.put(PrivateVisibility.INSTANCE, 0);
        builder.put(PrivateToThisVisibility.INSTANCE, 0);
        builder.put(ProtectedVisibility.INSTANCE, 1);
        builder.put(InternalVisibility.INSTANCE, 1);
        builder.put(PublicVisibility.PUBLIC, 2);
        ranks = builder.build();
    }
}
