/*
 * Thin wrappers that reverse or seek an AnimatorSet, each first calling getClass so a null set
 * throws NullPointerException.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorHelper {
    public static final AnimatorHelper INSTANCE = new AnimatorHelper();

    public final void reverseAnimation(AnimatorSet set) {
        set.getClass();
        set.reverse();
    }

    public final void seekAnimation(AnimatorSet set, long time) {
        set.getClass();
        set.setCurrentPlayTime(time);
    }
}
