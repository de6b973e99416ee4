package com.elvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvinex.app.R;

/**
 * Classe di binding per la risorsa "activity_settings"
 *
 * Fornisce dichiarazioni di accesso al campo per ogni vista con un ID all'interno del layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    // Istanza radice.
    private final ScrollView rootView;

    // La vista {@link Button} qui sotto con ID btnBatteryOptimization
    public final Button btnBatteryOptimization;

    // La vista {@link Button} qui sotto con ID btnSave
    public final Button btnSave;

    // La vista {@link EditText} qui sotto con ID etAdminPin
    public final EditText etAdminPin;

    // La vista {@link EditText} qui sotto con ID etApiUrl
    public final EditText etApiUrl;

    // La vista {@link EditText} qui sotto con ID etHeartbeatInterval
    public final EditText etHeartbeatInterval;

    // La vista {@link Switch} qui sotto con ID switchAutoStart
    public final Switch switchAutoStart;

    // La vista {@link TextView} qui sotto con ID tvDeviceInfo
    public final TextView tvDeviceInfo;

    /**
     * Esegue l'inflate di un'istanza di layout da <code>layoutInflater</code>
     *
     * @param inflater Da utilizzare per applicare parametri di layout a questa vista
     * @return Un nuovo {@link ActivitySettingsBinding}
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached and without container layout params; the caller must add
        // it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Esegue l'inflate di un'istanza di layout da <code>layoutInflater</code> e facoltativamente la
     * aggiunge a <code>parent</code>.
     *
     * @param inflater Da utilizzare per applicare parametri di layout a questa vista.
     * @param parent Facoltativamente, questo e' il layout a cui allegare l'inflate. Serve
     *     ad attingere al corretto parametri di layout possibile dal layout padre.
     * @param attachToParent Se <code>true</code>, la vista gonfiata viene collegata a <code>parent</code>.
     * @return Un nuovo {@link ActivitySettingsBinding}
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the inflated root instead of the parent, which bind
        // requires. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Esegue il binding di un'istanza di layout ad una gerarchia di viste esistente.
     *
     * @param rootView Gerarchia delle rispettive viste associate a {@link ActivitySettingsBinding}
     * @return Un nuovo {@link ActivitySettingsBinding}
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Il corpo di questo metodo viene generato in ordine per cercare gli ID e agganciarli in modo
        // appropriato.

        int id;

        // Each failed lookup leaves id holding the missing view's ID and jumps past the
        // constructor call to the exception below.
        missingId: {
        Button btnBatteryOptimization;
        Button btnSave;
        EditText etAdminPin;
        EditText etApiUrl;
        EditText etHeartbeatInterval;
        Switch switchAutoStart;
        TextView tvDeviceInfo;
            // The seven views are checked in this order, so only the first missing one is named in
            // the error.
            id = R.id.btnBatteryOptimization;
            btnBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
        if (btnBatteryOptimization == null) {
            break missingId;
        }

            id = R.id.btnSave;
            btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
            break missingId;
        }

            id = R.id.etAdminPin;
            etAdminPin = ViewBindings.findChildViewById(rootView, id);
        if (etAdminPin == null) {
            break missingId;
        }

            id = R.id.etApiUrl;
            etApiUrl = ViewBindings.findChildViewById(rootView, id);
        if (etApiUrl == null) {
            break missingId;
        }

            id = R.id.etHeartbeatInterval;
            etHeartbeatInterval = ViewBindings.findChildViewById(rootView, id);
        if (etHeartbeatInterval == null) {
            break missingId;
        }

            // The result is assigned to an android.widget.Switch variable. A view with this ID of
            // an unrelated class throws ClassCastException here, not the null-check error.
            id = R.id.switchAutoStart;
            switchAutoStart = ViewBindings.findChildViewById(rootView, id);
        if (switchAutoStart == null) {
            break missingId;
        }

            id = R.id.tvDeviceInfo;
            tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceInfo == null) {
            break missingId;
        }

        // A root that is not a ScrollView throws ClassCastException.
        return new ActivitySettingsBinding((ScrollView) rootView, btnBatteryOptimization, btnSave,
            etAdminPin, etApiUrl, etHeartbeatInterval, switchAutoStart, tvDeviceInfo);
        }
        // Runs only after a break, so id is one of the seven IDs looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private and called only from bind, so all seven view fields are guaranteed non-null.
     */
    private ActivitySettingsBinding(@NonNull ScrollView rootView,
            @NonNull Button btnBatteryOptimization, @NonNull Button btnSave,
            @NonNull EditText etAdminPin, @NonNull EditText etApiUrl,
            @NonNull EditText etHeartbeatInterval, @NonNull Switch switchAutoStart,
            @NonNull TextView tvDeviceInfo) {
        this.rootView = rootView;
        this.btnBatteryOptimization = btnBatteryOptimization;
        this.btnSave = btnSave;
        this.etAdminPin = etAdminPin;
        this.etApiUrl = etApiUrl;
        this.etHeartbeatInterval = etHeartbeatInterval;
        this.switchAutoStart = switchAutoStart;
        this.tvDeviceInfo = tvDeviceInfo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
