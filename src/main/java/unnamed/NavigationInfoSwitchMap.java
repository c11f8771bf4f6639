/*
 * Builds a table indexed by NavigationInfo ordinal that gives case numbers 1 to 4 for PUSH, POPUP,
 * REFRESH and POP; any other constant keeps 0.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.Route;

// Maps Route.NavigationInfo ordinals to switch case numbers
public abstract class NavigationInfoSwitchMap {
    public static final int[] $SwitchMap$com$rentatro$njezpass$entities$common$Route$NavigationInfo;

    static {
        int[] ordinals = new int[Route.NavigationInfo.values().length];
        // Each assignment is guarded on its own, so that a constant missing at runtime, raising
        // NoSuchFieldError, leaves the others filled.
        try {
            ordinals[Route.NavigationInfo.PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Route.NavigationInfo.POPUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Route.NavigationInfo.REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Route.NavigationInfo.POP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rentatro$njezpass$entities$common$Route$NavigationInfo = ordinals;
    }
}
