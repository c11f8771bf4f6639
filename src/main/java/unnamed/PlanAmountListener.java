package unnamed;

/**
 * Receives the amount chosen on the amount keypad (AccountReloadFragment.reloadListener), e.g. the
 * pre-plan amount of a violation resolution plan (ResolutionPlanSubmitter).
 */
public interface PlanAmountListener {
    void onPrePlanAmountSet(String amount);
}
