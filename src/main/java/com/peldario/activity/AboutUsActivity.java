/*
 * Shows an about screen with a toolbar that navigates back, a fixed bold description, the
 * installed version name, an update button and a debug-only log link. onClick branches on the
 * tapped view's id: the update button opens the store listing for this package, and the log link
 * opens com.peldario.MainActivity, the logcat viewer. If anything in onClick throws, the catch
 * opens the store's web address for the package instead and reports the exception.
 */
package com.peldario.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldario.MainActivity;
import com.peldario.R;
import app.constants.AppConstants;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple class name, used as the crash-log message in onClick.
     */
    public static final String tag = AboutUsActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate, so the Activity casts in onClick succeed.
     */
    public Context context;
    public TextView logView;
    public Toolbar toolbar;
    public TextView versionView;

    @Override
    public void onBackPressed() {
        // Finishes directly; the toolbar's navigation click is routed here too.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The keyboard is not shown on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_aboutus);
        this.context = this;
        this.toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.para);
        this.toolbar.setTitle(AppConstants.aboutUsTitle);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        textView.setText(Html.fromHtml("<b>Paylane is a company specializes in Mobile, Data Card and DTH recharge technologies. Paylane is India's first 24/7 recharge platform that provides recharge facilities of all the telecom service providers, Data Card and DTH operators through the Internet and Mobile channels. It is amongst the Top three privately owned, operator independent, neutral recharge website servicing more than a thousand plus registered mobile customers.</b>"));
        this.versionView = findViewById(R.id.ver);
        this.logView = findViewById(R.id.log);
        try {
            // The label shows versionPrefix followed by versionName; if the package lookup throws,
            // the stack trace is printed and the label keeps its layout text.
            this.versionView.setText(AppConstants.versionPrefix + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both views share this activity as their listener, and onClick tells them apart by id.
        findViewById(R.id.btn_update).setOnClickListener(this);
        findViewById(R.id.log).setOnClickListener(this);
        // The log viewer link is only visible while AppConstants.isDebug is true.
        this.logView.setVisibility(AppConstants.isDebug ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btn_update) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no app handles this store address, startActivity throws
                // ActivityNotFoundException and the catch below runs.
                intent.setData(Uri.parse(AppConstants.marketUrlPrefix + this.context.getPackageName()));
                startActivity(intent);
                ((Activity) this.context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (id == R.id.log) {
                startActivity(new Intent(this.context, MainActivity.class));
                ((Activity) this.context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        } catch (Exception e) {
            // Falls back to the store web link.
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            // This fallback also runs when starting the log viewer fails, so that case opens the
            // store page too.
            webIntent.setData(Uri.parse(AppConstants.playStoreUrlPrefix + this.context.getPackageName()));
            startActivity(webIntent);
            ((Activity) this.context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            FirebaseCrashlytics.getInstance().log(tag);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
