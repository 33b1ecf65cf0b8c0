/*
 * Base for fragments shown as a Material bottom sheet. onCreateDialog builds a BottomSheetDialog
 * on the attached Activity, inflates the subclass's layout into it, applies an optional fixed
 * height, clears the sheet container's background, and then passes the dialog to onDialogReady.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortanex.social.R;

public abstract class BaseBottomSheetDialogFragment extends BaseDialogFragment {
  public BottomSheetDialog dialog;
  public Activity activity;
  /**
   * Height in pixels for the content view, applied only if set before the dialog is created; null
   * keeps the layout's own height.
   */
  public Integer sheetHeight;

  public BaseBottomSheetDialogFragment() {
  }

  public abstract int getLayoutId();

  public abstract void onDialogReady(BottomSheetDialog dialog);

  public void showDialog(FragmentManager fragmentManager) {
    super.show(fragmentManager, "hello");
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Assumes the host context is an Activity; any other context makes this cast throw.
    this.activity = (Activity) context;
  }

  /**
   * Closes the sheet on any configuration change instead of adjusting it.
   */
  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // 删除旧的 fragment
    dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    dialog = new BottomSheetDialog(activity);
    View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
    dialog.setContentView(view);

    if (sheetHeight != null) {
      view.getLayoutParams().height = sheetHeight;
    }

    Window window = dialog.getWindow();
    if (window != null) {
      // design_bottom_sheet is the Material library's sheet container; making it transparent lets
      // the inflated layout's own background show.
      View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
      bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Subclasses receive the dialog only after its content, height and background are set.
    onDialogReady(dialog);

    return dialog;
  }

  @Override
  public void onDestroy() {
    // Clears the Activity and dialog references so the fragment holds none after destruction.
    activity = null;
    sheetHeight = null;
    dialog = null;
    super.onDestroy();
  }

}
