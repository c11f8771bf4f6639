/*
 * Shapes what accessibility services announce for an EditText inside a CMTextInput.
 * onInitializeAccessibilityNodeInfo builds the node text from the hint and the current value. When
 * the input shows an end icon with a description, it also adds a custom action, and
 * performAccessibilityAction routes that action to the input's right-drawable click listener. The
 * action id is generated once per delegate, so both methods agree on it.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.rentatro.apollo.ui.CMTextInput;

public final class EditTextAccessibilityDelegate extends View.AccessibilityDelegate {
   public final EditText editText;
   public final CMTextInput cmInput;
   public final int accessibilityActionId;

   public EditTextAccessibilityDelegate(EditText editText, CMTextInput cmInput) {
      super();
      this.editText = editText;
      this.cmInput = cmInput;
      // generateViewId yields an id that does not collide with other generated view ids, so the
      // custom action stays distinct.
      this.accessibilityActionId = View.generateViewId();
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
      view.getClass();
      info.getClass();
      super.onInitializeAccessibilityNodeInfo(view, info);

      EditText editTextInput = this.editText;
      CharSequence hint = editTextInput.getHint();
      String labelText = (hint != null) ? hint.toString() : null;
      // A missing hint or text becomes an empty string, so the concatenation below never contains
      // null.
      if (labelText == null) labelText = "";

      Editable currentEditable = editTextInput.getText();
      String valueText = (currentEditable != null) ? currentEditable.toString() : null;
      if (valueText == null) valueText = "";

      TransformationMethod transformationMethod = editTextInput.getTransformationMethod();
      boolean isPassword = transformationMethod instanceof PasswordTransformationMethod;

      // For password fields only the hint is announced. The value stays out of the node text and
      // no end-icon action is added.
      if (isPassword) {
         CharSequence hint2 = editTextInput.getHint();
         String passwordLabel = (hint2 != null) ? hint2.toString() : null;
         if (passwordLabel == null) passwordLabel = "";
         info.setText(passwordLabel);
         info.setPassword(false);
         info.setClassName("android.widget.EditText");
         return;
      }

      // Example: hint Email and value abc give Email abc, while an empty value leaves just Email.
      String fullText = valueText.length() > 0
              ? ViewUtils.concat(labelText, " ", valueText)
              : labelText;

      info.setText(fullText);
      info.setClassName("android.widget.EditText");

      CMTextInput customInput = this.cmInput;
      // The action is offered only when both a right drawable and a description exist, because the
      // description becomes the action's label.
      boolean shouldShowCustomAction = customInput.getDrawableRight() != null
              && customInput.endIconDescription != null;

      if (shouldShowCustomAction) {
         AccessibilityNodeInfo.AccessibilityAction customAction =
                 new AccessibilityNodeInfo.AccessibilityAction(
                         accessibilityActionId,
                         customInput.endIconDescription);
         info.addAction(customAction);
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      view.getClass();
      CMTextInput customInput = this.cmInput;

      // If the drawable is gone, the id falls through to default handling. Otherwise true is
      // returned even when no listener is set, so the action counts as handled.
      if (customInput.getDrawableRight() != null && action == this.accessibilityActionId) {
         DrawableClickListener listener = customInput.drawableClickListener;
         if (listener != null) {
            listener.onDrawableRightClick(customInput.getInnerEditText());
         }
         return true;
      }
      return super.performAccessibilityAction(view, action, arguments);
   }
}
