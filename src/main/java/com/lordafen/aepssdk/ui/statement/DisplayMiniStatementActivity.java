/*
 * Shows a mini statement from a response passed in as JSON text. parseResponse reads the
 * RESPONSE_DATA string extra into ProcessAepsResponse, and showStatement converts its data part
 * into TransactionDetails to fill a closing-amount label and a vertical list. Launcher.start is
 * the matching sender, putting the JSON under the same key. onCreate must call parseResponse
 * before showStatement, since showStatement throws while aepsResponse is still null. Views come
 * from getCachedView, which caches them in viewCache.
 */
package com.lordafen.aepssdk.ui.statement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldario.R;
import app.aeps.model.ProcessAepsResponse;
import app.aeps.model.TransactionDetails;
import com.aeps.sdk.ui.statement.StatementAdapter;
import com.aeps.sdk.util.AepsConstants;
import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayMiniStatementActivity extends AppCompatActivity {
    /**
     * Shared stateless instance through which callers start this screen.
     */
    public static final Launcher launcher = new Launcher(null);
    public HashMap viewCache;
    /**
     * Written by parseResponse and read by showStatement.
     */
    public ProcessAepsResponse aepsResponse;
    public StatementAdapter statementAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aeps_activity_mini_statement);
        parseResponse();
        initListeners();
        showStatement();
        setupCloseButton();
    }

    public final void parseResponse() {
        // A missing extra yields a null string, for which Gson returns null and the check below
        // throws; malformed JSON makes Gson itself throw.
        ProcessAepsResponse processAepsResponse = new Gson().fromJson(getIntent().getStringExtra(AepsConstants.IntentKey.RESPONSE_DATA.getKey()), ProcessAepsResponse.class);
        Intrinsics.checkNotNullExpressionValue(processAepsResponse, "Gson().fromJson(\n       \u2026nse::class.java\n        )");
        this.aepsResponse = processAepsResponse;
        if (this.aepsResponse != null) {
            // Logs the parsed response at debug level under the tag Sample.
            Log.d("Sample", this.aepsResponse.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("processAepsResponse");
            throw null;
        }
    }

    public final void setupCloseButton() {
        getCachedView(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DisplayMiniStatementActivity.this.finish();
            }
        });
    }

    /**
     * Empty body; its call in onCreate does nothing.
     */
    public final void initListeners() {
    }

    @SuppressLint({"SetTextI18n"})
    public final void showStatement() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ProcessAepsResponse processAepsResponse = this.aepsResponse;
        if (processAepsResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("processAepsResponse");
            throw null;
        }
        // Round-trips data through JSON so it is re-read as TransactionDetails whatever object
        // type it was first parsed as; null data becomes the text null, parses back to null and
        // fails the check below.
        TransactionDetails transactionDetails = new Gson().fromJson(new Gson().toJson(processAepsResponse.getData()), TransactionDetails.class);
        Intrinsics.checkNotNullExpressionValue(transactionDetails, "Gson().fromJson(Gson().t\u2026ResponseData::class.java)");
        TextView textView = (TextView) getCachedView(R.id.closingAmountTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "closingAmountTextView");
        StringBuilder sb = new StringBuilder();
        // A closing amount of 1500 shows as "₹1500".
        sb.append('\u20b9');
        sb.append(transactionDetails.getClosingAmount());
        textView.setText(sb.toString());
        // The statement list is shown in the order the response gives it.
        this.statementAdapter = new StatementAdapter(this, transactionDetails.getStatementList());
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.statementRecyclerView);
        // LinearLayoutManager's default orientation lists the rows vertically.
        recyclerView.setLayoutManager(linearLayoutManager);
        // statementAdapter was assigned just above, so the throw branch is not reached in
        // practice.
        if (this.statementAdapter != null) {
            recyclerView.setAdapter(this.statementAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("statementAdapter");
            throw null;
        }
    }

    // Looks up a view by id once and caches it for later calls.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The marker argument is ignored; this overload just delegates, and the static launcher
         * field is built through it with null.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * data is the raw response JSON. It is carried as a string extra and parsed again in
         * parseResponse.
         */
        public final void start(Context context, String data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent(context, DisplayMiniStatementActivity.class);
            intent.putExtra(AepsConstants.IntentKey.RESPONSE_DATA.getKey(), data);
            context.startActivity(intent);
        }
    }
}
