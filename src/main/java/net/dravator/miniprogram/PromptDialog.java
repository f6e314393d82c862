/*
 * Title, message and button texts come from the arguments bundle, which must be set before showing
 * because requireArguments throws without it. Button listeners are set in the show callback
 * because getButton has nothing before the dialog shows. Each button dismisses first, then runs
 * the listener captured at creation, if there is one.
 */
package net.dravator.miniprogram;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A two-button prompt (title, message, positive and negative text from its arguments). */
public class PromptDialog extends DialogFragment {
    /**
     * Static and read once in onCreateDialog, so they must be set before creation; a later change
     * does not reach a dialog already built.
     */
    public static View.OnClickListener positiveClickListener;
    public static View.OnClickListener negativeClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("positiveText"), null)
                .setNegativeButton(args.getString("negativeText"), null)
                .create();
        View.OnClickListener positive = positiveClickListener;
        View.OnClickListener negative = negativeClickListener;
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dismiss();
                if (positive != null) positive.onClick(v);
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dismiss();
                if (negative != null) negative.onClick(v);
            });
        });
        return dialog;
    }
}
