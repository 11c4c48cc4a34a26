package com.valvizo.veresiye.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvizo.veresiye.ui.login.LoginActivity;
import com.google.android.material.datepicker.n_2;

import textinput.ClearTextDelegate;
import textinput.ClickDelegate;
import textinput.PasswordToggleDelegate;

// Shared click listener; actionId selects the handler and the type of target.
public final class ActionClickListener implements View.OnClickListener {
  public final int actionId;

  public final Object target;

  public ActionClickListener(int actionId, Object target) {
    this.actionId = actionId;
    this.target = target;
  }

  /**
   * Each case casts target to a different type, so the actionId given to the constructor must
   * match the object passed, or a ClassCastException occurs on click.
   */
  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0:
        BusinessSelectActivity.onContinueClicked((BusinessSelectActivity) this.target, view);
        break;
      case 1:
        LoginActivity.onChangeBusinessClick((LoginActivity) this.target, view);
        break;
      case 2:
        // Case 2 always ends by throwing, so a click with this action never returns normally.
        int staticValue = n_2.y;
        ((n_2) this.target).h();
        throw null;
      case 3:
        ClearTextDelegate clearDelegate = (ClearTextDelegate) this.target;
        EditText editText = clearDelegate.editText;
        // When the delegate has no edit text, nothing is cleared and refreshState is skipped.
        if (editText != null) {
          Editable editable = editText.getText();
          if (editable != null) {
            editable.clear();
          }
          clearDelegate.refreshState();
          break;
        }
        break;
      case 4:
        ((ClickDelegate) this.target).handleClick();
        break;
      default:
        // Toggles between hidden and plain text, keeping the cursor position.
        PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.target;
        TextView textView = toggleDelegate.textView;
        if (textView != null) {
          int selectionEnd = textView.getSelectionEnd();
          TextView textView2 = toggleDelegate.textView;
          if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            toggleDelegate.textView.setTransformationMethod(null);
          } else {
            toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          // A negative selection end, meaning no cursor, is not restored.
          if (selectionEnd >= 0) {
            toggleDelegate.textView.setSelection(selectionEnd);
          }
          toggleDelegate.refreshState();
          break;
        }
        break;
    }
  }
}
