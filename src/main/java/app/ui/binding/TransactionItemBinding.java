/*
 * Binds an already inflated transaction row view, so inflation is left to the caller. It requires
 * twelve child ids in a fixed order and keeps nine of them; divider, main_container and
 * subheader_container must exist but are not stored. The row's root must be a RelativeLayout, and
 * it fills both root and contentLayout. The first missing id aborts with an exception naming that
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import software.quadelin.mobilewallet.seedphrase.testnet.R;
import util.ViewLookup;

public final class TransactionItemBinding {
    /**
     * When built by bind, root and contentLayout are the same object.
     */
    public final RelativeLayout root;
    public final ImageView alertIcon;
    public final TextView amountText;
    public final TextView costText;
    public final RelativeLayout contentLayout;
    public final ImageView lockIcon;
    public final TextView memoText;
    public final ImageView statusIcon;
    public final TextView subheaderText;
    public final TextView titleText;
    public final TextView totalText;

    public TransactionItemBinding(RelativeLayout root, ImageView alertIcon, TextView amountText, TextView costText, RelativeLayout contentLayout, ImageView lockIcon, TextView memoText, ImageView statusIcon, TextView subheaderText, TextView titleText, TextView totalText) {
        this.root = root;
        this.alertIcon = alertIcon;
        this.amountText = amountText;
        this.costText = costText;
        this.contentLayout = contentLayout;
        this.lockIcon = lockIcon;
        this.memoText = memoText;
        this.statusIcon = statusIcon;
        this.subheaderText = subheaderText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    /**
     * The order is alert, amount, cost, divider, lock, main_container, memo, status,
     * subheader_container, subheader_textview, title, total. id is reassigned before each lookup
     * so the throw at the end can name the one that failed.
     */
    public static TransactionItemBinding bind(View rootView) {
        int id = R.id.alert_imageview;
        ImageView alertIcon = (ImageView) ViewLookup.findChildById(rootView, id);
        if (alertIcon != null) {
            id = R.id.amount_textview;
            TextView amountText = (TextView) ViewLookup.findChildById(rootView, id);
            if (amountText != null) {
                id = R.id.cost_textview;
                TextView costText = (TextView) ViewLookup.findChildById(rootView, id);
                if (costText != null) {
                    // Presence is checked as any View, so the divider's type does not matter.
                    id = R.id.divider;
                    if (ViewLookup.findChildById(rootView, id) != null) {
                        // The cast sits in the middle of the chain. With all four earlier views
                        // present but a root that is not a RelativeLayout, it throws
                        // ClassCastException before lock_imageview is checked.
                        RelativeLayout root = (RelativeLayout) rootView;
                        id = R.id.lock_imageview;
                        ImageView lockIcon = (ImageView) ViewLookup.findChildById(rootView, id);
                        if (lockIcon != null) {
                            id = R.id.main_container;
                            // main_container is required but not kept.
                            if ((LinearLayout) ViewLookup.findChildById(rootView, id) != null) {
                                id = R.id.memo_textview;
                                TextView memoText = (TextView) ViewLookup.findChildById(rootView, id);
                                if (memoText != null) {
                                    id = R.id.status_imageview;
                                    ImageView statusIcon = (ImageView) ViewLookup.findChildById(rootView, id);
                                    if (statusIcon != null) {
                                        id = R.id.subheader_container;
                                        // subheader_container is checked but only its inner text
                                        // view is stored.
                                        if ((RelativeLayout) ViewLookup.findChildById(rootView, id) != null) {
                                            id = R.id.subheader_textview;
                                            TextView subheaderText = (TextView) ViewLookup.findChildById(rootView, id);
                                            if (subheaderText != null) {
                                                id = R.id.title_textview;
                                                TextView titleText = (TextView) ViewLookup.findChildById(rootView, id);
                                                if (titleText != null) {
                                                    id = R.id.total_textview;
                                                    TextView totalText = (TextView) ViewLookup.findChildById(rootView, id);
                                                    if (totalText != null) {
                                                        // root is passed as both root and contentLayout.
                                                        return new TransactionItemBinding(root, alertIcon, amountText, costText, root, lockIcon, memoText, statusIcon, subheaderText, titleText, totalText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if memo_textview is missing, the first six lookups pass and id holds
        // R.id.memo_textview. The message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
