/*
 * Builds its row in code: a name TextView that takes the spare width, and a rename button.
 * setIdentity shows the name and remembers the identity. A button press hands that identity to the
 * registered OnEditNameClickListener.
 */
package com.quadelin.wallet.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadelin.wallet.data.room.Identity;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

/**
 * Shows an identity's name, with a button that asks to rename it.
 */
public class IdentityView extends LinearLayout {
    public interface OnEditNameClickListener {
        void onEditNameClicked(Identity identity);
    }

    public final TextView nameView;

    public final Button editNameButton;

    private Identity identity;

    private OnEditNameClickListener onEditNameClickListener;

    public IdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        nameView.setTextSize(20);
        // Width 0 with weight 1 makes the name fill whatever width the button leaves.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editNameButton = new Button(context);
        editNameButton.setText(R.string.identity_edit_name);
        editNameButton.setOnClickListener(view -> {
            // A press before setIdentity, or with no listener set, does nothing.
            if (onEditNameClickListener != null && identity != null) {
                onEditNameClickListener.onEditNameClicked(identity);
            }
        });
        addView(editNameButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
        // identity must be non-null, because its name is read at once.
        nameView.setText(identity.getName());
    }

    public void setOnEditNameClickListener(OnEditNameClickListener listener) {
        this.onEditNameClickListener = listener;
    }
}
