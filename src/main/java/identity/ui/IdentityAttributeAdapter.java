/*
 * Shows a sorted map of identity attributes in a RecyclerView, one row per entry, each row with a
 * name text view and a value text view. Rows are found by position through a list of keys copied
 * from the map when the adapter is built. Each bound key and value pass through
 * IdentityAttributeFormatter before they are shown.
 */
package identity.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attributes.IdentityAttributeFormatter;

import app.ui.binding.ListLayoutBinding;

import java.util.ArrayList;
import java.util.SortedMap;

import kotlin.Pair;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

import util.ViewLookup;

public final class IdentityAttributeAdapter extends RecyclerView.Adapter {
    public SortedMap<String, String> attributes;
    /**
     * Holds the map's keys in sorted order, indexed by adapter position. It is filled only in the
     * constructor, so later changes to the map are not reflected here.
     */
    public ArrayList<String> keys;

    public IdentityAttributeAdapter(SortedMap<String, String> map) {
        this.attributes = map;
        this.keys = new ArrayList<>(map.keySet());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identity_attribute, parent, false);
        // Id reported when a required child view is missing
        int missingId = R.id.attribute_name_textview;
        TextView nameView = (TextView) ViewLookup.findChildById(view, R.id.attribute_name_textview);
        if (nameView != null) {
            // missingId advances only after the name view is found, so the exception names
            // whichever lookup failed first.
            missingId = R.id.attribute_value_textview;
            TextView valueView = (TextView) ViewLookup.findChildById(view, R.id.attribute_value_textview);
            if (valueView != null) {
                // The inflated root is cast to ConstraintLayout, so the row layout's root must be
                // one.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                ListLayoutBinding binding = new ListLayoutBinding(rootLayout, nameView, valueView, rootLayout, 5);
                return new AttributeViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing child fails at once with the view's resource name instead of binding a null
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttributeViewHolder attributeViewHolder = (AttributeViewHolder) holder;
        String key = this.keys.get(position);
        String value = this.attributes.get(key);
        // A null value leaves the holder's views showing whatever text they already had.
        if (value != null) {
            Context context = attributeViewHolder.binding.getRoot().getContext();
            // The formatter gets the raw key and value. The first element of its result goes to
            // the name view and the second to the value view.
            Pair labelAndValue = IdentityAttributeFormatter.format(context, new Pair<>(key, value));
            ((TextView) attributeViewHolder.binding.firstView).setText((CharSequence) labelAndValue.getFirst());
            ((TextView) attributeViewHolder.binding.secondView).setText((CharSequence) labelAndValue.getSecond());
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from the map itself, not from the key list.
        return this.attributes.size();
    }

    public final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public final ListLayoutBinding binding;

        public AttributeViewHolder(ListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
