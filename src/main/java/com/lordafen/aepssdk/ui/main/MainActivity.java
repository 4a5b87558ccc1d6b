/*
 * Builds a three-column grid of menu entries for withdrawal, enquiry and mini statement, each a
 * MainMenu pairing a localized title with a fixed key string, and passes the name string that
 * MenuAdapter reports on selection to ActionActivity's launcher. onCreate sets the layout before
 * building the menu and wiring the close button, because both look views up through getCachedView,
 * which searches the current layout. The view cache is created lazily and shared by every lookup.
 */
package com.lordafen.aepssdk.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldario.R;
import app.aeps.model.MainMenu;
import com.aeps.sdk.ui.decoration.SpacingDecoration;
import com.aeps.sdk.ui.menu.MenuAdapter;
import com.lordafen.aepssdk.ui.action.ActionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements MenuAdapter.MenuListener {
    /**
     * Raw map from view id to View, null until the first getCachedView call.
     */
    public HashMap viewCache;
    public MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before initMenu and setupCloseButton; without it the id lookups would find
        // nothing.
        setContentView(R.layout.aeps_activity_main);
        initMenu();
        setupCloseButton();
        initListeners();
    }

    public final void setupCloseButton() {
        getCachedView(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Empty body, so the call from onCreate has no effect.
     */
    public final void initListeners() {
    }

    public final void initMenu() {
        setupMenu();
    }

    public final void setupMenu() {
        // Array order is grid order: with three entries and a span of three, they fill exactly one
        // row.
        MainMenu[] menus = new MainMenu[3];
        String withdrawal = getString(R.string.aeps_menu_withdrawal);
        Intrinsics.checkNotNullExpressionValue(withdrawal, "getString(R.string.aeps_menu_withdrawal)");
        menus[0] = new MainMenu(withdrawal, "aeps_money_withdraw");
        String enquiry = getString(R.string.aeps_menu_enquiry);
        Intrinsics.checkNotNullExpressionValue(enquiry, "getString(R.string.aeps_menu_enquiry)");
        menus[1] = new MainMenu(enquiry, "aeps_enquiry");
        String miniStatement = getString(R.string.aeps_menu_mini_statement);
        Intrinsics.checkNotNullExpressionValue(miniStatement, "getString(R.string.aeps_menu_mini_statement)");
        menus[2] = new MainMenu(miniStatement, "aeps_mini_statement");
        ArrayList<MainMenu> menuList = CollectionsKt.arrayListOf(menus);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // This activity is both the context and the MenuListener, so selections arrive in
        // onMenuSelected.
        this.menuAdapter = new MenuAdapter(this, menuList, this);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.menuRecyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        // menuAdapter was assigned just above, so this branch runs and the throw below is not
        // reached in practice.
        if (this.menuAdapter != null) {
            recyclerView.setAdapter(this.menuAdapter);
            ((RecyclerView) getCachedView(R.id.menuRecyclerView)).addItemDecoration(new SpacingDecoration(getApplicationContext(), R.dimen.aeps_item_offset));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
        throw null;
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
        // A missing id stores null, which get reports as absent, so such an id is searched again
        // on every call.
        view = findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    public void onMenuSelected(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ActionActivity.launcher.start(this, name);
    }
}
