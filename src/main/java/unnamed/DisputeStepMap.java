package unnamed;

import com.rentatro.njezpass.entities.dispute.DisputeCStep;

/**
 * The case number DisputeResponseHandler switches on for each scenario-C step (indexed by the
 * step's ordinal): ONE 1, TWO 2, THREE 3, the first-scenario confirmation 4, the confirmation of
 * scenarios two to four 5, FOUR 6, FIVE 7.
 */
public final class DisputeStepMap {
    public static final int[] $SwitchMap$com$rentatro$njezpass$entities$dispute$DisputeCStep;

    static {
        int[] map = new int[DisputeCStep.values().length];
        map[DisputeCStep.ONE.ordinal()] = 1;
        map[DisputeCStep.TWO.ordinal()] = 2;
        map[DisputeCStep.THREE.ordinal()] = 3;
        map[DisputeCStep.CONFIRMATIONRESPONSEONE.ordinal()] = 4;
        map[DisputeCStep.CONFIRMATIONRESPONSE234.ordinal()] = 5;
        map[DisputeCStep.FOUR.ordinal()] = 6;
        map[DisputeCStep.FIVE.ordinal()] = 7;
        $SwitchMap$com$rentatro$njezpass$entities$dispute$DisputeCStep = map;
    }

    private DisputeStepMap() {
    }
}
