/*
 * Shows a two-button update dialog on the given activity: the positive button opens url with
 * whatever app handles ACTION_VIEW, and the negative button only closes the dialog.
 */
package com.torroro.washing.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class DialogUtils {

    /**
     * The update prompt: message is the server's text, url the download page.
     */
    public static void update(Activity activity, final Context context, String message, final String url) {
        // activity hosts the dialog, while context starts the view intent; url is parsed only when
        // the button is pressed, not when the dialog is shown.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(message)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
