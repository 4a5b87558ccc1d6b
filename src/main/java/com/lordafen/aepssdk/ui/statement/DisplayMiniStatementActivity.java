package com.lordafen.aepssdk.ui.statement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

/**
 * Shows a mini statement built from the JSON response passed in the launching intent.
 */
public final class DisplayMiniStatementActivity extends AppCompatActivity {
    /**
     * Callers start this screen through launcher.start, which puts the response JSON under the key
     * that parseResponse reads.
     */
    public static final Launcher launcher = new Launcher(null);
    public HashMap _$_findViewCache;
    public ProcessAepsResponse aepsResponse;
    public StatementAdapter statementAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aeps_activity_mini_statement);
        // parseResponse must run before showStatement, which reads the aepsResponse it sets.
        parseResponse();
        initListeners();
        showStatement();
        setupCloseButton();
    }

    public final void parseResponse() {
        // If the extra is missing, Gson returns null for a null string, and the check below
        // throws.
        ProcessAepsResponse processAepsResponse = (ProcessAepsResponse) new Gson().fromJson(getIntent().getStringExtra(AepsConstants.IntentKey.RESPONSE_DATA.getKey()), ProcessAepsResponse.class);
        Intrinsics.checkNotNullExpressionValue(processAepsResponse, "Gson().fromJson(\n       \u2026nse::class.java\n        )");
        this.aepsResponse = processAepsResponse;
        ProcessAepsResponse processAepsResponse2 = this.aepsResponse;
        // The field was just set from a checked non-null value, so the else branch is never
        // reached.
        if (processAepsResponse2 != null) {
            Log.d("Sample", processAepsResponse2.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("processAepsResponse");
            throw null;
        }
    }

    public final void setupCloseButton() {
        ((ImageView) _$_findCachedViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DisplayMiniStatementActivity.this.finish();
            }
        });
    }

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
        // The data object is written back to JSON and read again to convert it into
        // TransactionDetails.
        Object fromJson = new Gson().fromJson(new Gson().toJson(processAepsResponse.getData()), TransactionDetails.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(Gson().t\u2026ResponseData::class.java)");
        TransactionDetails transactionDetails = (TransactionDetails) fromJson;
        TextView textView = (TextView) _$_findCachedViewById(R.id.closingAmountTextView);
        Intrinsics.checkNotNullExpressionValue(textView, "closingAmountTextView");
        StringBuilder sb = new StringBuilder();
        // 8377 is the rupee sign, U+20B9, so a closing amount of 1500 shows as "₹1500".
        sb.append((char) 8377);
        sb.append(transactionDetails.getClosingAmount());
        textView.setText(sb.toString());
        this.statementAdapter = new StatementAdapter(this, transactionDetails.getStatementList());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.statementRecyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        StatementAdapter statementAdapter2 = this.statementAdapter;
        // statementAdapter was assigned just above, so this branch is always taken.
        if (statementAdapter2 != null) {
            recyclerView.setAdapter(statementAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("statementAdapter");
            throw null;
        }
    }

    // Looks up a view by id once and caches it for later calls.
    public View _$_findCachedViewById(int i) {
        // A null lookup result is cached, but it reads back as a miss, so that id is searched
        // again on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * str is the raw response JSON. It is carried as a string extra and parsed again in
         * parseResponse.
         */
        public final void start(Context context, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "data");
            Intent intent = new Intent(context, DisplayMiniStatementActivity.class);
            intent.putExtra(AepsConstants.IntentKey.RESPONSE_DATA.getKey(), str);
            context.startActivity(intent);
        }
    }
}
