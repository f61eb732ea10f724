/*
 * Loads the identity whose id the intent carries and shows it. IdentityView displays the name and
 * a rename button, and a RecyclerView lists the attributes. Every value from identityLiveData,
 * including the one posted after a rename, rebuilds the attribute list from scratch. A press on
 * the edit button goes to IdentityRenameListener, which is attached before any data arrives.
 */
package com.quadelin.wallet.ui.identity.identitydetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadelin.wallet.data.model.IdentityObject;
import com.quadelin.wallet.uicore.view.IdentityView;

import identity.ui.IdentityAttributeAdapter;
import identity.ui.IdentityRenameListener;

import java.util.TreeMap;

import software.quadelin.mobilewallet.seedphrase.testnet.R;

/**
 * Shows one stored identity, named by its id in the intent, with its attributes.
 */
public class IdentityDetailsActivity extends AppCompatActivity {
    public static final String EXTRA_IDENTITY_ID = "identity_id";

    public IdentityDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_details);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.identity_details_title);
        IdentityView identityView = findViewById(R.id.identity_view);
        RecyclerView attributes = findViewById(R.id.attributes_recyclerview);
        attributes.setLayoutManager(new LinearLayoutManager(this));
        identityView.setOnEditNameClickListener(new IdentityRenameListener(this));
        viewModel = new ViewModelProvider(this).get(IdentityDetailsViewModel.class);
        viewModel.identityLiveData.observe(this, identity -> {
            // A null value leaves the screen as it is.
            if (identity == null) {
                return;
            }
            identityView.setIdentity(identity);
            IdentityObject identityObject = identity.getIdentityObject();
            // A TreeMap orders entries by key, so the attributes appear sorted by name whatever
            // order getAttributes returns them in.
            TreeMap<String, String> map = new TreeMap<>();
            if (identityObject != null) {
                map.putAll(identityObject.getAttributes());
            }
            // A new adapter is set on every value, replacing the previous list rather than
            // updating it.
            attributes.setAdapter(new IdentityAttributeAdapter(map));
        });
        // If the extra is missing, the load asks for id -1.
        viewModel.loadIdentity(getIntent().getIntExtra(EXTRA_IDENTITY_ID, -1));
    }
}
