package com.elvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvinex.app.R;

/**
 * Classe di binding per la risorsa "dialog_admin_pin"
 *
 * Fornisce dichiarazioni di accesso al campo per ogni vista con un ID all'interno del layout.
 */
public final class DialogAdminPinBinding implements ViewBinding {
    // Istanza radice.
    private final LinearLayout rootView;

    // La vista {@link Button} qui sotto con ID btnCancel
    public final Button btnCancel;

    // La vista {@link Button} qui sotto con ID btnUnlock
    public final Button btnUnlock;

    // La vista {@link EditText} qui sotto con ID etPin
    public final EditText etPin;

    // La vista {@link TextView} qui sotto con ID tvPinError
    public final TextView tvPinError;

    /**
     * Esegue l'inflate di un'istanza di layout da <code>layoutInflater</code>
     *
     * @param inflater Da utilizzare per applicare parametri di layout a questa vista
     * @return Un nuovo {@link DialogAdminPinBinding}
     */
    @NonNull
    public static DialogAdminPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Used without a parent; the returned root is detached and gets no layout params from a
        // container.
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
     * @return Un nuovo {@link DialogAdminPinBinding}
     */
    @NonNull
    public static DialogAdminPinBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the LinearLayout root itself, as bind expects. A given parent
        // still contributes layout params.
        View root = inflater.inflate(R.layout.dialog_admin_pin, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Esegue il binding di un'istanza di layout ad una gerarchia di viste esistente.
     *
     * @param rootView Gerarchia delle rispettive viste associate a {@link DialogAdminPinBinding}
     * @return Un nuovo {@link DialogAdminPinBinding}
     */
    @NonNull
    public static DialogAdminPinBinding bind(@NonNull View rootView) {
        // Il corpo di questo metodo viene generato in ordine per cercare gli ID e agganciarli in modo
        // appropriato.

        int id;

        // A null lookup exits this block with id naming the missing view, which is reported after
        // the block.
        missingId: {
        Button btnCancel;
        Button btnUnlock;
        EditText etPin;
        TextView tvPinError;
            // Order matters only for the message: btnCancel is checked first, so it is named when
            // several views are absent.
            id = R.id.btnCancel;
            btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }

            id = R.id.btnUnlock;
            btnUnlock = ViewBindings.findChildViewById(rootView, id);
        if (btnUnlock == null) {
            break missingId;
        }

            id = R.id.etPin;
            etPin = ViewBindings.findChildViewById(rootView, id);
        if (etPin == null) {
            break missingId;
        }

            id = R.id.tvPinError;
            tvPinError = ViewBindings.findChildViewById(rootView, id);
        if (tvPinError == null) {
            break missingId;
        }

        // Throws ClassCastException if the dialog layout's root is not a LinearLayout.
        return new DialogAdminPinBinding((LinearLayout) rootView, btnCancel, btnUnlock, etPin,
            tvPinError);
        }
        // id here is always one of the four IDs above, since only a break reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only bind constructs this, after every lookup succeeded, so no view field is null.
     */
    private DialogAdminPinBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnUnlock, @NonNull EditText etPin, @NonNull TextView tvPinError) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUnlock = btnUnlock;
        this.etPin = etPin;
        this.tvPinError = tvPinError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
