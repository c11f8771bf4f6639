/*
 * Value object describing a method signature: return type, value parameters, type parameters and
 * errors. equals, hashCode and toString all work from these four fields. The receiver type is
 * reported as null and hasStableParameterNames as false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MethodSignatureData {
   public final SignatureType returnType;
   public final List valueParameters;
   public final ArrayList typeParameters;
   public final List errors;

   public MethodSignatureData(SignatureType returnType, List valueParameters, ArrayList typeParameters, List errors) {
      this.returnType = returnType;
      this.valueParameters = valueParameters;
      this.typeParameters = typeParameters;
      this.errors = errors;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MethodSignatureData) {
            MethodSignatureData data = (MethodSignatureData) other;
            if (this.returnType.equals(data.returnType) && this.valueParameters.equals(data.valueParameters) && this.typeParameters.equals(data.typeParameters) && this.errors.equals(data.errors)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // the receiver type is always null and adds nothing to the hash
      int hash = this.returnType.hashCode() * 961;
      int withValueParameters = ViewUtils.combineHash(this.valueParameters, hash, 31);
      // The false here stands in for the fixed hasStableParameterNames value. The errors hash is
      // added last and is not multiplied again.
      int withStableNames = ViewUtils.combineBooleanHash((this.typeParameters.hashCode() + withValueParameters) * 31, false, 31);
      return this.errors.hashCode() + withStableNames;
   }

   @Override
   public final String toString() {
      // The receiver type and stable-names flag are printed as literal constants, not read from
      // fields.
      return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=null, valueParameters=" + this.valueParameters + ", typeParameters=" + this.typeParameters + ", hasStableParameterNames=false, errors=" + this.errors + ")";
   }
}
