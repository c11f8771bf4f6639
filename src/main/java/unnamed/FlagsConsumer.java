/*
 * A Consumer that applies one fixed flag value to a FlagTarget, chosen by the index given at
 * construction, so a single class can stand for many callbacks. Several indices share a value: 2,
 * 4 and 5 all apply 4; 3, 6 and 8 apply 0; 0 and 7 apply 256.
 */
package unnamed;

import java.util.function.Consumer;

public final class FlagsConsumer implements Consumer {
    public FlagsConsumer(int i) {
        this.flagIndex = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.flagIndex;
        // The argument must be a FlagTarget; anything else throws ClassCastException.
        FlagTarget encodedBuffer = (FlagTarget) obj;
        switch (i) {
            case 0:
                encodedBuffer.applyFlag(256);
                break;
            case 1:
                encodedBuffer.applyFlag(512);
                break;
            case 2:
                encodedBuffer.applyFlag(4);
                break;
            case 3:
                encodedBuffer.applyFlag(0);
                break;
            case 4:
                encodedBuffer.applyFlag(4);
                break;
            case 5:
                encodedBuffer.applyFlag(4);
                break;
            case 6:
                encodedBuffer.applyFlag(0);
                break;
            case 7:
                encodedBuffer.applyFlag(256);
                break;
            case 8:
                encodedBuffer.applyFlag(0);
                break;
            case 9:
                encodedBuffer.applyFlag(8);
                break;
            case 10:
                encodedBuffer.applyFlag(2);
                break;
            case 11:
                encodedBuffer.applyFlag(64);
                break;
            // Any index outside 0 to 11, negatives included, applies 128.
            default:
                encodedBuffer.applyFlag(128);
                break;
        }
    }

    /**
     * Set once in the constructor and read on every accept call.
     */
    public final int flagIndex;
}
