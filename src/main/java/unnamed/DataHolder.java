package unnamed;

/**
 * Mutable holder for one PlanApiCallback; null until assigned.
 */
public final class DataHolder {
    public PlanApiCallback data;
}
