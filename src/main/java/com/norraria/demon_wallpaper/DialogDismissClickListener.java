/*
 * Dialog button listener that dismisses whichever dialog delivered the click, ignoring which
 * button index was pressed.
 */
package com.norraria.demon_wallpaper;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
