/*
 * A do-nothing dismiss listener, so closing a result dialog leaves the screen open.
 */
package com.lordafen.aepssdk.ui.action;

import sdk.aeps.core.ui.common.MessageDialog;

public final class EmptyDismissListener implements MessageDialog.DismissListener {
    @Override
    public void onDismiss() {
    }
}
