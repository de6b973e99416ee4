package com.elvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvinex.app.R;

/**
 * Classe di binding per la risorsa "activity_main"
 *
 * Fornisce dichiarazioni di accesso al campo per ogni vista con un ID all'interno del layout.
 */
public final class ActivityMainBinding implements ViewBinding {
    // Istanza radice.
    private final ScrollView rootView;

    /**
     * Layout
     *
     * La vista {@link LinearLayout} qui sotto con ID actionLayout
     */
    public final LinearLayout actionLayout;

    // La vista {@link Button} qui sotto con ID btnPair
    public final Button btnPair;

    // La vista {@link Button} qui sotto con ID btnSettings
    public final Button btnSettings;

    // La vista {@link Button} qui sotto con ID btnStartService
    public final Button btnStartService;

    /**
     * Pulsanti
     *
     * La vista {@link Button} qui sotto con ID btnUnpair
     */
    public final Button btnUnpair;

    // La vista {@link EditText} qui sotto con ID etCode
    public final EditText etCode;

    // La vista {@link LinearLayout} qui sotto con ID pairingLayout
    public final LinearLayout pairingLayout;

    // La vista {@link ProgressBar} qui sotto con ID progressBar
    public final ProgressBar progressBar;

    /**
     * Card
     *
     * La vista {@link LinearLayout} qui sotto con ID statusCard
     */
    public final LinearLayout statusCard;

    // La vista {@link View} qui sotto con ID statusDot
    public final View statusDot;

    // La vista {@link TextView} qui sotto con ID tvConnectionStatus
    public final TextView tvConnectionStatus;

    // La vista {@link TextView} qui sotto con ID tvDeviceCode
    public final TextView tvDeviceCode;

    // La vista {@link TextView} qui sotto con ID tvError
    public final TextView tvError;

    /**
     * Esegue l'inflate di un'istanza di layout da <code>layoutInflater</code>
     *
     * @param inflater Da utilizzare per applicare parametri di layout a questa vista
     * @return Un nuovo {@link ActivityMainBinding}
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned detached.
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
     * @return Un nuovo {@link ActivityMainBinding}
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from returning the parent, which would make the ScrollView cast in
        // bind fail. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates all thirteen IDs, so a layout missing any of them fails here rather than
        // later at first use.
        return bind(root);
    }

    /**
     * Esegue il binding di un'istanza di layout ad una gerarchia di viste esistente.
     *
     * @param rootView Gerarchia delle rispettive viste associate a {@link ActivityMainBinding}
     * @return Un nuovo {@link ActivityMainBinding}
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Il corpo di questo metodo viene generato in ordine per cercare gli ID e agganciarli in modo
        // appropriato.

        int id;

        // A null lookup breaks out with id set to the missing view's ID. Code after the block runs
        // only in that case.
        missingId: {
        LinearLayout actionLayout;
        Button btnPair;
        Button btnSettings;
        Button btnStartService;
        Button btnUnpair;
        EditText etCode;
        LinearLayout pairingLayout;
        ProgressBar progressBar;
        LinearLayout statusCard;
        View statusDot;
        TextView tvConnectionStatus;
        TextView tvDeviceCode;
        TextView tvError;
            // Checked in this order, actionLayout first and tvError last. When several views are
            // absent, the error names the earliest one.
            id = R.id.actionLayout;
            actionLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionLayout == null) {
            break missingId;
        }

            id = R.id.btnPair;
            btnPair = ViewBindings.findChildViewById(rootView, id);
        if (btnPair == null) {
            break missingId;
        }

            id = R.id.btnSettings;
            btnSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnSettings == null) {
            break missingId;
        }

            id = R.id.btnStartService;
            btnStartService = ViewBindings.findChildViewById(rootView, id);
        if (btnStartService == null) {
            break missingId;
        }

            id = R.id.btnUnpair;
            btnUnpair = ViewBindings.findChildViewById(rootView, id);
        if (btnUnpair == null) {
            break missingId;
        }

            id = R.id.etCode;
            etCode = ViewBindings.findChildViewById(rootView, id);
        if (etCode == null) {
            break missingId;
        }

            id = R.id.pairingLayout;
            pairingLayout = ViewBindings.findChildViewById(rootView, id);
        if (pairingLayout == null) {
            break missingId;
        }

            id = R.id.progressBar;
            progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

            id = R.id.statusCard;
            statusCard = ViewBindings.findChildViewById(rootView, id);
        if (statusCard == null) {
            break missingId;
        }

            // statusDot is typed as plain View, so any view class carrying this ID satisfies the
            // check.
            id = R.id.statusDot;
            statusDot = ViewBindings.findChildViewById(rootView, id);
        if (statusDot == null) {
            break missingId;
        }

            id = R.id.tvConnectionStatus;
            tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvConnectionStatus == null) {
            break missingId;
        }

            id = R.id.tvDeviceCode;
            tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceCode == null) {
            break missingId;
        }

            id = R.id.tvError;
            tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            break missingId;
        }

        // The root is cast to ScrollView; a different root type throws ClassCastException.
        return new ActivityMainBinding((ScrollView) rootView, actionLayout, btnPair, btnSettings,
            btnStartService, btnUnpair, etCode, pairingLayout, progressBar, statusCard, statusDot,
            tvConnectionStatus, tvDeviceCode, tvError);
        }
        // getResourceName gives the package:type/entry form, for example
        // "com.elvinex.app:id/etCode", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Reachable only from bind, after every view has been found, so no field is ever null.
     */
    private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull LinearLayout actionLayout,
            @NonNull Button btnPair, @NonNull Button btnSettings, @NonNull Button btnStartService,
            @NonNull Button btnUnpair, @NonNull EditText etCode,
            @NonNull LinearLayout pairingLayout, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout statusCard, @NonNull View statusDot,
            @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceCode,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.btnPair = btnPair;
        this.btnSettings = btnSettings;
        this.btnStartService = btnStartService;
        this.btnUnpair = btnUnpair;
        this.etCode = etCode;
        this.pairingLayout = pairingLayout;
        this.progressBar = progressBar;
        this.statusCard = statusCard;
        this.statusDot = statusDot;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvDeviceCode = tvDeviceCode;
        this.tvError = tvError;
    }

    /**
     * Returns the ScrollView type rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
