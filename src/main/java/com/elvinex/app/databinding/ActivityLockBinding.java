package com.elvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvinex.app.R;

/**
 * Classe di binding per la risorsa "activity_lock"
 *
 * Fornisce dichiarazioni di accesso al campo per ogni vista con un ID all'interno del layout.
 */
public final class ActivityLockBinding implements ViewBinding {
    // Istanza radice.
    private final RelativeLayout rootView;

    // La vista {@link Button} qui sotto con ID btnEmergencyUnlock
    public final Button btnEmergencyUnlock;

    // La vista {@link TextView} qui sotto con ID tvCountdown
    public final TextView tvCountdown;

    // La vista {@link TextView} qui sotto con ID tvCurrentTime
    public final TextView tvCurrentTime;

    // La vista {@link TextView} qui sotto con ID tvLockReason
    public final TextView tvLockReason;

    // La vista {@link TextView} qui sotto con ID tvUnlockTime
    public final TextView tvUnlockTime;

    /**
     * Esegue l'inflate di un'istanza di layout da <code>layoutInflater</code>
     *
     * @param inflater Da utilizzare per applicare parametri di layout a questa vista
     * @return Un nuovo {@link ActivityLockBinding}
     */
    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here; the caller must place getRoot() into a view hierarchy itself.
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
     * @return Un nuovo {@link ActivityLockBinding}
     */
    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, not the parent, so bind
        // always receives the RelativeLayout. The parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_lock, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Esegue il binding di un'istanza di layout ad una gerarchia di viste esistente.
     *
     * @param rootView Gerarchia delle rispettive viste associate a {@link ActivityLockBinding}
     * @return Un nuovo {@link ActivityLockBinding}
     */
    @NonNull
    public static ActivityLockBinding bind(@NonNull View rootView) {
        // Il corpo di questo metodo viene generato in ordine per cercare gli ID e agganciarli in modo
        // appropriato.

        int id;

        // Any lookup that finds nothing breaks out of this block. id then still holds that view's
        // ID, which the code after the block turns into the error message.
        missingId: {
        Button btnEmergencyUnlock;
        TextView tvCountdown;
        TextView tvCurrentTime;
        TextView tvLockReason;
        TextView tvUnlockTime;
            // Lookups run in this fixed order, so if several views are absent only the first one
            // is reported.
            id = R.id.btnEmergencyUnlock;
            btnEmergencyUnlock = ViewBindings.findChildViewById(rootView, id);
        if (btnEmergencyUnlock == null) {
            break missingId;
        }

            id = R.id.tvCountdown;
            tvCountdown = ViewBindings.findChildViewById(rootView, id);
        if (tvCountdown == null) {
            break missingId;
        }

            id = R.id.tvCurrentTime;
            tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrentTime == null) {
            break missingId;
        }

            id = R.id.tvLockReason;
            tvLockReason = ViewBindings.findChildViewById(rootView, id);
        if (tvLockReason == null) {
            break missingId;
        }

            id = R.id.tvUnlockTime;
            tvUnlockTime = ViewBindings.findChildViewById(rootView, id);
        if (tvUnlockTime == null) {
            break missingId;
        }

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        return new ActivityLockBinding((RelativeLayout) rootView, btnEmergencyUnlock, tvCountdown,
            tvCurrentTime, tvLockReason, tvUnlockTime);
        }
        // Reached only through a break, so id is always one of the five IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, and every field is non-null.
     */
    private ActivityLockBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmergencyUnlock,
            @NonNull TextView tvCountdown, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvLockReason, @NonNull TextView tvUnlockTime) {
        this.rootView = rootView;
        this.btnEmergencyUnlock = btnEmergencyUnlock;
        this.tvCountdown = tvCountdown;
        this.tvCurrentTime = tvCurrentTime;
        this.tvLockReason = tvLockReason;
        this.tvUnlockTime = tvUnlockTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
