/*
 * Reads a number from the decoder's pattern, using a start and a length, and writes it into a
 * StringBuilder. Subclasses append text for that value and supply a number, which is then written
 * zero-padded to six digits.
 */
package unnamed;

public abstract class AbstractNumberFormatter extends AbstractFormatter {
   public final void appendPaddedNumber(StringBuilder builder, int start, int length) {
      int value = BiometricPromptInfo.extractNumericValue(
		      start,
		      length,
		      (Pattern2) ((BiometricPromptInfo) super.decoder).pattern);
      this.appendDigits(value, builder);
      int digits = this.getDigitCount(value);
      int divisor = 100000;

      // Adds one '0' for each place from 100000 down to 10 that the number does not reach, so 0 to
      // 999999 fills six characters. For example, 42 yields "000042" and 0 yields "000000".
      for(int i = 0; i < 5; ++i) {
         if (digits / divisor == 0) {
            builder.append('0');
         }

         divisor /= 10;
      }

      builder.append(digits);
   }

   public abstract void appendDigits(int value, StringBuilder builder);

   public abstract int getDigitCount(int value);

   public AbstractNumberFormatter(Pattern2 pattern) {
      super(pattern);
   }
}
